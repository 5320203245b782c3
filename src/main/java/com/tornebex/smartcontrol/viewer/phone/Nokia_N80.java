/*
 * Builds the profile for model name "0x200005F9": one skin, drawn from nokia_n80.jpg, that carries
 * 25 key hotspots. The constructor sets the inherited modelNames and skins fields and fills the
 * hotspot array. It then attaches the array to the skin with setKeys and stores the skin in the
 * only skins slot. rotationFor is not overridden, so the inherited mapping applies.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N80 extends AbstractPhone
{
	public Nokia_N80()
	{
		modelNames = new String[]{ "0x200005F9" };
		// skins holds exactly one entry, and skins[0] stays null until the last statement of the
		// constructor.
		skins = new PhoneSkin[1];
		
		// The length must equal the number of keys assigned below, slots 0 to 24. Adding a key
		// without growing the array throws ArrayIndexOutOfBoundsException, and growing it without
		// filling the new slot passes a null to setKeys.
		PhoneKey[] hotspots = new PhoneKey[25];
		// Each PhoneKey takes a label, an int code and a short code, then four x,y corner points on
		// the skin image. Judging by the values, the corners run top-left, top-right, bottom-left,
		// bottom-right, so a key can be drawn as a slanted quadrilateral.
		hotspots[0] = new PhoneKey("0", 48, (short)48, 114, 599, 180, 599, 114, 626, 180, 626);
		// For the digit keys, both codes equal the character code of the label, so "1" is 49. The
		// outer columns slant: key "1" runs from (46,492) to (111,503), key "3" from (182,504) to
		// (246,491), while key "2" stays level at 503/504.
		hotspots[1] = new PhoneKey("1", 49, (short)49, 46, 492, 111, 503, 47, 520, 111, 531);
		hotspots[2] = new PhoneKey("2", 50, (short)50, 114, 504, 179, 503, 114, 532, 179, 532);
		hotspots[3] = new PhoneKey("3", 51, (short)51, 182, 504, 246, 491, 182, 532, 246, 520);
		hotspots[4] = new PhoneKey("4", 52, (short)52, 46, 524, 111, 535, 46, 553, 110, 564);
		hotspots[5] = new PhoneKey("5", 53, (short)53, 113, 536, 178, 536, 114, 564, 179, 565);
		hotspots[6] = new PhoneKey("6", 54, (short)54, 183, 535, 247, 524, 183, 565, 246, 551);
		hotspots[7] = new PhoneKey("7", 55, (short)55, 46, 556, 110, 567, 45, 584, 109, 595);
		hotspots[8] = new PhoneKey("8", 56, (short)56, 114, 568, 179, 569, 114, 596, 180, 595);
		hotspots[9] = new PhoneKey("9", 57, (short)57, 182, 568, 246, 556, 183, 596, 248, 584);
		hotspots[10] = new PhoneKey("*", 42, (short)42, 45, 587, 110, 600, 47, 608, 110, 624);
		// "#" keeps int code 35, the character code of its label, but its short code is 127, not
		// 35 as the same-value pattern for "*" (42/42) would give.
		hotspots[11] = new PhoneKey("#", 35, (short)127, 183, 598, 246, 588, 183, 624, 246, 611);
		hotspots[12] = new PhoneKey("ABC", 63499, (short)0x12, 53, 442, 97, 442, 52, 456, 96, 465);
		hotspots[13] = new PhoneKey("Delete", 8, (short)1, 195, 442, 240, 442, 197, 465, 239, 455);
		hotspots[14] = new PhoneKey("Call Red", 63587, (short)-59, 185, 408, 238, 408, 174, 438, 236, 436);
		hotspots[15] = new PhoneKey("Call Green", 63586, (short)-60, 56, 407, 107, 407, 54, 436, 114, 438);
		hotspots[16] = new PhoneKey("Menu", 63570, (short)-76, 101, 442, 143, 444, 100, 465, 141, 471);
		// AppLauncher has int code 0 and short code 186; the N95 profile uses the same pair, while
		// the N81, N82, N95_8GB and N96 profiles give it -70.
		hotspots[17] = new PhoneKey("AppLauncher", 0, (short)186, 149, 444, 193, 444, 151, 470, 192, 466);
		hotspots[18] = new PhoneKey("Left Softkey", 63554, (short)-92, 57, 373, 112, 372, 54, 403, 107, 402);
		hotspots[19] = new PhoneKey("Right Softkey", 63555, (short)-91, 181, 372, 237, 375, 186, 403, 238, 403);		
		// Joystick Up's first edge spans x 115 to 177 (62 px) but its second only 131 to 160 (29
		// px), narrowing toward Joystick Center at x 134 to 158, y 388 to 410; Down, Left and
		// Right narrow toward it the same way.
		hotspots[20] = new PhoneKey("Joystick Up", 63497, (short)0x10, 115, 368, 177, 368, 131, 384, 160, 384);
		hotspots[21] = new PhoneKey("Joystick Down", 63498, (short)0x11, 131, 414, 160, 414, 117, 430, 174, 430);
		hotspots[22] = new PhoneKey("Joystick Left", 63495, (short)0x0E, 114, 373, 129, 386, 114, 427, 129, 411);
		hotspots[23] = new PhoneKey("Joystick Right", 63496, (short)0x0F, 162, 387, 178, 374, 162, 411, 178, 425);
		hotspots[24] = new PhoneKey("Joystick Center", 63557, (short)-89, 134, 388, 158, 388, 134, 410, 158, 410);
		
		// The skin gets its image name and keys before it is stored, so skins[0] never refers to a
		// half-configured skin.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 176, 208, 58, 104);
		skin.setImageName("nokia_n80.jpg");
		skin.setKeys(hotspots);		
		skins[0] = skin;
	}
}
