/*
 * Builds the single skin for the phone model named ARTE11000 by filling the inherited modelNames
 * and skins fields. The constructor makes one PhoneSkin, gives it an image file name, and attaches
 * thirteen PhoneKey entries. Each entry holds a label, an int (48 for every key here), a short
 * code and eight integers.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_Artemis extends AbstractPhone
{
	public PPC_HTC_Artemis()
	{
		modelNames = new String[]{"ARTE11000"};
		skins = new PhoneSkin[1];
				
		// The array length has to match the number of entries added below. offset runs from 0 to
		// 13, so every slot is filled and none stays null.
		PhoneKey[] keys = new PhoneKey[13];
		int offset = 0;
		keys[offset++] = new PhoneKey("Call Green", 48, (short) 114, 78,480,121,485,76,515,110,522);
		keys[offset++] = new PhoneKey("Call Red", 48, (short) 115, 293,485,333,477,306,522,338,512);
		keys[offset++] = new PhoneKey("Left Softkey", 48, (short) 112, 123,484,168,488,111,521,150,523);
		keys[offset++] = new PhoneKey("Right Softkey", 48, (short) 113, 248,489,291,486,268,521,303,521);
		keys[offset++] = new PhoneKey("AppLauncher 1", 48, (short) -63, 76,516,110,521,78,551,113,561);
		keys[offset++] = new PhoneKey("AppLauncher 2", 48, (short) -62, 113,524,148,525,116,562,161,567);
		keys[offset++] = new PhoneKey("AppLauncher 3", 48, (short) -61, 266,523,304,523,252,566,299,561);
		keys[offset++] = new PhoneKey("AppLauncher 4", 48, (short) -60, 306,523,338,514,303,561,338,551);
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 191,515,221,515,191,545,223,543);
		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38, 169,490,243,488,193,513,218,513);
		keys[offset++] = new PhoneKey("Joystick Down", 48, (short) 40, 191,548,219,546,168,568,246,566);
		keys[offset++] = new PhoneKey("Joystick Left", 48, (short) 37, 169,491,189,514,166,561,188,541);
		keys[offset++] = new PhoneKey("Joystick Right", 48, (short) 39, 221,519,243,491,221,546,246,566);
		
		// setKeys runs only after the last of the thirteen slots has been assigned, so the skin
		// receives the complete array.
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,88,101);
		skin.setImageName("ppc_htc_artemis.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}
}
