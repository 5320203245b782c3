/*
 * Empty phone definition: no model names, no keys and a null image name, leaving one skin that
 * carries only its numbers.
 */
package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class NoPhone extends AbstractPhone {

	public NoPhone() {

		this.modelNames = new String[] {};
		this.skins = new PhoneSkin[1];
		
		PhoneSkin skin1 = new PhoneSkin(new int[] { 0 }, 300, 300, 20, 20);
		skin1.setKeys(new PhoneKey[] {});
        skin1.setImageName(null);
		
		this.skins[0] = skin1;
	}
}
