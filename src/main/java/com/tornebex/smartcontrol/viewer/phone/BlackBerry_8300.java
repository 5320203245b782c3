/*
 * Defines the layout for the 8300 and 8310 handsets: 44 keys, each with a name, a key code and a
 * region on the phone image, grouped as call and menu keys, a five-part joystick, three curved
 * letter rows and a bottom row, all attached to one PhoneSkin. Only the inherited modelNames and
 * skins fields are set.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class BlackBerry_8300 extends AbstractPhone {

	public BlackBerry_8300() {

		this.modelNames = new String[] { "8300", "8310" };
		this.skins = new PhoneSkin[1];
		// Sized for exactly the 44 assignments below; a missing one would leave a null entry.
		PhoneKey[] keys = new PhoneKey[44];

		// Each key takes a name, 0, a key code, then four x,y points ordered top-left, top-right,
		// bottom-left, bottom-right on the image.
		keys[0] = new PhoneKey("Call Green", 0, (short) 17, 65, 400, 113, 400, 65,
				423, 113, 433);
		keys[1] = new PhoneKey("Menu", 0, (short) -37, 118, 400, 155, 400, 118,
				434, 155, 440);
		keys[2] = new PhoneKey("Back", 0, (short) 27, 245, 400, 281, 400, 245,
				440, 281, 435);
		keys[3] = new PhoneKey("Call Red", 0, (short) 18, 290, 400, 336, 400, 290,
				434, 336, 425);
		// The centre spans x 185..215, y 405..436, and the four arrow regions border it, using the
		// negative codes -52 through -56, the same set the 8120 table uses.
		keys[4] = new PhoneKey("Joystick Center", 0, (short) -52, 185, 405, 215,
				405, 185, 436, 215, 436);
		keys[5] = new PhoneKey("Joystick Up", 0, (short) -56, 176, 384, 225, 384,
				185, 402, 215, 402);
		keys[6] = new PhoneKey("Joystick Left", 0, (short) -55, 219, 405, 233,
				393, 219, 434, 233, 446);
		keys[7] = new PhoneKey("Joystick Down", 0, (short) -54, 185, 440, 215,
				440, 176, 456, 225, 456);
		keys[8] = new PhoneKey("Joystick Right", 0, (short) -53, 166, 395, 180,
				405, 166, 446, 180, 434);
		// Letter keys carry the ASCII code of their letter, Q being 81; the corners follow a
		// curved keyboard, so Q's top edge runs from y 434 to 439 while T's runs from 458 to 467.
		keys[9] = new PhoneKey("Q", 0, (short) 81, 32, 434, 58, 439, 30, 466, 58,
				472);
		keys[10] = new PhoneKey("W", 0, (short) 87, 64, 441, 91, 445, 64, 477, 91,
				479);
		keys[11] = new PhoneKey("E", 0, (short) 69, 100, 449, 126, 453, 100, 482,
				126, 487);
		keys[12] = new PhoneKey("R", 0, (short) 82, 133, 454, 161, 457, 133, 489,
				161, 490);
		keys[13] = new PhoneKey("T", 0, (short) 84, 169, 458, 195, 467, 169, 493,
				195, 492);
		keys[14] = new PhoneKey("Y", 0, (short) 89, 205, 467, 230, 459, 205, 493,
				230, 491);
		keys[15] = new PhoneKey("U", 0, (short) 85, 240, 459, 266, 457, 240, 490,
				266, 488);
		keys[16] = new PhoneKey("I", 0, (short) 73, 275, 454, 302, 449, 275, 485,
				302, 482);
		keys[17] = new PhoneKey("O", 0, (short) 79, 309, 448, 335, 443, 309, 480,
				335, 474);
		keys[18] = new PhoneKey("P", 0, (short) 80, 345, 439, 370, 433, 345, 472,
				370, 464);
		keys[19] = new PhoneKey("A", 0, (short) 65, 32, 476, 58, 481, 30, 508, 58,
				514);
		keys[20] = new PhoneKey("S", 0, (short) 83, 64, 483, 91, 487, 64, 519, 91,
				521);
		keys[21] = new PhoneKey("D", 0, (short) 68, 100, 491, 126, 495, 100, 524,
				126, 529);
		keys[22] = new PhoneKey("F", 0, (short) 70, 133, 495, 161, 499, 133, 531,
				161, 532);
		keys[23] = new PhoneKey("G", 0, (short) 71, 169, 500, 195, 503, 169, 532,
				195, 534);
		keys[24] = new PhoneKey("H", 0, (short) 72, 205, 503, 230, 500, 205, 534,
				230, 532);
		keys[25] = new PhoneKey("J", 0, (short) 74, 240, 501, 266, 499, 240, 532,
				266, 530);
		keys[26] = new PhoneKey("K", 0, (short) 75, 275, 496, 302, 491, 275, 528,
				302, 524);
		keys[27] = new PhoneKey("L", 0, (short) 76, 309, 490, 335, 485, 309, 520,
				335, 516);
		keys[28] = new PhoneKey("Backslash", 0, (short) 8, 345, 481, 370, 475, 345,
				514, 370, 506);
		keys[29] = new PhoneKey("AppLauncher 1", 0, (short) -36, 32, 518, 58, 523,
				30, 550, 58, 556);
		keys[30] = new PhoneKey("Z", 0, (short) 90, 64, 525, 91, 529, 64, 561, 91,
				563);
		keys[31] = new PhoneKey("X", 0, (short) 88, 100, 533, 126, 537, 100, 566,
				126, 571);
		keys[32] = new PhoneKey("C", 0, (short) 67, 133, 537, 161, 541, 133, 573,
				161, 574);
		keys[33] = new PhoneKey("V", 0, (short) 86, 169, 542, 195, 545, 169, 574,
				195, 576);
		keys[34] = new PhoneKey("B", 0, (short) 66, 205, 545, 230, 542, 205, 576,
				230, 574);
		keys[35] = new PhoneKey("N", 0, (short) 78, 240, 543, 266, 541, 240, 574,
				266, 569);
		keys[36] = new PhoneKey("M", 0, (short) 77, 275, 538, 302, 533, 275, 570,
				302, 565);
		keys[37] = new PhoneKey("AppLauncher 2", 0, (short) 36, 309, 532, 335,
				527, 309, 563, 335, 558);
		keys[38] = new PhoneKey("Return", 0, (short) 10, 345, 523, 370, 517, 345,
				556, 370, 548);
		// Both Shift Numbers regions, at the bottom left and bottom right, share code -34, so
		// either one sends the same key.
		keys[39] = new PhoneKey("Shift Numbers", 0, (short) -34, 34, 556, 93, 572,
				40, 586, 93, 599);
		keys[40] = new PhoneKey("0", 0, (short) 48, 100, 574, 144, 579, 100, 602,
				144, 607);
		// Space is the widest region, x 152..250.
		keys[41] = new PhoneKey("Space", 0, (short) 32, 152, 579, 250, 579, 152,
				610, 250, 610);
		keys[42] = new PhoneKey("AppLauncher 3", 0, (short) 127, 257, 578, 299,
				572, 257, 608, 302, 603);
		keys[43] = new PhoneKey("Shift Numbers", 0, (short) -34, 309, 571, 367,
				556, 309, 600, 360, 585);
		
		// The one skin holds the whole key table and the image file name.
		PhoneSkin skin1 = new PhoneSkin(new int[] { 0 }, 320, 240, 40, 125);
		skin1.setImageName("blackberry_8300.jpg");
		skin1.setKeys(keys);
		this.skins[0] = skin1;
	}
}
