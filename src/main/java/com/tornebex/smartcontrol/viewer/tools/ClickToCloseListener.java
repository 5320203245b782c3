/*
 * Closes a splash window on a mouse click. Under the window's monitor it releases its lock and
 * wakes waiting threads, then disposes the window.
 */
package com.tornebex.smartcontrol.viewer.tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickToCloseListener extends MouseAdapter {

	private SplashScreen window;
	
	ClickToCloseListener(SplashScreen window) {
		this.window = window;
	}
	
	public final void mouseClicked(MouseEvent e) {
		synchronized (window) {
			window.releaseLock();
			window.notifyAll();
		}
		window.dispose();
	}
}
