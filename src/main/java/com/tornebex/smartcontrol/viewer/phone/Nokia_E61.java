/*
 * Defines the viewer's skin for one model with a full letter keyboard. The constructor fills the
 * inherited modelNames and skins fields with one identifier string and one PhoneSkin. That skin
 * carries an image name and a table of 50 clickable keys. Each PhoneKey pairs a label and two
 * codes with four x,y points, which the values show are ordered top-left, top-right, bottom-left,
 * bottom-right. The key table is built first and attached last, after skins[0] has been stored.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * The class adds no fields or methods of its own, so all of its state lives in the inherited
 * fields that the constructor sets.
 */
public class Nokia_E61 extends AbstractPhone
{
    /**
     * The steps run in order: name the model, allocate the skin slot, build the keys, then create
     * the skin and attach the keys. Attaching the keys before skins[0] is assigned would
     * dereference a null slot and throw NullPointerException.
     */
    public Nokia_E61() {
        // The array has a single entry. Each phone class in this package sets a different string
        // here.
        modelNames = new String[] { "0x20001858" };
        // The array has one slot, so this phone offers a single skin. The slot holds null until
        // the PhoneSkin is assigned below.
        skins = new PhoneSkin[1];
        // Areas are quadrilaterals, not rectangles. Joystick Up spans x 199 to 263 at y 382 but
        // only 218 to 245 at y 396, a wedge that narrows toward Joystick Center (220..242,
        // 400..420). Joystick Left is 53 pixels tall at x 199 (386 to 439) but 28 at x 215 (397 to
        // 425). From Power onward, every key passes 0 as its first code except Backspace, which
        // passes 8, so those keys are told apart by the short code.
        final PhoneKey[] keys = {
                new PhoneKey("Call Red", 63587, (short)-59, 306, 412, 392, 410, 302, 438, 387, 432),
                new PhoneKey("Call Green", 63586, (short)-60, 68, 411, 155, 413, 73, 433, 158, 438),
                new PhoneKey("Menu", 63570, (short)-76, 165, 386, 196, 382, 165, 436, 196, 440),
                new PhoneKey("Left Softkey", 63554, (short)-92, 68, 383, 157, 382, 67, 403, 154, 404),
                new PhoneKey("Right Softkey", 63555, (short)-91, 304, 382, 392, 381, 306, 404, 392, 403),
                new PhoneKey("Joystick Up", 63497, (short)16, 199, 382, 263, 382, 218, 396, 245, 396),
                new PhoneKey("Joystick Down", 63498, (short)17, 218, 424, 244, 424, 201, 440, 259, 440),
                new PhoneKey("Joystick Left", 63495, (short)14, 199, 386, 215, 397, 199, 439, 215, 425),
                new PhoneKey("Joystick Right", 63496, (short)15, 245, 398, 262, 386, 245, 421, 262, 438),
                new PhoneKey("Joystick Center", 63557, (short)-89, 220, 400, 242, 400, 220, 420, 242, 420),
                new PhoneKey("Power", 0, (short)166, 360, 46, 400, 47, 360, 63, 401, 69),
                new PhoneKey("Messaging Softkey", 0, (short)228, 265, 382, 296, 385, 265, 438, 296, 435),
                new PhoneKey("Q", 0, (short)81, 54, 443, 86, 451, 54, 488, 86, 488),
                new PhoneKey("W", 0, (short)87, 92, 449, 121, 450, 92, 486, 120, 487),
                new PhoneKey("E", 0, (short)69, 127, 450, 157, 450, 128, 488, 157, 487),
                new PhoneKey("R", 0, (short)49, 163, 450, 192, 451, 163, 488, 192, 488),
                new PhoneKey("T", 0, (short)50, 198, 450, 227, 451, 199, 489, 228, 489),
                new PhoneKey("Y", 0, (short)51, 234, 450, 263, 451, 234, 489, 263, 489),
                new PhoneKey("U", 0, (short)42, 270, 451, 299, 449, 270, 487, 299, 487),
                new PhoneKey("I", 0, (short)73, 306, 450, 334, 449, 306, 487, 333, 487),
                new PhoneKey("O", 0, (short)79, 340, 448, 368, 447, 339, 486, 369, 486),
                new PhoneKey("P", 0, (short)80, 375, 446, 408, 439, 375, 484, 408, 482),
                new PhoneKey("A", 0, (short)65, 54, 493, 87, 493, 54, 533, 87, 533),
                new PhoneKey("S", 0, (short)83, 93, 494, 123, 495, 94, 533, 122, 533),
                new PhoneKey("D", 0, (short)68, 129, 495, 157, 495, 129, 532, 157, 532),
                new PhoneKey("F", 0, (short)52, 164, 495, 192, 495, 164, 533, 192, 533),
                new PhoneKey("G", 0, (short)53, 199, 496, 228, 496, 199, 532, 228, 532),
                new PhoneKey("H", 0, (short)54, 234, 495, 262, 495, 234, 532, 262, 532),
                new PhoneKey("J", 0, (short)127, 269, 495, 298, 495, 269, 533, 298, 533),
                new PhoneKey("K", 0, (short)75, 304, 495, 333, 495, 304, 533, 333, 533),
                new PhoneKey("L", 0, (short)76, 340, 495, 367, 495, 339, 533, 369, 533),
                new PhoneKey("Backspace", 8, (short)1, 375, 492, 408, 491, 373, 529, 407, 528),
                new PhoneKey("Z", 0, (short)90, 55, 537, 87, 538, 55, 576, 88, 576),
                new PhoneKey("X", 0, (short)88, 93, 538, 124, 539, 93, 576, 124, 576),
                new PhoneKey("C", 0, (short)67, 130, 539, 158, 540, 130, 577, 158, 577),
                new PhoneKey("V", 0, (short)55, 165, 541, 194, 541, 165, 577, 195, 577),
                new PhoneKey("B", 0, (short)56, 201, 540, 228, 540, 201, 577, 228, 577),
                new PhoneKey("N", 0, (short)57, 235, 540, 263, 540, 235, 577, 263, 577),
                new PhoneKey("M", 0, (short)48, 269, 540, 298, 539, 269, 577, 298, 577),
                new PhoneKey("\u00d6", 0, (short)125, 304, 539, 332, 539, 303, 575, 333, 575),
                new PhoneKey("\u00dc", 0, (short)126, 339, 537, 367, 537, 337, 575, 368, 575),
                new PhoneKey("Return", 0, (short)3, 374, 536, 408, 535, 373, 573, 407, 571),
                new PhoneKey("Shift Numbers", 0, (short)25, 55, 581, 89, 582, 61, 604, 89, 612),
                new PhoneKey("Left Shift", 0, (short)18, 95, 583, 124, 583, 96, 612, 124, 612),
                new PhoneKey(",", 0, (short)121, 131, 584, 160, 584, 130, 613, 159, 613),
                new PhoneKey(".", 0, (short)122, 166, 584, 194, 584, 166, 614, 194, 614),
                new PhoneKey("Space", 0, (short)5, 201, 584, 262, 584, 202, 614, 261, 614),
                new PhoneKey("\u00c4", 0, (short)123, 268, 584, 296, 583, 268, 613, 296, 612),
                new PhoneKey("Right Shift", 0, (short)19, 338, 581, 366, 580, 338, 611, 366, 609),
                new PhoneKey("Chr", 0, (short)24, 373, 580, 407, 578, 373, 609, 398, 603) };
        (skins[0] = new PhoneSkin(new int[] { 0 }, 320, 240, 69, 127)).setImageName("nokia_e61.jpg");
        // The parenthesised assignment stores the new skin and also yields it, so setImageName and
        // this setKeys call act on the same object. Note that this file passes 320 before 240,
        // while Nokia_E65 and Nokia_E66 pass 240 first.
        skins[0].setKeys(keys);
    }
}
