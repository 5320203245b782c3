/*
 * Builds the skin for the model name Palm Treo 850 with forty-six PhoneKey entries, each assigned
 * by explicit index. The entries cover call keys, four launchers, a keyboard grid of letter,
 * punctuation, Backspace, Return and Space entries, and five joystick entries. The call and
 * joystick entries pass their own large int arguments (63586, 63587 and 63495 to 63557), where
 * most other entries pass 0.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_Palm_Treo_Pro extends AbstractPhone {

	public PPC_Palm_Treo_Pro() {
		modelNames = new String[]{"Palm Treo 850"};
		skins = new PhoneSkin[1];

		// Every index from 0 to 45 is assigned exactly once below, so no slot is null when setKeys
		// receives the array.
		PhoneKey[] keys = new PhoneKey[46];
	
		// Both call entries pass distinct int arguments (63586 and 63587), like the call keys on
		// the Kaiser and Omnia skins.
		keys[0] = new PhoneKey("Call Green", 63586, (short) 114, 15,490,67,524,15,606,67,565);
		keys[1] = new PhoneKey("Call Red", 63587, (short) 115, 373,524,430,490,373,565,430,606);
		
		
		// The labels repeat (AppLauncher 3 twice, AppLauncher 1 twice), so only the short codes
		// -63 to -60 tell these four entries apart.
		keys[2] = new PhoneKey("AppLauncher 3", 0, (short) -63, 80,500,155,500,80,538,155,538);
		keys[3] = new PhoneKey("AppLauncher 1", 0, (short) -62, 285,500,360,500,285,538,360,538);
		keys[4] = new PhoneKey("AppLauncher 3", 0, (short) -61, 80,553,155,553,80,591,155,591);
		keys[5] = new PhoneKey("AppLauncher 1", 0, (short) -60, 285,553,360,553,285,591,360,591);
		
		// The first keyboard row spans y 619 to 656, with each entry 32 units wide at a step of
		// about 36 or 37. Most letter entries use the ASCII code of their uppercase label (Q 81, A
		// 65), while the Y and Z entries carry 90 and 89.
		keys[6] = new PhoneKey("Q", 0, (short) 81, 40,619,72,619,40,656,72,656);
		keys[7] = new PhoneKey("W", 0, (short) 87, 77,619,109,619,77,656,109,656);
		keys[8] = new PhoneKey("E", 0, (short) 69, 114,619,146,619,114,656,146,656);
		keys[9] = new PhoneKey("R", 0, (short) 82, 151,619,183,619,151,656,183,656);
		keys[10] = new PhoneKey("T", 0, (short) 84, 187,619,219,619,187,656,219,656);
		keys[11] = new PhoneKey("Y", 0, (short) 90, 223,619,255,619,223,656,255,656);
		keys[12] = new PhoneKey("U", 0, (short) 85, 260,619,292,619,260,656,292,656);
		keys[13] = new PhoneKey("I", 0, (short) 73, 296,619,328,619,296,656,328,656);
		keys[14] = new PhoneKey("O", 0, (short) 79, 333,619,365,619,333,656,365,656);
		keys[15] = new PhoneKey("P", 0, (short) 80, 370,619,402,619,370,656,402,656);

		keys[16] = new PhoneKey("A", 0, (short) 65, 40,666,72,666,40,699,72,699);
		keys[17] = new PhoneKey("S", 0, (short) 83, 77,666,109,666,77,699,109,699);
		keys[18] = new PhoneKey("D", 0, (short) 68, 114,666,146,666,114,699,146,699);
		keys[19] = new PhoneKey("F", 0, (short) 70, 151,666,183,666,151,699,183,699);
		keys[20] = new PhoneKey("G", 0, (short) 71, 187,666,219,666,187,699,219,699);
		keys[21] = new PhoneKey("H", 0, (short) 72, 223,666,255,666,223,699,255,699);
		keys[22] = new PhoneKey("J", 0, (short) 74, 260,666,292,666,260,699,292,699);
		keys[23] = new PhoneKey("K", 0, (short) 75, 296,666,328,666,296,699,328,699);
		keys[24] = new PhoneKey("L", 0, (short) 76, 333,666,365,666,333,699,365,699);
		keys[25] = new PhoneKey("Backspace", 0, (short) 8, 370,666,402,666,370,699,402,699);
		// Slots 26, 36 and 40 are filled with entries whose short code and eight numbers are all
		// zero. This keeps every slot in the array non-null.
		keys[26] = new PhoneKey("A", 0, (short) 0, 0,0,0,0,0,0,0,0);
		
		keys[27] = new PhoneKey("Z", 0, (short) 89, 77,710,109,710,77,743,109,743);
		keys[28] = new PhoneKey("X", 0, (short) 88, 114,710,146,710,114,743,146,743);
		keys[29] = new PhoneKey("C", 0, (short) 67, 151,710,183,710,151,743,183,743);
		keys[30] = new PhoneKey("V", 0, (short) 86, 187,710,219,710,187,743,219,743);
		keys[31] = new PhoneKey("B", 0, (short) 66, 223,710,255,710,223,743,255,743);
		keys[32] = new PhoneKey("N", 0, (short) 78, 260,710,292,710,260,743,292,743);
		keys[33] = new PhoneKey("M", 0, (short) 77, 296,710,328,710,296,743,328,743);
		// The "." entry uses the negative short code -66, which falls in the same negative range
		// as the launcher codes.
		keys[34] = new PhoneKey(".", 0, (short) -66, 333,710,365,710,333,743,365,743);
		keys[35] = new PhoneKey("Return", 0, (short) 10, 370,710,402,710,370,743,402,743);
		keys[36] = new PhoneKey("Shift Numbers", 0, (short) 0, 0,0,0,0,0,0,0,0);
		
		// The bottom row spans y 750 to 788. This entry passes 48 both as its int argument and as
		// its short code, and the Space entry is wider than the others (173 to 266).
		keys[37] = new PhoneKey("O", 48, (short) 48, 133,750,163,750,133,785,163,785);
		keys[38] = new PhoneKey("Space", 0, (short) 32, 173,753,266,753,173,788,266,788);
		keys[39] = new PhoneKey("AppLauncher 6", 0, (short) -19, 275,750,305,750,275,785,305,785);
		keys[40] = new PhoneKey("Shift Numbers", 0, (short) 0, 0,0,0,0,0,0,0,0);
		// Each joystick entry has its own int argument (63495 to 63498, and 63557 for center),
		// unlike the shared 48 used by the joysticks on the other skins.
		keys[41] = new PhoneKey("Joystick Center", 63557, (short) 13, 195,522,245,522,195,570,245,570);
		keys[42] = new PhoneKey("Joystick Up", 63497, (short) 38, 185,498,256,498,195,513,245,513);
		keys[43] = new PhoneKey("Joystick Right", 63496, (short) 39, 253,522,269,511,253,570,269,584);
		keys[44] = new PhoneKey("Joystick Down", 63498, (short) 40, 195,578,245,578,185,593,256,593);
		keys[45] = new PhoneKey("Joystick Left", 63495, (short) 37, 173,511,189,522,173,584,189,570);

		// The size pair is 320,320, unlike the 240-wide pairs used by the HTC skins here.
		PhoneSkin skin = new PhoneSkin(new int[] { 0 }, 320, 320, 62, 111);
		skin.setImageName("ppc_palm_treo_pro.jpg");
		skin.setKeys(keys);
		skins[0] = skin;

	}

}
