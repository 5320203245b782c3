package com.tornebex.smartcontrol.viewer.application;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The licence a phone reports in its handshake: the licensee (label) and the expiry date as
 * YYYYMMDD (host). 00000101 and 19700101 mean the phone's smartControl is not licensed.
 */
public final class ViewerState {
	private String label;
	/**
	 * Starts empty rather than null so that isRegistered can run before any handshake.
	 */
	private String host = "";

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final void setHost(String host) {
		this.host = host;
	}

	public final String getHost() {
		return host;
	}

	/**
	 * True only while the licence the phone reported has not expired: false before a handshake,
	 * for an unlicensed phone and after the expiry date.
	 */
	public final boolean isRegistered() {
		// Both sides are eight-digit yyyyMMdd strings, so string order matches date order. An
		// expiry equal to today's date still counts, and the initial empty host fails the pattern.
		return host.matches("\\d{8}") && host.compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) >= 0;
	}
}
