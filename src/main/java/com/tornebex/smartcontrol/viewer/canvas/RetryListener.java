package com.tornebex.smartcontrol.viewer.canvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the handler's retry() whenever the attached action fires.
 */
final class RetryListener implements ActionListener {
	private CountdownTimer target;
	
	RetryListener(CountdownTimer target) {
		this.target = target;
	}
	
	public final void actionPerformed(ActionEvent event) {
		target.tick();
	}
}
