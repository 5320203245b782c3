/*
 * Defines the key layout and skin for one phone model. The constructor sets the inherited
 * modelNames and skins fields and builds a table of 23 PhoneKey entries. It attaches that table
 * and an image file name to a single PhoneSkin, then stores the skin. Everything happens during
 * construction, so the fields are set once the constructor returns.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_6124_Classic extends AbstractPhone {
	public Nokia_6124_Classic() {
		super();
		// Assigned after super(), so this one-element array replaces anything the AbstractPhone
		// constructor put in modelNames.
		this.modelNames = new String[]{"0x2000da55"};
		this.skins = new PhoneSkin[1];
		// The length must match the slots filled below. With 23, indices 0 to 22 are each set; a
		// larger length would leave null entries, and a smaller one would throw
		// ArrayIndexOutOfBoundsException.
		PhoneKey key[] = new PhoneKey[23];
		// Each entry passes a label, an int code, a short code and eight numbers written as four
		// pairs. A label carries the same two codes in every phone class here; for example, Left
		// Softkey is always 63554 and -92.
		key[0] = new PhoneKey("Left Softkey", 63554, (short)-92, 30,473, 117,473, 30,503, 108,503);
		key[1] = new PhoneKey("Right Softkey", 63555, (short)-91, 240,473, 327,473, 249,503, 327,503);
		key[2] = new PhoneKey("Joystick Center", 63557, (short)-89, 150,502, 208,502, 150,560, 208,560);
		key[3] = new PhoneKey("Joystick Up", 63497, (short)16, 139,476, 220,476, 150,495, 208,495);
		key[4] = new PhoneKey("Joystick Down", 63498, (short)17, 150,566, 208,566, 139,582, 220,582);
		key[5] = new PhoneKey("Joystick Left", 63495, (short)14, 124,489, 142,502, 124,573, 142,560);
		key[6] = new PhoneKey("Joystick Right", 63496, (short)15, 216,502, 234,490, 216,560, 234,572);
		key[7] = new PhoneKey("Home", 91, (short)-76, 28,513, 80,513, 28,550, 80,550);
		key[8] = new PhoneKey("Backspace", 0, (short)1, 274,513, 330,513, 274,550, 330,550);
		key[9] = new PhoneKey("Call Green", 63586, (short)-60, 28,557, 110,557, 28,587, 110,587);
		key[10] = new PhoneKey("Call Red", 63587, (short)-59, 245,557, 327,557, 245,587, 327,587);
		// For digit keys both codes equal the ASCII value of the label: "1" passes 49 twice.
		key[11] = new PhoneKey("1", 49, (short)49, 28,596,116,605, 28,633,123,639);
		key[12] = new PhoneKey("2", 50, (short)50, 132,605,223,605, 132,639,223,639);
		key[13] = new PhoneKey("3", 51, (short)51, 240,605,326,596, 230,639,326,633);
		key[14] = new PhoneKey("4", 52, (short)52, 28,641,124,649, 28,678,124,685);
		key[15] = new PhoneKey("5", 53, (short)53, 132,649,223,649, 132,685,223,685);
		key[16] = new PhoneKey("6", 54, (short)54, 230,649,326,641, 230,685,326,678);
		key[17] = new PhoneKey("7", 55, (short)55, 28,685,124,693, 28,723,124,730);
		key[18] = new PhoneKey("8", 56, (short)56, 132,693,223,693, 132,730,223,730);
		key[19] = new PhoneKey("9", 57, (short)57, 230,693,326,685, 230,730,326,723);
		key[20] = new PhoneKey("*", 42, (short)42, 28,731,125,738, 39,763,125,774);
		key[21] = new PhoneKey("0", 48, (short)48, 133,737,222,737, 133,774,222,774);
		// '#' breaks that pattern: the int code 35 is its ASCII value, but the short code is 127.
		key[22] = new PhoneKey("#", 35, (short)127, 230,738,325,731, 230,774,311,763);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 60, 101);
		skin.setImageName("nokia_6124_classic.jpg");
		skin.setKeys(key);
		// The skins array has exactly one slot, so the skin must be stored at index 0 or that slot
		// stays null.
		this.skins[0] = skin;
	}
}
