/*
 * Builds one phone model's skin description within the constructor. It overrides the inherited
 * modelNames with one string, fills a 25-slot PhoneKey array, attaches it and an image name to a
 * single PhoneSkin, and stores that skin as the only skins element. The joystick positions are
 * entries 8 to 12. Each of them carries the label "0" and int code 48, and only its short code
 * differs.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_E52 extends AbstractPhone {
	public Nokia_E52() {
		super();
		this.modelNames = new String[]{"0x20014dcc"};
		this.skins = new PhoneSkin[1];
		// The length equals the 25 assignments below (indices 0 to 24). A mismatch would leave
		// nulls or throw ArrayIndexOutOfBoundsException.
		PhoneKey key[] = new PhoneKey[25];
		key[0] = new PhoneKey("Left Softkey", 63554, (short)-92, 22,441, 100,441, 22,465, 100,465);
		key[1] = new PhoneKey("Right Softkey", 63555, (short)-91, 225,441, 303,441, 225,465, 303,465);
		key[2] = new PhoneKey("Call Green", 63586, (short)-60, 22,518, 100,518, 22,542, 100,542);
		key[3] = new PhoneKey("Call Red", 63587, (short)-59, 225,518, 303,518, 225,542, 303,542);
		key[4] = new PhoneKey("Menu", 63570, (short)-76, 22,470, 60,470, 22,515, 60,515);
		key[5] = new PhoneKey("AppLauncher Calendar", 0, (short)-20, 62,470, 100,470, 62,515, 100,515);
		key[6] = new PhoneKey("AppLauncher Messaging", 0, (short)-28, 225,470, 263,470, 225,515, 263,515);
		key[7] = new PhoneKey("Backspace", 0, (short)1, 265,470, 303,470, 265,515, 303,515);
		// Entries 8 to 12 share the label "0" and int code 48 with key 23. Their short codes -89,
		// 16, 17, 15 and 14 are the ones other classes give Joystick Center, Up, Down, Right and
		// Left.
		key[8] = new PhoneKey("0", 48, (short)-89, 144,471, 184,471, 144,509, 184,509);
		key[9] = new PhoneKey("0", 48, (short)16, 128,445, 198,445, 144,460, 184,460);
		key[10] = new PhoneKey("0", 48, (short)17, 144,516, 184,516, 128,530, 198,530);
		key[11] = new PhoneKey("0", 48, (short)15, 190,471, 206,460, 189,509, 206,519);
		key[12] = new PhoneKey("0", 48, (short)14, 120,460, 138,471, 120,519, 138,509);
		key[13] = new PhoneKey("1", 49, (short)49, 25,550, 112,550, 25,584, 112,586);
		key[14] = new PhoneKey("2", 50, (short)50, 120,550, 207,550, 120,587, 207,587);
		key[15] = new PhoneKey("3", 51, (short)51, 215,550, 302,550, 215,586, 302,584);
		key[16] = new PhoneKey("4", 52, (short)52, 25,590, 112,592, 25,626, 112,628);
		key[17] = new PhoneKey("5", 53, (short)53, 120,592, 207,592, 120,629, 207,629);
		key[18] = new PhoneKey("6", 54, (short)54, 215,592, 302,590, 215,628, 302,626);
		key[19] = new PhoneKey("7", 55, (short)55, 25,632, 112,634, 30,668, 112,670);
		key[20] = new PhoneKey("8", 56, (short)56, 120,634, 207,634, 120,671, 207,671);
		key[21] = new PhoneKey("9", 57, (short)57, 215,634, 302,632, 215,670, 298,668);
		key[22] = new PhoneKey("*", 42, (short)42, 28,674, 112,676, 38,710, 112,712);
		// This entry is the only one of the six labelled "0" whose short code is also 48.
		key[23] = new PhoneKey("0", 48, (short)48, 120,676, 207,676, 120,713, 207,713);
		// '#' pairs ASCII 35 with the short code 127, as it does in every class here.
		key[24] = new PhoneKey("#", 35, (short)127, 215,676, 300,674, 215,712, 288,710);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 45, 94);
		skin.setImageName("nokia_e52.jpg");
		skin.setKeys(key);
		// Index 0 is the only slot in the one-element skins array.
		this.skins[0] = skin;
	}
}
