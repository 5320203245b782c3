package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Profile for the 8300 and 8310, with a full QWERTY keyboard of 44 hotspots.
 */
public class BlackBerry_8300 extends PhoneProfile {

	public BlackBerry_8300() {
		modelNames = new String[] { "8300", "8310" };
		skins = new PhoneSkin[1];
		
		// label, key char, key code, then the corners top-left, top-right, bottom-left, bottom-right
		Hotspot[] keys = new Hotspot[44];
		keys[0] = new Hotspot("Call Green", 0, (short) 17, 65, 400, 113, 400, 65, 423, 113, 433);
		keys[1] = new Hotspot("Menu", 0, (short) -37, 118, 400, 155, 400, 118, 434, 155, 440);
		keys[2] = new Hotspot("Back", 0, (short) 27, 245, 400, 281, 400, 245, 440, 281, 435);
		keys[3] = new Hotspot("Call Red", 0, (short) 18, 290, 400, 336, 400, 290, 434, 336, 425);
		keys[4] = new Hotspot("Joystick Center", 0, (short) -52, 185, 405, 215, 405, 185, 436, 215, 436);
		keys[5] = new Hotspot("Joystick Up", 0, (short) -56, 176, 384, 225, 384, 185, 402, 215, 402);
		// On this skin the entry labelled "Joystick Left" lies right of the centre (x 219 to 233)
		// and carries code -55, while "Joystick Right" lies left of it (x 166 to 180) with -53;
		// the code, not the label, decides what is sent.
		keys[6] = new Hotspot("Joystick Left", 0, (short) -55, 219, 405, 233, 393, 219, 434, 233, 446);
		keys[7] = new Hotspot("Joystick Down", 0, (short) -54, 185, 440, 215, 440, 176, 456, 225, 456);
		keys[8] = new Hotspot("Joystick Right", 0, (short) -53, 166, 395, 180, 405, 166, 446, 180, 434);
		//1st row
		keys[9] = new Hotspot("Q", 0, (short) 81, 32, 434, 58, 439, 30, 466, 58, 472);
		keys[10] = new Hotspot("W", 0, (short) 87, 64, 441, 91, 445, 64, 477, 91, 479);
		keys[11] = new Hotspot("E", 0, (short) 69, 100, 449, 126, 453, 100, 482, 126, 487);
		keys[12] = new Hotspot("R", 0, (short) 82, 133, 454, 161, 457, 133, 489, 161, 490);
		keys[13] = new Hotspot("T", 0, (short) 84, 169, 458, 195, 467, 169, 493, 195, 492);
		keys[14] = new Hotspot("Y", 0, (short) 89, 205, 467, 230, 459, 205, 493, 230, 491);
		keys[15] = new Hotspot("U", 0, (short) 85, 240, 459, 266, 457, 240, 490, 266, 488);
		keys[16] = new Hotspot("I", 0, (short) 73, 275, 454, 302, 449, 275, 485, 302, 482);
		keys[17] = new Hotspot("O", 0, (short) 79, 309, 448, 335, 443, 309, 480, 335, 474);
		keys[18] = new Hotspot("P", 0, (short) 80, 345, 439, 370, 433, 345, 472, 370, 464);

		//2nd row
		keys[19] = new Hotspot("A", 0, (short) 65, 32, 476, 58, 481, 30, 508, 58, 514);
		keys[20] = new Hotspot("S", 0, (short) 83, 64, 483, 91, 487, 64, 519, 91, 521);
		keys[21] = new Hotspot("D", 0, (short) 68, 100, 491, 126, 495, 100, 524, 126, 529);
		keys[22] = new Hotspot("F", 0, (short) 70, 133, 495, 161, 499, 133, 531, 161, 532);
		keys[23] = new Hotspot("G", 0, (short) 71, 169, 500, 195, 503, 169, 532, 195, 534);
		keys[24] = new Hotspot("H", 0, (short) 72, 205, 503, 230, 500, 205, 534, 230, 532);
		keys[25] = new Hotspot("J", 0, (short) 74, 240, 501, 266, 499, 240, 532, 266, 530);
		keys[26] = new Hotspot("K", 0, (short) 75, 275, 496, 302, 491, 275, 528, 302, 524);
		keys[27] = new Hotspot("L", 0, (short) 76, 309, 490, 335, 485, 309, 520, 335, 516);
		// "Backslash" sends code 8, the same code "Backspace" uses on the 8120.
		keys[28] = new Hotspot("Backslash", 0, (short) 8, 345, 481, 370, 475, 345, 514, 370, 506);
		
		//3rd row
		keys[29] = new Hotspot("AppLauncher 1", 0, (short) -36, 32, 518, 58, 523, 30, 550, 58, 556);
		keys[30] = new Hotspot("Z", 0, (short) 90, 64, 525, 91, 529, 64, 561, 91, 563);
		keys[31] = new Hotspot("X", 0, (short) 88, 100, 533, 126, 537, 100, 566, 126, 571);
		keys[32] = new Hotspot("C", 0, (short) 67, 133, 537, 161, 541, 133, 573, 161, 574);
		keys[33] = new Hotspot("V", 0, (short) 86, 169, 542, 195, 545, 169, 574, 195, 576);
		keys[34] = new Hotspot("B", 0, (short) 66, 205, 545, 230, 542, 205, 576, 230, 574);
		keys[35] = new Hotspot("N", 0, (short) 78, 240, 543, 266, 541, 240, 574, 266, 569);
		keys[36] = new Hotspot("M", 0, (short) 77, 275, 538, 302, 533, 275, 570, 302, 565);
		// "AppLauncher 2" sends 36 here, unlike the 127 used on the 8120; 127 goes to "AppLauncher
		// 3" below.
		keys[37] = new Hotspot("AppLauncher 2", 0, (short) 36, 309, 532, 335, 527, 309, 563, 335, 558);
		keys[38] = new Hotspot("Return", 0, (short) 10, 345, 523, 370, 517, 345, 556, 370, 548);
		
		//4th row
		keys[39] = new Hotspot("Shift Numbers", 0, (short) -34, 34, 556, 93, 572, 40, 586, 93, 599);
		keys[40] = new Hotspot("0", 0, (short) 48, 100, 574, 144, 579, 100, 602, 144, 607);
		keys[41] = new Hotspot("Space", 0, (short) 32, 152, 579, 250, 579, 152, 610, 250, 610);
		keys[42] = new Hotspot("AppLauncher 3", 0, (short) 127, 257, 578, 299, 572, 257, 608, 302, 603);
		// Both "Shift Numbers" hotspots send -34, so either corner of the bottom row gives the
		// same key.
		keys[43] = new Hotspot("Shift Numbers", 0, (short) -34, 309, 571, 367, 556, 309, 600, 360, 585);
		
		// The two size values are 320 by 240, a landscape screen.
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 320, 240, 40, 125);
		skin.setImageName("BlackBerry_8300.jpg");
		skin.setKeys(keys);
		
		skins[0] = skin;
	}
}
