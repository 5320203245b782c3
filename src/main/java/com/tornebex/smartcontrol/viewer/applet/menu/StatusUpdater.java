package com.tornebex.smartcontrol.viewer.applet.menu;

final class StatusUpdater implements Runnable {
	private PhoneMenu owner;
	private String message;
	
	StatusUpdater(PhoneMenu menu, String s) {
		owner = menu;
		message = s;
	}
	
	/**
	 * Autodetect is switched off before the phone is selected, so the explicit choice made from
	 * the menu is not replaced by a detected one.
	 */
	public final void run() {
		owner.control.getSettings().setPhoneAutodetect(false);
		owner.control.selectPhone(message);
	}
}
