/*
 * On each action event, recomputes the time since the viewer's stateTime from the system clock and
 * shows it as hh:mm:ss in the duration label.
 */
package com.tornebex.smartcontrol.viewer.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

final class ElapsedTimeListener implements ActionListener {
    private ViewerFrame viewer;
    private DecimalFormat format;

    ElapsedTimeListener(ViewerFrame viewer) {
        this.viewer = viewer;
        this.format = new DecimalFormat ();
    }

    public final void actionPerformed(ActionEvent e) {
        // Each field is padded to two digits, and DecimalFormat keeps only the two low-order
        // integer digits, so 125 hours shows as 25.
        format.setMinimumIntegerDigits(2);
        format.setMaximumIntegerDigits(2);

        long currentTime = new Date().getTime();
        long elapsedTime = currentTime - viewer.stateTime.getTime();

        // Example: 3,725,000 ms gives 3725 s and 1 hour, which leaves 125 s, then 2 minutes and 5
        // seconds, shown as 01:02:05.
        long seconds = elapsedTime / 1000;
        long hours = seconds / 3600;
        seconds -= hours * 60 * 60;
        long minutes = seconds / 60;
        seconds -= minutes * 60;

        viewer.durationLabel.setText(
                format.format(hours)
                        + ":"
                        + format.format(minutes)
                        + ":"
                        + format.format(seconds)
        );
    }

}
