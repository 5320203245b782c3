/*
 * Builds the single skin for the model name HERM200. It makes one PhoneSkin with an image name and
 * eleven PhoneKey entries: the softkeys, the call keys, five joystick entries and two app
 * launchers.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_Hermes extends AbstractPhone {

	public PPC_HTC_Hermes()
	{
		modelNames = new String[] {"HERM200"};
		skins = new PhoneSkin[1];
		
		// Eleven slots are filled in order through offset, which ends at 11. Adding a key means
		// raising this length too, or the extra assignment throws ArrayIndexOutOfBoundsException.
		PhoneKey[] keys = new PhoneKey[11];
		int offset = 0;
		keys[offset++] = new PhoneKey("Left Softkey", 48,
				(short) 112, 93,523,148,518,
				85,536,130,543);
		keys[offset++] = new PhoneKey("Right Softkey", 48,
				(short) 113, 228,517,274,521,
				240,542,284,535);
		keys[offset++] = new PhoneKey("Call Green", 48,
				(short) 114, 85,545,119,551,
				92,591,128,588);
		keys[offset++] = new PhoneKey("Call Red",48,(short) 115,
				253,551,286,545,
				243,586,274,594);
				
		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38, 147,532,224,532,169,547,203,547);
		keys[offset++] = new PhoneKey("Joystick Down", 48, (short) 40, 166,573,201,573,141,593,222,593);
		keys[offset++] = new PhoneKey("Joystick Left", 48, (short) 37, 141,532,166,547,141,588,166,570);
		keys[offset++] = new PhoneKey("Joystick Right", 48, (short) 39, 202,552,229,532,202,571,229,590);
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 168,551,200,551,168,571,200,571);
		
		// Unlike the other entries in this skin, the two launcher entries use small numbers (y
		// values 73 to 105 against 517 to 594 for the rest), which places their areas far from the
		// joystick group.
		keys[offset++] = new PhoneKey("AppLauncher 1", 48, (short) -63, 93,80,137,73,108,100,140,105);
		keys[offset++] = new PhoneKey("AppLauncher 2", 48, (short) -62, 235,73,275,80,233,105,262,102);
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,65,147);
		skin.setImageName("ppc_htc_hermes.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}

}
