/*
 * Drives the countdown on the owner's option pane: every tickMillis it lowers the remaining time
 * and rewrites the pane's second option to show the seconds left. When time runs out, it sets
 * timeoutValue as the pane's value. Each tick reads owner.pane, including the one start makes at
 * once, so the pane must exist before start.
 */
package com.tornebex.smartcontrol.viewer.canvas;

import javax.swing.Timer;

/**
 * <p>This timer is used by a CountdownOptionPane to periodically modify the
 * displayed optionpane's text (adjusting the countdown) and counting
 * down the time left.</p>
 * 
 */
final class CountdownTimer extends Timer {
    private int remaining, timeoutValue, timeout;
    private String optionText;
    private CountdownOptionPane owner;
    private int tickMillis;
        
    public CountdownTimer(CountdownOptionPane cop,
            int tickMillis, int timeout, int timeoutValue, String optionText) {
        super(tickMillis, null);
        this.tickMillis = tickMillis;
        this.owner = cop;
        this.timeout = timeout;
        this.optionText = optionText;
        remaining = timeout;
        this.timeoutValue = timeoutValue;
        this.addActionListener(new TickListener(this));
    }
    
    public final void start() {
        // Adding one tick cancels the subtraction in the immediate tick, so the first label shows
        // the full timeout: 30000 becomes 31000, then 30000, shown as 30s.
        remaining += tickMillis;
        tick();
        super.start();
    }
    
    public final void stop() {
        super.stop();
        remaining = timeout;
    }
    
    final void tick() {
        remaining -= tickMillis;
        if (remaining <= 0) {
            remaining = timeout;
            // Reaching zero restarts the count and sets the pane's value, which closes the dialog
            // with timeoutValue.
            owner.pane.setValue(new Integer(timeoutValue));// select the given option
        }
        
        String option = "";
        Object[] options = owner.pane.getOptions();
        for (int i = 0; i < options.length; i++) {
            if (((String)options[i]).indexOf(optionText) != -1) {
                option = (String)options[i];
                break;
            }
        }
        // Keeps the text through the last '=' and appends whole seconds, so "No (= " with 29000 ms
        // left becomes "No (=29s)".
        int idx = option.lastIndexOf("=");
        if (idx != -1) {
            option = option.substring(0, idx+1) 
    	        + String.valueOf(remaining/1000) + "s)";
        }
        options[1] = option;
        owner.pane.setOptions(options);
    }
}
