/*
 * Runs when the canvas's reset timer fires. It clears the selected key unless the mouse is still
 * held; if it is, the timer is restarted to check again. The ClickDetector used for this check is
 * taken once from the canvas's first mouse listener and cached on the canvas.
 */
package com.tornebex.smartcontrol.viewer.canvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

final class TimeoutListener implements ActionListener {
	private PhoneCanvas canvas;
	
	TimeoutListener(PhoneCanvas canvas) {
		this.canvas = canvas;
	}
	
	public final void actionPerformed(ActionEvent event) {
		canvas.resetTimer.stop();

		if (canvas.clickListener == null) {
			MouseListener mouseListeners[] = canvas.getMouseListeners();
			if (mouseListeners[0] instanceof ClickDetector) {
				canvas.clickListener = (ClickDetector)canvas.getMouseListeners()[0];
			} else { 
				System.out.println("error, PhoneCanvas needs an instance of MouseCoordinatesListener!");
			}
		}
		
		if (!canvas.clickListener.isPressing() ) {
			canvas.selected = null;
		} else {
			canvas.resetTimer.start();
		}
		
		canvas.repaint();
	}
}
