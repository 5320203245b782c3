/*
 * Asks for a scancode range in two dialogs, then sends one key event per code to the viewer's
 * protocol. It logs each code and pauses three seconds after every send.
 */
package com.tornebex.smartcontrol.viewer.tools;

import com.tornebex.smartcontrol.viewer.application.RfbClient;

import java.io.IOException;

import javax.swing.JOptionPane;

final class ScancodeSender implements Runnable 
{
	private RfbClient viewer;

	ScancodeSender(RfbClient viewer) {
		this.viewer = viewer;
	}
	
	public final void run() {
		short scancodeStart = -1;
		short scancodeEnd = -1;
		String startCodeStr;
		String endCodeStr;
		try {
			startCodeStr = JOptionPane.showInputDialog("scancode range start", "");
			// Short.decode accepts decimal, 0x or # hex, and leading-zero octal. A cancelled
			// dialog yields null, whose NullPointerException is caught like bad text.
			scancodeStart = Short.decode(startCodeStr).shortValue();
			endCodeStr = JOptionPane.showInputDialog("scancode range end", "");
			scancodeEnd = Short.decode(endCodeStr).shortValue();
		} catch (NumberFormatException | NullPointerException e) {
			// ignore bad input and a cancelled dialog
		}
		// If either value is still -1 after a failure, or the input was negative, the run ends
		// without sending.
		if (scancodeStart < 0 || scancodeEnd < 0) {
			return;
		}
		KeyCommands.log.info("sending keys with scancode "+scancodeStart+" to "+scancodeEnd);
		// An int counter lets an end of 32767 finish, whereas a short would wrap to -32768 and
		// never exceed it.
		int current = scancodeStart;
		while(current <= scancodeEnd) {
			KeyCommands.log.info("<"+current+">");
			try {
				viewer.protocol.sendKeyEvent(0,(short) current,false,(byte)1);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			current++;
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				// ignore
			}
		}
		KeyCommands.log.info("all scancodes sent");
	}	
}
