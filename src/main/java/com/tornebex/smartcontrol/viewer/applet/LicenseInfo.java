/*
 * Holds the licensee and expiry strings that ViewerConnection.authenticate fills from the server.
 * Both read "undefined" until set, and the setters store whatever they are given.
 */
package com.tornebex.smartcontrol.viewer.applet;

public final class LicenseInfo {

	private String expiryDate;
	private String licensee;
	
	public LicenseInfo() {
		super();
		expiryDate = "undefined";
		licensee = "undefined";
	}

	public final String getLicensee() {
		return licensee;
	}

	public final void setLicensee(String licensee) {
		this.licensee = licensee;
	}

	public final String getExpiryDate() {
		return expiryDate;
	}

	public final void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	
}
