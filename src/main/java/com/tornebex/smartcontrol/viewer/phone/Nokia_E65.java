/*
 * Defines the viewer's skin for a model with a numeric keypad and no letter keys. The constructor
 * stores one identifier string and one PhoneSkin, with 240 passed before 320, the reverse of the
 * Nokia_E61 classes. That skin receives 27 PhoneKeys: the digits 0 to 9, "*" and "#", Delete, and
 * the call, menu, softkey, joystick and four shortcut keys. As in the other phone classes, the
 * skin is stored in skins[0] before setKeys is called on it.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * The class holds no state of its own; the constructor writes only inherited fields.
 */
public class Nokia_E65 extends AbstractPhone
{
    /**
     * Several areas here are strongly slanted. Left Softkey's bottom-left corner drops to y 517
     * while its bottom-right sits at 503. Call Red's top edge climbs from y 597 at x 270 to 569 at
     * x 326.
     */
    public Nokia_E65() {
        // One entry; each phone class shown sets a different string.
        modelNames = new String[] { "0x20000604" };
        // A single skin slot, which stays null until the assignment further down.
        skins = new PhoneSkin[1];
        // PhoneKey corners are in the pixel space of nokia_e65.jpg. Moving or replacing the image
        // means updating every corner; for "5", (165,770) to (234,816) is a key about 69 pixels
        // wide and 46 high.
        final PhoneKey[] keys = {
                new PhoneKey("0", 48, (short)48, 166, 867, 234, 867, 166, 912, 234, 912),
                new PhoneKey("1", 49, (short)49, 96, 719, 162, 720, 93, 764, 162, 766),
                new PhoneKey("2", 50, (short)50, 165, 719, 233, 720, 165, 768, 233, 768),
                new PhoneKey("3", 51, (short)51, 236, 719, 302, 717, 236, 766, 303, 764),
                new PhoneKey("4", 52, (short)52, 95, 766, 163, 771, 95, 814, 162, 817),
                new PhoneKey("5", 53, (short)53, 165, 770, 233, 770, 165, 817, 234, 816),
                new PhoneKey("6", 54, (short)54, 236, 770, 303, 767, 237, 816, 304, 812),
                new PhoneKey("7", 55, (short)55, 94, 816, 162, 820, 93, 862, 162, 864),
                new PhoneKey("8", 56, (short)56, 165, 820, 234, 819, 164, 865, 234, 864),
                new PhoneKey("9", 57, (short)57, 237, 819, 303, 815, 236, 865, 303, 860),
                new PhoneKey("*", 42, (short)42, 94, 864, 163, 867, 99, 903, 163, 911),
                new PhoneKey("#", 35, (short)127, 237, 867, 303, 863, 237, 912, 299, 903),
                new PhoneKey("Delete", 8, (short)1, 204, 598, 266, 597, 202, 628, 267, 626),
                new PhoneKey("Call Red", 63587, (short)-59, 270, 597, 326, 569, 269, 627, 317, 610),
                new PhoneKey("Call Green", 63586, (short)-60, 70, 572, 126, 598, 78, 609, 125, 627),
                new PhoneKey("Menu", 63570, (short)-76, 129, 598, 196, 599, 127, 627, 198, 628),
                new PhoneKey("Left Softkey", 63554, (short)-92, 78, 482, 159, 479, 70, 517, 159, 503),
                new PhoneKey("Right Softkey", 63555, (short)-91, 238, 478, 317, 482, 238, 503, 327, 517),
                new PhoneKey("Joystick Up", 63497, (short)16, 164, 508, 232, 508, 172, 520, 223, 520),
                new PhoneKey("Joystick Down", 63498, (short)17, 172, 580, 225, 580, 165, 594, 233, 594),
                new PhoneKey("Joystick Left", 63495, (short)14, 155, 511, 168, 524, 155, 584, 168, 575),
                new PhoneKey("Joystick Right", 63496, (short)15, 229, 527, 240, 514, 228, 577, 240, 587),
                new PhoneKey("Joystick Center", 63557, (short)-89, 171, 523, 225, 523, 171, 576, 225, 576),
                new PhoneKey("Call to", 0, (short)-31, 92, 516, 152, 508, 91, 548, 150, 548),
                new PhoneKey("Contacts", 0, (short)-32, 246, 507, 305, 517, 246, 547, 304, 547),
                new PhoneKey("Clock", 0, (short)-30, 91, 552, 150, 552, 93, 578, 151, 595),
                new PhoneKey("Mute microphone", 0, (short)-29, 247, 551, 304, 551, 245, 594, 304, 575) };
        (skins[0] = new PhoneSkin(new int[] { 0 }, 240, 320, 76, 129)).setImageName("nokia_e65.jpg");
        // For the digits and "*", both codes passed to PhoneKey are equal, for example 53 and 53
        // for "5". "#" breaks that pattern, with 35 and 127.
        skins[0].setKeys(keys);
    }
}
