package com.tornebex.smartcontrol.viewer.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

final class TransferRateListener implements ActionListener {
    private ViewerFrame viewer;
    private long lastBytes;
    private long lastTime;
    private DecimalFormat format;

    TransferRateListener(ViewerFrame viewer) {
        this.viewer = viewer;
        this.lastTime = 0;
        this.lastBytes = 0;
        this.format = new DecimalFormat ();
    }

    public final void actionPerformed(ActionEvent e) {
        if (viewer.state == 2) {

            format.setMinimumFractionDigits(1);
            format.setMaximumFractionDigits(1);

            // get current update rate
            long totalBytes = viewer.monitor.getUpdateCount();
            long currentTime = new Date().getTime();
            // the first tick of a connection measures from the moment it was connected
            long deltaTime = currentTime - Math.max(lastTime, viewer.stateTime.getTime());
            long deltaBytes = totalBytes - lastBytes;
            viewer.scale = (double)deltaBytes / (deltaTime/1000.0);

            // get average update rate since connect
            long elapsedTime = currentTime - viewer.stateTime.getTime();
            double avgFPS = (double)totalBytes / (elapsedTime / 1000.0);
            lastBytes = totalBytes;
            lastTime = currentTime;

            // display results
            viewer.fpsLabel.setText(format.format(viewer.scale)
                    + " / "
                    + format.format(avgFPS));

        } else {
            lastBytes = 0;
            viewer.fpsLabel.setText("--- / ---");
        }
    }

}
