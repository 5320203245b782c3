package com.tornebex.smartcontrol.viewer.phone;

/**
 * Touch-screen model laid out as its sibling Nokia_5800_XPressMusic, with its own skin image. No
 * model id is known for it, so auto-detect never picks it; it is chosen from the Phone menu only.
 */
public class Nokia_X6 extends Nokia_5800_XPressMusic {

	public Nokia_X6() {
		this.modelNames = new String[] {};
		// This relies on the Nokia_5800_XPressMusic constructor, which Java runs first, having
		// filled skins[0].
		this.skins[0].setImageName("nokia_x6.jpg");
	}
}
