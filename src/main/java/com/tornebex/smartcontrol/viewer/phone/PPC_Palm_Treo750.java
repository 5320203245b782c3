/*
 * Builds the skin for the model name Palm Treo 750 with an empty key array, so no PhoneKey entries
 * are defined. Its second pair of size numbers is 240,240, where most skins here use 240,320.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PPC_Palm_Treo750 extends AbstractPhone {
	public PPC_Palm_Treo750() {
		modelNames = new String[]{"Palm Treo 750"};
		skins = new PhoneSkin[1];
		
		PhoneKey[] keys = new PhoneKey[0];
		
		PhoneSkin skin = new PhoneSkin(new int[]{0},240,240,52,98);
		skin.setImageName("ppc_palm_treo750.jpg");
		skin.setKeys(keys);
		skins[0] = skin;

	}
}
