package com.tornebex.smartcontrol.viewer.canvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the countdown timer's tick() whenever the timer fires.
 */
final class TickListener implements ActionListener {
	/**
	 * Set once at construction. A null target throws on the first event.
	 */
	private CountdownTimer target;
	
	TickListener(CountdownTimer target) {
		this.target = target;
	}
	
	public final void actionPerformed(ActionEvent event) {
		target.tick();
	}
}
