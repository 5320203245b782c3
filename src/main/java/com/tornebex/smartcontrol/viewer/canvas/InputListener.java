/*
 * Forwards keyboard, mouse-button, drag and wheel events to the control's remote screen, and
 * echoes released keys to the debug output. Clicks, enter, exit, move and typed events are
 * ignored, so only presses, releases, drags and wheel turns reach the device.
 */
package com.tornebex.smartcontrol.viewer.canvas;

import com.tornebex.smartcontrol.viewer.applet.SmartControl;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public final class InputListener implements KeyListener, MouseListener, MouseMotionListener, MouseWheelListener
{
	private SmartControl control;
	
	public 
	InputListener(SmartControl control) {
		this.control = control;
	}
	
	public final void 
	keyPressed(KeyEvent event) {
		control.getRemoteScreen().handleKey(event);
	}

	public final void 
	keyReleased(KeyEvent event)  {
		control.getRemoteScreen().handleKey(event);
		// Modifier keys still go to the remote screen above, but they are not echoed to the debug
		// output.
		if (event.getKeyCode() == KeyEvent.VK_CONTROL ||
				event.getKeyCode() == KeyEvent.VK_SHIFT ||
				event.getKeyCode() == KeyEvent.VK_META ||
				event.getKeyCode() == KeyEvent.VK_ALT) {
			return;
		}
		
		// Letters are echoed as the typed character, so their case follows Shift. Other keys are
		// echoed by their key name, such as the text for VK_ENTER.
		if (Character.isLetter(event.getKeyChar())) {
			control.appendDebug(String.valueOf(event.getKeyChar()));
		} else {
			control.appendDebug(KeyEvent.getKeyText(event.getKeyCode()));
		}
	}

	public final void 
	keyTyped(KeyEvent event)  {
	}

	public final void 
	mouseClicked(MouseEvent event) {
	}

	public final void 
	mousePressed(MouseEvent event) {
		control.getRemoteScreen().handleMouse(event);
	}

	public final void 
	mouseReleased(MouseEvent event) {
		control.getRemoteScreen().handleMouse(event);
	}

	public final void 
	mouseEntered(MouseEvent event) {
	}

	public final void  
	mouseExited(MouseEvent event) {
	}

	public final void 
	mouseDragged(MouseEvent event) {
		control.getRemoteScreen().handleMouse(event);
	}

	public final void 
	mouseMoved(MouseEvent event)  {		
	}

	public final void 
	mouseWheelMoved(final MouseWheelEvent event) {
		control.getRemoteScreen().handleWheel(event);
	}
}
