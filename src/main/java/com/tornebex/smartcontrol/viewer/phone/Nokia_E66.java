/*
 * Defines the viewer's skin for a numeric-keypad model with shortcut keys above the keypad. The
 * constructor sets one identifier string and allocates a one-slot skin array. It then builds 26
 * PhoneKeys and stores a PhoneSkin with nokia_e66.jpg, 240 before 320, and those keys in skins[0].
 * Each key has four x,y corners, ordered top-left, top-right, bottom-left, bottom-right.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * All setup happens in the constructor; there are no own fields or methods.
 */
public class Nokia_E66 extends AbstractPhone
{
    /**
     * skins[0] must be assigned before setKeys runs, or the call would hit a null slot.
     */
    public Nokia_E66() {
        // One entry; each phone class shown sets a different string.
        modelNames = new String[] { "0x2000249c" };
        // One slot, so this model has a single skin.
        skins = new PhoneSkin[1];
        // Joystick Left and Joystick Right mirror each other. Left's outer edge runs from y 491 to
        // 557 at x 131 and its inner edge from 503 to 549 at x 142, and Right repeats those y
        // values at x 214 and 202. Home passes 91 with short -76, the same short that the other
        // classes give to "Menu". The digit keys pass the same value for both codes, for example
        // 49 and 49 for "1".
        final PhoneKey[] keys = {
                new PhoneKey("Left Softkey", 63554, (short)-92, 34, 470, 127, 470, 34, 485, 127, 485),
                new PhoneKey("Right Softkey", 63555, (short)-91, 217, 470, 310, 470, 217, 485, 310, 485),
                new PhoneKey("Call Green", 63586, (short)-60, 42, 567, 126, 567, 52, 597, 126, 597),
                new PhoneKey("Call Red", 63587, (short)-59, 218, 567, 301, 567, 218, 597, 286, 597),
                new PhoneKey("Joystick Center", 63557, (short)-89, 151, 505, 195, 505, 151, 547, 195, 547),
                new PhoneKey("Joystick Up", 63497, (short)16, 137, 483, 207, 484, 147, 498, 198, 498),
                new PhoneKey("Joystick Down", 63498, (short)17, 145, 552, 198, 553, 136, 565, 206, 565),
                new PhoneKey("Joystick Right", 63496, (short)15, 202, 503, 214, 491, 201, 549, 214, 557),
                new PhoneKey("Joystick Left", 63495, (short)14, 131, 491, 142, 503, 131, 557, 142, 549),
                new PhoneKey("Backspace", 0, (short)1, 136, 574, 210, 574, 136, 597, 210, 597),
                new PhoneKey("Home", 91, (short)-76, 77, 493, 124, 493, 77, 520, 124, 520),
                new PhoneKey("AppLauncher Contacts", 0, (short)-24, 222, 494, 270, 494, 222, 521, 270, 521),
                new PhoneKey("AppLauncher Calendar", 0, (short)-20, 76, 531, 123, 531, 76, 556, 123, 556),
                new PhoneKey("AppLauncher Messaging", 0, (short)228, 222, 531, 270, 531, 222, 555, 270, 555),
                new PhoneKey("1", 49, (short)49, 53, 654, 126, 654, 53, 682, 126, 684),
                new PhoneKey("2", 50, (short)50, 132, 654, 211, 654, 132, 684, 211, 684),
                new PhoneKey("3", 51, (short)51, 217, 654, 290, 654, 217, 684, 290, 682),
                new PhoneKey("4", 52, (short)52, 53, 688, 126, 690, 53, 720, 126, 720),
                new PhoneKey("5", 53, (short)53, 132, 690, 211, 690, 132, 720, 211, 720),
                new PhoneKey("6", 54, (short)54, 217, 690, 290, 688, 217, 720, 290, 720),
                new PhoneKey("7", 55, (short)55, 53, 725, 126, 728, 55, 758, 126, 758),
                new PhoneKey("8", 56, (short)56, 132, 728, 211, 728, 132, 758, 211, 758),
                new PhoneKey("9", 57, (short)57, 217, 728, 290, 725, 217, 758, 288, 758),
                new PhoneKey("*", 42, (short)42, 55, 763, 126, 766, 57, 795, 126, 795),
                new PhoneKey("0", 48, (short)48, 132, 766, 211, 766, 132, 795, 211, 795),
                new PhoneKey("#", 35, (short)127, 217, 766, 288, 763, 217, 795, 286, 795) };
        (skins[0] = new PhoneSkin(new int[] { 0 }, 240, 320, 53, 123)).setImageName("nokia_e66.jpg");
        // This uses the skin that the previous statement created, stored in skins[0] and gave its
        // image name.
        skins[0].setKeys(keys);
    }
}
