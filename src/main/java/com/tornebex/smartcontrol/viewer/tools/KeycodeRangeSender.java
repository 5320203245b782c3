/*
 * Prompts for a start and an end keycode, then sends every keycode in that inclusive range with a
 * three-second pause after each send. It blocks the calling thread for the whole run.
 */
package com.tornebex.smartcontrol.viewer.tools;

import com.tornebex.smartcontrol.viewer.application.RfbClient;

import java.io.IOException;

import javax.swing.JOptionPane;

final class KeycodeRangeSender implements Runnable {
    private RfbClient viewer;

    KeycodeRangeSender(final RfbClient viewer) {
        this.viewer = viewer;
    }

    public final void run() {


        // parse user input:
        short start = -1, end = -1;

        try {
            String input;
            input = JOptionPane.showInputDialog("keycode range start", "");
            start = Short.decode (input).shortValue();
            input = JOptionPane.showInputDialog("keycode range end", "");
            // If start parses but end does not, end stays -1 and nothing is sent; cancelling
            // either dialog resets start to -1 instead.
            end = Short.decode (input).shortValue();
        } catch (NumberFormatException e) {
        } catch (NullPointerException e) {
            // dialog was cancelled
            start = -1;
        }

        if (start < 0 || end < 0) return;


        KeyCommands.log.info("sending keys with keycode " + start + " to " + end);
        // The int counter cannot overflow when end is 32767; if start is greater than end, nothing
        // is sent.
        for (int c = start; c <= end; c++) {
            KeyCommands.log.info("<" + c + ">");
            try {
                viewer.protocol.sendKeyEvent (c, (short) 0, false, (byte) 1);
            } catch (final IOException e) {
                e.printStackTrace();
            }
            try {
                // An interrupt only cuts this pause short, and the loop goes on.
                Thread.sleep (3000);
            } catch (final InterruptedException e) {}
        }
        KeyCommands.log.info("all keycodes sent");
    }
}
