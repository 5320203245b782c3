/*
 * Defines the keyboard layout for the 8120 and 8110 handsets: 29 keys, each with a name, a key
 * code and a region on the phone image, all attached to one PhoneSkin with its image file and
 * screen numbers. The constructor only fills the modelNames and skins fields inherited from
 * AbstractPhone.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class BlackBerry_8120 extends AbstractPhone {

	public BlackBerry_8120() {

		this.modelNames = new String[] {"8120", "8110" };
		this.skins = new PhoneSkin[1];
		// The length must equal the number of keys assigned below, since an unassigned slot would
		// stay null inside the skin's key array.
		PhoneKey[] keys = new PhoneKey[29];

		// After the name and the 0 come the key code and eight numbers read as four x,y points,
		// top-left, top-right, bottom-left, bottom-right; Call Green spans x 41..89, with its
		// lower right corner dropping to y 453.
		keys[0] = new PhoneKey("Call Green", 0, (short) 17, 41, 420, 89, 420, 41,
				442, 89, 453);
		keys[1] = new PhoneKey("Menu", 0, (short) -37, 95, 420, 130, 420, 95, 453,
				130, 460);
		keys[2] = new PhoneKey("Back", 0, (short) 27, 217, 420, 252, 420, 217,
				460, 252, 453);
		keys[3] = new PhoneKey("Call Red", 0, (short) 18, 260, 420, 308, 420, 260,
				453, 308, 442);
		// Centre covers x 160..190, y 429..457; Up narrows from 151..199 at y 405 to 160..190 at y
		// 421, so the arrows form trapezoids around it.
		keys[4] = new PhoneKey("Joystick Center", 0, (short) -52, 160, 429, 190,
				429, 160, 457, 190, 457);
		keys[5] = new PhoneKey("Joystick Up", 0, (short) -56, 151, 405, 199, 405,
				160, 421, 190, 421);
		keys[6] = new PhoneKey("Joystick Down", 0, (short) -54, 160, 460, 190, 460,
				151, 475, 199, 475);
		keys[7] = new PhoneKey("Joystick Left", 0, (short) -53, 140, 412, 155, 426,
				140, 465, 155, 457);
		keys[8] = new PhoneKey("Joystick Right", 0, (short) -55, 194, 426, 209,
				412, 194, 457, 209, 465);
		// Letter keys carry an ASCII letter code, e.g. Q is 81, while Backspace, Space and Enter
		// use 8, 32 and 10.
		keys[9] = new PhoneKey("Q", 0, (short) 81, 41, 462, 85, 470, 41, 494, 85,
				500);
		keys[10] = new PhoneKey("E", 0, (short) 69, 91, 472, 141, 479, 91, 501,
				141, 508);
		keys[11] = new PhoneKey("T", 0, (short) 84, 146, 483, 204, 483, 146, 510,
				204, 510);
		keys[12] = new PhoneKey("U", 0, (short) 85, 209, 480, 259, 472, 209, 508,
				259, 501);
		keys[13] = new PhoneKey("O", 0, (short) 79, 265, 471, 308, 463, 265, 500,
				308, 494);
		keys[14] = new PhoneKey("A", 0, (short) 65, 41, 499, 85, 507, 41, 531, 85,
				537);
		keys[15] = new PhoneKey("D", 0, (short) 68, 91, 509, 141, 516, 91, 538,
				141, 545);
		keys[16] = new PhoneKey("G", 0, (short) 71, 146, 520, 204, 520, 146, 547,
				204, 547);
		keys[17] = new PhoneKey("J", 0, (short) 74, 209, 516, 259, 509, 209, 545,
				259, 538);
		keys[18] = new PhoneKey("L", 0, (short) 76, 265, 507, 308, 499, 265, 537,
				308, 531);
		keys[19] = new PhoneKey("X", 0, (short) 90, 41, 535, 85, 543, 41, 567, 85,
				573);
		keys[20] = new PhoneKey("C", 0, (short) 67, 91, 545, 141, 552, 91, 574,
				141, 582);
		keys[21] = new PhoneKey("B", 0, (short) 66, 146, 556, 204, 556, 146, 583,
				204, 583);
		keys[22] = new PhoneKey("M", 0, (short) 77, 209, 552, 259, 545, 209, 582,
				259, 574);
		keys[23] = new PhoneKey("Backspace", 0, (short) 8, 265, 543, 308, 535,
				265, 573, 308, 567);
		keys[24] = new PhoneKey("AppLauncher 1", 0, (short) -36, 41, 570, 85, 578,
				41, 602, 85, 608);
		keys[25] = new PhoneKey("AppLauncher 2", 0, (short) 127, 91, 580, 141,
				589, 91, 609, 141, 617);
		keys[26] = new PhoneKey("Space", 0, (short) 32, 146, 591, 204, 591, 146,
				623, 204, 623);
		keys[27] = new PhoneKey("Right Shift", 0, (short) -34, 209, 589, 259, 580,
				209, 617, 259, 609);
		keys[28] = new PhoneKey("Enter", 0, (short) 10, 265, 578, 308, 570,
				265, 608, 308, 602);
		
		PhoneSkin skin1 = new PhoneSkin(new int[] { 0 }, 240, 260, 56, 126);
		skin1.setImageName("blackberry_8120.jpg");
		skin1.setKeys(keys);
		
		this.skins[0] = skin1;
	}
}
