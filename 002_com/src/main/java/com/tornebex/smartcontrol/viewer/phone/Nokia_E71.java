package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Profile for one device model with a single skin: the closed phone with its wide landscape screen
 * and a full keyboard.
 */
public class Nokia_E71 extends PhoneProfile {
    public Nokia_E71() {
    	// The model is matched by this one hex identifier string. Adding another string lets the
    	// same profile serve more identifiers.
    	modelNames = new String[] {"0x2000249b"};
    	
        // The array has exactly one slot. A second skin needs a larger array, not only another
        // assignment.
        skins = new PhoneSkin[1];
        
        Hotspot[] k;
        PhoneSkin s;        
        
        // Keys 0 to 49 are all assigned below, so no slot stays null. If keys are added, resize
        // this array or the extra writes will throw.
        k = new Hotspot[50];
        
        // After the name and two codes, each hotspot takes four x,y corners in the order top-left,
        // top-right, bottom-left, bottom-right. Here the corners give a box from 175,410 to
        // 225,450, 50 by 40 pixels on the skin image.
        k[0] = new Hotspot("Joystick Center", 63557, (short) -89, 175, 410, 225, 410, 175, 450, 225, 450);
        // Up and Down are trapezoids: the wider edge is the outer one (165 to 235 here against 175
        // to 225). Left and Right are slanted shapes that hug the center key.
        k[1] = new Hotspot("Joystick Up", 63497, (short) 16, 165, 390, 235, 390, 175, 403, 225, 403);
        k[2] = new Hotspot("Joystick Down", 63498, (short) 17, 175, 457, 225, 457, 165, 470, 235, 470);
        k[3] = new Hotspot("Joystick Right", 63496, (short) 15, 228, 410, 241, 395, 228, 450, 241, 465);
        k[4] = new Hotspot("Joystick Left", 63495, (short) 14, 154, 395, 167, 410, 154, 465, 167, 450);
        k[5] = new Hotspot("Call Green", 63586, (short) -60, 33, 435, 63, 435, 33, 470, 63, 470);
        k[6] = new Hotspot("Call Red", 63587, (short) -59, 336, 435, 366, 435, 336, 470, 366, 470);
        k[7] = new Hotspot("Left Softkey", 63554, (short) -92, 33, 390, 63, 390, 33, 428, 63, 428);
        k[8] = new Hotspot("Right Softkey", 63555, (short) -91, 336, 390, 366, 390, 336, 428, 366, 428);
        k[9] = new Hotspot("Menu", 63570, (short) -76, 72, 410, 107, 410, 72, 450, 107, 450);
        k[10] = new Hotspot("AppLauncher Calendar", 0, (short) -20, 111, 410, 146, 410, 111, 450, 146, 450);
        k[11] = new Hotspot("AppLauncher Contacts", 0, (short) -24, 252, 410, 287, 410, 252, 450, 287, 450);
        k[12] = new Hotspot("Messaging Softkey", 0,  (short) 228, 294, 410, 329, 410, 294, 450, 329, 450);
        
        // The letter rows share their column edges. Q, A and Z all span x 33 to 59, and each row
        // is 39 pixels tall, so moving one column means changing it in all three rows.
        k[13] = new Hotspot("Q", 0, (short) 81, 33, 477, 59, 477, 33, 516, 59, 516);
        k[14] = new Hotspot("W", 0, (short) 87, 68, 477, 93, 477, 68, 516, 93, 516);
        k[15] = new Hotspot("E", 0, (short) 69, 101, 477, 128, 477, 101, 516, 128, 516);
        k[16] = new Hotspot("R", 0, (short) 82, 134, 477, 161, 477, 134, 516, 161, 516);
        k[17] = new Hotspot("T", 0, (short) 84, 169, 477, 196, 477, 169, 516, 196, 516);
        k[18] = new Hotspot("Y", 0, (short) 89, 200, 477, 229, 477, 200, 516, 229, 516);
        k[19] = new Hotspot("U", 0, (short) 85, 236, 477, 263, 477, 236, 516, 263, 516);
        k[20] = new Hotspot("I", 0, (short) 73, 269, 477, 296, 477, 269, 516, 296, 516);
        k[21] = new Hotspot("O", 0, (short) 79, 303, 477, 329, 477, 303, 516, 329, 516);
        k[22] = new Hotspot("P", 0, (short) 80, 337, 477, 364, 477, 337, 516, 364, 516);
        
        k[23] = new Hotspot("A", 0, (short) 65, 33, 524, 59, 524, 33, 563, 59, 563);
        k[24] = new Hotspot("S", 0, (short) 83, 68, 524, 93, 524, 68, 563, 93, 563);
        k[25] = new Hotspot("D", 0, (short) 68, 101, 524, 128, 524, 101, 563, 128, 563);
        k[26] = new Hotspot("F", 0, (short) 70, 134, 524, 161, 524, 134, 563, 161, 563);
        k[27] = new Hotspot("G", 0, (short) 71, 169, 524, 196, 524, 169, 563, 196, 563);
        k[28] = new Hotspot("H", 0, (short) 72, 200, 524, 229, 524, 200, 563, 229, 563);
        k[29] = new Hotspot("J", 0, (short) 74, 236, 524, 263, 524, 236, 563, 263, 563);
        k[30] = new Hotspot("K", 0, (short) 75, 269, 524, 296, 524, 269, 563, 296, 563);
        k[31] = new Hotspot("L", 0, (short) 76, 303, 524, 329, 524, 303, 563, 329, 563);
        k[32] = new Hotspot("Backspace", 8, (short) 1, 337, 524, 364, 524, 337, 563, 364, 563);
        
        k[33] = new Hotspot("Z", 0, (short) 90, 33, 571, 59, 571, 33, 610, 59, 610);
        k[34] = new Hotspot("X", 0, (short) 88, 68, 571, 93, 571, 68, 610, 93, 610);
        k[35] = new Hotspot("C", 0, (short) 67, 101, 571, 128, 571, 101, 610, 128, 610);
        k[36] = new Hotspot("V", 0, (short) 86, 134, 571, 161, 571, 134, 610, 161, 610);
        k[37] = new Hotspot("B", 0, (short) 66, 169, 571, 196, 571, 169, 610, 196, 610);
        k[38] = new Hotspot("N", 0, (short) 78, 200, 571, 229, 571, 200, 610, 229, 610);
        k[39] = new Hotspot("M", 0, (short) 77, 236, 571, 263, 571, 236, 610, 263, 610);
        k[40] = new Hotspot(",", 0, (short) 121, 269, 571, 296, 571, 269, 610, 296, 610);
        k[41] = new Hotspot(".", 0, (short) 122, 303, 571, 329, 571, 303, 610, 329, 610);
        k[42] = new Hotspot("Return", 0, (short) 3, 337, 571, 364, 571, 337, 610, 364, 610);
        
        // The corners for Shift Numbers and Chr are not rectangular. Their bottom edges are
        // shifted inward to follow the rounded corners of the keyboard on the image.
        k[43] = new Hotspot("Shift Numbers", 0, (short) 25, 33, 616, 60, 618, 50, 657, 67, 657);        
        k[44] = new Hotspot("Left Shift", 0, (short) 18, 70, 618, 95, 618, 70, 657, 95, 657);
        k[45] = new Hotspot(",", 0, (short) 64, 101, 618, 128, 618, 101, 657, 128, 657);
        k[46] = new Hotspot("Space", 0, (short) 5, 134, 618, 263, 618, 134, 657, 263, 657);
        k[47] = new Hotspot("Ä", 0, (short) 126, 269, 618, 296, 618, 269, 657, 296, 657);
        k[48] = new Hotspot("0", 48, (short) 124, 301, 618, 327, 618, 301, 657, 327, 657);
        k[49] = new Hotspot("Chr", 0, (short) 24, 337, 618, 364, 616, 331, 657, 348, 657);
                 
        // The image for this skin is nokia_e71.jpg. Hotspot coordinates are pixel positions on
        // that image, so replacing the image means checking every key.
        s = new PhoneSkin(new int[] {0}, 320, 240, 38, 126);
        s.setImageName("nokia_e71.jpg");            
        s.setKeys(k);        
        skins[0] = s;
    }    
}
