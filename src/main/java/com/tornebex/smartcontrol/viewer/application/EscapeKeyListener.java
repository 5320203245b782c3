/*
 * Listens for key releases and asks the viewer frame to leave fullscreen when Escape is released
 * while the frame is fullscreen. Any other key is ignored, and so is Escape in windowed mode.
 */
package com.tornebex.smartcontrol.viewer.application;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Leaves fullscreen mode when Escape is released.
 */
final class EscapeKeyListener extends KeyAdapter {
	private ViewerFrame viewer;

	EscapeKeyListener(ViewerFrame viewer) {
		this.viewer = viewer;
	}

	@Override
	public final void keyReleased(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ESCAPE && viewer.isFullscreen()) {
			viewer.exitFullscreen();
		}
	}
}
