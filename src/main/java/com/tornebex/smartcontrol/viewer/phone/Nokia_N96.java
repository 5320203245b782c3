/*
 * Builds a profile of 28 hotspots grouped by area: softkeys, call keys, Home and Backspace, the
 * joystick, the player keys and finally the keypad. It attaches them to a single skin and then
 * stores that skin. Several entries differ from the other profiles: Home takes Menu's short code
 * -76 with int code 91, Backspace takes Delete's short code 1 with int code 0, and the player keys
 * use short codes -9 to -12.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * Profile for modelNames "0x20002d82". It has one skin drawn from nokia_n96.jpg and overrides
 * rotationFor.
 */
public class Nokia_N96 extends AbstractPhone
{
	public Nokia_N96()
	{
		modelNames = new String[]{ "0x20002d82" };
		skins = new PhoneSkin[1];

		// There are 28 slots, 0 to 27, all assigned below; the array length and the highest index
		// must stay in step.
		PhoneKey[] hotspots = new PhoneKey[28];
		hotspots[0] = new PhoneKey("Left Softkey", 63554, (short)-92, 18, 452, 72, 452, 18, 477, 72, 477);
		hotspots[1] = new PhoneKey("Right Softkey", 63555, (short)-91, 248, 452, 303, 452, 248, 477, 303, 477);
		
		hotspots[2] = new PhoneKey("Call Green", 63586, (short)-60, 18, 483, 47, 483, 18, 542, 47, 542);
		hotspots[3] = new PhoneKey("Call Red", 63587, (short)-59, 275, 483, 303, 483, 275, 543, 303, 543);
		
		// Home's third corner is at x 36 while its first is at x 22, so its lower outer corner is
		// cut inward.
		hotspots[4] = new PhoneKey("Home", 91, (short)-76, 22, 547, 73, 547, 36, 564, 73, 569);
		// Backspace has int code 0, so only its short code, 1, carries a value.
		hotspots[5] = new PhoneKey("Backspace", 0, (short)1, 247, 547, 301, 547, 247, 569, 283, 564);

		// Joystick Center spans x 140 to 185 and y 491 to 536. Up narrows toward it from x 125 to
		// 195 on its first edge to 140 to 185 on its second.
		hotspots[6] = new PhoneKey("Joystick Center", 63557, (short)-89, 140, 491, 185, 491, 140, 536, 185, 536);
		hotspots[7] = new PhoneKey("Joystick Up", 63497, (short)0x0F, 125, 470, 195, 470, 140, 487, 185, 487);
		hotspots[8] = new PhoneKey("Joystick Down", 63498, (short)0x0E, 140, 540, 185, 540, 125, 557, 195, 557);
		hotspots[9] = new PhoneKey("Joystick Left", 63495, (short)0x10, 118, 478, 135, 491, 118, 545, 135, 536);
		hotspots[10] = new PhoneKey("Joystick Right", 63496, (short)0x11, 185, 491, 202, 478, 185, 536, 202, 545);

		// The label has a trailing " 1", so it does not equal the "AppLauncher" label used by the
		// other profiles.
		hotspots[11] = new PhoneKey("AppLauncher 1", 0, (short)-70, 227, 502, 263, 502, 227, 529, 263, 529);
		
		// Each player key has int code 0. Backward's third corner (77,494) juts 11 px left of its
		// first (88,462), and Forward mirrors this on the right at x 244.
		hotspots[12] = new PhoneKey("Player Backward", 0, (short)-9, 88, 462, 112, 462, 77, 494, 112, 494);
		hotspots[13] = new PhoneKey("Player Forward", 0, (short)-10, 208, 462, 234, 462, 208, 494, 244, 494);
		hotspots[14] = new PhoneKey("Player Stop", 0, (short)-11, 78, 535, 112, 535, 90, 567, 112, 567);
		hotspots[15] = new PhoneKey("Player Start", 0, (short)-12, 208, 535, 242, 535, 208, 567, 235, 567);

		// The outer keypad columns are 70 px wide (x 41 to 111 and 209 to 279) and the middle
		// column is 80 px wide (120 to 200).
		hotspots[16] = new PhoneKey("1", 49, (short)49, 41, 581, 111, 585, 41, 605, 111, 609);
		hotspots[17] = new PhoneKey("2", 50, (short)50, 120, 586, 200, 586, 120, 609, 200, 609);
		hotspots[18] = new PhoneKey("3", 51, (short)51, 209, 586, 279, 581, 209, 609, 279, 605);
		
		hotspots[19] = new PhoneKey("4", 52, (short)52, 41, 613, 111, 617, 41, 637, 111, 641);
		hotspots[20] = new PhoneKey("5", 53, (short)53, 120, 617, 200, 617, 120, 641, 200, 641);
		hotspots[21] = new PhoneKey("6", 54, (short)54, 209, 617, 279, 613, 209, 641, 279, 637);
		
		hotspots[22] = new PhoneKey("7", 55, (short)55, 41, 643, 111, 647, 41, 667, 111, 672);
		hotspots[23] = new PhoneKey("8", 56, (short)56, 120, 647, 200, 647, 120, 672, 200, 672);
		hotspots[24] = new PhoneKey("9", 57, (short)57, 209, 647, 279, 643, 209, 672, 279, 667);
		
		// The bottom row pulls in at its outer bottom corners: "*" has x 54 at its third corner
		// against 41 at its first, and "#" has 265 at its fourth against 279 at its second.
		hotspots[25] = new PhoneKey("*", 42, (short)42, 41, 672, 110, 677, 54, 697, 110, 701);
		hotspots[26] = new PhoneKey("0", 48, (short)48, 120, 677, 200, 677, 120, 701, 200, 701);
		hotspots[27] = new PhoneKey("#", 35, (short)127, 209, 677, 279, 672, 209, 701, 265, 697);
		
		// The skin is complete before it is stored.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 45, 78);
		skin.setImageName("nokia_n96.jpg");
		skin.setKeys(hotspots);		
		skins[0] = skin;
	}
	
	/**
	 * Returns 90 only for orientation 2 and 0 for every other orientation. It is final, so
	 * subclasses cannot change this mapping.
	 */
	@Override
	public final int rotationFor(int orientation)
	{
		// Orientation 0, which gets 90 in the N95_8GB profile, gets 0 here.
		if (orientation == 2)
			return 90;
		return 0;
	}
}
