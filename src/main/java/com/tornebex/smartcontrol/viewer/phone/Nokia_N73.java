/*
 * Defines the key layout for a single-skin phone model. The constructor sets the inherited model
 * name list, builds 25 PhoneKey regions, and wraps them in one PhoneSkin with an image name before
 * storing it at skins index 0.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N73 extends AbstractPhone{
	
	public Nokia_N73(){
		//Nokia N73
		this.modelNames = new String[] {"0x200005fb"};

		// There is a single skin, so every key below belongs to the one image.
		this.skins = new PhoneSkin[1];

		PhoneKey[] keys = new PhoneKey[25];
		//Class PhoneKey: String name, int keycode, short code, int left, int top, int right, int top, int left, int bottom, int right, int bottom
		keys[0] = new PhoneKey("0", 48, (short)48, 135, 637, 202, 637, 135, 669, 202, 669);
		// As on the other models, a digit's keycode and short code are both its ASCII code, for
		// example "1" gives 49.
		keys[1] = new PhoneKey("1", 49, (short)49, 66, 532, 134, 534, 66, 566, 134, 566);
		keys[2] = new PhoneKey("2", 50, (short)50, 134, 534, 202, 534, 134, 568, 202, 568);
		keys[3] = new PhoneKey("3", 51, (short)51, 203, 534, 270, 532, 204, 568, 270, 565);
		keys[4] = new PhoneKey("4", 52, (short)52, 66, 568, 134, 568, 66, 599, 133, 601);
		keys[5] = new PhoneKey("5", 53, (short)53, 136, 569, 202, 569, 133, 602, 202, 601);
		keys[6] = new PhoneKey("6", 54, (short)54, 203, 569, 270, 566, 202, 602, 269, 598);
		keys[7] = new PhoneKey("7", 55, (short)55, 66, 600, 134, 603, 67, 632, 134, 635);
		keys[8] = new PhoneKey("8", 56, (short)56, 135, 603, 202, 603, 134, 636, 202, 635);
		keys[9] = new PhoneKey("9", 57, (short)57, 203, 602, 270, 599, 202, 635, 269, 632);
		keys[10] = new PhoneKey("*", 42, (short)42, 67, 634, 134, 637, 67, 664, 134, 669);
		keys[11] = new PhoneKey("#", 35, (short)127, 202, 636, 269, 633, 202, 668, 268, 664);
		keys[12] = new PhoneKey("ABC", 63499, (short)18, 39, 600, 66, 600, 41, 664, 66, 664);
		keys[13] = new PhoneKey("Delete", 8, (short)1, 271, 599, 297, 597, 270, 664, 294, 663);
		keys[14] = new PhoneKey("Call Red", 63587, (short)-59, 213, 497, 286, 496, 211, 532, 284, 529);
		keys[15] = new PhoneKey("Call Green", 63586, (short)-60, 50, 496, 122, 497, 51, 528, 123, 531);
		keys[16] = new PhoneKey("Menu", 63570, (short)-76, 39, 532, 64, 531, 39, 595, 64, 598);
		keys[17] = new PhoneKey("AppLauncher", 0, (short)186, 272, 531, 299, 532, 271, 598, 299, 596);
		keys[18] = new PhoneKey("Left Softkey", 63554, (short)-92, 53, 461, 123, 460, 50, 494, 123, 495);
		keys[19] = new PhoneKey("Right Softkey", 63555, (short)-91, 213, 459, 283, 460, 213, 496, 286, 494);
		// The up region is a trapezoid, 128–209 wide at y 461 but only 154–183 at y 481, so it
		// leaves room for the left and right regions.
		keys[20] = new PhoneKey("Joystick Up", 63497, (short)16, 128, 461, 209, 460, 154, 481, 183, 481);
		keys[21] = new PhoneKey("Joystick Down", 63498, (short)17, 151, 515, 182, 515, 128, 532, 206, 532);
		keys[22] = new PhoneKey("Joystick Left", 63495, (short)14, 128, 464, 151, 483, 128, 529, 149, 513);
		keys[23] = new PhoneKey("Joystick Right", 63496, (short)15, 186, 484, 209, 464, 184, 512, 208, 530);
		keys[24] = new PhoneKey("Joystick Center", 63557, (short)-89, 153, 483, 184, 485, 151, 513, 183, 512);

		// The skin is fully configured with its image and keys before it is stored in the array.
		PhoneSkin skin = new PhoneSkin(new int[] {0}, 240, 320, 48, 77);
		skin.setImageName("nokia_n73.jpg");
		skin.setKeys(keys);

		this.skins[0] = skin;
	}

}
