/*
 * Defines the layout for the 9000 handset: 44 keys with name, key code and image region, covering
 * call and menu keys, a joystick, three letter rows and a bottom row, on one PhoneSkin with its
 * own image. It has the same 44 key names as the 8300 table, with larger coordinates and a
 * different order among the first nine.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class BlackBerry_9000 extends AbstractPhone {

	public BlackBerry_9000() {

		this.modelNames = new String[] { "9000" };
		this.skins = new PhoneSkin[1];
		// Sized for exactly the 44 assignments below; an unassigned slot would stay null.
		PhoneKey[] keys = new PhoneKey[44];

		// Arguments after the name and 0 are the key code and four x,y points, top-left,
		// top-right, bottom-left, bottom-right; Call Green spans x 42..132, y 508 down to 597 at
		// its lower right.
		keys[0] = new PhoneKey("Call Green", 0, (short) 17, 42, 508, 132, 508, 42,
				577, 132, 597);
		keys[1] = new PhoneKey("Call Red", 0, (short) 18, 443, 508, 534, 508, 443,
				595, 534, 577);
		keys[2] = new PhoneKey("Menu", 0, (short) -37, 140, 508, 227, 508, 140,
				597, 227, 604);
		keys[3] = new PhoneKey("Back", 0, (short) 27, 350, 508, 433, 508, 350,
				605, 433, 596);
		// The centre covers x 267..310, y 536..575; Up shrinks from 251..329 at y 508 to 267..310
		// at y 527 so it fits above the centre, and Right and Left flank it at x 315..333 and
		// 240..257.
		keys[4] = new PhoneKey("Joystick Center", 0, (short) -52, 267, 536, 310,
				536, 267, 575, 310, 575);
		keys[5] = new PhoneKey("Joystick Up", 0, (short) -56, 251, 508, 329, 508,
				267, 527, 310, 527);
		keys[6] = new PhoneKey("Joystick Down", 0, (short) -54, 267, 582, 310, 582,
				251, 600, 329, 600);
		keys[7] = new PhoneKey("Joystick Right", 0, (short) -55, 315, 536, 333,
				521, 315, 575, 333, 587);
		keys[8] = new PhoneKey("Joystick Left", 0, (short) -53, 240, 521, 257, 536,
				240, 587, 257, 575);
		// Letter keys use their ASCII letter code, Q being 81; key tops curve across the row, from
		// y 594..603 at Q down to 622..623 at T and Y.
		keys[9] = new PhoneKey("Q", 0, (short) 81, 40, 594, 84, 603, 40, 649, 84,
				655);
		keys[10] = new PhoneKey("W", 0, (short) 87, 89, 604, 133, 610, 89, 655,
				133, 661);
		keys[11] = new PhoneKey("E", 0, (short) 69, 139, 612, 183, 617, 139, 662,
				183, 667);
		keys[12] = new PhoneKey("R", 0, (short) 82, 189, 617, 234, 620, 189, 668,
				234, 670);
		keys[13] = new PhoneKey("T", 0, (short) 84, 239, 622, 283, 623, 239, 671,
				283, 671);
		keys[14] = new PhoneKey("Y", 0, (short) 89, 290, 623, 335, 622, 290, 671,
				335, 671);
		keys[15] = new PhoneKey("U", 0, (short) 85, 340, 620, 385, 617, 340, 670,
				385, 667);
		keys[16] = new PhoneKey("I", 0, (short) 73, 390, 617, 433, 612, 390, 667,
				433, 662);
		keys[17] = new PhoneKey("O", 0, (short) 79, 440, 610, 484, 603, 440, 662,
				484, 657);
		keys[18] = new PhoneKey("P", 0, (short) 80, 490, 603, 536, 593, 490, 656,
				536, 648);
		keys[19] = new PhoneKey("A", 0, (short) 65, 40, 662, 84, 670, 40, 716, 84,
				722);
		keys[20] = new PhoneKey("S", 0, (short) 83, 89, 671, 133, 677, 89, 722,
				133, 728);
		keys[21] = new PhoneKey("D", 0, (short) 68, 139, 678, 183, 683, 139, 728,
				183, 733);
		keys[22] = new PhoneKey("F", 0, (short) 70, 189, 682, 234, 685, 189, 733,
				234, 735);
		keys[23] = new PhoneKey("G", 0, (short) 71, 239, 687, 283, 688, 239, 736,
				283, 736);
		keys[24] = new PhoneKey("H", 0, (short) 72, 290, 688, 335, 687, 290, 736,
				335, 736);
		keys[25] = new PhoneKey("J", 0, (short) 74, 340, 685, 385, 682, 340, 735,
				385, 732);
		keys[26] = new PhoneKey("K", 0, (short) 75, 390, 682, 433, 677, 390, 733,
				433, 727);
		keys[27] = new PhoneKey("L", 0, (short) 76, 440, 675, 484, 668, 440, 727,
				484, 722);
		keys[28] = new PhoneKey("Backslash", 0, (short) 8, 490, 668, 536, 660, 490,
				721, 536, 713);
		keys[29] = new PhoneKey("AppLauncher 1", 0, (short) -36, 40, 727, 84, 735,
				40, 781, 84, 787);
		keys[30] = new PhoneKey("Z", 0, (short) 90, 89, 736, 133, 742, 89, 787,
				133, 793);
		keys[31] = new PhoneKey("X", 0, (short) 88, 139, 742, 183, 746, 139, 792,
				183, 796);
		keys[32] = new PhoneKey("C", 0, (short) 67, 189, 745, 234, 748, 189, 796,
				234, 798);
		keys[33] = new PhoneKey("V", 0, (short) 86, 239, 749, 283, 750, 239, 799,
				283, 799);
		keys[34] = new PhoneKey("B", 0, (short) 66, 290, 750, 335, 749, 290, 799,
				335, 799);
		keys[35] = new PhoneKey("N", 0, (short) 78, 340, 748, 385, 745, 340, 798,
				385, 795);
		keys[36] = new PhoneKey("M", 0, (short) 77, 390, 745, 433, 740, 390, 796,
				433, 791);
		keys[37] = new PhoneKey("AppLauncher 2", 0, (short) 36, 440, 738, 484, 731,
				440, 790, 484, 785);
		keys[38] = new PhoneKey("Return", 0, (short) 10, 490, 731, 536, 727, 490,
				784, 536, 776);
		// The two Shift Numbers regions flank the bottom row at x 89..143 and 431..484 and share
		// code -34.
		keys[39] = new PhoneKey("Shift Numbers", 0, (short) -34, 89, 800, 143, 804,
				102, 842, 143, 849);
		keys[40] = new PhoneKey("0", 0, (short) 48, 150, 806, 200, 808, 150, 848,
				200, 851);
		// Space covers x 208..367, the widest region.
		keys[41] = new PhoneKey("Space", 0, (short) 32, 208, 808, 367, 808, 208,
				851, 367, 851);
		keys[42] = new PhoneKey("AppLauncher 3", 0, (short) 127, 374, 808, 425,
				806, 374, 851, 425, 847);
		keys[43] = new PhoneKey("Shift Numbers", 0, (short) -34, 431, 807, 484,
				799, 431, 847, 469, 842);
		
		// The single skin gets the full key table and the image name.
		PhoneSkin skin1 = new PhoneSkin(new int[] { 0 }, 480, 320, 48, 158);
		skin1.setImageName("blackberry_9000.jpg");
		skin1.setKeys(keys);
		
		this.skins[0] = skin1;
	}
}
