package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Phone profile with two skins: a closed portrait keypad and an open landscape keyboard, each with
 * its own hotspot set.
 */
public class Nokia_E90 extends PhoneProfile {
    public Nokia_E90(){
        // Model identifier this profile is matched by; kept as the hex string shown, not a number.
        modelNames = new String[] {"0x20002496"};
        // Two slots, filled at the end of the constructor: index 0 is portrait, index 1 is
        // landscape.
        skins = new PhoneSkin[2];

        // Array size must equal the number of entries assigned below (0 to 22); an unassigned slot
        // would stay null.
        Hotspot[] keySet = new Hotspot[23];
        // numeric keys
        keySet[0] = new Hotspot("0",(int) '0',(short) '0', 167,746, 270, 744,   167, 789, 268, 789); // 0
        keySet[1] = new Hotspot("1",(int) '1',(short) '1',  62,593, 160, 597,   61, 638, 161, 641); // 1
        keySet[2] = new Hotspot("2",(int) '2',(short) '2', 166,600, 270, 596,   166, 642, 270, 639); // 2
        keySet[3] = new Hotspot("3",(int) '3',(short) '3', 274,597, 370, 591,   274, 641, 372, 634); // 3
        keySet[4] = new Hotspot("4",(int) '4',(short) '4',  62,643, 160, 647,   62, 686, 159, 690); // 4
        keySet[5] = new Hotspot("5",(int) '5',(short) '5', 165,648, 270, 646,   165, 692, 270, 690); // 5
        keySet[6] = new Hotspot("6",(int) '6',(short) '6', 275,647, 372, 641,   275, 690, 371, 684); // 6
        keySet[7] = new Hotspot("7",(int) '7',(short) '7',  61,693, 162, 696,    64, 736, 161, 739); // 7
        keySet[8] = new Hotspot("8",(int) '8',(short) '8', 167,697, 269, 695,   166, 741, 269, 739); // 8
        keySet[9] = new Hotspot("9",(int) '9',(short) '9', 275,696, 371, 689,   275, 739, 372, 732); // 9
        keySet[10] = new Hotspot("*",(int) '*',(short) '*',  63,742, 161, 745,   64, 786, 161, 790); // *
        // The short code for '#' is 127 here rather than the character itself, matching the '#'
        // entries in the other profiles.
        keySet[11] = new Hotspot("#",(int) '#',(short) 127, 275,744, 372, 738,  275, 788, 371, 783); // #
        // keypad
        keySet[12] = new Hotspot("Delete",(int) '\b',(short) 1,280,502, 334, 503,    281, 556, 334, 553); // Delete
        keySet[13] = new Hotspot("Call Red",(int) 63587,(short) -59,281,564, 372, 549,274, 592, 371, 585); // hangup
        keySet[14] = new Hotspot("Call Green",(int) 63586,(short) -60,59,551, 152, 562,   63, 584, 159, 592); // pickup
        keySet[15] = new Hotspot("Menu",(int) 63570,(short) -76,  99,504, 152, 502,    98, 552, 151, 556); // menu
        keySet[16] = new Hotspot("Left Softkey",(int) 63554,(short) -92,61,467, 161, 467,   59, 513, 157, 485); // Left Softkey
        keySet[17] = new Hotspot("Right Softkey",(int) 63555,(short) -91,272,465, 370, 465,  279, 483, 373, 511); // Right Softkey
        // Joystick directions carry int codes 63495 to 63498 and short codes 14 to 17; the same
        // pairs recur in every profile.
        keySet[18] = new Hotspot("Joystick Up",(int) 63497,(short) 16,172,468, 263, 468,    180, 489, 251, 489); // Up
        keySet[19] = new Hotspot("Joystick Down",(int) 63498,(short) 17,179,568, 251, 568,172, 590, 264, 590); // Down
        keySet[20] = new Hotspot("Joystick Left",(int) 63495,(short) 14,158,487, 176, 493,    158, 572, 176, 565); // Left
        keySet[21] = new Hotspot("Joystick Right",(int) 63496,(short) 15,254,493, 275, 484, 254, 564, 276, 570); // Right
        // The closed skin's centre uses short code 167, while the open skin and the other phones
        // use -89 for the same int code.
        keySet[22] = new Hotspot("Joystick Center",(int) 63557,(short) 167,180,494, 251, 494,   180, 565, 251, 565); // Center

        // The int array {1} differs from the landscape skin's {0}; the remaining numbers are 240
        // by 320 followed by two offsets.
        PhoneSkin portrait = new PhoneSkin(new int[] {1}, 240 , 320 , 94, 107);
        portrait.setImageName("nokia_e90.jpg");
        portrait.setKeys(keySet);

        // 800 by 352 with {0}; the open image has its own offsets, 79 and 24.
        PhoneSkin landscape = new PhoneSkin(new int[] {0}, 800, 352, 79, 24);
        landscape.setImageName("nokia_e90_open.jpg");

        // Reuses the variable for a new 74-entry array after the portrait skin has been given the
        // first one, so the two skins hold separate arrays.
        keySet = new Hotspot[74];
        // open buttons
        keySet[0] = new Hotspot("Call Red",(int) 63587,(short) -59,29,219, 69, 219,    28, 307, 68, 308); // hangup
        keySet[1] = new Hotspot("Call Green",(int) 63586,(short) -60,31,118, 67, 118,    29, 209, 68, 208); // pickup
        keySet[2] = new Hotspot("Menu",(int) 63570,(short) -76,759,487, 848, 487,    757, 527, 847, 529); // menu
        // On the open skin Left Softkey has short code -91 and Right Softkey -92, the reverse of
        // the portrait skin and the other profiles.
        keySet[3] = new Hotspot("Left Softkey",(int) 63554,(short) -91,880,219, 926, 220,    881, 310, 923, 311); // Left Softkey
        keySet[4] = new Hotspot("Right Softkey",(int) 63555,(short) -92,883,120, 925, 120,   881, 211, 927, 211); // Right Softkey
        keySet[5] = new Hotspot("Joystick Up",(int) 63497,(short) 16,800,556, 864, 556,  808, 579, 855, 579); // Up
        keySet[6] = new Hotspot("Joystick Down",(int) 63498,(short) 17,808,634, 855, 635,798, 656, 865, 657); // Down
        keySet[7] = new Hotspot("Joystick Left",(int) 63495,(short) 14,786,572, 806, 582,    785, 640, 803, 629); // Left
        keySet[8] = new Hotspot("Joystick Right",(int) 63496,(short) 15,859,582, 878, 572,858, 629, 877, 636); // Right
        keySet[9] = new Hotspot("Joystick Center",(int) 63557,(short) -89,809,582, 855, 582,   809, 632, 855, 632); // center
        // app keys
        keySet[10] = new Hotspot("AppLauncher Desk",(int) 0,(short) 231,104,485, 195, 485,   104, 525, 194, 527);
        keySet[11] = new Hotspot("AppLauncher Contacts",(int) 0,(short) 232,197,486, 286, 485,  197, 527, 287, 527);
        keySet[12] = new Hotspot("AppLauncher Messaging",(int) 0,(short) 233,290,486, 382, 486,  290, 527, 380, 526);
        keySet[13] = new Hotspot("AppLauncher Web",(int) 0,(short) 234,384,486, 475, 486,   383, 526, 474, 527);
        keySet[14] = new Hotspot("AppLauncher Notes",(int) 0,(short) 235,478,486, 567, 486,  478, 528, 568, 527);
        keySet[15] = new Hotspot("AppLauncher Calendar",(int) 0,(short) 236,571,485, 663, 486, 570, 527, 662, 527);
        keySet[16] = new Hotspot("AppLauncher My Own",(int) 0,(short) 237,667,487, 754, 487,   665, 529, 754, 528);
        // first row 1st - 10th key
        keySet[17] = new Hotspot("Q",(int) 0,(short) 'Q',142,608, 198, 608,   143, 662, 199, 665);
        keySet[18] = new Hotspot("W",(int) 0,(short) 'W',202,608, 259, 608,   203, 666, 260, 665);
        keySet[19] = new Hotspot("E",(int) 0,(short) 'E',261,608, 321, 608,   264, 665, 321, 667);
        keySet[20] = new Hotspot("R",(int) 0,(short) 'R',324,610, 380, 610,   324, 667, 382, 665);
        keySet[21] = new Hotspot("T",(int) 0,(short) 'T',385,609, 445, 608,  385, 667, 444, 668);
        keySet[22] = new Hotspot("Y",(int) 0,(short) 'Y',447,610, 504, 609,  447, 666, 505, 666);
        keySet[23] = new Hotspot("U",(int) 0,(short) 'U',509,609, 565, 609,   506, 667, 565, 668);
        keySet[24] = new Hotspot("I",(int) 0,(short) 'I',569,610, 626, 610,   568, 667, 625, 668);
        keySet[25] = new Hotspot("O",(int) 0,(short) 'O',630,611, 689, 610,   629, 668, 687, 667);
        keySet[26] = new Hotspot("P",(int) 0,(short) 'P',692,610, 750, 609,   691, 667, 748, 665);

        // second row 1st - 10th key
        keySet[27] = new Hotspot("A",(int) 0,(short) 'A',144,668, 200, 669,   147, 723, 201, 725);
        keySet[28] = new Hotspot("S",(int) 0,(short) 'S',203,669, 260, 670,    204, 725, 261, 727);
        keySet[29] = new Hotspot("D",(int) 0,(short) 'D',264,669, 322, 670,    265, 726, 322, 727);
        keySet[30] = new Hotspot("F",(int) 0,(short) 'F',326,671, 383, 671,    325, 727, 383, 727);
        keySet[31] = new Hotspot("G",(int) 0,(short) 'G',386,671, 445, 670,    385, 727, 443, 727);
        keySet[32] = new Hotspot("H",(int) 0,(short) 'H',447,672, 505, 671,    447, 727, 503, 727);
        keySet[33] = new Hotspot("J",(int) 0,(short) 'J',508,672, 564, 671,    507, 728, 565, 728);
        keySet[34] = new Hotspot("K",(int) 0,(short) 'K',568,672, 625, 672,    568, 728, 624, 728);
        keySet[35] = new Hotspot("L",(int) 0,(short) 'L',629,672, 687, 672,    628, 728, 684, 728);
        keySet[36] = new Hotspot("Backspace",(int) '\b',(short) 1,811,670, 910, 668,   810, 727, 906, 725);

        // third row 1st - 10th key
        keySet[37] = new Hotspot("Z",(int) 0,(short) 'Z',147,730, 203, 731,    147, 784, 203, 785);
        keySet[38] = new Hotspot("X",(int) 0,(short) 'X',206,730, 262, 731,    207, 786, 263, 787);
        keySet[39] = new Hotspot("C",(int) 0,(short) 'C',266,731, 321, 731,    266, 787, 323, 787);
        keySet[40] = new Hotspot("V",(int) 0,(short) 'V',326,731, 382, 731,    326, 788, 383, 787);
        keySet[41] = new Hotspot("B",(int) 0,(short) 'B',387,733, 444, 732,    386, 787, 444, 788);
        keySet[42] = new Hotspot("N",(int) 0,(short) 'N',447,732, 503, 733,    448, 788, 504, 789);
        keySet[43] = new Hotspot("M",(int) 0,(short) 'M',508,732, 565, 732,    507, 789, 564, 788);
        // Return's outline spans from 729 down to 845, taller than one key row.
        keySet[44] = new Hotspot("Return",(int) 0,(short) 3,809,731, 907, 729,   803, 845, 895, 831);
        keySet[45] = new Hotspot("Left Shift",(int) 0,(short) 18,48,725, 143, 728,   50, 781, 144, 784);
        // third row 8th & more buttons
        keySet[46] = new Hotspot(",",(int) 0,(short) 121,568,733, 625, 731,  567, 788, 623, 789);
        keySet[47] = new Hotspot(".",(int) 0,(short) 122,628,733, 684, 732,  627, 789, 683, 789);
        keySet[48] = new Hotspot("Space",(int) 0,(short) 5,328,792, 563, 793,   328, 846, 561, 846);
        keySet[49] = new Hotspot("Right Shift",(int) 0,(short) 19,750,732, 804, 731,  748, 788, 802, 784);

        // fourth row
        keySet[50] = new Hotspot("Chr",(int) 0,(short) 24,150,790, 204, 791,  152, 840, 205, 843);
        // A second "Chr" hotspot with short code 25; the two share a label and differ only in code
        // and position.
        keySet[51] = new Hotspot("Chr",(int) 0,(short) 25,748,793, 801, 791,   747, 846, 800, 842);
        keySet[52] = new Hotspot("#",(int) '#',(short) 127, 687,793, 745, 793,686, 847, 743, 846);

        // number row
        keySet[53] = new Hotspot("0",(int) '0',(short) '0', 693,548, 750, 548,692, 605, 749, 603);
        keySet[54] = new Hotspot("1",(int) '1',(short) '1', 142,546, 197, 546,143, 601, 196, 604);
        keySet[55] = new Hotspot("2",(int) '2',(short) '2', 200,545, 259, 547,203, 604, 258, 604);
        keySet[56] = new Hotspot("3",(int) '3',(short) '3', 263,546, 320, 546,263, 604, 321, 605);
        keySet[57] = new Hotspot("4",(int) '4',(short) '4', 324,546, 382, 547,324, 605, 382, 605);
        keySet[58] = new Hotspot("5",(int) '5',(short) '5', 386,546, 444, 547,386, 606, 444, 605);
        keySet[59] = new Hotspot("6",(int) '6',(short) '6', 448,547, 503, 548,447, 605, 504, 605);
        keySet[60] = new Hotspot("7",(int) '7',(short) '7', 508,547, 566, 546,507, 606, 565, 606);
        keySet[61] = new Hotspot("8",(int) '8',(short) '8', 569,546, 626, 547,569, 606, 627, 605);
        keySet[62] = new Hotspot("9",(int) '9',(short) '9', 631,547, 689, 547,631, 606, 688, 605);

        // left column keys
        keySet[63] = new Hotspot("Brightness",(int) 0,(short) -105, 41,544, 138, 544,41, 601, 138, 603);
        keySet[64] = new Hotspot("Personal",(int) 0,(short) -70,41,605, 139, 607,44, 662, 140, 664);
        keySet[65] = new Hotspot("Tabulator",(int) 0,(short) 2,44,666, 141, 667,47, 721, 142, 722);

        // further symbol keys
        keySet[66] = new Hotspot("Ctrl",(int) 0,(short) 32,51,783, 146, 787,60, 832, 148, 843); // Ctrl
        keySet[67] = new Hotspot("Backslash",(int) 0,(short) 124,208,791, 263, 792,210, 843, 265, 844); // |
        // Negative short codes such as -128, -126, -121 and -105 sit alongside small positive
        // ones; they are passed as given.
        keySet[68] = new Hotspot("Square Brackets",(int) 0,(short) -128,267,790, 323, 791,270, 845, 325, 846); // [ ]
        keySet[69] = new Hotspot("Minus",(int) 0,(short) -126,567,794, 624, 794,565, 848, 623, 847); // -
        keySet[70] = new Hotspot("Plus",(int) 0,(short) -121,628,793, 683, 794,627, 847, 681, 847); // +
        keySet[71] = new Hotspot("/",(int) 0,(short) 123,690,733, 746, 732,688, 789, 744, 789); // /
        keySet[72] = new Hotspot(";",(int) 0,(short) 125,691,672, 748, 672,689, 728, 748, 727); // ;
        keySet[73] = new Hotspot("Inverted Comma",(int) 0,(short) 126,752,669, 807, 670,751, 727, 804, 726); // '

        landscape.setKeys(keySet);

        skins[0] = portrait;
        skins[1] = landscape;
    }

 }
