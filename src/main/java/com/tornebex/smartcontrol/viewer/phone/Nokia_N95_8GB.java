/*
 * Builds a profile whose 25 hotspots carry the same labels and int codes as the N95 profile, but
 * in a different slot order and at different coordinates. Here AppLauncher's short code is -70
 * rather than 186. The constructor fills the inherited modelNames and skins, assigns every slot,
 * attaches the array with setKeys and stores the one skin. The inherited rotation mapping is
 * replaced by the override at the end of the class.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * Profile for modelNames "0x20002d84". It has one skin drawn from nokia_n95_8gb.jpg and, unlike
 * most profiles here, overrides rotationFor.
 */
public class Nokia_N95_8GB extends AbstractPhone
{
	public Nokia_N95_8GB()
	{
		modelNames = new String[]{ "0x20002d84" };
		skins = new PhoneSkin[1];

		// There are 25 slots, 0 to 24; each is assigned exactly once below.
		PhoneKey[] hotspots = new PhoneKey[25];
		// The outer keypad columns are 65 px wide (x 79 to 144 and 222 to 287) and the middle
		// column is 67 px wide (149 to 216). The rows step down by about 30 px, from y 574 to 605
		// for "2" to 672 to 700 for "0".
		hotspots[0] = new PhoneKey("0", 48, (short)48, 149, 672, 216, 672, 149, 700, 216, 700);
		hotspots[1] = new PhoneKey("1", 49, (short)49, 79, 568, 144, 574, 79, 600, 144, 605);
		hotspots[2] = new PhoneKey("2", 50, (short)50, 149, 574, 216, 574, 149, 605, 216, 605);
		hotspots[3] = new PhoneKey("3", 51, (short)51, 222, 574, 287, 568, 222, 605, 287, 600);
		hotspots[4] = new PhoneKey("4", 52, (short)52, 79, 606, 144, 609, 79, 631, 144, 636);
		hotspots[5] = new PhoneKey("5", 53, (short)53, 149, 609, 216, 609, 149, 636, 216, 636);
		hotspots[6] = new PhoneKey("6", 54, (short)54, 222, 609, 287, 606, 222, 636, 287, 631);
		hotspots[7] = new PhoneKey("7", 55, (short)55, 79, 636, 144, 640, 79, 661, 144, 667);
		hotspots[8] = new PhoneKey("8", 56, (short)56, 149, 640, 216, 640, 149, 668, 216, 668);
		hotspots[9] = new PhoneKey("9", 57, (short)57, 222, 640, 287, 636, 222, 668, 287, 661);
		hotspots[10] = new PhoneKey("*", 42, (short)42, 79, 668, 143, 672, 83, 691, 143, 700);
		hotspots[11] = new PhoneKey("#", 35, (short)127, 222, 672, 287, 668, 222, 700, 282, 692);
		
		// Call Red's bottom points sit at different heights, (279,522) and (304,515), and Call
		// Green mirrors them with 515 and 522.
		hotspots[12] = new PhoneKey("Call Red", 63587, (short)-59, 284, 487, 306, 487, 279, 522, 304, 515);
		hotspots[13] = new PhoneKey("Call Green", 63586, (short)-60, 58, 487, 82, 487, 60, 515, 87, 522);
		hotspots[14] = new PhoneKey("Left Softkey", 63554, (short)-92, 70, 455, 148, 455, 58, 471, 141, 471);
		hotspots[15] = new PhoneKey("Right Softkey", 63555, (short)-91, 217, 455, 297, 455, 224, 471, 306, 471);		
		// Joystick Center is a 26 px square, x 170 to 196 and y 478 to 504, that the four
		// directions below surround.
		hotspots[16] = new PhoneKey("Joystick Center", 63557, (short)-89, 170, 478, 196, 478, 170, 504, 196, 504);
		
		// Slots 17 to 20 hold Up, Left, Right and Down, unlike the Up, Down, Left, Right order of
		// the N95 profile; the slot position carries no meaning in the array itself.
		hotspots[17] = new PhoneKey("Joystick Up", 63497, (short)0x10, 161, 456, 208, 456, 168, 472, 200, 472);
		hotspots[18] = new PhoneKey("Joystick Left", 63495, (short)0x0E, 150, 467, 164, 477, 150, 517, 164, 505);
		hotspots[19] = new PhoneKey("Joystick Right", 63496, (short)0x0F, 202, 477, 218, 468, 202, 505, 218, 517);
		hotspots[20] = new PhoneKey("Joystick Down", 63498, (short)0x11, 168, 512, 200, 512, 161, 526, 208, 526);
		
		hotspots[21] = new PhoneKey("Menu", 63570, (short)-76, 89, 476, 140, 476, 89, 499, 140, 503);
		// AppLauncher has int code 0 and short code -70.
		hotspots[22] = new PhoneKey("AppLauncher", 0, (short)-70, 225, 476, 276, 476, 225, 503, 276, 499);
		hotspots[23] = new PhoneKey("ABC", 63499, (short)0x12, 101, 508, 140, 511, 101, 522, 147, 525);
		hotspots[24] = new PhoneKey("Delete", 8, (short)1, 225, 511, 265, 508, 219, 525, 265, 522);
		
		// The skin is fully set up before it is stored in skins[0].
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 63, 80);
		skin.setImageName("nokia_n95_8gb.jpg");
		skin.setKeys(hotspots);		
		skins[0] = skin;
	}
	
	/**
	 * Returns 90 for orientation 0 and 0 for every other orientation. It is final, so subclasses
	 * cannot change this mapping.
	 */
	@Override
	public final int rotationFor(int orientation)
	{
		// Orientations are not range-checked, so a negative or unexpected value falls through to
		// 0.
		if (orientation == 0)
			return 90;
		return 0;
	}

}
