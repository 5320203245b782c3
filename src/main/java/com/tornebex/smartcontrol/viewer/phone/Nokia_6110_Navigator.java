/*
 * Describes one phone model by filling the inherited modelNames and skins fields in its only
 * constructor: one model identifier and one skin. The skin pairs an image file name with 23
 * PhoneKey regions. Each region carries a label, a key character, a short key code and four corner
 * points.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_6110_Navigator extends AbstractPhone {

	public Nokia_6110_Navigator() {
		modelNames = new String[] { "0x20002d7b" };
		// Sized for exactly one skin, which is stored at index 0 at the end of the constructor.
		skins = new PhoneSkin[1];
		
		// label, key char, key code, then the corners top-left, top-right, bottom-left, bottom-right
		PhoneKey[] keys = new PhoneKey[23]; 
		// Digit keys use the ASCII code of their label as both character and key code (48 for
		// "0"). This one is almost a rectangle, spanning x 154 to 234 and y 846 to 887.
		keys[0] = new PhoneKey("0", 48, (short) 48, 154, 846, 234, 846, 155, 887, 234, 887);
		keys[1] = new PhoneKey("1", 49, (short) 49, 75, 708, 150, 717, 75, 746, 149, 751);
		keys[2] = new PhoneKey("2", 50, (short) 50, 154, 716, 237, 716, 154, 752, 236, 752);
		keys[3] = new PhoneKey("3", 51, (short) 51, 241, 714, 313, 706, 239, 748, 313, 742);
		keys[4] = new PhoneKey("4", 52, (short) 52, 75, 750, 151, 759, 75, 789, 150, 793);
		keys[5] = new PhoneKey("5", 53, (short) 53, 154, 760, 236, 760, 155, 795, 235, 795);
		keys[6] = new PhoneKey("6", 54, (short) 54, 239, 759, 314, 748, 239, 791, 313, 786);
		keys[7] = new PhoneKey("7", 55, (short) 55, 75, 793, 151, 803, 75, 832, 150, 836);
		keys[8] = new PhoneKey("8", 56, (short) 56, 155, 802, 236, 800, 153, 836, 236, 836);
		keys[9] = new PhoneKey("9", 57, (short) 57, 238, 800, 314, 791, 239, 835, 313, 828);
		keys[10] = new PhoneKey("*", 42, (short) 42, 75, 837, 151, 846, 79, 875, 151, 888);
		// Unlike the digits and star, the hash key keeps its character 35 but takes key code 127,
		// so its two values differ.
		keys[11] = new PhoneKey("#", 35, (short) 127, 239, 844, 314, 833, 238, 886, 307, 875);
		
		// Delete pairs the ASCII backspace character 8 with key code 1.
		keys[12] = new PhoneKey("Delete", 8, (short) 1, 240, 627, 322, 615, 240, 671, 315, 652);
		
		keys[13] = new PhoneKey("Call Red", 63587, (short) -59, 263, 571, 320, 571, 261, 622, 320, 613);
		keys[14] = new PhoneKey("Call Green", 63586, (short) -60, 72, 572, 130, 571, 70, 615, 131, 623);
		
		keys[15] = new PhoneKey("Menu", 63570, (short) -76, 71, 619, 151, 626, 78, 654, 150, 670);
		keys[16] = new PhoneKey("Left Softkey", 63554, (short) -92, 81, 526, 131, 515, 72, 571, 130, 568);
		keys[17] = new PhoneKey("Right Softkey", 63555, (short) -91, 261, 516, 312, 527, 263, 568, 321, 567);
		// Joystick regions are trapezoids rather than rectangles. Up spans x 138 to 254 along its
		// top edge but only 177 to 214 along its bottom edge, narrowing toward the centre key at
		// 175 to 217.
		keys[18] = new PhoneKey("Joystick Up", 63497, (short) 16, 138, 516, 254, 517, 177, 549, 214, 547);
		keys[19] = new PhoneKey("Joystick Down", 63498, (short) 17, 174, 594, 220, 593, 137, 621, 256, 622);
		keys[20] = new PhoneKey("Joystick Left", 63495, (short) 14, 135, 520, 170, 555, 136, 620, 170, 589);
		keys[21] = new PhoneKey("Joystick Right", 63496, (short) 15, 222, 553, 257, 520, 223, 589, 256, 620);
		keys[22] = new PhoneKey("Joystick Center", 63557, (short) -89, 175, 553, 217, 553, 174, 588, 217, 588);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,76,140);
		// The image name and key array are set on the skin before it is placed in skins[0].
		skin.setImageName("nokia_6110_navigator.jpg");
		skin.setKeys(keys);
		
		skins[0] = skin;
	}

}
