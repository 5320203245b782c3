/*
 * Describes the key layout for one phone model with a single skin. The constructor sets the
 * inherited model name list, fills a 24-slot PhoneKey array in which every index is assigned, and
 * attaches it with an image name to one PhoneSkin stored at skins index 0.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N78 extends AbstractPhone{
	
	public Nokia_N78(){
		//Nokia N78
		this.modelNames = new String[] {"0x20002d81"};

		this.skins = new PhoneSkin[1];

		// Keys are listed from the top of the phone down, softkeys first. This order differs from
		// the other models, where digits come first.
		PhoneKey[] keys = new PhoneKey[24];
		//Class PhoneKey: String name, int keycode, short code, int left, int top, int right, int top, int left, int bottom, int right, int bottom
		keys[0] = new PhoneKey("Left Softkey", 63554, (short)-92, 50, 459, 121, 459, 50, 482, 121, 482);
		keys[1] = new PhoneKey("Right Softkey", 63555, (short)-91, 230, 459, 301, 459, 230, 482, 301, 482);
		keys[2] = new PhoneKey("AppLauncher 1", 0, (short)-70, 230, 497, 288, 497, 230, 522, 288, 522);
		keys[3] = new PhoneKey("Joystick Center", 63557, (short)-89, 151, 488, 196, 488, 151, 529, 196, 529);
		keys[4] = new PhoneKey("Joystick Up", 63497, (short)16, 136, 466, 209, 466, 151, 483, 196, 483);
		keys[5] = new PhoneKey("Joystick Down", 63498, (short)17, 151, 535, 196, 535, 136, 551, 209, 551);
		// The left region narrows toward the centre: 129–144 wide, with its right-edge y going
		// from 488 to 529 against 474 to 543 on the outer edge.
		keys[6] = new PhoneKey("Joystick Left", 63495, (short)14, 129, 474, 144, 488, 129, 543, 144, 529);
		keys[7] = new PhoneKey("Joystick Right", 63496, (short)15, 202, 488, 219, 474, 202, 529, 219, 543);		
		keys[8] = new PhoneKey("Call Green", 63586, (short)-60, 27, 497, 54, 497, 27, 560, 54, 560);
		keys[9] = new PhoneKey("Call Red", 63587, (short)-59, 294, 497, 321, 497, 294, 560, 321, 560);
		// Keycode 91 with short code -76, the short code that the other models give their "Menu"
		// key.
		keys[10] = new PhoneKey("Home", 91, (short)-76, 27, 600, 54, 600, 27, 670, 54, 670);
		keys[11] = new PhoneKey("Backspace", 0, (short)1, 294, 600, 321, 600, 294, 670, 321, 670);		
		// The digit keys form a regular grid. Each key is 57 pixels wide and 18 tall, columns
		// start at x 80, 147 and 213, and rows start at y 577, 611, 643 and 675.
		keys[12] = new PhoneKey("1", 49, (short)49, 80, 577, 137, 577, 80, 595, 137, 595);
		keys[13] = new PhoneKey("2", 50, (short)50, 147, 577, 203, 577, 147, 595, 203, 595);
		keys[14] = new PhoneKey("3", 51, (short)51, 213, 577, 270, 577, 213, 595, 270, 595);
		keys[15] = new PhoneKey("4", 52, (short)52, 80, 611, 137, 611, 80, 629, 137, 629);
		keys[16] = new PhoneKey("5", 53, (short)53, 147, 611, 203, 611, 147, 629, 203, 629);
		keys[17] = new PhoneKey("6", 54, (short)54, 213, 611, 270, 611, 213, 629, 270, 629);
		keys[18] = new PhoneKey("7", 55, (short)55, 80, 643, 137, 643, 80, 661, 137, 661);
		keys[19] = new PhoneKey("8", 56, (short)56, 147, 643, 203, 643, 147, 661, 203, 661);
		keys[20] = new PhoneKey("9", 57, (short)57, 213, 643, 270, 643, 213, 661, 270, 661);
		keys[21] = new PhoneKey("*", 42, (short)42, 80, 675, 137, 675, 80, 693, 137, 693);
		keys[22] = new PhoneKey("0", 48, (short)48, 147, 675, 203, 675, 147, 693, 203, 693);		
		keys[23] = new PhoneKey("#", 35, (short)127, 213, 675, 270, 675, 213, 693, 270, 693);

		// The single skin is built and configured before it is stored at index 0.
		PhoneSkin skin = new PhoneSkin(new int[] {0}, 240, 320, 54, 82);
		skin.setImageName("nokia_n78.jpg");
		skin.setKeys(keys);

		this.skins[0] = skin;
	}

}
