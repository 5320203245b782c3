/*
 * Builds the single skin for the model name ELF030000. The skin has seven PhoneKey entries: two
 * call keys and five joystick entries, with no softkeys or launchers.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_Touch extends AbstractPhone
{
	public PPC_HTC_Touch() 
	{
		modelNames = new String[]{"ELF030000"};
		skins = new PhoneSkin[1];
		
		// The length of 7 matches the seven offset++ assignments. In each entry, the eight numbers
		// use only two distinct first values and two distinct second values, for example 72/84 and
		// 485/517 for Call Green.
		PhoneKey[] keys = new PhoneKey[7];
		int offset = 0;
		keys[offset++] = new PhoneKey("Call Green", 48, (short) 114, 72,485,84,485,72,517,84,517);
		keys[offset++] = new PhoneKey("Call Red", 48, (short) 115, 268,484,279,484,268,516,279,516);
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 154,492,200,492,154,538,200,538);
		keys[offset++] = new PhoneKey("Joystick Left", 48, (short) 37, 139,491,152,491,139,538,152,538);
		keys[offset++] = new PhoneKey("Joystick Right", 48, (short) 39, 202,492,214,492,202,538,214,538);
		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38, 154,476,201,476,154,490,201,490);
		keys[offset++] = new PhoneKey("Joystick Down", 48, (short) 40, 154,539,200,539,154,552,200,552);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,56,86);
		skin.setImageName("ppc_htc_touch.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}	
}
