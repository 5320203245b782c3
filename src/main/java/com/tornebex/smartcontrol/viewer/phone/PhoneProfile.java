package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * All phone profile classes need to extend this class.
 */
public abstract class PhoneProfile 
{
	protected double scale;
	/**
	 * Defaults to 0, so before setSelectedCode is called findSkin looks for a skin listing code 0.
	 */
	private int selectedCode;
	protected PhoneSkin[] skins;
	protected String[] modelNames;
	protected int orientation;
	
	/**
	 * Scale starts at 1.0 and nothing here changes it, so a subclass that needs another scale
	 * assigns the field.
	 */
	public PhoneProfile() {
		scale = 1.0d;
	}
	
	public final String[] getModelNames() {
		return modelNames;
	}
	
	public final void setSelectedCode(int code) {
		this.selectedCode = code; 
	}
	
	/**
	 * No skins gives null. A negative or unmatched code gives skins[0]. Otherwise the first skin
	 * listing the code is returned. A zero-length skins array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private PhoneSkin findSkin() {
		if (skins == null) {
			return null;
		}
		if (selectedCode < 0) {
			// no specific skin requested, just return the first one...
			return skins[0];
		}
		// When several skins list the same code, the earliest one wins.
		for (int i=0; i < skins.length; i++) {
			int[] codes = skins[i].getSkinCodes();
			for (int x=0; x < codes.length; x++) {
				if (codes[x] == selectedCode) {
					// found matching code; return this skin
					return skins[i];
				}
			}
		}
		// no matching code found so return the default skin
		return skins[0];
	}
	
	public final String getSkinImage() {
		PhoneSkin skin = findSkin();
		return (skin != null) ? skin.getImageName() : null;
	}
	
	/**
	 * Each getter resolves the skin again, so a setSelectedCode call in between changes which skin
	 * later getters read.
	 */
	public final int getWidth() {
		PhoneSkin skin = findSkin();
		return (skin != null) ? skin.getWidth() : 0;
	}
	
	public final int getHeight() {
		PhoneSkin skin = findSkin();
		return (skin != null) ? skin.getHeight() : 0;
	}
	
	public final int getX() {
		PhoneSkin skin = findSkin();
		return (skin != null) ? skin.getOffsetX() : 0;
	}
	
	public final int getY() {
		PhoneSkin skin = findSkin();
		return (skin != null) ? skin.getOffsetY() : 0;
	}
	
	public final PhoneKey[] getKeys() {
		PhoneSkin skin = findSkin();
		return (skin != null) ? skin.getKeys() : null;
	}
	
	public final void setWidth(int width) {
		PhoneSkin skin = findSkin();
		// Skins with an image keep their fixed size. Only a skin without an image takes its size
		// from outside.
		if (skin != null && skin.getImageName() == null) {
			skin.setWidth(width);
		}
	}
	
	public final void setHeight(int height) {
		PhoneSkin skin = findSkin();
		if (skin != null && skin.getImageName() == null) {
			skin.setHeight(height);
		}
	}
	
	public final double getScale() {
		return scale;
	}

	public final void setOrientation(int orientation) {
		this.orientation = orientation;		
	}
	
	/**
	 * get the rotation in degrees of the skin for the given side
	 * under the current orientation.
	 */
	public int getRotation(final int side) {
		// Only orientations 10, 51 and 52 turn a side. Any other orientation or side gives 0.
		int rotation = 0;
		if (orientation == 10) {
			if (side == 1) {
				rotation = 90;
			}
		} else if (orientation == 51) {
			if (side == 1) {
				rotation = 90;
			} else if (side == 3) {
				rotation = 270;
			}
		} else if (orientation == 52) {
			if (side == 3) {
				rotation = 270;
			}
		}
		return rotation;
	}
}
