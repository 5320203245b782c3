/*
 * Builds the single skin for the model name PU10. It sets scale to 2 and attaches only five
 * joystick entries.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_Universal extends AbstractPhone
{
	public PPC_HTC_Universal() 
	{
		modelNames = new String[]{"PU10"};
		skins = new PhoneSkin[1];
		// The inherited scale field is set to 2, as on the Touch Diamond skin.
		scale = 2;
		
		// Only joystick entries are defined: offset ends at 5, which is the array length.
		PhoneKey[] keys = new PhoneKey[5];
		int offset = 0;

		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38, 173,484,243,484,197,507,222,507);
		keys[offset++] = new PhoneKey("Joystick Down", 48, (short) 40, 197,522,222,522,170,542,245,545);
		keys[offset++] = new PhoneKey("Joystick Left", 48, (short) 37, 170,487,197,507,168,542,197,522);
		keys[offset++] = new PhoneKey("Joystick Right", 48, (short) 39, 225,507,252,487,223,524,250,542);
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 198,506,222,506,198,522,223,522);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,94,140);
		skin.setImageName("ppc_htc_universal.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}
}
