package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Single-skin profile: portrait keypad only.
 */
public class Nokia_N79 extends PhoneProfile {
    public Nokia_N79(){
        // Model identifier this profile is matched by.
        modelNames = new String[] {"0x2000da64"};
        skins = new PhoneSkin[1];

        Hotspot[] keySet;
        // Size must match the 24 assignments below, indices 0 to 23.
        keySet = new Hotspot[24];
        // keypad
        keySet[0] = new Hotspot("Left Softkey",(int) 63554,(short) -92,52,461, 102, 461,52, 480, 102, 480); // Left Softkey
        keySet[1] = new Hotspot("Right Softkey",(int) 63555,(short) -91,232,461, 282, 461,232, 480, 282, 480); // Right Softkey
        keySet[2] = new Hotspot("Call Green",(int) 63586,(short) -60,52,525, 102, 525,52, 544, 102, 544); // pickup
        keySet[3] = new Hotspot("Call Red",(int) 63587,(short) -59,232,525, 282, 525, 232, 544, 282, 544); // hangup
        // Joystick
        keySet[4] = new Hotspot("Joystick Center",(int) 63557,(short) -89,155,491, 180, 491,  155, 514, 180, 514); // Center
        // Up and Down are trapezoids meeting the centre rectangle's top edge at 484 and bottom
        // edge at 522.
        keySet[5] = new Hotspot("Joystick Up",(int) 63497,(short) 16,131,456, 202, 456,  155, 484, 180, 484); // Up
        keySet[6] = new Hotspot("Joystick Down",(int) 63498,(short) 17,155,522, 180, 522,131, 547, 202, 547); // Down
        keySet[7] = new Hotspot("Joystick Left",(int) 63495,(short) 14,123,467, 148, 491,   123, 539, 148, 514); // Left
        keySet[8] = new Hotspot("Joystick Right",(int) 63496,(short) 15,187,491, 213, 465, 187, 514, 213, 539); // Right
        // lower keys
        keySet[9] = new Hotspot("Home",(int) 91,(short) -76,53,488, 101, 488,  53, 519, 101, 519); // menu key
        keySet[10] = new Hotspot("Backspace",(int) 0,(short) 1,233,488, 294, 488, 233, 519, 294, 519); // Backspace
        keySet[11] = new Hotspot("AppLauncher 1",(int) 0,(short) -70,24,472, 48, 472,24, 532, 48, 532); // AppLauncher
        // numeric keys
        keySet[12] = new Hotspot("1",(int) '1',(short) '1',35,559, 115, 559, 35, 583, 115, 585); // 1
        keySet[13] = new Hotspot("2",(int) '2',(short) '2',126,561, 211, 561,126, 585, 211, 585); // 2
        keySet[14] = new Hotspot("3",(int) '3',(short) '3',222,559, 302, 559, 222, 585, 302, 583); // 3
        keySet[15] = new Hotspot("4",(int) '4',(short) '4',35,593, 115, 595,  35, 619, 115, 622); // 4
        keySet[16] = new Hotspot("5",(int) '5',(short) '5',126,595, 211, 595, 126, 622, 211, 622); // 5
        keySet[17] = new Hotspot("6",(int) '6',(short) '6',222,595, 302, 593,  222, 622, 302, 619); // 6
        keySet[18] = new Hotspot("7",(int) '7',(short) '7',35,630, 115, 633,  35, 657, 115, 660); // 7
        keySet[19] = new Hotspot("8",(int) '8',(short) '8',126,633, 211, 633,126, 660, 211, 660); // 8
        keySet[20] = new Hotspot("9",(int) '9',(short) '9',222,633, 302, 630,222, 660, 302, 657); // 9
        // The bottom corners of '*' and '#' are pulled in (46 and 291) to follow the curved edge
        // of the keypad.
        keySet[21] = new Hotspot("*",(int) '*',(short) '*',35,665, 115, 671,   46, 691, 115, 697); // *
        keySet[22] = new Hotspot("0",(int) '0',(short) '0',126,671, 211, 671,126, 697, 211, 697); // 0
        keySet[23] = new Hotspot("#",(int) '#',(short) 127,222,671, 302, 665,222, 697, 291, 691); // #

        // Portrait skin of 240 by 320 with offsets 49 and 80.
        PhoneSkin portrait = new PhoneSkin(new int[] {0}, 240 , 320, 49, 80);
        portrait.setImageName("nokia_n79.jpg");
        portrait.setKeys(keySet);
        skins[0] = portrait;
    }
 }
