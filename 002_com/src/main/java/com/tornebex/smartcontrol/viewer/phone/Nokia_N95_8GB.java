package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Profile for modelNames "0x20002d84". It has one skin drawn from nokia_n95_8gb.jpg and, unlike
 * most profiles here, overrides getRotation.
 */
public class Nokia_N95_8GB extends PhoneProfile
{
	public Nokia_N95_8GB()
	{
		modelNames = new String[]{ "0x20002d84" };
		skins = new PhoneSkin[1];

		// The length matches the 25 entries assigned below, index 0 through 24.
		Hotspot[] hotspots = new Hotspot[25];
		hotspots[0] = new Hotspot("0", 48, (short)48, 149, 672, 216, 672, 149, 700, 216, 700);
		hotspots[1] = new Hotspot("1", 49, (short)49, 79, 568, 144, 574, 79, 600, 144, 605);
		hotspots[2] = new Hotspot("2", 50, (short)50, 149, 574, 216, 574, 149, 605, 216, 605);
		hotspots[3] = new Hotspot("3", 51, (short)51, 222, 574, 287, 568, 222, 605, 287, 600);
		hotspots[4] = new Hotspot("4", 52, (short)52, 79, 606, 144, 609, 79, 631, 144, 636);
		hotspots[5] = new Hotspot("5", 53, (short)53, 149, 609, 216, 609, 149, 636, 216, 636);
		hotspots[6] = new Hotspot("6", 54, (short)54, 222, 609, 287, 606, 222, 636, 287, 631);
		hotspots[7] = new Hotspot("7", 55, (short)55, 79, 636, 144, 640, 79, 661, 144, 667);
		hotspots[8] = new Hotspot("8", 56, (short)56, 149, 640, 216, 640, 149, 668, 216, 668);
		hotspots[9] = new Hotspot("9", 57, (short)57, 222, 640, 287, 636, 222, 668, 287, 661);
		hotspots[10] = new Hotspot("*", 42, (short)42, 79, 668, 143, 672, 83, 691, 143, 700);
		hotspots[11] = new Hotspot("#", 35, (short)127, 222, 672, 287, 668, 222, 700, 282, 692);
		
		hotspots[12] = new Hotspot("Call Red", 63587, (short)-59, 284, 487, 306, 487, 279, 522, 304, 515);
		hotspots[13] = new Hotspot("Call Green", 63586, (short)-60, 58, 487, 82, 487, 60, 515, 87, 522);
		// The softkeys taper. Left runs from x 70 to 148 on top but from 58 to 141 on the bottom.
		hotspots[14] = new Hotspot("Left Softkey", 63554, (short)-92, 70, 455, 148, 455, 58, 471, 141, 471);
		hotspots[15] = new Hotspot("Right Softkey", 63555, (short)-91, 217, 455, 297, 455, 224, 471, 306, 471);		
		hotspots[16] = new Hotspot("Joystick Center", 63557, (short)-89, 170, 478, 196, 478, 170, 504, 196, 504);
		
		// The joystick entries here come in the order Up, Left, Right, Down. Code that reads the
		// array must not depend on index positions matching other models.
		hotspots[17] = new Hotspot("Joystick Up", 63497, (short)0x10, 161, 456, 208, 456, 168, 472, 200, 472);
		hotspots[18] = new Hotspot("Joystick Left", 63495, (short)0x0E, 150, 467, 164, 477, 150, 517, 164, 505);
		hotspots[19] = new Hotspot("Joystick Right", 63496, (short)0x0F, 202, 477, 218, 468, 202, 505, 218, 517);
		hotspots[20] = new Hotspot("Joystick Down", 63498, (short)0x11, 168, 512, 200, 512, 161, 526, 208, 526);
		
		hotspots[21] = new Hotspot("Menu", 63570, (short)-76, 89, 476, 140, 476, 89, 499, 140, 503);
		hotspots[22] = new Hotspot("AppLauncher", 0, (short)-70, 225, 476, 276, 476, 225, 503, 276, 499);
		hotspots[23] = new Hotspot("ABC", 63499, (short)0x12, 101, 508, 140, 511, 101, 522, 147, 525);
		hotspots[24] = new Hotspot("Delete", 8, (short)1, 225, 511, 265, 508, 219, 525, 265, 522);
		
		// The skin id 0 defined here is the id that getRotation below treats specially.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 63, 80);
		skin.setImageName("nokia_n95_8gb.jpg");
		skin.setKeys(hotspots);		
		skins[0] = skin;
	}
	
	/**
	 * Returns 90 for id 0 and 0 for every other id. It is final, so subclasses cannot change this
	 * mapping.
	 */
	@Override
	public final int getRotation(int id)
	{
		if (id == 0)
			return 90;
		return 0;
	}

}
