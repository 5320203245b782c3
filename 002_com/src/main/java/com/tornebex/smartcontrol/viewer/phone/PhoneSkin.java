package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

public final class PhoneSkin 
{
	private int[] codes;
	/** X coord of the screen area within this skin */
	private int x; 
	/** Y coord of the screen area within this skin */
	private int y;
	/** Width of the screen */
	private int width;
	/** Height of the screen */
	private int height;
	/** filename of the skin image. Can be null if no skin exists. */ 
	private String imageName;
	/** All keys of this skin */
	private Hotspot[] keys;
	
	public PhoneSkin(int[] codes, int width, int height, int x, int y) {
		super();
		this.height = height;
		this.width = width;
		this.x = x;
		this.y = y;
		this.codes = codes;
	}

	public final Hotspot[] getKeys() {
		return keys;
	}

	public final int getHeight() {
		return height;
	}

	public final int getWidth() {
		return width;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int[] getKeyCodes() {
		return codes;
	}
	
	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final String getImageName() {
		return imageName;
	}

	public final void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public final void setKeys(Hotspot[] keys) {
		this.keys = keys;
	}
}
