/*
 * Describes the Nokia E71 for the viewer as one model identifier and a single skin that places 50
 * clickable key regions over one image. The constructor fills the inherited modelNames and skins
 * fields. It builds the key array in place, advancing the counter i after each entry, then wraps
 * the finished array in a PhoneSkin together with the image name. Each PhoneKey takes a label, a
 * key code, a scan code and four x,y corners in the order top-left, top-right, bottom-left,
 * bottom-right, so a region can be any quadrilateral, not only a rectangle.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_E71 extends AbstractPhone 
{
	public Nokia_E71(){
		modelNames = new String[] { "0x2000249b" };
		// Exactly one skin, stored at index 0 below; the int array {0} passed to its PhoneSkin
		// matches that slot.
		skins = new PhoneSkin[1];
		
		//SKIN E71
		PhoneKey keys[] = new PhoneKey[50];
		int i =0;
				// Nav TL   TR
				//      C 
				// Nav BL   BR
		
			// key name, key code, scan code, corners TL, TR, BL, BR
			keys[i++] = new PhoneKey("Joystick Center", 63557, (short) -89,      175,410,225,410,175,450,225,450);
			// The joystick direction regions are trapezoids around the centre square (x 175..225,
			// y 410..450): Up spans x 165..235 at y 390 and narrows to 175..225 at y 403, just
			// above the centre's top edge.
			keys[i++] = new PhoneKey("Joystick Up",     63497, (short)16,        165,390,235,390,175,403,225,403);
			keys[i++] = new PhoneKey("Joystick Down",   63498, (short)17,        175,457,225,457,165,470,235,470);
			// Right and Left are side wedges whose outer edge is taller than the inner one: Right
			// runs from y 410..450 at x 228 to y 395..465 at x 241, and Left mirrors it about the
			// centre.
			keys[i++] = new PhoneKey("Joystick Right",  63496, (short)15,        228,410,241,395,228,450,241,465);
			keys[i++] = new PhoneKey("Joystick Left",   63495, (short)14,        154,395,167,410,154,465,167,450);
			keys[i++] = new PhoneKey("Call Green", 	63586, (short) -60,			33,435,63,435,		33,470,63,470);
			keys[i++] = new PhoneKey("Call Red", 		63587, (short) -59,			336,435,366,435, 	336,470,366,470);
			keys[i++] = new PhoneKey("Left Softkey",	63554, (short) -92,			33,390,63,390, 	33,428,63,428);
			keys[i++] = new PhoneKey("Right Softkey", 63555, (short) -91,		336,390,366,390, 	336,428,366,428);
			keys[i++] = new PhoneKey("Menu",		    63570, (short) -76,			72,410,107,410,	72,450,107,450);
			// These application keys pass key code 0 and carry only a scan code, as do the letter
			// keys below.
			keys[i++] = new PhoneKey("AppLauncher Calendar",   0, (short) -20,	111,410,146,410,	111,450,146,450);
			keys[i++] = new PhoneKey("AppLauncher Contacts",   0, (short) -24,	252,410,287,410,	252,450,287,450);
			keys[i++] = new PhoneKey("Messaging Softkey",      0, (short) 228,	294,410,329,410,	294,450,329,450);
			//line one keys
			keys[i++] = new PhoneKey("Q",	0, (short) 81,			33,477,59,477,33,516,59,516);
			keys[i++] = new PhoneKey("W", 	0, (short) 87,			68,477,93,477,68,516,93,516);
			keys[i++] = new PhoneKey("E", 	0, (short) 69,			101,477,128,477,101,516,128,516);
			keys[i++] = new PhoneKey("R", 	0, (short) 82,			134,477,161,477,134,516,161,516);
			keys[i++] = new PhoneKey("T", 	0, (short) 84,			169,477,196,477,169,516,196,516);
			keys[i++] = new PhoneKey("Y", 	0, (short) 89,			200,477,229,477,200,516,229,516);
			keys[i++] = new PhoneKey("U", 	0, (short) 85,			236,477,263,477,236,516,263,516);
			keys[i++] = new PhoneKey("I", 	0, (short) 73,			269,477,296,477,269,516,296,516);
			keys[i++] = new PhoneKey("O", 	0, (short) 79,			303,477,329,477,303,516,329,516);
			keys[i++] = new PhoneKey("P", 	0, (short) 80,			337,477,364,477,337,516,364,516);
			//line two keys
			keys[i++] = new PhoneKey("A",	0, (short) 65,			33,524,59,524,33,563,59,563);
			keys[i++] = new PhoneKey("S", 	0, (short) 83,			68,524,93,524,68,563,93,563);
			keys[i++] = new PhoneKey("D", 	0, (short) 68,			101,524,128,524,101,563,128,563);
			keys[i++] = new PhoneKey("F", 	0, (short) 70,			134,524,161,524,134,563,161,563);
			keys[i++] = new PhoneKey("G", 	0, (short) 71,			169,524,196,524,169,563,196,563);
			keys[i++] = new PhoneKey("H", 	0, (short) 72,			200,524,229,524,200,563,229,563);
			keys[i++] = new PhoneKey("J", 	0, (short) 74,			236,524,263,524,236,563,263,563);
			keys[i++] = new PhoneKey("K", 	0, (short) 75,			269,524,296,524,269,563,296,563);
			keys[i++] = new PhoneKey("L", 	0, (short) 76,			303,524,329,524,303,563,329,563);
			// Backspace and the 0 key are the only keyboard-row entries with a non-zero key code,
			// 8 and 48, the ASCII codes for backspace and the digit 0.
			keys[i++] = new PhoneKey("Backspace",  8, (short) 1,  337,524,364,524,337,563,364,563);
			//line three keys
			keys[i++] = new PhoneKey("Z",	0, (short) 90,			33,571,59,571,33,610,59,610);
			keys[i++] = new PhoneKey("X", 	0, (short) 88,			68,571,93,571,68,610,93,610);
			keys[i++] = new PhoneKey("C", 	0, (short) 67,			101,571,128,571,101,610,128,610);
			keys[i++] = new PhoneKey("V", 	0, (short) 86,			134,571,161,571,134,610,161,610);
			keys[i++] = new PhoneKey("B", 	0, (short) 66,			169,571,196,571,169,610,196,610);
			keys[i++] = new PhoneKey("N", 	0, (short) 78,			200,571,229,571,200,610,229,610);
			keys[i++] = new PhoneKey("M", 	0, (short) 77,			236,571,263,571,236,610,263,610);
			keys[i++] = new PhoneKey(",",     0, (short) 121,						269,571,296,571,269,610,296,610);
			keys[i++] = new PhoneKey(".",		0, (short) 122,					303,571,329,571,303,610,329,610);
			keys[i++] = new PhoneKey("Return",  0,        (short)  3,		337,571,364,571,337,610,364,610);			
			//line four keys
			keys[i++] = new PhoneKey("Shift Numbers", 0, (short) 25,	33,616,60, 618, 50, 657,67, 657);
			keys[i++] = new PhoneKey("Left Shift",	0, (short) 18,				70,618,95, 618, 70, 657,95, 657);
			// A second key labelled "," with scan code 64, while the "," in row three uses 121.
			keys[i++] = new PhoneKey(",", 0, (short) 64,		101,618,128, 618, 101, 657,128, 657);
			
			// Space covers the width of four letter columns, x 134..263, the span of R, T, Y and U
			// above it.
			keys[i++] = new PhoneKey("Space",	0, (short) 5,		134,618,263, 618, 134, 657,263, 657);
			
			keys[i++] = new PhoneKey("\u00c4",		0, (short) 126,	269,618,296, 618, 269, 657,296, 657);
			keys[i++] = new PhoneKey("0",	48, (short) 124,				301,618,327, 618, 301, 657,327, 657);
			keys[i++] = new PhoneKey("Chr",	0, (short) 24,			337,618,364, 616, 331, 657,348, 657);
			  		
			// Built only after the array is fully populated; setKeys is given that array, and the
			// skin becomes the sole element of skins.
			PhoneSkin skin = new PhoneSkin(new int[]{0}, 320, 240, 38, 126);
			skin.setImageName("nokia_e71.jpg");
			skin.setKeys(keys);
			this.skins[0] = skin;	
	}
}
