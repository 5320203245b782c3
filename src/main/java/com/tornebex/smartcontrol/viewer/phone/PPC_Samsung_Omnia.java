/*
 * Builds the single skin for the model name SGH-i900 with seven PhoneKey entries: two call keys
 * and five joystick entries. The first four entries go in through offset, and the last three go in
 * by explicit index.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_Samsung_Omnia extends AbstractPhone
{
	public PPC_Samsung_Omnia()
	{
		modelNames = new String[]{"SGH-i900"};
		skins = new PhoneSkin[1];
		// The length of 7 is filled completely: offset covers slots 0 to 3, and slots 5, 6 and 4
		// are assigned directly afterwards.
		PhoneKey[] keys = new PhoneKey[7];

        // SGH-i900 Samsung Omnia
		int offset = 0;
		keys[offset++] = new PhoneKey("Call Green", 63586, (short) 114, 31,536,100,536,31,572,100,572);
		keys[offset++] = new PhoneKey("Call Red", 63587, (short) 115, 223,536,292,536,223,572,292,572);
	
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 145,542,178,542,145,564,178,564);
		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38, 130,523,193,523,145,535,179,535);		
		// offset stops at 4, so these three lines fill the remaining slots directly. The array
		// order (Right at 4, Down at 5, Left at 6) differs from the order of the code.
		keys[5] = new PhoneKey("Joystick Down", 48, (short) 40, 145,568,179,568,130,581,193,581);		
		keys[6] = new PhoneKey("Joystick Left", 48, (short) 37, 123,530,136,538,123,572,136,562);
		keys[4] = new PhoneKey("Joystick Right", 48, (short) 39, 184,538,197,530,184,562,197,572);
		
		// The size pair is 240,400, taller than the 240,320 that most skins here use.
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,400,41,75);
		skin.setImageName("ppc_samsung_omnia.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}
}
