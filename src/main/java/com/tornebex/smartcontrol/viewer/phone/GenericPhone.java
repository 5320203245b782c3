/*
 * Abstract Phone whose getters are final and fixed: one shared image name, null for the keys, and
 * zero for height, width and both offsets.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public abstract class GenericPhone implements Phone {

	private static String imageName = "generic_phone.gif";
	
	public final String getSkinName() {
		return imageName;
	}
	
	public final PhoneKey[] getKeys() {
		return null;
	}
	
	public final int getHeight() {
		return 0;
	}
	
	public final int getWidth() {
		return 0;
	}

	public final int getOffsetX() {
		return 0;
	}

	public final int getOffsetY() {
		return 0;
	}
}
