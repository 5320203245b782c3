/*
 * Builds the single skin for the model name WIZA200. It has eleven PhoneKey entries: call keys,
 * five joystick entries, two softkeys and two app launchers, all filled in order through offset.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_Wizard extends AbstractPhone
{
	public PPC_HTC_Wizard()
	{
		modelNames = new String[]{"WIZA200"};
		skins = new PhoneSkin[1];
		
		PhoneKey[] keys = new PhoneKey[11];
		int offset = 0;
		keys[offset++] = new PhoneKey("Call Green", 48, (short) 114, 53,527,123,512,57,550,126,568);
		keys[offset++] = new PhoneKey("Call Red", 48, (short) 115, 251,514,318,527,246,569,313,549);
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 163,530,208,530,168,555,200,555);
		keys[offset++] = new PhoneKey("Joystick Left", 48, (short) 37, 123,514,161,530,128,569,163,550);
		keys[offset++] = new PhoneKey("Joystick Right", 48, (short) 39,  211,530,248,512,206,552,243,569);
		// Joystick Up reuses the number pair 123,514 from Joystick Left and ends near Joystick
		// Right's 248,512. Moving one joystick entry therefore affects how it lines up with its
		// neighbours.
		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38,  123,514,248,514,161,529,208,529);
		keys[offset++] = new PhoneKey("Joystick Down", 48, (short) 40,  166,554,200,554,128,569,240,569);		
		// The softkeys repeat numbers from the call keys: 53,527 here matches the start of Call
		// Green, and 251,515,318,527 on the right nearly matches Call Red.
		keys[offset++] = new PhoneKey("Left Softkey", 48, (short) 112, 50,499,118,492,53,527,121,512);
		keys[offset++] = new PhoneKey("Right Softkey", 48, (short) 113, 253,492,323,500,251,515,318,527);
		// The launcher entries use small y values (52 to 91), which sets them apart from the lower
		// group at 492 to 569.
		keys[offset++] = new PhoneKey("AppLauncher 1", 48, (short) -63, 60,52,143,67,48,82,143,91);
		keys[offset++] = new PhoneKey("AppLauncher 2", 48, (short) -62, 223,67,310,52,226,89,320,79);
		
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,65,118);
		skin.setImageName("ppc_htc_wizard.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}

}
