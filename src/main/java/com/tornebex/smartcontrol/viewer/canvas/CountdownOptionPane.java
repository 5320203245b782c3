package com.tornebex.smartcontrol.viewer.canvas;

import com.tornebex.smartcontrol.viewer.applet.KeepConnectionDialogHandler;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * <p>A special JOptionPane to be used to wait for a user answer for
 * a fixed amount of time, and based on a chosen answer.</p>
 */
public final class CountdownOptionPane extends JOptionPane
{
    /**
     * Package-private so ShowDialogListener and CountdownTimer can read them.
     */
    JOptionPane pane;
    Vector<KeepConnectionDialogHandler> listeners;
    Timer autoTimer, countdown;
    String yesOption = "Yes";
    String noOption = "No";
    /**
     * Field initializers run in order, so this takes "No" only while it stays after noOption.
     */
    private String defaultOption = noOption;
    /**
     * 1 is the position of the "No" option in the options array.
     */
    private int defaultValue = 1; // NO!
    Component parent;
    String title, message;
    int dialogX = 80, dialogY = 80;

    
    /**
     * Creates a new JOptionPane to show above the given parent
     * @param parent above which to show
     * @param delayMillis delay in milliseconds after which the dialog is shown
     * @param timeoutValue the countdown in milliseconds after which the
     * "No" answer is chosen automatically
     * @param title the title to show
     * @param message the message to display to the user
     */
    public CountdownOptionPane(Component parent, int delayMillis, 
            int timeoutValue, String title, String message) {
        this.title = title;
        this.parent = parent;
        
        // message and listeners
        this.message = message+" ";
        listeners = new Vector<KeepConnectionDialogHandler>();
        
        // countdown timer
        countdown = new CountdownTimer(this, 1000, timeoutValue, defaultValue, defaultOption);
        
        // shows the dialog whenever the delay elapses
        autoTimer = new Timer(delayMillis, new ShowDialogListener(this));
    }
    
    /**
     * Add a listener
     * @param kcdh the listener
     */
    public final void addListener(KeepConnectionDialogHandler kcdh) {
        // Duplicate listeners are ignored.
        if (!listeners.contains(kcdh))
            listeners.add(kcdh);
    }
 
    /**
     * Start the timer that shows the dialog.
     */
    public final void start() {
        autoTimer.start();
    }
    
    /**
     * Stop the timer that shows the dialog.
     */
    public final void stop() {
        autoTimer.stop();
    }
}
