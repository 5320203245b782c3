package com.tornebex.smartcontrol.viewer.tools;

import javax.swing.JWindow;

/**
 * A splash window that a click closes (ClickToCloseListener), releasing whoever waits on it.
 */
public class SplashScreen extends JWindow {

	/** Nothing in this program shows a splash window or waits on one. */
	public final synchronized void releaseLock() {
	}
}
