/*
 * Defines one phone model with a single skin: a 320 by 320 screen placed inside the skin image,
 * plus 44 keys that tie areas of that image to key codes. The constructor builds everything, so a
 * new instance is ready for AbstractPhone's getters with no further calls.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

import java.awt.event.KeyEvent;

public class SP_Samsung_B7330 extends AbstractPhone {
    public SP_Samsung_B7330() {
        modelNames = new String[]{"SGH-b7330"};

        skins = new PhoneSkin[1];
        // Code 0 is the only skin code, but as the sole skin it is returned for any current code.
        // The screen spans x 49 to 369 and y 113 to 433 in the image (each offset plus 320), above
        // the joystick, which starts at y 461.
        PhoneSkin skin = new PhoneSkin(new int[]{0}, 320, 320, 49, 113);
        skin.setImageName("sp_samsung_b7330.jpg");

        // Indices 0 to 43 fill the array exactly; adding a key means growing this size, or the
        // extra assignment throws ArrayIndexOutOfBoundsException.
        PhoneKey[] keys = new PhoneKey[44];
        // key parameters: name, phone key code, key code, corners (x, y): top left, top right, bottom left, bottom right
        keys[0] = new PhoneKey("Joystick Center", 63557, (short) 13, 176, 485, 240, 485, 176, 522, 240, 522);
        // Corners need not form a rectangle: the top edge runs from x 162 to 253 and the bottom
        // edge from 174 to 241, a trapezoid that narrows toward the joystick center.
        keys[1] = new PhoneKey("Joystick Up", 63497, (short) KeyEvent.VK_UP, 162, 461, 253, 461, 174, 480, 241, 480);
        keys[2] = new PhoneKey("Joystick Down", 63498, (short) KeyEvent.VK_DOWN, 175, 526, 241, 526, 163, 542, 251, 542);
        keys[3] = new PhoneKey("Joystick Left", 63495, (short) KeyEvent.VK_LEFT, 155, 468, 171, 483, 155, 536, 171, 523);
        keys[4] = new PhoneKey("Joystick Right", 63496, (short) KeyEvent.VK_RIGHT, 242, 482, 260, 469, 242, 520, 260, 532);
        keys[5] = new PhoneKey("Call Green", 63586, (short) KeyEvent.VK_F3, 31, 485, 66, 488, 31, 543, 66, 549);
        keys[6] = new PhoneKey("Call Red", 63587, (short) KeyEvent.VK_F4, 348, 488, 385, 485, 348, 549, 385, 543);
        keys[7] = new PhoneKey("Left Softkey", 63554, (short) KeyEvent.VK_F1, 72, 490, 121, 493, 72, 518, 134, 525);
        keys[8] = new PhoneKey("Right Softkey", 63555, (short) KeyEvent.VK_F2, 294, 497, 343, 490, 281, 524, 343, 519);
        // Home and Back have all eight corner values zero, unlike the keys laid out on the image,
        // and a key code of 0.
        keys[9] = new PhoneKey("Home", 91, (short) 0, 0, 0, 0, 0, 0, 0, 0, 0);
        keys[10] = new PhoneKey("Back", KeyEvent.VK_ESCAPE, (short) 0, 0, 0, 0, 0, 0, 0, 0, 0);

        //keypad
        keys[11] = new PhoneKey("Q", 0x0000, (short) KeyEvent.VK_Q, 32, 552, 59, 556, 32, 580, 59, 588);
        keys[12] = new PhoneKey("W", 0x0000, (short) KeyEvent.VK_W, 66, 558, 95, 563, 66, 590, 95, 595);
        keys[13] = new PhoneKey("E", 0x0000, (short) KeyEvent.VK_E, 104, 564, 132, 566, 104, 596, 132, 599);
        keys[14] = new PhoneKey("R", 0x0000, (short) KeyEvent.VK_R, 138, 568, 168, 569, 138, 601, 168, 602);
        keys[15] = new PhoneKey("T", 0x0000, (short) KeyEvent.VK_T, 175, 572, 203, 572, 175, 604, 203, 604);
        keys[16] = new PhoneKey("Y", 0x0000, (short) KeyEvent.VK_Y, 212, 572, 239, 572, 212, 604, 239, 604);
        keys[17] = new PhoneKey("U", 0x0000, (short) KeyEvent.VK_U, 247, 569, 274, 569, 247, 601, 274, 599);
        keys[18] = new PhoneKey("I", 0x0000, (short) KeyEvent.VK_I, 283, 567, 310, 565, 283, 600, 310, 596);
        keys[19] = new PhoneKey("O", 0x0000, (short) KeyEvent.VK_O, 319, 563, 347, 559, 319, 594, 347, 590);
        keys[20] = new PhoneKey("P", 0x0000, (short) KeyEvent.VK_P, 355, 556, 382, 551, 355, 589, 382, 581);

        // The second letter row repeats the first row's x ranges with every y raised by 40, for
        // example Q at y 552 to 588 and A at 592 to 628.
        keys[21] = new PhoneKey("A", 0x0000, (short) KeyEvent.VK_A, 32, 592, 59, 596, 32, 620, 59, 628);
        keys[22] = new PhoneKey("S", 0x0000, (short) KeyEvent.VK_S, 66, 598, 95, 603, 66, 630, 95, 635);
        keys[23] = new PhoneKey("D", 0x0000, (short) KeyEvent.VK_D, 104, 604, 132, 606, 104, 636, 132, 639);
        keys[24] = new PhoneKey("F", 0x0000, (short) KeyEvent.VK_F, 138, 608, 168, 609, 138, 641, 168, 642);
        keys[25] = new PhoneKey("G", 0x0000, (short) KeyEvent.VK_G, 175, 612, 203, 612, 175, 644, 203, 644);
        keys[26] = new PhoneKey("H", 0x0000, (short) KeyEvent.VK_H, 212, 612, 239, 612, 212, 644, 239, 644);
        keys[27] = new PhoneKey("J", 0x0000, (short) KeyEvent.VK_J, 247, 609, 274, 609, 247, 641, 274, 639);
        keys[28] = new PhoneKey("K", 0x0000, (short) KeyEvent.VK_K, 283, 607, 310, 605, 283, 640, 310, 636);
        keys[29] = new PhoneKey("L", 0x0000, (short) KeyEvent.VK_L, 319, 603, 347, 599, 319, 634, 347, 630);
        keys[30] = new PhoneKey("Backspace", 0x0000, (short) KeyEvent.VK_BACK_SPACE, 355, 596, 382, 591, 355, 629, 382, 621);

        // Like Home and Back, this key has only zero corners.
        keys[31] = new PhoneKey("Left Shift", 0x0000, (short) 18, 0, 0, 0, 0, 0, 0, 0, 0);

        // The third row starts one column in, matching the x range of S (66 to 95) and lying 40
        // below it.
        keys[32] = new PhoneKey("Z", 0x0000, (short) KeyEvent.VK_Z, 66, 638, 95, 643, 66, 670, 95, 675);
        keys[33] = new PhoneKey("X", 0x0000, (short) KeyEvent.VK_X, 104, 644, 132, 646, 104, 676, 132, 679);
        keys[34] = new PhoneKey("C", 0x0000, (short) KeyEvent.VK_C, 138, 648, 168, 649, 138, 681, 168, 682);
        keys[35] = new PhoneKey("V", 0x0000, (short) KeyEvent.VK_V, 175, 652, 203, 652, 175, 684, 203, 684);
        keys[36] = new PhoneKey("B", 0x0000, (short) KeyEvent.VK_B, 212, 652, 239, 652, 212, 684, 239, 684);
        keys[37] = new PhoneKey("N", 0x0000, (short) KeyEvent.VK_N, 247, 649, 274, 649, 247, 681, 274, 679);
        keys[38] = new PhoneKey("M", 0x0000, (short) KeyEvent.VK_M, 283, 647, 310, 645, 283, 680, 310, 676);

        keys[39] = new PhoneKey(".", 0x0000, (short) KeyEvent.VK_PERIOD, 319, 643, 347, 639, 319, 674, 347, 670);
        keys[40] = new PhoneKey("Return", 0x0000, (short) KeyEvent.VK_ENTER, 355, 636, 382, 632, 355, 668, 382, 660);

        // Unlike the letters, whose phone key code is 0x0000, the 0 key uses KeyEvent.VK_0 for
        // both codes.
        keys[41] = new PhoneKey("0", KeyEvent.VK_0, (short) KeyEvent.VK_0, 138, 690, 169, 693, 138, 724, 169, 724);
        keys[42] = new PhoneKey("Space", 0x0000, (short) KeyEvent.VK_SPACE, 175, 693, 239, 693, 175, 724, 239, 724);

        keys[43] = new PhoneKey(",", 0x0000, (short) KeyEvent.VK_COMMA, 246, 693, 274, 690, 246, 724, 274, 724);

        // The keys are attached before the skin is stored, so the skin is complete when it enters
        // skins.
        skin.setKeys(keys);
        skins[0] = skin;
    }
}
