/*
 * Builds the profile for model name "0x20002d83": one skin from nokia_n81.jpg with 28 hotspots.
 * The blank lines split the hotspots into four groups: the twelve keypad keys, the call, softkey,
 * edit and centre keys, the joystick directions, and four player keys. The constructor sets the
 * inherited modelNames and skins, fills every hotspot slot and attaches the array with setKeys. It
 * stores the skin last, and rotationFor is inherited unchanged.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class Nokia_N81 extends AbstractPhone
{
	public Nokia_N81()
	{
		modelNames = new String[]{ "0x20002d83" };
		skins = new PhoneSkin[1];

		// There are 28 slots, 0 to 27, all assigned below; the array length and the highest index
		// must stay in step.
		PhoneKey[] hotspots = new PhoneKey[28];
		// Keypad cells are 77 px wide (x 44 to 121, 127 to 204, 210 to 287) with 6 px gaps. The
		// outer columns lift 3 px at their outer side: "1" has y 645 at x 44 but 648 at x 121.
		hotspots[0] = new PhoneKey("1", 49, (short)49, 44, 645, 121, 648, 44, 681, 121, 684);
		hotspots[1] = new PhoneKey("2", 50, (short)50, 127, 648, 204, 648, 127, 684, 204, 684);
		hotspots[2] = new PhoneKey("3", 51, (short)51, 210, 648, 287, 645, 210, 684, 287, 681);
		hotspots[3] = new PhoneKey("4", 52, (short)52, 44, 685, 121, 688, 44, 721, 121, 724);
		hotspots[4] = new PhoneKey("5", 53, (short)53, 127, 688, 204, 688, 127, 724, 204, 724);
		hotspots[5] = new PhoneKey("6", 54, (short)54, 210, 688, 287, 685, 210, 724, 287, 721);
		hotspots[6] = new PhoneKey("7", 55, (short)55, 44, 727, 121, 730, 44, 767, 121, 770);
		hotspots[7] = new PhoneKey("8", 56, (short)56, 127, 730, 204, 730, 127, 770, 204, 770);
		hotspots[8] = new PhoneKey("9", 57, (short)57, 210, 730, 287, 727, 210, 770, 287, 767);
		hotspots[9] = new PhoneKey("*", 42, (short)42, 44, 773, 121, 776, 44, 810, 121, 813);
		// "0" sits in slot 10, after "*", because these slots follow the bottom keypad row, y 776
		// to 813, from left to right instead of label order.
		hotspots[10] = new PhoneKey("0", 48, (short)48, 127, 776, 204, 776, 127, 813, 204, 813);
		hotspots[11] = new PhoneKey("#", 35, (short)127, 210, 776, 287, 773, 210, 813, 287, 810);
		
		// The two call keys are upright strips 19 px wide and 75 px tall. Call Red spans x 292 to
		// 311 and Call Green x 16 to 35, both over y 500 to 575.
		hotspots[12] = new PhoneKey("Call Red", 63587, (short)-59, 292, 500, 311, 500, 292, 575, 311, 575);
		hotspots[13] = new PhoneKey("Call Green", 63586, (short)-60, 16, 500, 35, 500, 16, 575, 35, 575);
		hotspots[14] = new PhoneKey("Left Softkey", 63554, (short)-92, 39, 466, 79, 466, 39, 500, 68, 500);
		hotspots[15] = new PhoneKey("Right Softkey", 63555, (short)-91, 247, 466, 286, 466, 256, 500, 286, 500);
		hotspots[16] = new PhoneKey("Delete", 8, (short)1, 256, 565, 286, 565, 245, 610, 286, 610);
		hotspots[17] = new PhoneKey("Menu", 63570, (short)-76, 39, 565, 68, 565, 39, 610, 79, 610);
		// AppLauncher carries only a short code here (-70); its int code is 0, as for the player
		// keys below.
		hotspots[18] = new PhoneKey("AppLauncher", 0, (short)-70, 230, 531, 275, 531, 230, 551, 275, 551);
		hotspots[19] = new PhoneKey("Joystick Center", 63557, (short)-89, 138, 515, 186, 515, 138, 564, 186, 564);
		
		// Each direction narrows toward Joystick Center (x 138 to 186, y 515 to 564). Up runs from
		// x 132 to 193 on its first edge to 138 to 185 on its second.
		hotspots[20] = new PhoneKey("Joystick Up", 63497, (short)0x10, 132, 495, 193, 495, 138, 509, 185, 509);
		hotspots[21] = new PhoneKey("Joystick Down", 63498, (short)0x11, 138, 572, 185, 572, 132, 585, 193, 585);
		hotspots[22] = new PhoneKey("Joystick Left", 63495, (short)0x0E, 116, 505, 132, 517, 116, 577, 132, 564);
		hotspots[23] = new PhoneKey("Joystick Right", 63496, (short)0x0F, 193, 517, 210, 505, 193, 564, 210, 577);
		
		// The player keys use int code 0 and short codes -23 to -26 in the order Stop, Start,
		// Backward, Forward; the N96 profile gives the same labels -11, -12, -9 and -10.
		hotspots[24] = new PhoneKey("Player Stop", 0, (short)-23, 82, 570, 112, 570, 82, 595, 112, 595);
		hotspots[25] = new PhoneKey("Player Start", 0, (short)-24, 214, 570, 244, 570, 214, 595, 244, 595);
		hotspots[26] = new PhoneKey("Player Backward", 0, (short)-25, 85, 475, 117, 475, 85, 500, 117, 500);
		hotspots[27] = new PhoneKey("Player Forward", 0, (short)-26, 210, 475, 242, 475, 210, 500, 242, 500);
		
		// The skin is configured fully before it goes into skins[0].
		PhoneSkin skin = new PhoneSkin(new int[]{0}, 240, 320, 49, 101);
		skin.setImageName("nokia_n81.jpg");
		skin.setKeys(hotspots);
		skins[0] = skin;
	}
}
