/*
 * Builds the profile for model name "0x20002d85": one skin from nokia_n82.jpg with 24 hotspots,
 * and with no ABC or player keys. Its keypad keys are plain axis-aligned rectangles, unlike the
 * slanted shapes in the other profiles. The constructor sets the inherited fields, fills all 24
 * slots, attaches them with setKeys and stores the skin in skins[0]; rotationFor is inherited.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N82 extends AbstractPhone
{
	public Nokia_N82()
	{
		modelNames = new String[]{ "0x20002d85" };
		skins = new PhoneSkin[1];

		// There are 24 slots, 0 to 23; each must be assigned before setKeys, or a null goes into
		// the skin.
		PhoneKey[] hotspots = new PhoneKey[24];
		// Each keypad cell is 15 px tall and 48 or 49 px wide; "0" spans x 180 to 229 and y 695 to
		// 710. The rows start at y 597, 629, 662 and 695, so they are 32 or 33 px apart.
		hotspots[0] = new PhoneKey("0", 48, (short)48, 180, 695, 229, 695, 180, 710, 229, 710);
		hotspots[1] = new PhoneKey("1", 49, (short)49, 93, 597, 142, 597, 93, 612, 142, 612);
		hotspots[2] = new PhoneKey("2", 50, (short)50, 180, 597, 229, 597, 180, 612, 229, 612);
		hotspots[3] = new PhoneKey("3", 51, (short)51, 268, 597, 316, 597, 268, 612, 316, 612);
		hotspots[4] = new PhoneKey("4", 52, (short)52, 93, 629, 142, 629, 93, 644, 142, 644);
		hotspots[5] = new PhoneKey("5", 53, (short)53, 180, 629, 229, 629, 180, 644, 229, 644);
		hotspots[6] = new PhoneKey("6", 54, (short)54, 268, 629, 316, 629, 268, 644, 316, 644);
		hotspots[7] = new PhoneKey("7", 55, (short)55, 93, 662, 142, 662, 93, 677, 142, 677);
		hotspots[8] = new PhoneKey("8", 56, (short)56, 180, 662, 229, 662, 180, 677, 229, 677);
		hotspots[9] = new PhoneKey("9", 57, (short)57, 268, 662, 316, 662, 268, 677, 316, 677);
		hotspots[10] = new PhoneKey("*", 42, (short)42, 93, 695, 142, 695, 93, 710, 142, 710);
		hotspots[11] = new PhoneKey("#", 35, (short)127, 268, 695, 316, 695, 268, 710, 316, 710);

		// Call Green's sides differ: it spans y 469 to 592 at x 52 but only 490 to 572 at x 81, so
		// it tapers toward the centre. Call Red mirrors this at x 330 and 358.
		hotspots[12] = new PhoneKey("Call Green", 63586, (short)-60, 52, 469, 81, 490, 52, 592, 81, 572);
		hotspots[13] = new PhoneKey("Call Red", 63587, (short)-59, 330, 490, 358, 469, 330, 572, 358, 592);
		hotspots[14] = new PhoneKey("Left Softkey", 63554, (short)-92, 86, 495, 154, 495, 86, 525, 154, 525);
		hotspots[15] = new PhoneKey("Right Softkey", 63555, (short)-91, 256, 495, 323, 495, 256, 513, 323, 513);
		hotspots[16] = new PhoneKey("Delete", 8, (short)1, 256, 545, 323, 545, 256, 567, 323, 567);
		hotspots[17] = new PhoneKey("Menu", 63570, (short)-76, 86, 537, 154, 537, 86, 567, 154, 567);		
		hotspots[18] = new PhoneKey("Joystick Center", 63557, (short)-89, 184, 509, 227, 509, 184, 553, 227, 553);
		
		// Joystick Up narrows from x 169 to 239 (70 px) to 181 to 231 (50 px) toward Joystick
		// Center at x 184 to 227, y 509 to 553. The other three directions taper toward it the
		// same way.
		hotspots[19] = new PhoneKey("Joystick Up", 63497, (short)0x10, 169, 487, 239, 487, 181, 501, 231, 501);
		hotspots[20] = new PhoneKey("Joystick Down", 63498, (short)0x11, 181, 561, 231, 561, 169, 573, 239, 573);
		hotspots[21] = new PhoneKey("Joystick Left", 63495, (short)0x0E, 163, 497, 175, 508, 163, 562, 175, 552);
		hotspots[22] = new PhoneKey("Joystick Right", 63496, (short)0x0F, 236, 508, 247, 497, 236, 552, 247, 562);
		
		// AppLauncher fills the last slot, with int code 0 and short code -70.
		hotspots[23] = new PhoneKey("AppLauncher", 0, (short)-70, 267, 520, 316, 520, 267, 538, 316, 538);
		
		// The skin is stored only after its image and keys are set.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 85, 104);
		skin.setImageName("nokia_n82.jpg");
		skin.setKeys(hotspots);		
		skins[0] = skin;
	}
}
