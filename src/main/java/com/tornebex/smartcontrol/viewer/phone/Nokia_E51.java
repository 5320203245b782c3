/*
 * Constructs one phone model's skin description. It replaces the inherited modelNames with a
 * single string and fills a 26-slot PhoneKey array: keypad keys in slots 0–11, then the function
 * keys, the joystick entries and three AppLauncher entries. The array and an image name are set on
 * one PhoneSkin, which becomes the only element of the inherited skins array. All of this happens
 * during construction.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_E51 extends AbstractPhone {
	public Nokia_E51() {
		super();
		// Assigned after super(), so it overrides any value the superclass constructor set.
		this.modelNames = new String[]{"0x20002498"};
		this.skins = new PhoneSkin[1];
		// 26 slots, indexed 0 to 25. This is more than the 23 of the E50 because of the three
		// AppLauncher entries at the end.
		PhoneKey key[] = new PhoneKey[26];
		key[0] = new PhoneKey("0", 48, (short)48, 135,764, 235,764, 135,806, 235,806);
		key[1] = new PhoneKey("1", 49, (short)49, 37,625, 129,628, 34,667, 129,667);
		key[2] = new PhoneKey("2", 50, (short)50, 134,628, 235,628, 134,668, 235,668);
		key[3] = new PhoneKey("3", 51, (short)51, 240,628, 331,625, 240,667, 331,667);
		key[4] = new PhoneKey("4", 52, (short)52, 36,671, 129,671, 40,712, 129,712);
		key[5] = new PhoneKey("5", 53, (short)53, 135,672, 235,672, 135,714, 235,714);
		key[6] = new PhoneKey("6", 54, (short)54, 240,671, 331,671, 240,712, 328,712);
		key[7] = new PhoneKey("7", 55, (short)55, 40,717, 130,717, 46,757, 129,761);
		key[8] = new PhoneKey("8", 56, (short)56, 135,718, 235,718, 135,760, 235,760);
		key[9] = new PhoneKey("9", 57, (short)57, 239,717, 327,717, 240,759, 323,757);
		key[10] = new PhoneKey("*", 42, (short)42, 45,762, 129,765, 60,799, 129,806);
		// As in the other classes, '#' pairs ASCII 35 with the short code 127, while every other
		// keypad key uses its ASCII value for both codes.
		key[11] = new PhoneKey("#", 35, (short)127, 239,764, 322,761, 240,806, 308,800);
		
		key[12] = new PhoneKey("Delete", 8, (short)1, 134,593, 234,593, 134,626, 234,626);
		key[13] = new PhoneKey("Call Red", 63587, (short)-59, 239,591, 333,591, 239,626, 333,622);
		key[14] = new PhoneKey("Call Green", 63586, (short)-60, 36,591, 129,591, 36,622, 129,625);
		key[15] = new PhoneKey("Menu", 63570, (short)-76, 71,512, 135,510, 69,546, 133,545);
		key[16] = new PhoneKey("Left Softkey", 63554, (short)-92, 33,484, 134,484, 33,509, 134,507);
		key[17] = new PhoneKey("Right Softkey", 63555, (short)-91, 233,482, 333,482, 233,507, 334,507);
		key[18] = new PhoneKey("Joystick Up", 63497, (short)16, 154,505, 214,505, 154,524, 214,524);
		key[19] = new PhoneKey("Joystick Down", 63498, (short)17, 153,574, 215,574, 153,591, 215,591);
		key[20] = new PhoneKey("Joystick Left", 63495, (short)14, 136,524, 153,524, 136,573, 153,573);
		key[21] = new PhoneKey("Joystick Right", 63496, (short)15, 215,523, 232,523, 215,573, 232,573);
		key[22] = new PhoneKey("Joystick Center", 63557, (short)-89, 154,525, 214,525, 154,573, 214,573);
		// The AppLauncher entries pass 0 as their int code and are told apart only by the short
		// codes -28, -24 and -20. The E52 class uses the same values for its Messaging and
		// Calendar entries.
		key[23] = new PhoneKey("AppLauncher Messaging", 0, (short)-28, 235,549, 299,549, 234,588, 295,585);
		key[24] = new PhoneKey("AppLauncher Contacts", 0, (short)-24, 235,510, 298,511, 235,546, 299,545);
		key[25] = new PhoneKey("AppLauncher Calendar", 0, (short)-20, 68,550, 132,550, 69,581, 132,587);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 66, 129);
		skin.setImageName("nokia_e51.jpg");
		skin.setKeys(key);
		// The skins array was created with one slot, so index 0 is the only place the skin can go.
		this.skins[0] = skin;
	}
}
