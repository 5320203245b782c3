package com.tornebex.smartcontrol.viewer.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Timer callback that shows update rates: since the last tick, and averaged since stateStart.
 */
final class TransferRateUpdater implements ActionListener {
	
  private SmartControl control;
  private long lastTime;
  private long lastBytes;
  private DecimalFormat format;
  
  TransferRateUpdater(SmartControl control) {
    this.control = control;
    lastTime = 0;
    lastBytes = 0;
    format = new DecimalFormat();
  }

  public final void actionPerformed(ActionEvent evt) {
    
    // Only state 2 (connected) shows figures.
    if (control.state != 2) {
      control.fpsLabel.setText("--- / ---");
      return;
    }

    format.setMinimumFractionDigits(1);
    format.setMaximumFractionDigits(1);
    long nowBytes = control.connection.getBytesReceived();
    long nowTime = (new Date()).getTime();
    
    // The elapsed time is divided as whole seconds, so ticks less than 1000 ms apart divide by
    // zero and give Infinity or NaN.
    control.frameRate = (double) (nowBytes - lastBytes) / ((nowTime - lastTime) / 1000);
    double bAverage = (double) (nowBytes) / ((nowTime - control.stateStart.getTime()) / 1000) ;

    lastBytes = nowBytes;
    lastTime = nowTime;
    
    control.fpsLabel.setText(format.format(control.frameRate) + " / " + format.format(bAverage));
  }
}
