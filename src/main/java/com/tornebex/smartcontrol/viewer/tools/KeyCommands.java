/*
 * Helpers that push raw key events through the client's protocol. Two of them prompt for a single
 * number and send it either as a keycode or as a scancode. The other two run the range and
 * test-sequence runnables directly on the caller's thread.
 */
package com.tornebex.smartcontrol.viewer.tools;

import com.tornebex.smartcontrol.viewer.application.RfbClient;

import java.io.IOException;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class KeyCommands {
    static Logger log = Logger.getLogger (KeyCommands.class);

    public static void sendTestSequence (final RfbClient viewer) {
        new ScancodeSender(viewer).run();
    }

    public static void sendScancode (final RfbClient viewer) {
        String input;
        input = JOptionPane.showInputDialog("scancode", "");
        // A value of -1 means nothing to send; it remains after unparsable input and after a
        // cancelled dialog, where Short.decode(null) throws NullPointerException.
        short scancode = -1;
        try {
            // Short.decode accepts decimal, 0x or # hex and leading-zero octal, so "0x1E" yields
            // 30.
            scancode = Short.decode (input).shortValue();
        } catch (NumberFormatException e) {
        } catch (NullPointerException e) {
            // dialog was cancelled
        }
        // A typed negative value such as "-5" is rejected along with the -1 sentinel.
        if (scancode < 0) return;
        KeyCommands.log.info("<" + scancode + ">");
        try {
            // The number goes in the second argument with the first set to 0; sendKeycode swaps
            // this placement.
            viewer.protocol.sendKeyEvent (0, scancode, false, (byte) 1);
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public static void sendKeycodeRange (final RfbClient viewer) {
        new KeycodeRangeSender(viewer).run();
    }

    public static void sendKeycode (final RfbClient viewer) {
        String input;
        input = JOptionPane.showInputDialog("keycode", "");
        short keycode = -1;
        try {
            keycode = Short.decode (input).shortValue();
        } catch (NumberFormatException e) {
        } catch (NullPointerException e) {
            // dialog was cancelled
        }
        if (keycode < 0) return;
        KeyCommands.log.info("<" + keycode + ">");
        try {
            viewer.protocol.sendKeyEvent (keycode, (short) 0, false, (byte) 1);
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
