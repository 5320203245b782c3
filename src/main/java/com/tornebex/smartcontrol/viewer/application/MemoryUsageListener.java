package com.tornebex.smartcontrol.viewer.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

final class MemoryUsageListener implements ActionListener {
    private ViewerFrame viewer;
    private double freeMb;
    private double totalMb;
    private DecimalFormat format;

    MemoryUsageListener(ViewerFrame viewer) {
        this.viewer = viewer;
        this.freeMb = 0;
        this.totalMb = 0;
        this.format = new DecimalFormat ();
    }

    public final void actionPerformed(ActionEvent e) {
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);

        try {
            // update status bar with the bytes sent and received so far
            freeMb = viewer.monitor.protocol.getOutput().getBytesWritten() / 1024.0 / 1024.0;
            totalMb = viewer.monitor.protocol.getInput().getBytesRead() / 1024.0 / 1024.0;
            viewer.transferredLabel.setText(
                    format.format(freeMb) + " MB"
            );
            viewer.receivedLabel.setText(
                    format.format(totalMb) + " MB"
            );
        } catch(NullPointerException npe) {
            viewer.transferredLabel.setText("0.00 MB");
            viewer.receivedLabel.setText("0.00 MB");
        }
    }

}
