/*
 * Builds the key layout and single skin for one phone model inside its constructor. Twenty-three
 * PhoneKey entries go into an array. That array and an image file name are set on one PhoneSkin,
 * which fills the only slot of the inherited skins array. The inherited modelNames field is
 * replaced with one string.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_6220_Classic extends AbstractPhone {
	public Nokia_6220_Classic() {
		super();
		// Set after super(), so this value overrides whatever the superclass constructor assigned.
		this.modelNames = new String[]{"0x2000da52"};
		this.skins = new PhoneSkin[1];
		// Sized to exactly the 23 assignments that follow. Adding a key means raising this length,
		// or the new index throws ArrayIndexOutOfBoundsException.
		PhoneKey key[] = new PhoneKey[23];
		key[0] = new PhoneKey("Left Softkey", 63554, (short)-92, 25,454, 106,454, 25,490, 106,490);
		key[1] = new PhoneKey("Right Softkey", 63555, (short)-91, 235,454, 316,454, 235,490, 316,490);
		key[2] = new PhoneKey("Joystick Center", 63557, (short)-89, 140,493, 198,493, 140,537, 198,537);
		key[3] = new PhoneKey("Joystick Up", 63497, (short)16, 130,470, 210,470, 140,486, 198,486);
		key[4] = new PhoneKey("Joystick Down", 63498, (short)17, 140,544, 198,544, 130,559, 210,559);
		key[5] = new PhoneKey("Joystick Left", 63495, (short)14, 120,480, 134,493, 120,545, 134,537);
		key[6] = new PhoneKey("Joystick Right", 63496, (short)15, 204,493, 219,480, 204,537, 219,545);
		key[7] = new PhoneKey("Home", 91, (short)-76, 50,496, 106,496, 50,525, 106,525);
		// Backspace passes 0 as its int code and 1 as its short code. The Delete entries in the
		// E50, E51 and E60 classes pass 8 and 1 instead.
		key[8] = new PhoneKey("Backspace", 0, (short)1, 235,496, 290,496, 235,525, 290,525);
		key[9] = new PhoneKey("Call Green", 63586, (short)-60, 25,531, 102,531, 25,557, 102,569);
		key[10] = new PhoneKey("Call Red", 63587, (short)-59, 240,531, 316,531, 240,569, 316,557);
		// Digits use their ASCII value for both codes, so "1" is 49 and 49, "2" is 50 and 50, and
		// so on up to "9" at 57.
		key[11] = new PhoneKey("1", 49, (short)49, 25,566,102,582, 25,596,107,610);
		key[12] = new PhoneKey("2", 50, (short)50, 120,582,218,582, 120,612,218,612);
		key[13] = new PhoneKey("3", 51, (short)51, 234,582,316,566, 226,610,316,596);
		key[14] = new PhoneKey("4", 52, (short)52, 25,608,109,622, 25,639,109,651);
		key[15] = new PhoneKey("5", 53, (short)53, 120,623,218,623, 120,653,218,653);
		key[16] = new PhoneKey("6", 54, (short)54, 229,620,318,606, 229,652,318,638);
		key[17] = new PhoneKey("7", 55, (short)55, 25,648,109,662, 25,682,109,693);
		key[18] = new PhoneKey("8", 56, (short)56, 120,663,218,663, 120,695,218,695);
		key[19] = new PhoneKey("9", 57, (short)57, 229,660,318,646, 229,694,318,680);
		key[20] = new PhoneKey("*", 42, (short)42, 25,689,110,703, 32,723,110,742);
		key[21] = new PhoneKey("0", 48, (short)48, 120,703,218,703, 120,745,218,745);
		// Unlike the digits and '*', '#' uses 35 as its int code but 127 as its short code.
		key[22] = new PhoneKey("#", 35, (short)127, 229,702,318,689, 229,742,301,723);
		
		// The skin takes a one-element int array plus four ints. Its key table and image name are
		// supplied through setters before the skin is stored.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 51, 94);
		skin.setImageName("nokia_6220_classic.jpg");
		skin.setKeys(key);
		this.skins[0] = skin;
	}
}
