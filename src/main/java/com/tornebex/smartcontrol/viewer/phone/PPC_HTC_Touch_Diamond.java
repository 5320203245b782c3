/*
 * Builds one skin that is shared by four model names. It sets scale to 2 and attaches nine
 * PhoneKey entries, which are assigned by explicit index rather than through an offset counter.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_Touch_Diamond extends AbstractPhone {
	public PPC_HTC_Touch_Diamond() {
		// scale is an inherited field, and this class sets it to 2. The HTC Universal skin does
		// the same, while the other phones here leave it untouched.
		scale = 2;
		// All four names map to this one class, so each of these model identifiers gets the same
		// skin and keys.
		modelNames = new String[]{"MDA_compact_IV","Xda_diamond","DIAM100","HTC_Touch_Diamond"};
		skins = new PhoneSkin[1];
		
		PhoneKey[] keys = new PhoneKey[9];

		PhoneSkin skin = new PhoneSkin(new int[] { 0 }, 240, 320, 32, 68);
		skin.setImageName("ppc_htc_touch_diamond.jpg");

		
		// The index order differs from the order of the code (0, 1, 7, 8, then 2 to 6). Every slot
		// from 0 to 8 is set exactly once, so the array holds no nulls.
		keys[0] = new PhoneKey("Call Green", 48, (short) 114, 25,510,92,510,25,555,92,555);
		keys[1] = new PhoneKey("Call Red", 48, (short) 115, 219,510,286,510,219,555,286,555);
		
		// Home passes 91 as its int argument and uses short code 115, which is the same short code
		// Call Red uses. Backspace passes 0 and uses 117.
		keys[7] = new PhoneKey("Home", 91, (short) 115, 25,440,92,440,25,490,92,490);
		keys[8] = new PhoneKey("Backspace", 0, (short) 117, 219,440,286,440,219,490,286,490);

		keys[2] = new PhoneKey("Joystick Up", 48, (short) 38, 127,450,175,450,127,466,175,466);
		keys[3] = new PhoneKey("Joystick Right", 48, (short) 39, 180,470,195,470,180,515,195,515);
		keys[4] = new PhoneKey("Joystick Down", 48, (short) 40, 127,525,175,525,127,541,175,541);
		keys[5] = new PhoneKey("Joystick Left", 48, (short) 37, 105,470,120,470,105,515,120,515);
		keys[6] = new PhoneKey("Joystick Center", 48, (short) 13, 127,473,175,473,127,515,175,515);

		skin.setKeys(keys);
		skins[0] = skin;

	}

}
