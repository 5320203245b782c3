package com.tornebex.smartcontrol.viewer.phone;

import app.assets.Hotspot;

/**
 * Fallback profile with no model names and no keys, so it never matches a device by name.
 */
public class NoPhone extends PhoneProfile {

	public NoPhone() {
		modelNames = new String[] { };
		skins = new PhoneSkin[1];
		
		PhoneSkin skin = new PhoneSkin(new int[]{0},300,300,20,20);
		skin.setKeys(new Hotspot[0]);
		// A null image name means this skin shows no phone picture.
		skin.setImageName(null);
		
		skins[0] = skin;
	}
}
