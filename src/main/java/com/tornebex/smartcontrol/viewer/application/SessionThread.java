package com.tornebex.smartcontrol.viewer.application;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * One connection attempt: waits for the phone to connect, runs the handshake and the session set-up,
 * reports "device connected", picks the skin when auto-detect is on and starts the receive loop. Any
 * failure sets state -4, which starts the next attempt.
 */
final class SessionThread extends Thread {
	private static Logger log = Logger.getLogger(SessionThread.class);

	final ViewerFrame viewer;

	SessionThread(ViewerFrame viewer) {
		super("SessionThread");
		this.viewer = viewer;
	}

	@Override
	public void run() {
		RfbClient monitor = viewer.monitor;
		try {
			monitor.resetCounters();
			monitor.connect();
			// Waits until a connection reports code 0 through onStatus. There is no timeout, so
			// this blocks for as long as no phone connects.
			while (!monitor.isConnected()) {
				Thread.sleep(100);
			}
			if (!monitor.authenticate()) {
				throw new IOException("the phone's protocol version is not supported");
			}
			monitor.initSession();
			// State 2 means connected; the rate display counts only in this state.
			viewer.setConnectionState((short) 2);
			// the skin is chosen by the machine uid, which is known only after the handshake
			if (viewer.getConfig().isPhoneAutoDetect()) {
				viewer.autoDetectPhone();
			}
			monitor.startAsync();
		} catch (Exception e) {
			log.error("connection attempt failed", e);
			viewer.setConnectionState((short) -4);
		}
	}
}
