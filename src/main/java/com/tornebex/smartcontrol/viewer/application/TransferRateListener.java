/*
 * On each action event while viewer.state is 2, computes the update rate since the previous tick
 * and the average since stateTime, using the monitor's update count. It stores the current rate in
 * viewer.frameRate and shows both values with one decimal. In any other state it resets the frame
 * baseline and shows placeholders.
 */
package com.tornebex.smartcontrol.viewer.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

final class TransferRateListener implements ActionListener {
    private ViewerFrame viewer;
    private long lastFrames;
    private long lastTime;
    private DecimalFormat format;

    TransferRateListener(ViewerFrame viewer) {
        this.viewer = viewer;
        this.lastTime = 0;
        this.lastFrames = 0;
        this.format = new DecimalFormat ();
    }

    public final void actionPerformed(ActionEvent e) {
        if (viewer.state == 2) {

            format.setMinimumFractionDigits(1);
            format.setMaximumFractionDigits(1);

            // get current update rate
            long totalFrames = viewer.monitor.getUpdateCount();
            long currentTime = new Date().getTime();
            // the first tick of a connection measures from the moment it was connected
            long deltaTime = currentTime - Math.max(lastTime, viewer.stateTime.getTime());
            long deltaFrames = totalFrames - lastFrames;
            // Example: 45 updates over 3000 ms give 15.0. A zero deltaTime yields Infinity, or NaN
            // with no new frames, from double division rather than an exception.
            viewer.frameRate = deltaFrames / (deltaTime/1000.0);

            // get average update rate since connect
            long elapsedTime = currentTime - viewer.stateTime.getTime();
            // Uses the total count over the whole connection, so 600 updates over 60,000 ms
            // average 10.0.
            double avgFPS = totalFrames / (elapsedTime / 1000.0);
            lastFrames = totalFrames;
            lastTime = currentTime;

            // display results
            viewer.fpsLabel.setText(format.format(viewer.frameRate)
                    + " / "
                    + format.format(avgFPS));

        } else {
            // lastTime is not reset; on the next connection Math.max picks stateTime when it is
            // later than the last tick.
            lastFrames = 0;
            viewer.fpsLabel.setText("--- / ---");
        }
    }

}
