/*
 * On each tick, shows the current and average framebuffer-update rates from ViewerConnection's
 * frame counter and the control's stateStart while the state is 2, and placeholders otherwise. It
 * keeps the previous tick's time and count.
 */
package com.tornebex.smartcontrol.viewer.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

final class TransferRateUpdater implements ActionListener {
	
  private SmartControl control;
  private long lastTime;
  private long lastFrames;
  private DecimalFormat format;
  
  TransferRateUpdater(SmartControl control) {
    this.control = control;
    lastTime = 0;
    lastFrames = 0;
    format = new DecimalFormat();
  }

  public final void actionPerformed(ActionEvent evt) {
    
    if (control.state != 2) {
      control.fpsLabel.setText("--- / ---");
      return;
    }

    format.setMinimumFractionDigits(1);
    format.setMaximumFractionDigits(1);
    long nowFrames = control.connection.getFramesReceived();
    long nowTime = (new Date()).getTime();
    
    // The first tick of a connection measures from the moment it was connected.
    control.frameRate = (nowFrames - lastFrames) / ((nowTime - Math.max(lastTime, control.stateStart.getTime())) / 1000.0);
    // With stateStart at 10,000 ms, a tick at 12,000 ms with 30 frames gives 15.0 / 15.0; a next
    // tick at 13,000 ms with 45 frames gives 15/1.0 = 15.0 now and 45/3.0 = 15.0 average.
    double average = nowFrames / ((nowTime - control.stateStart.getTime()) / 1000.0) ;

    lastFrames = nowFrames;
    lastTime = nowTime;
    
    control.fpsLabel.setText(format.format(control.frameRate) + " / " + format.format(average));
  }
}
