/*
 * Builds the single skin for the model name Kaiser. It makes one PhoneSkin with an image name and
 * thirteen PhoneKey entries. The two call keys pass 63586 and 63587 as their int argument, while
 * every other key passes 48.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_HTC_TYTN_II extends AbstractPhone
{
	public PPC_HTC_TYTN_II()
	{
		modelNames = new String[]{"Kaiser"};
		skins = new PhoneSkin[1];
		
		// offset reaches 13 after the last assignment, which matches the array length, so no slot
		// is left null.
		PhoneKey[] keys = new PhoneKey[13];
		int offset = 0;
		keys[offset++] = new PhoneKey("Call Green", 63586, (short) 114, 43,482,78,477,38,521,68,521);
		keys[offset++] = new PhoneKey("Call Red", 63587, (short) 115, 257,477,291,482,264,521,294,521);
		// Labels and short codes do not pair up the way they do on the Artemis skin: here
		// AppLauncher 3 carries -61 and AppLauncher 1 carries -60. Edits to a launcher should be
		// matched on the short code as well as the label.
		keys[offset++] = new PhoneKey("AppLauncher 3", 48, (short) -61, 39,530,69,530,46,561,79,571);
		keys[offset++] = new PhoneKey("AppLauncher 1", 48, (short) -60, 265,530,293,530,249,573,282,566);		
		keys[offset++] = new PhoneKey("Left Softkey", 48, (short) 112, 83,492,107,487,74,519,107,519);
		keys[offset++] = new PhoneKey("Right Softkey", 48, (short) 113, 226,487,250,492,226,519,256,519);
		keys[offset++] = new PhoneKey("AppLauncher 4", 48, (short) -63, 75,530,108,530,84,557,108,566);
		keys[offset++] = new PhoneKey("AppLauncher 2", 48, (short) -62, 226,530,256,530,226,566,247,557);
		keys[offset++] = new PhoneKey("Joystick Center", 48, (short) 13, 147,514,185,514,147,535,185,535);
		keys[offset++] = new PhoneKey("Joystick Up", 48, (short) 38, 122,487,213,487,149,510,183,510);
		keys[offset++] = new PhoneKey("Joystick Down", 48, (short) 40, 149,544,183,544,122,567,213,567);
		keys[offset++] = new PhoneKey("Joystick Left", 48, (short) 37, 115,492,141,515,115,560,141,535);
		keys[offset++] = new PhoneKey("Joystick Right", 48, (short) 39, 192,515,216,492,192,535,216,560);
		
		
		// The skin object is created after the keys array is filled, and the keys are attached to
		// it only in the next steps.
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,320,48,106);
		skin.setImageName("ppc_htc_tytn2.jpg");
		skin.setKeys(keys);
		skins[0] = skin;
	}
}
