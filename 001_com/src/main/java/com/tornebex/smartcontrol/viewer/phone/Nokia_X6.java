package com.tornebex.smartcontrol.viewer.phone;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

/**
 * Touch-screen model, laid out as its sibling Nokia_5800_XPressMusic. No model id is known for it,
 * so auto-detect never picks it; it is chosen from the Phone menu only.
 */
public class Nokia_X6 extends AbstractPhone {

	public Nokia_X6() {
		this.modelNames = new String[] {};
		this.skins = new PhoneSkin[1];

		PhoneKey[] keys = new PhoneKey[4];
		keys[0] = new PhoneKey("Call Green", 63586, (short) -60, 82, 785, 180, 785, 82, 820, 180, 820);
		keys[1] = new PhoneKey("Menu", 63570, (short) -76, 185, 785, 305, 785, 185, 820, 305, 820);
		keys[2] = new PhoneKey("Call Red", 63587, (short) -59, 310, 785, 403, 785, 310, 820, 403, 820);
		keys[3] = new PhoneKey("0", 48, (short) -77, 495, 437, 528, 437, 495, 520, 528, 520);

		PhoneSkin skin1 = new PhoneSkin(new int[] { 0 }, 360, 640, 64, 141);
		skin1.setKeys(keys);
		skin1.setImageName("nokia_x6.jpg");

		this.skins[0] = skin1;
	}

	/**
	 * Model 0 is drawn rotated by 90 degrees, as on the 5800.
	 */
	@Override
	public final int rotationFor(int model) {
		return model == 0 ? 90 : 0;
	}
}
