/*
 * Defines the viewer's skin for a second keyboard model, set up the same way as Nokia_E61 but with
 * its own identifier, image, skin numbers and key table. The constructor stores one model string,
 * allocates one skin slot, builds 52 PhoneKeys and hands them to that skin. Each PhoneKey carries
 * four x,y corners, ordered top-left, top-right, bottom-left, bottom-right. The skin must be
 * stored in skins[0] before setKeys is called on it.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * All configuration happens in the constructor. Nothing here overrides behaviour from
 * AbstractPhone.
 */
public class Nokia_E61i extends AbstractPhone
{
    /**
     * Nokia_E61 has 50 keys, and this table adds two more at the end, AppLauncher Contacts and
     * AppLauncher My Own. The shared keys also sit at different coordinates, so neither table can
     * be reused for the other model.
     */
    public Nokia_E61i() {
        // The string is kept exactly as written. Each phone class shown uses a different one.
        modelNames = new String[] { "0x20002D7F" };
        // The array has one slot, so this model has one skin, and skins[0] stays null until the
        // assignment below.
        skins = new PhoneSkin[1];
        // Labels are not unique in this table. Both "," and "." appear twice: once on the third
        // letter row with shorts 125 and 126, and once on the bottom row with 121 and 122.
        // Anything that looks keys up by label alone would therefore find two matches. The
        // joystick ring is built from wedges around Joystick Center (211..255, 420..452). For
        // example, Joystick Down is 211 to 254 wide at y 453 and widens to 197 to 266 near y 468.
        // Joystick Right's outer edge runs from y 405 to 465, while its inner edge runs only from
        // 419 to 452.
        final PhoneKey[] keys = {
                new PhoneKey("Call Red", 63587, (short)-59, 358, 438, 408, 437, 356, 466, 409, 464),
                new PhoneKey("Call Green", 63586, (short)-60, 57, 439, 107, 438, 58, 464, 109, 466),
                new PhoneKey("Menu", 63570, (short)-76, 154, 423, 192, 423, 154, 450, 192, 450),
                new PhoneKey("Left Softkey", 63554, (short)-92, 57, 409, 109, 407, 57, 434, 108, 434),
                new PhoneKey("Right Softkey", 63555, (short)-91, 356, 408, 409, 409, 356, 433, 409, 433),
                new PhoneKey("Joystick Up", 63497, (short)16, 201, 402, 265, 402, 211, 418, 254, 418),
                new PhoneKey("Joystick Down", 63498, (short)17, 211, 453, 254, 453, 197, 467, 266, 469),
                new PhoneKey("Joystick Left", 63495, (short)14, 194, 405, 209, 419, 194, 462, 209, 452),
                new PhoneKey("Joystick Right", 63496, (short)15, 256, 419, 270, 405, 257, 452, 270, 465),
                new PhoneKey("Joystick Center", 63557, (short)-89, 211, 420, 255, 420, 211, 452, 255, 452),
                new PhoneKey("Power", 0, (short)166, 361, 65, 395, 65, 360, 80, 396, 79),
                new PhoneKey("Messaging Softkey", 0, (short)228, 272, 423, 311, 423, 271, 451, 311, 451),
                new PhoneKey("Q", 0, (short)81, 56, 476, 83, 476, 56, 507, 83, 507),
                new PhoneKey("W", 0, (short)87, 93, 476, 119, 476, 92, 507, 120, 507),
                new PhoneKey("E", 0, (short)69, 128, 476, 155, 476, 128, 507, 156, 507),
                new PhoneKey("R", 0, (short)49, 165, 476, 192, 476, 164, 507, 191, 507),
                new PhoneKey("T", 0, (short)50, 201, 476, 228, 476, 200, 507, 228, 507),
                new PhoneKey("Y", 0, (short)51, 238, 476, 265, 476, 237, 507, 265, 507),
                new PhoneKey("U", 0, (short)42, 274, 476, 302, 476, 273, 507, 300, 507),
                new PhoneKey("I", 0, (short)73, 310, 476, 337, 476, 310, 507, 336, 507),
                new PhoneKey("O", 0, (short)79, 347, 476, 374, 476, 346, 507, 373, 507),
                new PhoneKey("P", 0, (short)80, 383, 476, 411, 476, 383, 507, 410, 507),
                new PhoneKey("A", 0, (short)65, 57, 515, 84, 515, 57, 547, 85, 547),
                new PhoneKey("S", 0, (short)83, 93, 515, 121, 515, 93, 547, 120, 547),
                new PhoneKey("D", 0, (short)68, 129, 515, 156, 515, 129, 547, 155, 547),
                new PhoneKey("F", 0, (short)52, 166, 515, 193, 515, 164, 548, 193, 548),
                new PhoneKey("G", 0, (short)53, 201, 515, 228, 515, 201, 548, 228, 548),
                new PhoneKey("H", 0, (short)54, 238, 515, 265, 515, 236, 548, 264, 548),
                new PhoneKey("J", 0, (short)127, 274, 515, 301, 515, 273, 548, 300, 548),
                new PhoneKey("K", 0, (short)75, 310, 515, 338, 515, 309, 547, 337, 547),
                new PhoneKey("L", 0, (short)76, 347, 515, 374, 515, 347, 547, 374, 547),
                new PhoneKey("Backspace", 8, (short)1, 383, 515, 410, 515, 382, 547, 409, 547),
                new PhoneKey("Z", 0, (short)90, 58, 555, 85, 555, 57, 585, 84, 585),
                new PhoneKey("X", 0, (short)88, 93, 555, 120, 556, 93, 586, 120, 586),
                new PhoneKey("C", 0, (short)67, 129, 555, 157, 557, 129, 587, 157, 587),
                new PhoneKey("V", 0, (short)55, 165, 556, 193, 557, 166, 588, 194, 588),
                new PhoneKey("B", 0, (short)56, 202, 557, 229, 557, 201, 588, 230, 588),
                new PhoneKey("N", 0, (short)57, 238, 557, 265, 556, 237, 588, 264, 588),
                new PhoneKey("M", 0, (short)48, 275, 558, 301, 557, 274, 588, 302, 589),
                new PhoneKey(",", 0, (short)125, 311, 557, 337, 556, 309, 588, 337, 587),
                new PhoneKey(".", 0, (short)126, 347, 557, 374, 555, 346, 588, 374, 587),
                new PhoneKey("Return", 0, (short)3, 383, 556, 409, 554, 382, 587, 408, 585),
                new PhoneKey("Shift Numbers", 0, (short)25, 59, 594, 85, 595, 60, 620, 86, 625),
                new PhoneKey("Left Shift", 0, (short)18, 95, 596, 121, 597, 95, 626, 121, 627),
                new PhoneKey(",", 0, (short)121, 130, 596, 157, 596, 129, 627, 156, 628),
                new PhoneKey(".", 0, (short)122, 166, 597, 194, 597, 165, 629, 193, 629),
                new PhoneKey("Space", 0, (short)5, 201, 597, 265, 598, 202, 630, 264, 630),
                new PhoneKey("\u00c4", 0, (short)123, 274, 598, 302, 598, 273, 629, 302, 629),
                new PhoneKey("Right Shift", 0, (short)19, 346, 597, 373, 595, 346, 627, 373, 627),
                new PhoneKey("Chr", 0, (short)24, 383, 596, 409, 594, 383, 627, 406, 622),
                new PhoneKey("AppLauncher Contacts", 0, (short)-32, 111, 423, 150, 423, 111, 451, 150, 451),
                new PhoneKey("AppLauncher My Own", 0, (short)-70, 315, 423, 354, 423, 315, 451, 354, 451) };
        (skins[0] = new PhoneSkin(new int[] { 0 }, 320, 240, 74, 143)).setImageName("nokia_e61i.jpg");
        // This call relies on the statement above having both stored the skin in skins[0] and set
        // its image name. The image is nokia_e61i.jpg, with 320 passed before 240.
        skins[0].setKeys(keys);
    }
}
