package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Single-skin profile: portrait keypad only.
 */
public class Nokia_N73 extends PhoneProfile {
    public Nokia_N73(){
        // Model identifier this profile is matched by.
        modelNames = new String[] {"0x200005fb"};
        skins = new PhoneSkin[1];

        Hotspot[] keySet;
        // Size must match the 25 assignments below, indices 0 to 24.
        keySet = new Hotspot[25];
        // numeric keys
        keySet[0] = new Hotspot("0",(int) '0',(short) '0', 135,637, 202, 637,   135, 669, 202, 669); // 0
        keySet[1] = new Hotspot("1",(int) '1',(short) '1',  66,532, 134, 534,   66, 566, 134, 566); // 1
        keySet[2] = new Hotspot("2",(int) '2',(short) '2', 134,534, 202, 534,  134, 568, 202, 568); // 2
        keySet[3] = new Hotspot("3",(int) '3',(short) '3', 203,534, 270, 532,   204, 568, 270, 565); // 3
        keySet[4] = new Hotspot("4",(int) '4',(short) '4',  66,568, 134, 568,  66, 599, 133, 601); // 4
        keySet[5] = new Hotspot("5",(int) '5',(short) '5', 136,569, 202, 569,   133, 602, 202, 601); // 5
        keySet[6] = new Hotspot("6",(int) '6',(short) '6', 203,569, 270, 566,  202, 602, 269, 598); // 6
        keySet[7] = new Hotspot("7",(int) '7',(short) '7',  66,600, 134, 603,   67, 632, 134, 635); // 7
        keySet[8] = new Hotspot("8",(int) '8',(short) '8', 135,603, 202, 603,  134, 636, 202, 635); // 8
        keySet[9] = new Hotspot("9",(int) '9',(short) '9', 203,602, 270, 599, 202, 635, 269, 632); // 9
        keySet[10] = new Hotspot("*",(int) '*',(short) '*',  67,634, 134, 637,   67, 664, 134, 669); // *
        keySet[11] = new Hotspot("#",(int) '#',(short) 127, 202,636, 269, 633, 202, 668, 268, 664); // #
        // keypad
        keySet[12] = new Hotspot("ABC",(int) 63499,(short) 18,39,600, 66, 600, 41, 664, 66, 664); // ABC
        keySet[13] = new Hotspot("Delete",(int) '\b',(short) 1,271,599, 297, 597,270, 664, 294, 663); // Delete
        keySet[14] = new Hotspot("Call Red",(int) 63587,(short) -59,213,497, 286, 496, 211, 532, 284, 529); // hangup
        keySet[15] = new Hotspot("Call Green",(int) 63586,(short) -60,50,496, 122, 497, 51, 528, 123, 531); // pickup
        keySet[16] = new Hotspot("Menu",(int) 63570,(short) -76,39,532, 64, 531, 39, 595, 64, 598); // menu
        // Applications key sends 0 as its int code and only short code 186.
        keySet[17] = new Hotspot("AppLauncher",(int) 0,(short) 186,272,531, 299, 532,271, 598, 299, 596); // applications
        // Left Softkey
        keySet[18] = new Hotspot("Left Softkey",(int) 63554,(short) -92,53,461, 123, 460, 50, 494, 123, 495); // Left Softkey
        keySet[19] = new Hotspot("Right Softkey",(int) 63555,(short) -91,213,459, 283, 460,  213, 496, 286, 494); // Right Softkey
        // The Up outline is a trapezoid, wide at the top (128 to 209) and narrow at the bottom
        // (154 to 183), wrapping around the centre key.
        keySet[20] = new Hotspot("Joystick Up",(int) 63497,(short) 16,128,461, 209, 460,    154, 481, 183, 481); // Up
        keySet[21] = new Hotspot("Joystick Down",(int) 63498,(short) 17,151,515, 182, 515,128, 532, 206, 532); // Down
        keySet[22] = new Hotspot("Joystick Left",(int) 63495,(short) 14,128,464, 151, 483,    128, 529, 149, 513); // Left
        keySet[23] = new Hotspot("Joystick Right",(int) 63496,(short) 15,186,484, 209, 464, 184, 512, 208, 530); // Right
        keySet[24] = new Hotspot("Joystick Center",(int) 63557,(short) -89,153,483, 184, 485, 151, 513, 183, 512); // Center

        // Portrait skin of 240 by 320 with offsets 48 and 77 for this image.
        PhoneSkin portrait = new PhoneSkin(new int[] {0}, 240 , 320, 48, 77);
        portrait.setImageName("nokia_n73.jpg");
        portrait.setKeys(keySet);
        skins[0] = portrait;
    }
 }
