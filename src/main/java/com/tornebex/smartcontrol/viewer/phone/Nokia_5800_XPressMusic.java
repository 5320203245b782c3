/*
 * Defines one skin holding four keys, each with a non-zero second value unlike the BlackBerry
 * keys, and replaces the inherited rotation rule with a switch on the orientation.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_5800_XPressMusic extends AbstractPhone {

	public Nokia_5800_XPressMusic() {
		// The only model name is a hexadecimal string rather than a plain number like the
		// BlackBerry names.
		this.modelNames = new String[] {"0x2000DA56" }; 
		this.skins = new PhoneSkin[1];

		PhoneKey[] keys = new PhoneKey[4];
		
		keys[0] = new PhoneKey("Call Green", 63586, (short) -60, 82, 785, 180, 785, 82, 820, 180, 820);
		keys[1] = new PhoneKey("Menu", 63570, (short) -76, 185, 785, 305, 785, 185, 820, 305, 820);
		keys[2] = new PhoneKey("Call Red", 63587, (short) -59, 310, 785, 403, 785, 310, 820, 403, 820);
		// The 0 key is a tall strip at x 495..528, y 437..520, apart from the three keys along y
		// 785..820.
		keys[3] = new PhoneKey("0", 48, (short) -77, 495, 437, 528, 437, 495, 520, 528, 520);
		
		PhoneSkin skin1 = new PhoneSkin(new int[] { 0 }, 360, 640, 64, 141);
		skin1.setKeys(keys);
		skin1.setImageName("nokia_5800_xpressmusic.jpg");
		
		this.skins[0] = skin1;
	}
	
	/**
	 * Orientation 0 is drawn rotated by 90 degrees; every other orientation is not rotated.
	 */
	@Override
	public final int rotationFor(int orientation) {
		int rotation = 0;
		
		switch(orientation) {
			case 0:
				rotation = 90;					// 90 degree rotation
				break;
		}
		
		return rotation;
	}
}
