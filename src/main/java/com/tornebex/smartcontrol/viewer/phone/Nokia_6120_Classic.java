/*
 * Describes one phone model by filling the inherited modelNames and skins fields in its
 * constructor with one model identifier and one skin. The skin holds an image file name and 23
 * PhoneKey regions. Each region has a label, key character, key code and four corners.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_6120_Classic extends AbstractPhone {
	public Nokia_6120_Classic() {
		modelNames = new String[] { "0x20002D7E" };

		skins = new PhoneSkin[1];

		// label, key char, key code, then the corners top-left, top-right, bottom-left, bottom-right
		PhoneKey[] keys = new PhoneKey[23];

		// Keys here are ordered by position, with y rising from 480 for the top controls to 755
		// for the last keypad row.
		keys[0] = new PhoneKey("Menu", 63570, (short) -76, 32, 480, 70, 480, 32, 577, 70, 577);
		// Backspace takes character 0, where the 6110 Navigator's Delete uses 8, but keeps the
		// same key code 1.
		keys[1] = new PhoneKey("Backspace", 0, (short) 1, 285, 480, 325, 480, 285, 577, 325, 577);
		keys[2] = new PhoneKey("Joystick Center", 63557, (short) -89, 150, 511, 205, 511, 150, 554, 205, 554);
		// The joystick keys are trapezoids around the centre key. Up is 138 to 220 wide at y 488
		// and narrows to 150 to 205 at y 505.
		keys[3] = new PhoneKey("Joystick Up", 63497, (short) 16, 138, 488, 220, 488, 150, 505, 205, 505);
		keys[4] = new PhoneKey("Joystick Right", 63496, (short) 15, 210, 510, 227, 498, 210, 551, 227, 563);
		keys[5] = new PhoneKey("Joystick Down", 63498, (short) 17, 150, 558, 205, 558, 137, 572, 217, 572);
		keys[6] = new PhoneKey("Joystick Left", 63495, (short) 14, 130, 494, 144, 509, 130, 563, 144, 552);
		keys[7] = new PhoneKey("Left Softkey", 63554, (short) -92, 82, 480, 126, 480, 82, 526, 126, 526);
		keys[8] = new PhoneKey("Right Softkey", 63555, (short) -91, 232, 480, 275, 480, 232, 526, 275, 526);
		keys[9] = new PhoneKey("Call Green", 63586, (short) -60, 84, 536, 125, 536, 84, 578, 125, 578);
		keys[10] = new PhoneKey("Call Red", 63587, (short) -59, 233, 536, 273, 536, 233, 578, 273, 578);

		// Keypad keys are rectangles 29 units tall (593 to 622), in columns starting at x 34, 132
		// and 231 and in rows 42 apart.
		keys[11] = new PhoneKey("1", 49, (short) 49, 34, 593, 124, 593, 34, 622, 124, 622);
		keys[12] = new PhoneKey("2", 50, (short) 50, 132, 593, 223, 593, 132, 622, 223, 622);
		keys[13] = new PhoneKey("3", 51, (short) 51, 231, 593, 322, 593, 231, 622, 322, 622);

		keys[14] = new PhoneKey("4", 52, (short) 52, 34, 635, 124, 635, 34, 664, 124, 664);
		keys[15] = new PhoneKey("5", 53, (short) 53, 132, 635, 223, 635, 132, 664, 223, 664);
		keys[16] = new PhoneKey("6", 54, (short) 54, 231, 635, 322, 635, 231, 664, 322, 664);

		keys[17] = new PhoneKey("7", 55, (short) 55, 34, 677, 124, 677, 34, 706, 124, 706);
		keys[18] = new PhoneKey("8", 56, (short) 56, 132, 677, 223, 677, 132, 706, 223, 706);
		keys[19] = new PhoneKey("9", 57, (short) 57, 231, 677, 322, 677, 231, 706, 322, 706);
		// The outer bottom corners of * and # are pulled inward, to (40, 747) and (315, 747),
		// which slants their lower outer edges.
		keys[20] = new PhoneKey("*", 42, (short) 42, 34, 720, 124, 720, 40, 747, 124, 755);
		keys[21] = new PhoneKey("0", 48, (short) 48, 132, 720, 223, 720, 132, 755, 223, 755);
		// As on the 6110 Navigator, hash has character 35 but key code 127.
		keys[22] = new PhoneKey("#", 35, (short) 127, 231, 720, 322, 720, 231, 755, 315, 747);

		PhoneSkin skin = new PhoneSkin(new int[] { 0 }, 240, 320, 60, 104);
		skin.setImageName("nokia_6120_classic.jpg");
		skin.setKeys(keys);

		// The one skin slot is filled last, after its image name and keys are set.
		skins[0] = skin;
	}

}
