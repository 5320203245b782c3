/*
 * Builds the profile for model name "0x2000060b": one skin from nokia_n95.jpg carrying 25
 * hotspots. The labels, codes and slot order match the N80 profile, including AppLauncher's short
 * code 186, but the coordinates are its own. The constructor fills every slot, attaches the array
 * with setKeys and stores the skin last; rotationFor is inherited.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N95 extends AbstractPhone
{
	public Nokia_N95()
	{
		modelNames = new String[]{ "0x2000060b" };
		skins = new PhoneSkin[1];
		
		// There are 25 slots, 0 to 24, all assigned below.
		PhoneKey[] hotspots = new PhoneKey[25];
		// The corners are set point by point and are not snapped to a grid: "0" has x 152 at its
		// first corner but 151 at its third. Moving the keypad on the image therefore means
		// editing all four points of every key.
		hotspots[0] = new PhoneKey("0", 48, (short)48, 152, 738, 227, 738, 151, 774, 228, 774);
		hotspots[1] = new PhoneKey("1", 49, (short)49, 75, 628, 147, 634, 74, 662, 148, 668);
		hotspots[2] = new PhoneKey("2", 50, (short)50, 151, 634, 226, 634, 151, 668, 226, 668);
		hotspots[3] = new PhoneKey("3", 51, (short)51, 229, 633, 302, 627, 229, 668, 302, 662);
		hotspots[4] = new PhoneKey("4", 52, (short)52, 75, 665, 147, 670, 75, 695, 148, 701);
		hotspots[5] = new PhoneKey("5", 53, (short)53, 151, 672, 226, 671, 151, 702, 226, 702);
		hotspots[6] = new PhoneKey("6", 54, (short)54, 229, 671, 303, 665, 230, 702, 302, 695);
		hotspots[7] = new PhoneKey("7", 55, (short)55, 75, 698, 148, 704, 74, 729, 147, 734);
		hotspots[8] = new PhoneKey("8", 56, (short)56, 152, 705, 226, 705, 152, 735, 226, 735);
		hotspots[9] = new PhoneKey("9", 57, (short)57, 230, 704, 303, 698, 231, 735, 303, 728);
		// The bottom-row outer keys slope more steeply than the rows above. "*" runs from (79,762)
		// to (147,774), a 12 px drop, and "#" mirrors it from (230,773) to (298,761).
		hotspots[10] = new PhoneKey("*", 42, (short)42, 75, 732, 148, 738, 79, 762, 147, 774);
		hotspots[11] = new PhoneKey("#", 35, (short)127, 231, 738, 304, 731, 230, 773, 298, 761);
		hotspots[12] = new PhoneKey("ABC", 63499, (short)0x12, 104, 574, 148, 575, 103, 595, 152, 597);
		hotspots[13] = new PhoneKey("Delete", 8, (short)1, 221, 575, 268, 572, 221, 596, 268, 594);
		// Call Red leans: its first edge spans x 286 to 316 at y 541, but its third corner sits at
		// (270,594). Call Green leans the other way, from x 57 at the top to 62 and 99 at the
		// bottom.
		hotspots[14] = new PhoneKey("Call Red", 63587, (short)-59, 286, 541, 316, 541, 270, 594, 310, 583);
		hotspots[15] = new PhoneKey("Call Green", 63586, (short)-60, 57, 541, 85, 541, 62, 585, 99, 595);
		hotspots[16] = new PhoneKey("Menu", 63570, (short)-76, 92, 502, 142, 497, 90, 566, 142, 572);
		hotspots[17] = new PhoneKey("AppLauncher", 0, (short)186, 230, 497, 279, 500, 230, 572, 281, 565);
		hotspots[18] = new PhoneKey("Left Softkey", 63554, (short)-92, 61, 489, 88, 484, 57, 540, 86, 539);
		hotspots[19] = new PhoneKey("Right Softkey", 63555, (short)-91, 284, 482, 310, 487, 285, 538, 316, 538);		
		// Joystick Up narrows from x 156 to 217 down to 171 to 202, next to Joystick Center at x
		// 170 to 202, y 519 to 550.
		hotspots[20] = new PhoneKey("Joystick Up", 63497, (short)0x10, 156, 495, 217, 496, 171, 517, 202, 516);
		hotspots[21] = new PhoneKey("Joystick Down", 63498, (short)0x11, 171, 554, 200, 555, 152, 573, 219, 574);
		hotspots[22] = new PhoneKey("Joystick Left", 63495, (short)0x0E, 149, 501, 167, 521, 148, 569, 166, 550);
		hotspots[23] = new PhoneKey("Joystick Right", 63496, (short)0x0F, 205, 520, 223, 503, 206, 550, 223, 568);
		hotspots[24] = new PhoneKey("Joystick Center", 63557, (short)-89, 170, 520, 201, 519, 170, 550, 202, 550);
		
		// The skin goes into skins[0] only once it is configured.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 66, 102);
		skin.setImageName("nokia_n95.jpg");
		skin.setKeys(hotspots);		
		skins[0] = skin;
	}
}
