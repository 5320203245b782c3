/*
 * Defines one phone model's skin in its constructor. It replaces the inherited modelNames with one
 * string and creates 24 PhoneKey entries: keypad keys first, then ABC, Delete, call, Menu, softkey
 * and joystick entries. It gives them and an image name to one PhoneSkin, then stores that skin as
 * the single element of the inherited skins array.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_E60 extends AbstractPhone {
	public Nokia_E60() {
		super();
		this.modelNames = new String[]{"0x20001856"};
		this.skins = new PhoneSkin[1];
		// 24 slots, indexed 0 to 23. The ABC entry is the one key this class has beyond the E50's
		// 23.
		PhoneKey key[] = new PhoneKey[24];
		// Keypad keys use their ASCII value for both codes ("0" is 48 and 48), except '#', whose
		// short code is 127.
		key[0] = new PhoneKey("0", 48, (short)48, 107,525, 177,525, 107,554, 177,554);
		key[1] = new PhoneKey("1", 49, (short)49, 49,427, 105,427, 49,456, 96,456);
		key[2] = new PhoneKey("2", 50, (short)50, 107,427, 178,427, 107,458, 177,458);
		key[3] = new PhoneKey("3", 51, (short)51, 180,427, 238,427, 189,456, 238,456);
		key[4] = new PhoneKey("4", 52, (short)52, 49,460, 96,460, 48,490, 96,490);
		key[5] = new PhoneKey("5", 53, (short)53, 107,460, 178,460, 107,490, 177,490);
		key[6] = new PhoneKey("6", 54, (short)54, 189,460, 237,460, 189,490, 237,490);
		key[7] = new PhoneKey("7", 55, (short)55, 49,491, 96,491, 49,521, 96,521);
		key[8] = new PhoneKey("8", 56, (short)56, 107,491, 178,491, 107,521, 177,521);
		key[9] = new PhoneKey("9", 57, (short)57, 189,491, 237,491, 189,521, 237,521);
		key[10] = new PhoneKey("*", 42, (short)42, 50,523, 96,523, 52,550, 105,552);
		key[11] = new PhoneKey("#", 35, (short)127, 189,524, 236,524, 180,552, 233,550);
		// ABC passes 63499 and the short code 18, a pair that no other class here uses.
		key[12] = new PhoneKey("ABC", 63499, (short)18, 50,397, 96,397, 50,425, 96,425);
		// Delete passes 8 as its int code and 1 as its short code, matching the E50 and E51
		// classes.
		key[13] = new PhoneKey("Delete", 8, (short)1, 188,397, 238,397, 188,425, 238,425);
		key[14] = new PhoneKey("Call Red", 63587, (short)-59, 189,366, 236,366, 189,393, 236,393);
		key[15] = new PhoneKey("Call Green", 63586, (short)-60, 49,366, 97,366, 49,393, 97,393);
		key[16] = new PhoneKey("Menu", 63570, (short)-76, 107,396, 177,396, 109,417, 176,417);
		key[17] = new PhoneKey("Left Softkey", 63554, (short)-92, 50,334, 106,334, 50,363, 101,363);
		key[18] = new PhoneKey("Right Softkey", 63555, (short)-91, 179,334, 238,334, 182,363, 238,363);
		key[19] = new PhoneKey("Joystick Up", 63497, (short)16, 109,336, 177,336, 128,349, 157,349);
		key[20] = new PhoneKey("Joystick Down", 63498, (short)17, 128,379, 157,379, 111,392, 173,392);
		key[21] = new PhoneKey("Joystick Left", 63495, (short)14, 109,338, 126,351, 109,392, 126,376);
		key[22] = new PhoneKey("Joystick Right", 63496, (short)15, 159,352, 177,339, 159,376, 177,390);
		key[23] = new PhoneKey("Joystick Center", 63557, (short)-89, 133,355, 153,355, 133,374, 153,374);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 176, 208, 57, 101);
		skin.setImageName("nokia_e60.jpg");
		skin.setKeys(key);
		// The skin is placed in the only slot of the one-element skins array; without this line
		// that slot stays null.
		this.skins[0] = skin;
	}
}
