/*
 * Sets up the key layout for one phone model with a single skin. The constructor assigns the
 * inherited model name list, builds 24 PhoneKey regions with every slot filled, and stores one
 * PhoneSkin with its image name and keys at skins index 0.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N79 extends AbstractPhone{
	
	public Nokia_N79(){
		//Nokia N79
		this.modelNames = new String[] {"0x2000da64"};
		
		this.skins = new PhoneSkin[1];
		
		PhoneKey[] keys = new PhoneKey[24];
		//Class PhoneKey: String name, int keycode, short code, int left, int top, int right, int top, int left, int bottom, int right, int bottom
		keys[0] = new PhoneKey("Left Softkey", 63554, (short)-92, 52, 461, 102, 461, 52, 480, 102, 480);
		keys[1] = new PhoneKey("Right Softkey", 63555, (short)-91, 232, 461, 282, 461, 232, 480, 282, 480);
		keys[2] = new PhoneKey("Call Green", 63586, (short)-60, 52, 525, 102, 525, 52, 544, 102, 544);
		keys[3] = new PhoneKey("Call Red", 63587, (short)-59, 232, 525, 282, 525, 232, 544, 282, 544);
		keys[4] = new PhoneKey("Joystick Center", 63557, (short)-89, 155, 491, 180, 491, 155, 514, 180, 514);
		keys[5] = new PhoneKey("Joystick Up", 63497, (short)16, 131, 456, 202, 456, 155, 484, 180, 484);
		keys[6] = new PhoneKey("Joystick Down", 63498, (short)17, 155, 522, 180, 522, 131, 547, 202, 547);
		// The left region has a vertical inner edge at x 148 that spans y 491–514, while its outer
		// edge spans 467–539, so it tapers toward the centre.
		keys[7] = new PhoneKey("Joystick Left", 63495, (short)14, 123, 467, 148, 491, 123, 539, 148, 514);
		keys[8] = new PhoneKey("Joystick Right", 63496, (short)15, 187, 491, 213, 465, 187, 514, 213, 539);
		keys[9] = new PhoneKey("Home", 91, (short)-76, 53, 488, 101, 488, 53, 519, 101, 519);
		keys[10] = new PhoneKey("Backspace", 0, (short)1, 233, 488, 294, 488, 233, 519, 294, 519);
		keys[11] = new PhoneKey("AppLauncher 1", 0, (short)-70, 24, 472, 48, 472, 24, 532, 48, 532);
		keys[12] = new PhoneKey("1", 49, (short)49, 35, 559, 115, 559, 35, 583, 115, 585);
		keys[13] = new PhoneKey("2", 50, (short)50, 126, 561, 211, 561, 126, 585, 211, 585);
		keys[14] = new PhoneKey("3", 51, (short)51, 222, 559, 302, 559, 222, 585, 302, 583);
		keys[15] = new PhoneKey("4", 52, (short)52, 35, 593, 115, 595, 35, 619, 115, 622);
		keys[16] = new PhoneKey("5", 53, (short)53, 126, 595, 211, 595, 126, 622, 211, 622);
		keys[17] = new PhoneKey("6", 54, (short)54, 222, 595, 302, 593, 222, 622, 302, 619);
		keys[18] = new PhoneKey("7", 55, (short)55, 35, 630, 115, 633, 35, 657, 115, 660);
		keys[19] = new PhoneKey("8", 56, (short)56, 126, 633, 211, 633, 126, 660, 211, 660);
		keys[20] = new PhoneKey("9", 57, (short)57, 222, 633, 302, 630, 222, 660, 302, 657);
		keys[21] = new PhoneKey("*", 42, (short)42, 35, 665, 115, 671, 46, 691, 115, 697);
		keys[22] = new PhoneKey("0", 48, (short)48, 126, 671, 211, 671, 126, 697, 211, 697);
		keys[23] = new PhoneKey("#", 35, (short)127, 222, 671, 302, 665, 222, 697, 291, 691);

		// The skin receives its image and keys before it is placed in the skins array.
		PhoneSkin skin = new PhoneSkin(new int[] {0}, 240, 320, 49, 80);
		skin.setImageName("nokia_n79.jpg");
		skin.setKeys(keys);

		this.skins[0] = skin;
	}

}
