package com.tornebex.smartcontrol.viewer.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

/**
 * Timer callback that shows megabytes sent and received on the RFB streams, despite the memory
 * names.
 */
final class MemoryUsageUpdater implements ActionListener {
  
  private SmartControl control;
  private double usedMemory;
  private double totalMemory;
  private DecimalFormat format;

  MemoryUsageUpdater(SmartControl control) {
    this.control = control;
    usedMemory = 0;
    totalMemory = 0;
    format = new DecimalFormat();
  }

  public final void actionPerformed(ActionEvent evt) {
    format.setMinimumFractionDigits(2);
    format.setMaximumFractionDigits(2);
    try {
      // Before a connection exists the chain hits null and the catch shows zeros.
      usedMemory = (double) control.connection.connection.getWriter().getBytesWritten() / 1024d / 1024d;
      totalMemory = (double) control.connection.connection.getReader().getBytesRead() / 1024d / 1024d;
      control.sentLabel.setText(format.format(usedMemory) + " MB");
      control.receivedLabel.setText((format.format(totalMemory) + " MB"));
    } catch (NullPointerException e) {
      control.sentLabel.setText("0.00 MB");
      control.receivedLabel.setText(0 + ".00 MB");
    }

  }
}
