/*
 * Sets up one phone model's skin in the constructor. It replaces the inherited modelNames with one
 * string and builds 23 PhoneKey entries. These are grouped as twelve keypad keys first (0–9, '*',
 * '#), followed by the function keys and the five joystick entries. The entries are handed to a
 * single PhoneSkin together with an image name, and that skin becomes the only element of the
 * inherited skins array.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_E50 extends AbstractPhone {
	public Nokia_E50() {
		super();
		this.modelNames = new String[]{"0x20002495"};
		this.skins = new PhoneSkin[1];
		// Holds indices 0 to 22. Any change to the number of keys must also change this length.
		PhoneKey key[] = new PhoneKey[23];
		// Digit keys pass the ASCII value of their label for both codes: "0" uses 48 and 48.
		key[0] = new PhoneKey("0", 48, (short)48, 80,403, 133,403, 80,426, 133,426);
		key[1] = new PhoneKey("1", 49, (short)49, 38,330, 78,333, 37,352, 78,355);
		key[2] = new PhoneKey("2", 50, (short)50, 79,332, 132,332, 80,355, 133,355);
		key[3] = new PhoneKey("3", 51, (short)51, 135,331, 174,330, 135,355, 175,351);
		key[4] = new PhoneKey("4", 52, (short)52, 38,354, 78,357, 37,375, 78,378);
		key[5] = new PhoneKey("5", 53, (short)53, 80,356, 133,356, 80,379, 133,379);
		key[6] = new PhoneKey("6", 54, (short)54, 135,356, 175,352, 135,379, 175,375);
		key[7] = new PhoneKey("7", 55, (short)55, 38,377, 78,380, 38,399, 78,402);
		key[8] = new PhoneKey("8", 56, (short)56, 80,381, 134,381, 81,401, 134,401);
		key[9] = new PhoneKey("9", 57, (short)57, 135,380, 175,377, 135,401, 175,397);
		key[10] = new PhoneKey("*", 42, (short)42, 39,400, 78,404, 38,423, 78,426);
		// '#' keeps the ASCII value 35 as its int code but takes 127 as its short code.
		key[11] = new PhoneKey("#", 35, (short)127, 135,403, 175,399, 135,426, 176,422);
		// Delete passes 8 as its int code. The Backspace entries in the Classic and E52 classes
		// pass 0, and both share the short code 1.
		key[12] = new PhoneKey("Delete", 8, (short)1, 129,296, 162,296, 129,314, 162,311);
		key[13] = new PhoneKey("Call Red", 63587, (short)-59, 130,315, 175,313, 126,330, 174,328);
		key[14] = new PhoneKey("Call Green", 63586, (short)-60, 37,313, 84,313, 38,328, 85,331);
		// Menu uses the short code -76, the same short code the Classic classes give their Home
		// key.
		key[15] = new PhoneKey("Menu", 63570, (short)-76, 50,295, 83,296, 50,311, 83,313);
		key[16] = new PhoneKey("Left Softkey", 63554, (short)-92, 35,274, 84,278, 36,293, 83,294);
		key[17] = new PhoneKey("Right Softkey", 63555, (short)-91, 126,278, 177,274, 130,294, 175,293);
		key[18] = new PhoneKey("Joystick Up", 63497, (short)16, 88,283, 125,283, 97,294, 114,294);
		key[19] = new PhoneKey("Joystick Down", 63498, (short)17, 98,315, 114,315, 87,326, 125,326);
		key[20] = new PhoneKey("Joystick Left", 63495, (short)14, 86,285, 96,295, 86,322, 96,314);
		key[21] = new PhoneKey("Joystick Right", 63496, (short)15, 116,294, 126,285, 116,314, 126,324);
		key[22] = new PhoneKey("Joystick Center", 63557, (short)-89, 97,295, 114,295, 97,313, 114,313);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 120, 160, 45, 98);
		skin.setImageName("nokia_e50.jpg");
		skin.setKeys(key);
		// The one-element skins array is filled at index 0; leaving this out would leave that slot
		// null.
		this.skins[0] = skin;
	}
}
