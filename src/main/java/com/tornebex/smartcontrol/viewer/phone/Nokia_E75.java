/*
 * Describes the Nokia E75 for the viewer as one model identifier and two skins: slot 0 holds the
 * number-keypad layout, and slot 1 holds the full-keyboard layout whose image name marks it as
 * open. The constructor builds each skin the same way, filling a PhoneKey array through the
 * counter i and wrapping it in a PhoneSkin with an image name. The variables keys, i and skin are
 * reused, so the second skin is built only after the first has been stored. The two lookup methods
 * at the end return 0 for every input.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_E75 extends AbstractPhone 
{
	public Nokia_E75(){
		modelNames = new String[] { "0x2000249d" };
		// Two slots: index 0 gets the keypad skin and index 1 the keyboard skin, and each
		// PhoneSkin is built with an int array naming the slot it is stored in.
		skins = new PhoneSkin[2];
		
		//SKIN E75 C
		PhoneKey keys[] = new PhoneKey[25];
		int i =0;
				// Nav TL   TR
				//      C 
				// Nav BL   BR
		
			// key name, key code, scan code, corners TL, TR, BL, BR
					keys[i++] = new PhoneKey("Left Softkey",	63554, (short) -92,			38,503,90, 503, 	38, 533,90, 533);
					keys[i++] = new PhoneKey("Right Softkey", 63555, (short) -91,		273,503,325,503, 	273, 533,325,533);
					keys[i++] = new PhoneKey("Menu",		    63570, (short) -76,			94,503,128,503,	94,533,128,533);
					// Back sends key code 27, ASCII escape, with scan code 1, the same scan code
					// the keyboard skin gives Delete and Backspace.
					keys[i++] = new PhoneKey("Back",	        27, (short) 1,		230,503,267,503,	230,533,267,533);
					keys[i++] = new PhoneKey("Joystick Center", 63557, (short) -89,      159,520,198,520,159,555,198,555);
					keys[i++] = new PhoneKey("Joystick Up",    63497, (short)16,         147,498,212,498,159,514,198,514);
					keys[i++] = new PhoneKey("Joystick Down",  63498, (short)17,       159,562,198,562,147,577,212,577);
					keys[i++] = new PhoneKey("Joystick Right", 63496, (short)15,       206,520,221,508,206,555,221,566);
					keys[i++] = new PhoneKey("Joystick Left",  63495, (short)14,       137,508,152,520,137,566,152,555);
					
					keys[i++] = new PhoneKey("Call Green", 	63586, (short) -60,			38,543,90,543,		38,573,90,573);
					keys[i++] = new PhoneKey("Call Red", 		63587, (short) -59,			273,543,325,543, 	273,573,325,573);
					
					keys[i++] = new PhoneKey("AppLauncher 1",   0, (short) -20,	94,543,128,543,	94,573,128,573);
					keys[i++] = new PhoneKey("AppLauncher 2",   0, (short) -28,	230,543,267,543,	230,573,267,573);
					
					// Number-pad keys use the character's ASCII value as both key code and scan
					// code, for example "5" is 53/53; only "#" differs, with key code 35 and scan
					// code 127.
					keys[i++] = new PhoneKey("1",	49, (short) 49,			35,582,125,582,		35,612,125,612);
					keys[i++] = new PhoneKey("2",	50, (short) 50,			135,582,225,582,	135,612,225,612);
					keys[i++] = new PhoneKey("3",	51, (short) 51,			235,582,325,582,	235,612,325,612);
					keys[i++] = new PhoneKey("4",	52, (short) 52,			35,620,125,620,		35,650,125,650);
					keys[i++] = new PhoneKey("5",	53, (short) 53,			135,620,225,620,	135,650,225,650);
					keys[i++] = new PhoneKey("6",	54, (short) 54,			235,620,325,620,	235,650,325,650);
					// Some outer pad corners are pulled in: the bottom-left x of 7 is 45 instead
					// of 35, and *, 9 and # are narrowed the same way, so these regions are
					// trapezoids.
					keys[i++] = new PhoneKey("7",	55, (short) 55,			35,656,125,656,		45,686,125,686);
					keys[i++] = new PhoneKey("8",	56, (short) 56,			135,656,225,656,	135,686,225,686);
					keys[i++] = new PhoneKey("9",	57, (short) 57,			235,656,325,656,	235,686,315,686);
					keys[i++] = new PhoneKey("*",	42, (short) 42,			45,692,125,692,		65,722,125,722);
					keys[i++] = new PhoneKey("0",	48, (short) 48,			135,692,225,692,	135,722,225,722);
					keys[i++] = new PhoneKey("#",	35, (short) 127,			235,692,315,692,	235,722,295,722);
		
	        // Slot 0 skin, the one getSkinIndex always returns; its size pair 240, 320 appears
	        // swapped as 320, 240 in the keyboard skin's constructor.
	        PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 63, 152);
			skin.setImageName("nokia_e75.jpg");
			skin.setKeys(keys);
			this.skins[0] = skin;	
				
	
			//SKIN E75 O
				keys = new PhoneKey[51];
				i = 0;
						// Nav TL   TR
						//      C 
						// Nav BL   BR
			
					
					keys[i++] = new PhoneKey("Right Softkey", 63555, (short) -91,		482,21,512,21, 	482, 73,512,73);
					keys[i++] = new PhoneKey("Call Red", 		63587, (short) -59,			526,21,557,21, 	526,73,557,73);
					
					keys[i++] = new PhoneKey("Delete", 		8, (short) 1,			482,78,512,78, 	482,114,512,114);
					keys[i++] = new PhoneKey("AppLauncher 2",   0, (short) -28,	526,78,557,78,	526,114,557,114);
					
					keys[i++] = new PhoneKey("Joystick Center", 63557, (short) -89,      506,145,536,145,506,179,536,179);
					// The joystick scan codes differ from the keypad skin: the region labelled Up
					// sends 15, Down 14, Left 16 and Right 17, while the keypad skin uses Up 16,
					// Down 17, Left 14 and Right 15.
					keys[i++] = new PhoneKey("Joystick Up",    63497, (short)15,         487,123,556,123,506,139,536,139);
					keys[i++] = new PhoneKey("Joystick Down",  63498, (short)14,       505,188,535,188,488,203,547,203);
					keys[i++] = new PhoneKey("Joystick Left",  63495, (short)16,      481,130,496,145,481,192,496,179);
					keys[i++] = new PhoneKey("Joystick Right",  63496, (short)17,      545,145,559,136,545,179,559,192);
					
					keys[i++] = new PhoneKey("Menu",		    63570, (short) -76,			482,210,512,210,	482,248,512,248);
					keys[i++] = new PhoneKey("AppLauncher Calendar",   0, (short) -20,	526,210,557,210,	526,248,557,248);
					
					// These two reuse the labels Right Softkey and Call Red but carry scan codes
					// -92 and -60, which the keypad skin assigns to Left Softkey and Call Green.
					keys[i++] = new PhoneKey("Right Softkey", 63555, (short) -92,		482,255,512,255, 	482, 305,512,305);
					keys[i++] = new PhoneKey("Call Red", 		63587, (short) -60,			526,255,557,255, 	526,305,557,305);
					
					// Letter keys send key code 0 and their uppercase ASCII value as scan code,
					// for example Q is 81. In each row, the right half starts at x 372 and sits 2
					// pixels lower than the left half.
					keys[i++] = new PhoneKey("Q",	0, (short) 81,			60,335,115,335,		60,370,115,370);
					keys[i++] = new PhoneKey("W",	0, (short) 87,			119,335,174,335,	119,370,174,370);
					keys[i++] = new PhoneKey("E",	0, (short) 69,			178,335,233,335,	178,370,233,370);
					keys[i++] = new PhoneKey("R",	0, (short) 82,			237,335,292,335,	237,370,292,370);
					keys[i++] = new PhoneKey("T",	0, (short) 84,			296,335,351,335,	296,370,351,370);
					
					keys[i++] = new PhoneKey("Y",	0, (short) 89,			372,337,427,337,	372,372,427,372);
					keys[i++] = new PhoneKey("U",	0, (short) 85,			431,337,486,337,	431,372,486,372);
					keys[i++] = new PhoneKey("I",	0, (short) 73,			490,337,545,337,	490,372,545,372);
					keys[i++] = new PhoneKey("O",	0, (short) 79,			550,337,605,337,	550,372,605,372);
					keys[i++] = new PhoneKey("P",	0, (short) 80,			608,337,663,337,	608,372,663,372);
					//line two 60, 119, 178, 237, 296
					keys[i++] = new PhoneKey("A",	0, (short) 65,			60,377,115,377,		60,412,115,412);
					keys[i++] = new PhoneKey("S",	0, (short) 83,			119,377,174,377,	119,412,174,412);
					keys[i++] = new PhoneKey("D",	0, (short) 68,			178,377,233,377,	178,412,233,412);
					keys[i++] = new PhoneKey("F",	0, (short) 70,			237,377,292,377,	237,412,292,412);
					keys[i++] = new PhoneKey("G",	0, (short) 71,			296,377,351,377,	296,412,351,412);
					
					keys[i++] = new PhoneKey("H",	0, (short) 72,			372,379,427,379,	372,414,427,414);
					keys[i++] = new PhoneKey("J",	0, (short) 74,			431,379,486,379,	431,414,486,414);
					keys[i++] = new PhoneKey("K",	0, (short) 75,			490,379,545,379,	490,414,545,414);
					keys[i++] = new PhoneKey("L",	0, (short) 76,			550,379,605,379,	550,414,605,414);
					// Backspace sends scan code 1 with key code 0, whereas Delete above sends the
					// same scan code with key code 8.
					keys[i++] = new PhoneKey("Backspace", 0, (short) 1,	608,379,663,379,	608,414,663,414);
					//line three 60, 119, 178, 237, 296; y 417
					keys[i++] = new PhoneKey("Z",	0, (short) 90,			60,417,115,417,		60,452,115,452);
					keys[i++] = new PhoneKey("X",	0, (short) 88,			119,417,174,417,	119,452,174,452);
					keys[i++] = new PhoneKey("C",	0, (short) 67,			178,417,233,417,	178,452,233,452);
					keys[i++] = new PhoneKey("V",	0, (short) 86,			237,417,292,417,	237,452,292,452);
					keys[i++] = new PhoneKey("B",	0, (short) 66,			296,417,351,417,	296,452,351,452);
					
					keys[i++] = new PhoneKey("N",	0, (short) 78,			372,419,427,419,	372,454,427,454);
					keys[i++] = new PhoneKey("M",	0, (short) 77,			431,419,486,419,	431,454,486,454);
					keys[i++] = new PhoneKey(",",     0, (short) 121,						490,419,545,419,	490,454,545,454);
					keys[i++] = new PhoneKey(".",		0, (short) 122,					550,419,605,419,	550,454,605,454);
					keys[i++] = new PhoneKey("Return",  0,        (short)  3,		608,419,663,419,	608,454,663,454);

					// The bottom row is written to fixed indices out of visual order; Shift
					// Numbers, the leftmost key, takes the last slot, 50, and its bottom edge is
					// offset from its top.
					keys[50] = new PhoneKey("Shift Numbers", 0, (short) 25,	60,455,115, 455, 70, 485,115, 490);
					keys[43] = new PhoneKey("Left Shift",	0, (short) 18,				119,455,174, 455, 119, 490,174, 490);
					keys[44] = new PhoneKey("Chr",		0, (short) 24,			178,456,233, 456, 178, 491,233, 491);
					
					keys[48] = new PhoneKey(",", 0, (short) -127,		237,457,292, 457, 237, 492,292, 492);
					keys[45] = new PhoneKey("Space",	0, (short) 5,		296,457,427, 457, 296, 492,427, 492);
					// A second "M" region with scan code -128, just as the "," before it has -127,
					// distinct from the M and "," in row three, which use 77 and 121.
					keys[49] = new PhoneKey("M",	0, (short) -128,	431,457,486, 457, 431, 492,486, 492);
					
					keys[46] = new PhoneKey("\u00c4",		0, (short) 126,	490,456,545, 456, 490, 492,545, 492);
					keys[47] = new PhoneKey("Right Shift",	0, (short) 19,	550,455,605, 455, 550,491,605, 491);
					  		
					 // Reuses the skin variable; the keypad skin is already stored in skins[0], so
					 // this reassignment does not affect it.
					 skin = new PhoneSkin(new int[]{1},320, 240,134, 46);
					skin.setImageName("nokia_e75_open.jpg");
					skin.setKeys(keys);
					this.skins[1] = skin;	
	}

	/**
	 * Ignores value and returns 0, so a caller selecting a skin through this method always gets
	 * the keypad skin, never the keyboard skin in slot 1. Being final, it cannot be changed by
	 * subclasses.
	 */
	public final int getSkinIndex(int value) {
		return 0;
	}

	/**
	 * Returns 0 for every orientation value, and final keeps subclasses from changing that.
	 */
	@Override
	public final int rotationFor(int orientation) {
		return 0;
	}
}
