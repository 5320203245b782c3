/*
 * On every action event, reads the byte counters of the shared RFB client's writer and reader and
 * shows them in the two labels; nothing is kept between calls except the last values.
 */
package com.tornebex.smartcontrol.viewer.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

/**
 * Timer callback that shows megabytes sent and received on the RFB streams.
 */
final class MemoryUsageUpdater implements ActionListener {
  
  private SmartControl control;
  private double sentMegabytes;
  private double receivedMegabytes;
  private DecimalFormat format;

  MemoryUsageUpdater(SmartControl control) {
    this.control = control;
    sentMegabytes = 0;
    receivedMegabytes = 0;
    format = new DecimalFormat();
  }

  public final void actionPerformed(ActionEvent evt) {
    format.setMinimumFractionDigits(2);
    format.setMaximumFractionDigits(2);
    try {
      // Bytes are divided by 1024 twice: 1,572,864 bytes gives 1.5, shown as 1.50 MB with exactly
      // two fraction digits.
      sentMegabytes = control.connection.connection.getWriter().getBytesWritten() / 1024d / 1024d;
      receivedMegabytes = control.connection.connection.getReader().getBytesRead() / 1024d / 1024d;
      control.sentLabel.setText(format.format(sentMegabytes) + " MB");
      control.receivedLabel.setText((format.format(receivedMegabytes) + " MB"));
    } catch (NullPointerException e) {
      // Before the connection and its streams exist, one of the references is null, and both
      // labels fall back to 0.00 MB.
      control.sentLabel.setText("0.00 MB");
      control.receivedLabel.setText(0 + ".00 MB");
    }

  }
}
