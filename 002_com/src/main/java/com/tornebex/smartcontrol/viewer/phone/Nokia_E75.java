package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Profile for one device model with two skins. Skin 0 is the portrait keypad layout and skin 1 is
 * the opened layout with a keyboard.
 */
public class Nokia_E75 extends PhoneProfile {
    public Nokia_E75() {
    	modelNames = new String[] {"0x2000249d"};
    	
        // There are two slots, filled at index 0 and index 1 below. Both skins must be assigned,
        // or the second slot stays null.
        skins = new PhoneSkin[2];
        
        Hotspot[] k;
        PhoneSkin s;        
        
        // The portrait keypad has 25 keys, filling slots 0 to 24 exactly.
        k = new Hotspot[25];
        
        // Each hotspot takes the name, two codes, then four corners in the order top-left,
        // top-right, bottom-left, bottom-right. Here the corners give a 52 by 30 box from 38,503
        // to 90,533.
        k[0] = new Hotspot("Left Softkey", 63554, (short) -92, 38, 503, 90, 503, 38, 533, 90, 533);
        k[1] = new Hotspot("Right Softkey", 63555, (short) -91, 273, 503, 325, 503, 273, 533, 325, 533);
        k[2] = new Hotspot("Menu", 63570, (short) -76, 94, 503, 128, 503, 94 ,533, 128, 533);
        k[3] = new Hotspot("Back", 27, (short) 1, 230, 503, 267, 503, 230, 533, 267, 533);
        k[4] = new Hotspot("Joystick Center", 63557, (short) -89, 159, 520, 198, 520, 159, 555, 198, 555);
        k[5] = new Hotspot("Joystick Up", 63497, (short) 16, 147, 498, 212, 498, 159, 514, 198, 514);
        k[6] = new Hotspot("Joystick Down", 63498, (short) 17, 159, 562, 198, 562, 147, 577, 212, 577);
        k[7] = new Hotspot("Joystick Right", 63496, (short) 15, 206, 520, 221, 508, 206, 555, 221, 566);
        k[8] = new Hotspot("Joystick Left", 63495, (short) 14, 137, 508, 152, 520, 137, 566, 152, 555);
        k[9] = new Hotspot("Call Green", 63586, (short) -60, 38, 543, 90, 543, 38, 573, 90, 573);
        k[10] = new Hotspot("Call Red", 63587, (short) -59, 273, 543, 325, 543, 273, 573, 325, 573);
        k[11] = new Hotspot("AppLauncher 1", 0, (short) -20, 94, 543, 128, 543, 94, 573, 128, 573);
        k[12] = new Hotspot("AppLauncher 2", 0, (short) -28, 230, 543, 267, 543, 230, 573, 267, 573);
        
        // The number keys form a 3 by 4 grid. Columns start at 35, 135 and 235 and are 90 pixels
        // wide. Rows start at 582, 620, 656 and 692 and are about 30 pixels tall.
        k[13] = new Hotspot("1", 49, (short) 49, 35, 582, 125, 582, 35, 612, 125, 612);
        k[14] = new Hotspot("2", 50, (short) 50, 135, 582, 225, 582, 135, 612, 225, 612);
        k[15] = new Hotspot("3", 51, (short) 51, 235, 582, 325, 582, 235, 612, 325, 612);
        k[16] = new Hotspot("4", 52, (short) 52, 35, 620, 125, 620, 35, 650, 125, 650);
        k[17] = new Hotspot("5", 53, (short) 53, 135, 620, 225, 620, 135, 650, 225, 650);
        k[18] = new Hotspot("6", 54, (short) 54, 235, 620, 325, 620, 235, 650, 325, 650);
        // Some keys in the bottom rows have bottom corners pulled inward (45 instead of 35, 315
        // instead of 325). This makes them trapezoids that follow the curved edge of the keypad.
        k[19] = new Hotspot("7", 55, (short) 55, 35, 656, 125, 656, 45, 686, 125, 686);
        k[20] = new Hotspot("8", 56, (short) 56, 135, 656, 225, 656, 135, 686, 225, 686);
        k[21] = new Hotspot("9", 57, (short) 57, 235, 656, 325, 656, 235, 686, 315, 686);
        k[22] = new Hotspot("*", 42, (short) 42, 45, 692, 125, 692, 65, 722, 125, 722);
        k[23] = new Hotspot("0", 48, (short) 48, 135, 692, 225, 692, 135, 722, 225, 722);
        k[24] = new Hotspot("#", 35, (short) 127, 235, 692, 315, 692, 235, 722, 295, 722);                              
        
        // The first skin uses 240, 320 while the second uses 320, 240. The two pairs are kept
        // swapped to match each skin's layout.
        s = new PhoneSkin(new int[] {0}, 240, 320, 63, 152);
        s.setImageName("nokia_e75.jpg");            
        s.setKeys(k);        
        skins[0] = s;
        
        // The opened layout uses a new array of 51 slots. Every index from 0 to 50 is assigned
        // below, though not in index order.
        k = new Hotspot[51];

        // On this image the control keys run down a column on the right side, x 482 to 557,
        // instead of a row under the screen.
        k[0] = new Hotspot("Right Softkey", 63555, (short) -91, 482, 21, 512, 21, 482, 73, 512, 73);
        k[1] = new Hotspot("Call Red", 63587, (short) -59, 526, 21, 557, 21, 526, 73, 557, 73);
        k[2] = new Hotspot("Delete", 8, (short) 1, 482, 78, 512, 78, 482, 114, 512, 114);
        k[3] = new Hotspot("AppLauncher 2", 0, (short) -28, 526, 78, 557, 78, 526, 114, 557, 114);        
        k[4] = new Hotspot("Joystick Center", 63557, (short) -89, 506, 145, 536, 145, 506, 179, 536, 179);        
        // The short values for the joystick keys differ from skin 0 (Up uses 15 here but 16
        // there). Each skin keeps its own codes, so do not copy them between skins.
        k[5] = new Hotspot("Joystick Up", 63497, (short) 15, 487, 123, 556, 123, 506, 139, 536, 139);
        k[6] = new Hotspot("Joystick Down", 63498, (short) 14, 505, 188, 535, 188, 488, 203, 547, 203);
        k[7] = new Hotspot("Joystick Left", 63495, (short) 16, 481, 130, 496, 145, 481, 192, 496, 179);
        k[8] = new Hotspot("Joystick Right", 63496, (short) 17, 545, 145, 559, 136, 545, 179, 559, 192);
        k[9] = new Hotspot("Menu", 63570, (short) -76, 482, 210, 512, 210, 482, 248, 512, 248);
        k[10] = new Hotspot("AppLauncher Calendar", 0, (short) -20, 526, 210, 557, 210, 526, 248, 557, 248);
        k[11] = new Hotspot("Right Softkey", 63555, (short) -92, 482, 255, 512, 255, 482, 305, 512, 305);
        k[12] = new Hotspot("Call Red", 63587, (short) -60, 526, 255, 557, 255, 526, 305, 557, 305);
        
        // The keyboard has a gap between T at x 351 and Y at x 372. The right half also sits two
        // pixels lower (y 337 against 335), and both offsets follow the image.
        k[13] = new Hotspot("Q", 0, (short) 81, 60, 335, 115, 335, 60, 370, 115, 370);
        k[14] = new Hotspot("W", 0, (short) 87, 119, 335, 174, 335, 119, 370, 174, 370);
        k[15] = new Hotspot("E", 0, (short) 69, 178, 335, 233, 335, 178, 370, 233, 370);
        k[16] = new Hotspot("R", 0, (short) 82, 237, 335, 292, 335, 237, 370, 292, 370);
        k[17] = new Hotspot("T", 0, (short) 84, 296, 335, 351, 335, 296, 370, 351, 370);
        k[18] = new Hotspot("Y", 0, (short) 89, 372, 337, 427, 337, 372, 372, 427, 372);
        k[19] = new Hotspot("U", 0, (short) 85, 431, 337, 486, 337, 431, 372, 486, 372);
        k[20] = new Hotspot("I", 0, (short) 73, 490, 337, 545, 337, 490, 372, 545, 372);
        k[21] = new Hotspot("O", 0, (short) 79, 550, 337, 605, 337, 550, 372, 605, 372);
        k[22] = new Hotspot("P", 0, (short) 80, 608, 337, 663, 337, 608, 372, 663, 372);        
        
        k[23] = new Hotspot("A", 0, (short) 65, 60, 377, 115, 377, 60, 412, 115, 412);
        k[24] = new Hotspot("S", 0, (short) 83, 119, 377, 174, 377, 119, 412, 174, 412);
        k[25] = new Hotspot("D", 0, (short) 68, 178, 377, 233, 377, 178, 412, 233, 412);
        k[26] = new Hotspot("F", 0, (short) 70, 237, 377, 292, 377, 237, 412, 292, 412);
        k[27] = new Hotspot("G", 0, (short) 71, 296, 377, 351, 377, 296, 412, 351, 412);
        k[28] = new Hotspot("H", 0, (short) 72, 372, 379, 427, 379, 372, 414, 427, 414);
        k[29] = new Hotspot("J", 0, (short) 74, 431, 379, 486, 379, 431, 414, 486, 414);
        k[30] = new Hotspot("K", 0, (short) 75, 490, 379, 545, 379, 490, 414, 545, 414);
        k[31] = new Hotspot("L", 0, (short) 76, 550, 379, 605, 379, 550, 414, 605, 414);
        k[32] = new Hotspot("Backspace", 0, (short) 1, 608, 379, 663, 379, 608, 414, 663, 414);
        
        k[33] = new Hotspot("Z", 0, (short) 90, 60, 417, 115, 417, 60, 452, 115, 452);
        k[34] = new Hotspot("X", 0, (short) 88, 119, 417, 174, 417, 119, 452, 174, 452);
        k[35] = new Hotspot("C", 0, (short) 67, 178, 417, 233, 417, 178, 452, 233, 452);
        k[36] = new Hotspot("V", 0, (short) 86, 237, 417, 292, 417, 237, 452, 292, 452);
        k[37] = new Hotspot("B", 0, (short) 66, 296, 417, 351, 417, 296, 452, 351, 452);
        k[38] = new Hotspot("N", 0, (short) 78, 372, 419, 427, 419, 372, 454, 427, 454);
        k[39] = new Hotspot("M", 0, (short) 77, 431, 419, 486, 419, 431, 454, 486, 454);
        k[40] = new Hotspot(",", 0, (short) 121, 490, 419, 545, 419, 490, 454, 545, 454);
        k[41] = new Hotspot(".", 0, (short) 122, 550, 419, 605, 419, 550, 454, 605, 454);
        k[42] = new Hotspot("Return", 0, (short) 3, 608, 419, 663, 419, 608, 454, 663, 454);
        
        // The bottom row is written in screen order, left to right, not in index order. Slots 48,
        // 49 and 50 hold the keys placed between the others, and the array order stays fixed by
        // index regardless of the line order here.
        k[50] = new Hotspot("Shift Numbers", 0, (short) 25, 60, 455, 115, 455, 70, 485, 115, 490);        
        k[43] = new Hotspot("Left Shift", 0, (short) 18, 119, 455, 174, 455, 119, 490, 174, 490);
        k[44] = new Hotspot("Chr", 0, (short) 24, 178, 456, 233, 456, 178, 491, 233, 491);
        k[48] = new Hotspot(",", 0, (short) -127, 237, 457, 292, 457, 237, 492, 292, 492);        
        k[45] = new Hotspot("Space", 0, (short) 5, 296, 457, 427, 457, 296, 492, 427, 492);
        k[49] = new Hotspot("M", 0, (short) -128, 431, 457, 486, 457, 431, 492, 486, 492);
        k[46] = new Hotspot("Ä", 0, (short) 126, 490, 456, 545, 456, 490, 492, 545, 492);
        k[47] = new Hotspot("Right Shift", 0, (short) 19, 550, 455, 605, 455, 550, 491, 605, 491);   
        
        // This skin is index 1, the int array {1} it is built with, and the opened image
        // nokia_e75_open.jpg.
        s = new PhoneSkin(new int[] {1}, 320, 240, 134, 46);
        s.setImageName("nokia_e75_open.jpg");            
        s.setKeys(k);        
        skins[1] = s;                
    }

	@Override
	public final int getRotation(int skin) {
		return 0;
	}      
}
