package com.tornebex.smartcontrol.viewer.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * Timer listener that shows the time since control.stateStart as hh:mm:ss.
 */
final class ElapsedTimeListener implements ActionListener {
	
	private DecimalFormat	formatter;
	private SmartControl	control;
	
	
	ElapsedTimeListener(SmartControl control)
	{
		this.control = control;
		this.formatter = new DecimalFormat();
	}

	/**
	 * Listener for refreshes of the duration counter.
	 * Screen text is refreshed - should be called every second.
	 */
	public final void actionPerformed(ActionEvent e)
	{
		// updates the duration of state counter
		formatter.setMinimumIntegerDigits(2);
		// Capping at two digits keeps only the last two hour digits, e.g. 125 hours shows as 25.
		formatter.setMaximumIntegerDigits(2);
		long diffInMSec = new Date().getTime() - control.stateStart.getTime();
		long diffInSec = diffInMSec / 1000;
		// Example: 3725 s gives hh 1, mm 2, ss 5, shown as 01:02:05.
		long hh = diffInSec / (60 * 60);
		long mm = (diffInSec - hh * 60 * 60) / 60;
		long ss = (diffInSec - hh * 60 * 60 - mm * 60);
		control.durationValue.setText(formatter.format(hh) + ":" + formatter.format(mm) + ":" + formatter.format(ss));
	}
}
