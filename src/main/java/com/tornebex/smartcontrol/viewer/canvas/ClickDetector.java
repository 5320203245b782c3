/*
 * Turns a mouse press and release over the same phone key into one timed click on the canvas.
 * mousePressed records the key under the pointer and the event time. mouseReleased sends the click
 * with the elapsed milliseconds only if the release lands on an equal key. The pressing flag is
 * cleared on release or exit, and the canvas timeout reads it to keep a key highlighted while the
 * button is held.
 */
package com.tornebex.smartcontrol.viewer.canvas;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class ClickDetector extends MouseAdapter {
	private PhoneCanvas canvas;
	
	private PhoneKey pressed = null;
	private boolean pressing = false;
	private long pressTime;

	public ClickDetector(PhoneCanvas canvas) {
		this.canvas = canvas;
	}
	
	@Override
	public final void mousePressed(MouseEvent event) {
		pressed = canvas.findHotspot(event.getX(), event.getY());
		if (pressed != null) {
			pressing = true;
			pressTime = event.getWhen();
		} else {
			// With no key hit, pressed is null, so the following release sends nothing.
			pressTime = 0;
		}
	}
	
	@Override
	public final void mouseReleased(MouseEvent event) {
		pressing = false;
		
		PhoneKey selected = canvas.findHotspot(event.getX(), event.getY());
		if (pressed != null && selected != null && selected.equals(pressed)) {
			canvas.sendClick(selected, (int)(event.getWhen() - pressTime));
		}
	}
	
	@Override
	public final void mouseExited(MouseEvent event) {
		pressing = false;
	}
	
	public final boolean isPressing() {
		return pressing;
	}
}
