package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Single-skin profile: portrait keypad only.
 */
public class Nokia_N78 extends PhoneProfile {
    public Nokia_N78(){
        // Model identifier this profile is matched by.
        modelNames = new String[] {"0x20002d81"};
        skins = new PhoneSkin[1];

        Hotspot[] keySet;
        // Size must match the 24 assignments below; here the order starts with softkeys rather
        // than digits.
        keySet = new Hotspot[24];
        // keypad
        keySet[0] = new Hotspot("Left Softkey",(int) 63554,(short) -92,50,459, 121, 459,   50, 482, 121, 482); // Left Softkey
        keySet[1] = new Hotspot("Right Softkey",(int) 63555,(short) -91,230,459, 301, 459, 230, 482, 301, 482); // Right Softkey
        // AppLauncher 1 sends short code -70, the same code as the E90's "Personal" key.
        keySet[2] = new Hotspot("AppLauncher 1",(int) 0,(short) -70,230,497, 288, 497,230, 522, 288, 522); // AppLauncher
        // Joystick
        keySet[3] = new Hotspot("Joystick Center",(int) 63557,(short) -89,151,488, 196, 488,151, 529, 196, 529); // Center
        keySet[4] = new Hotspot("Joystick Up",(int) 63497,(short) 16,136,466, 209, 466,    151, 483, 196, 483); // Up
        keySet[5] = new Hotspot("Joystick Down",(int) 63498,(short) 17,151,535, 196, 535,136, 551, 209, 551); // Down
        keySet[6] = new Hotspot("Joystick Left",(int) 63495,(short) 14,129,474, 144, 488,    129, 543, 144, 529); // Left
        keySet[7] = new Hotspot("Joystick Right",(int) 63496,(short) 15,202,488, 219, 474, 202, 529, 219, 543); // Right
        // call keys
        keySet[8] = new Hotspot("Call Green",(int) 63586,(short) -60,27,497, 54, 497, 27, 560, 54, 560); // pickup
        keySet[9] = new Hotspot("Call Red",(int) 63587,(short) -59,294,497, 321, 497,294, 560, 321, 560); // hangup
        // lower keys
        keySet[10] = new Hotspot("Home",(int) 91,(short) -76,27,600, 54, 600, 27, 670, 54, 670); // menu key
        // This Backspace sends 0 as its int code, where the E90 and N73 send a backspace
        // character.
        keySet[11] = new Hotspot("Backspace",(int) 0,(short) 1,294,600, 321, 600,294, 670, 321, 670); // Backspace
        // numeric keys
        keySet[12] = new Hotspot("1",(int) '1',(short) '1',80,577, 137, 577,  80, 595, 137, 595); // 1
        keySet[13] = new Hotspot("2",(int) '2',(short) '2',147,577, 203, 577, 147, 595, 203, 595); // 2
        keySet[14] = new Hotspot("3",(int) '3',(short) '3',213,577, 270, 577, 213, 595, 270, 595); // 3
        keySet[15] = new Hotspot("4",(int) '4',(short) '4',80,611, 137, 611,  80, 629, 137, 629); // 4
        keySet[16] = new Hotspot("5",(int) '5',(short) '5',147,611, 203, 611, 147, 629, 203, 629); // 5
        keySet[17] = new Hotspot("6",(int) '6',(short) '6',213,611, 270, 611, 213, 629, 270, 629); // 6
        keySet[18] = new Hotspot("7",(int) '7',(short) '7',80,643, 137, 643,  80, 661, 137, 661); // 7
        keySet[19] = new Hotspot("8",(int) '8',(short) '8',147,643, 203, 643, 147, 661, 203, 661); // 8
        keySet[20] = new Hotspot("9",(int) '9',(short) '9',213,643, 270, 643, 213, 661, 270, 661); // 9
        keySet[21] = new Hotspot("*",(int) '*',(short) '*',80,675, 137, 675,  80, 693, 137, 693); // *
        keySet[22] = new Hotspot("0",(int) '0',(short) '0',147,675, 203, 675, 147, 693, 203, 693); // 0
        keySet[23] = new Hotspot("#",(int) '#',(short) 127,213,675, 270, 675, 213, 693, 270, 693); // #

        // Portrait skin of 240 by 320 with offsets 54 and 82.
        PhoneSkin portrait = new PhoneSkin(new int[] {0}, 240 , 320, 54, 82);
        portrait.setImageName("nokia_n78.jpg");
        portrait.setKeys(keySet);
        skins[0] = portrait;
    }
 }
