/*
 * Runnable that turns off phone autodetection in the control's shared settings and then selects
 * the given phone class.
 */
package com.tornebex.smartcontrol.viewer.applet.menu;

final class StatusUpdater implements Runnable {
	private PhoneMenu owner;
	private String phoneClass;
	
	StatusUpdater(PhoneMenu menu, String phoneClass) {
		owner = menu;
		this.phoneClass = phoneClass;
	}
	
	public final void run() {
		owner.control.getSettings().setPhoneAutodetect(false);
		owner.control.selectPhone(phoneClass);
	}
}
