/*
 * On each action event, reads the byte counters of the monitor protocol's output and input
 * streams, converts them to megabytes and shows them with two decimals in the viewer's sent and
 * received labels.
 */
package com.tornebex.smartcontrol.viewer.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

final class MemoryUsageListener implements ActionListener {
    private ViewerFrame viewer;
    private double sentMb;
    private double receivedMb;
    private DecimalFormat format;

    MemoryUsageListener(ViewerFrame viewer) {
        this.viewer = viewer;
        this.sentMb = 0;
        this.receivedMb = 0;
        this.format = new DecimalFormat ();
    }

    public final void actionPerformed(ActionEvent e) {
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);

        try {
            // update status bar with the bytes sent and received so far
            sentMb = viewer.monitor.protocol.getOutput().getBytesWritten() / 1024.0 / 1024.0;
            // Dividing by 1024 twice gives binary megabytes, so 1,572,864 bytes becomes 1.50 MB.
            receivedMb = viewer.monitor.protocol.getInput().getBytesRead() / 1024.0 / 1024.0;
            viewer.transferredLabel.setText(
                    format.format(sentMb) + " MB"
            );
            viewer.receivedLabel.setText(
                    format.format(receivedMb) + " MB"
            );
        } catch(NullPointerException npe) {
            // Reached when any link from viewer.monitor to the two streams is still null, for
            // example before a protocol exists, so both labels show zero.
            viewer.transferredLabel.setText("0.00 MB");
            viewer.receivedLabel.setText("0.00 MB");
        }
    }

}
