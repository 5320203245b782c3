/*
 * Builds the key map for a phone model that has two skins, one with the phone closed and one with
 * it open. The constructor sets the inherited model name list and fills the inherited skins array,
 * closed skin at index 0 and open skin at index 1. Each skin gets its own PhoneKey array, an image
 * name and a set of constructor values. Each PhoneKey holds a label, a keycode, a short code and
 * four corner points. The corner points are in the pixel space of that skin's image, so the same
 * button has unrelated coordinates in the two skins.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * Has no fields or methods of its own; everything is set on inherited members during construction.
 */
public class Nokia_E90 extends AbstractPhone{
	
	/**
	 * Array lengths are fixed here, and every slot from 0 to length-1 is assigned below. Adding a
	 * key means growing the array size too, and a slot that is sized but never assigned stays
	 * null.
	 */
	public Nokia_E90(){
		//Nokia E90
		this.modelNames = new String[] {"0x20002496"};
		
		// The closed and open skins are stored by position at the end of the constructor, so the
		// length of 2 matches those two assignments.
		this.skins = new PhoneSkin[2];
		
		//Skin E90 closed
		PhoneKey[] keysClosed = new PhoneKey[23];
		//Class PhoneKey: String name, int keycode, short code, int left, int top, int right, int top, int left, int bottom, int right, int bottom
		keysClosed[0] = new PhoneKey("0", 48, (short)48, 167, 746, 270, 744, 167, 789, 268, 789);
		
		// Digit keycodes are the ASCII code of the label, for example "1" gives 49, and the short
		// code repeats the same value.
		keysClosed[1] = new PhoneKey("1", 49, (short)49, 62, 593, 160, 597, 61, 638, 161, 641);
		keysClosed[2] = new PhoneKey("2", 50, (short)50, 166, 600, 270, 596, 166, 642, 270, 639);
		keysClosed[3] = new PhoneKey("3", 51, (short)51, 274, 597, 370, 591, 274, 641, 372, 634);
		
		keysClosed[4] = new PhoneKey("4", 52, (short)52, 62, 643, 160, 647, 62, 686, 159, 690);
		keysClosed[5] = new PhoneKey("5", 53, (short)53, 165, 648, 270, 646, 165, 692, 270, 690);
		keysClosed[6] = new PhoneKey("6", 54, (short)54, 275, 647, 372, 641, 275, 690, 371, 684);
		
		keysClosed[7] = new PhoneKey("7", 55, (short)55, 61, 693, 162, 696, 64, 736, 161, 739);
		keysClosed[8] = new PhoneKey("8", 56, (short)56, 167, 697, 269, 695, 166, 741, 269, 739);
		keysClosed[9] = new PhoneKey("9", 57, (short)57, 275, 696, 371, 689, 275, 739, 372, 732);
		
		keysClosed[10] = new PhoneKey("*", 42, (short)42, 63, 742, 161, 745, 64, 786, 161, 790);
		// "#" keeps ASCII 35 as its keycode, but unlike the digits and "*" its short code is 127,
		// not 35.
		keysClosed[11] = new PhoneKey("#", 35, (short)127, 275, 744, 372, 738, 275, 788, 371, 783);
		
		// Keycode 8 is the ASCII backspace code. The open skin's Backspace key uses the same
		// keycode and short code, so both skins send the same values for deleting.
		keysClosed[12] = new PhoneKey("Delete", 8, (short)1, 280, 502, 334, 503, 281, 556, 334, 553);
		keysClosed[13] = new PhoneKey("Call Red", 63587, (short)-59, 281, 564, 372, 549, 274, 592, 371, 585);
		keysClosed[14] = new PhoneKey("Call Green", 63586, (short)-60, 59, 551, 152, 562, 63, 584, 159, 592);
		keysClosed[15] = new PhoneKey("Menu", 63570, (short)-76, 99, 504, 152, 502, 98, 552, 151, 556);
		// The corners do not have to form a rectangle. Here the bottom-left y is 513 but the
		// bottom-right y is 485, giving a slanted region.
		keysClosed[16] = new PhoneKey("Left Softkey", 63554, (short)-92, 61, 467, 161, 467, 59, 513, 157, 485);
		keysClosed[17] = new PhoneKey("Right Softkey", 63555, (short)-91, 272, 465, 370, 465, 279, 483, 373, 511);
		
		keysClosed[18] = new PhoneKey("Joystick Up", 63497, (short)16, 172, 468, 263, 468, 180, 489, 251, 489);
		keysClosed[19] = new PhoneKey("Joystick Down", 63498, (short)17, 179, 568, 251, 568, 172, 590, 264, 590);
		keysClosed[20] = new PhoneKey("Joystick Left", 63495, (short)14, 158, 487, 176, 493, 158, 572, 176, 565);
		keysClosed[21] = new PhoneKey("Joystick Right", 63496, (short)15, 254, 493, 275, 484, 254, 564, 276, 570);
		// The centre box sits between the direction regions. Up ends at y 489 and centre starts at
		// 494, so a small gap separates them.
		keysClosed[22] = new PhoneKey("Joystick Center", 63557, (short)167, 180, 494, 251, 494, 180, 565, 251, 565);

		// Only the int array differs in kind from the open skin's arguments: {1} here against {0}
		// for the open skin. The image name and keys are set on the skin before it is placed into
		// the skins array.
		PhoneSkin skinClosed = new PhoneSkin(new int[] {1}, 240, 320, 94, 107);
		skinClosed.setImageName("nokia_e90.jpg");
		skinClosed.setKeys(keysClosed);
		
		//Skin E90 open
		PhoneKey[] keysOpen = new PhoneKey[74];
		// The coordinates here refer to the open image, whose regions reach about x 927 and y 848.
		// They share nothing with the closed skin's layout.
		keysOpen[0] = new PhoneKey("Call Red", 63587, (short)-59, 29, 219, 69, 219, 28, 307, 68, 308);
		keysOpen[1] = new PhoneKey("Call Green", 63586, (short)-60, 31, 118, 67, 118, 29, 209, 68, 208);
		
		keysOpen[2] = new PhoneKey("Menu", 63570, (short)-76, 759, 487, 848, 487, 757, 527, 847, 529);
		
		keysOpen[3] = new PhoneKey("Left Softkey", 63554, (short)-91, 880, 219, 926, 220, 881, 310, 923, 311);
		keysOpen[4] = new PhoneKey("Right Softkey", 63555, (short)-92, 883, 120, 925, 120, 881, 211, 927, 211);
		
		keysOpen[5] = new PhoneKey("Joystick Up", 63497, (short)16, 800, 556, 864, 556, 808, 579, 855, 579);
		keysOpen[6] = new PhoneKey("Joystick Down", 63498, (short)17, 808, 634, 855, 635, 798, 656, 865, 657);
		keysOpen[7] = new PhoneKey("Joystick Left", 63495, (short)14, 786, 572, 806, 582, 785, 640, 803, 629);
		keysOpen[8] = new PhoneKey("Joystick Right", 63496, (short)15, 859, 582, 878, 572, 858, 629, 877, 636);
		keysOpen[9] = new PhoneKey("Joystick Center", 63557, (short)-89, 809, 582, 855, 582, 809, 632, 855, 632);
		
		// The launcher keys all pass keycode 0, so only their short codes, 231 to 237 in
		// left-to-right order, tell them apart.
		keysOpen[10] = new PhoneKey("AppLauncher Desk", 0, (short)231, 104, 485, 195, 485, 104, 525, 194, 527);
		keysOpen[11] = new PhoneKey("AppLauncher Contacts", 0, (short)232, 197, 486, 286, 485, 197, 527, 287, 527);
		keysOpen[12] = new PhoneKey("AppLauncher Messaging", 0, (short)233, 290, 486, 382, 486, 290, 527, 380, 526);
		keysOpen[13] = new PhoneKey("AppLauncher Web", 0, (short)234, 384, 486, 475, 486, 383, 526, 474, 527);
		keysOpen[14] = new PhoneKey("AppLauncher Notes", 0, (short)235, 478, 486, 567, 486, 478, 528, 568, 527);
		keysOpen[15] = new PhoneKey("AppLauncher Calendar", 0, (short)236, 571, 485, 663, 486, 570, 527, 662, 527);
		keysOpen[16] = new PhoneKey("AppLauncher My Own", 0, (short)237, 667, 487, 754, 487, 665, 529, 754, 528);

		// Letter keys also use keycode 0, and their short code is the ASCII code of the uppercase
		// letter, for example "Q" gives 81 and "W" gives 87.
		keysOpen[17] = new PhoneKey("Q", 0, (short)81, 142, 608, 198, 608, 143, 662, 199, 665);
		keysOpen[18] = new PhoneKey("W", 0, (short)87, 202, 608, 259, 608, 203, 666, 260, 665);
		keysOpen[19] = new PhoneKey("E", 0, (short)69, 261, 608, 321, 608, 264, 665, 321, 667);
		keysOpen[20] = new PhoneKey("R", 0, (short)82, 324, 610, 380, 610, 324, 667, 382, 665);
		keysOpen[21] = new PhoneKey("T", 0, (short)84, 385, 609, 445, 608, 385, 667, 444, 668);
		keysOpen[22] = new PhoneKey("Y", 0, (short)89, 447, 610, 504, 609, 447, 666, 505, 666);
		keysOpen[23] = new PhoneKey("U", 0, (short)85, 509, 609, 565, 609, 506, 667, 565, 668);
		keysOpen[24] = new PhoneKey("I", 0, (short)73, 569, 610, 626, 610, 568, 667, 625, 668);
		keysOpen[25] = new PhoneKey("O", 0, (short)79, 630, 611, 689, 610, 629, 668, 687, 667);
		keysOpen[26] = new PhoneKey("P", 0, (short)80, 692, 610, 750, 609, 691, 667, 748, 665);
		
		keysOpen[27] = new PhoneKey("A", 0, (short)65, 144, 668, 200, 669, 147, 723, 201, 725);
		keysOpen[28] = new PhoneKey("S", 0, (short)83, 203, 669, 260, 670, 204, 725, 261, 727);
		keysOpen[29] = new PhoneKey("D", 0, (short)68, 264, 669, 322, 670, 265, 726, 322, 727);
		keysOpen[30] = new PhoneKey("F", 0, (short)70, 326, 671, 383, 671, 325, 727, 383, 727);
		keysOpen[31] = new PhoneKey("G", 0, (short)71, 386, 671, 445, 670, 385, 727, 443, 727);
		keysOpen[32] = new PhoneKey("H", 0, (short)72, 447, 672, 505, 671, 447, 727, 503, 727);
		keysOpen[33] = new PhoneKey("J", 0, (short)74, 508, 672, 564, 671, 507, 728, 565, 728);
		keysOpen[34] = new PhoneKey("K", 0, (short)75, 568, 672, 625, 672, 568, 728, 624, 728);
		keysOpen[35] = new PhoneKey("L", 0, (short)76, 629, 672, 687, 672, 628, 728, 684, 728);	
		keysOpen[36] = new PhoneKey("Backspace", 8, (short)1, 811, 670, 910, 668, 810, 727, 906, 725);
		
		keysOpen[37] = new PhoneKey("Z", 0, (short)90, 147, 730, 203, 731, 147, 784, 203, 785);
		keysOpen[38] = new PhoneKey("X", 0, (short)88, 206, 730, 262, 731, 207, 786, 263, 787);
		keysOpen[39] = new PhoneKey("C", 0, (short)67, 266, 731, 321, 731, 266, 787, 323, 787);
		keysOpen[40] = new PhoneKey("V", 0, (short)86, 326, 731, 382, 731, 326, 788, 383, 787);
		keysOpen[41] = new PhoneKey("B", 0, (short)66, 387, 733, 444, 732, 386, 787, 444, 788);
		keysOpen[42] = new PhoneKey("N", 0, (short)78, 447, 732, 503, 733, 448, 788, 504, 789);
		keysOpen[43] = new PhoneKey("M", 0, (short)77, 508, 732, 565, 732, 507, 789, 564, 788);
		// The Return region covers two rows of keys, from y 729 at the top to about 845 at the
		// bottom.
		keysOpen[44] = new PhoneKey("Return", 0, (short)3, 809, 731, 907, 729, 803, 845, 895, 831);
		keysOpen[45] = new PhoneKey("Left Shift", 0, (short)18, 48, 725, 143, 728, 50, 781, 144, 784);
		keysOpen[46] = new PhoneKey(",", 0, (short)121, 568, 733, 625, 731, 567, 788, 623, 789);
		keysOpen[47] = new PhoneKey(".", 0, (short)122, 628, 733, 684, 732, 627, 789, 683, 789);
		keysOpen[48] = new PhoneKey("Space", 0, (short)5, 328, 792, 563, 793, 328, 846, 561, 846);
		keysOpen[49] = new PhoneKey("Right Shift", 0, (short)19, 750, 732, 804, 731, 748, 788, 802, 784);
		// Two keys share the label "Chr", at x 150 and x 748. Their short codes, 24 and 25, are
		// the only thing that tells them apart.
		keysOpen[50] = new PhoneKey("Chr", 0, (short)24, 150, 790, 204, 791, 152, 840, 205, 843);
		keysOpen[51] = new PhoneKey("Chr", 0, (short)25, 748, 793, 801, 791, 747, 846, 800, 842);
		keysOpen[52] = new PhoneKey("#", 35, (short)127, 687, 793, 745, 793, 686, 847, 743, 846);
		
		// "0" is stored first but sits at the right end of the number row (x 693), after "9" at x
		// 631. The array order does not follow the screen order.
		keysOpen[53] = new PhoneKey("0", 48, (short)48, 693, 548, 750, 548, 692, 605, 749, 603);
		keysOpen[54] = new PhoneKey("1", 49, (short)49, 142, 546, 197, 546, 143, 601, 196, 604);
		keysOpen[55] = new PhoneKey("2", 50, (short)50, 200, 545, 259, 547, 203, 604, 258, 604);
		keysOpen[56] = new PhoneKey("3", 51, (short)51, 263, 546, 320, 546, 263, 604, 321, 605);
		keysOpen[57] = new PhoneKey("4", 52, (short)52, 324, 546, 382, 547, 324, 605, 382, 605);
		keysOpen[58] = new PhoneKey("5", 53, (short)53, 386, 546, 444, 547, 386, 606, 444, 605);
		keysOpen[59] = new PhoneKey("6", 54, (short)54, 448, 547, 503, 548, 447, 605, 504, 605);
		keysOpen[60] = new PhoneKey("7", 55, (short)55, 508, 547, 566, 546, 507, 606, 565, 606);
		keysOpen[61] = new PhoneKey("8", 56, (short)56, 569, 546, 626, 547, 569, 606, 627, 605);
		keysOpen[62] = new PhoneKey("9", 57, (short)57, 631, 547, 689, 547, 631, 606, 688, 605);
		keysOpen[63] = new PhoneKey("Brightness", 0, (short)-105, 41, 544, 138, 544, 41, 601, 138, 603);
		keysOpen[64] = new PhoneKey("Personal", 0, (short)-70, 41, 605, 139, 607, 44, 662, 140, 664);
		keysOpen[65] = new PhoneKey("Tabulator", 0, (short)2, 44, 666, 141, 667, 47, 721, 142, 722);
		keysOpen[66] = new PhoneKey("Ctrl", 0, (short)32, 51, 783, 146, 787, 60, 832, 148, 843);
		keysOpen[67] = new PhoneKey("Backslash", 0, (short)124, 208, 791, 263, 792, 210, 843, 265, 844);
		keysOpen[68] = new PhoneKey("Square Brackets", 0, (short)-128, 267, 790, 323, 791, 270, 845, 325, 846);
		keysOpen[69] = new PhoneKey("Minus", 0, (short)-126, 567, 794, 624, 794, 565, 848, 623, 847);
		keysOpen[70] = new PhoneKey("Plus", 0, (short)-121, 628, 793, 683, 794, 627, 847, 681, 847);
		keysOpen[71] = new PhoneKey("/", 0, (short)123, 690, 733, 746, 732, 688, 789, 744, 789);
		keysOpen[72] = new PhoneKey(";", 0, (short)125, 691, 672, 748, 672, 689, 728, 748, 727);
		keysOpen[73] = new PhoneKey("Inverted Comma", 0, (short)126, 752, 669, 807, 670, 751, 727, 804, 726);

		// Differs from the closed skin in its int array ({0}) and in the first two numbers, 800
		// and 352 here against 240 and 320.
		PhoneSkin skinOpen = new PhoneSkin(new int[] {0}, 800, 352, 79, 24);
		skinOpen.setImageName("nokia_e90_open.jpg");
		skinOpen.setKeys(keysOpen);
		
		// Index order is what the rest of the code sees: 0 is the closed skin and 1 is the open
		// skin.
		this.skins[0] = skinClosed;
		this.skins[1] = skinOpen;
	}

}
