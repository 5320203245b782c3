package com.tornebex.smartcontrol.viewer.canvas;

import com.tornebex.smartcontrol.viewer.applet.KeepConnectionDialogHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Each time the owner's show timer fires, this builds a fresh yes/no pane and runs the countdown
 * while the modal dialog is open. Afterwards it turns the chosen value into 0 or 1. Only an answer
 * of 1, from the No option or an Integer 1 set on the pane, notifies every registered handler
 * through onDialogTimeout.
 */
final class ShowDialogListener implements ActionListener {
    private CountdownOptionPane owner;
    
	ShowDialogListener(CountdownOptionPane cop) {
	    owner = cop;
    }
	
    public final void actionPerformed(ActionEvent ae)
    {
        owner.pane = new JOptionPane(owner.message, 
            JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
        // The second option ends in "(= " so the countdown can find the '=' and append the seconds
        // left.
        owner.pane.setOptions(new String[]{owner.yesOption, owner.noOption+" (= "});

        // Started before setVisible because the modal dialog blocks here until a value is chosen
        // or the countdown sets one.
        owner.countdown.start();
               
        JDialog dialog = owner.pane.createDialog(owner.parent, owner.title);
        dialog.setLocation(owner.dialogX, owner.dialogY);
        dialog.setVisible(true);
        Object selected = owner.pane.getValue();
        dialog.dispose();
        // Stopping also resets the countdown to its full timeout for the next showing.
        owner.countdown.stop();
        
        // Stays -1 when nothing was chosen, and then no handler is called.
        int answer = -1;
        if (selected != null && owner.getOptions() == null)
        {
            if (selected instanceof Integer)
                answer = ((Integer)selected).intValue();
            else if (selected instanceof String)
            {
                String sel = (String)selected;
                if (sel.indexOf(owner.noOption) != -1)
                    answer = 1;
                else 
                    answer = 0;
            }
        }
        
        if (answer == 1) 
        {
            for (int i=0; i < owner.listeners.size(); i++) {
                KeepConnectionDialogHandler kcdh = (KeepConnectionDialogHandler)owner.listeners.get(i);
                kcdh.onDialogTimeout(new ValueHolder(owner, owner));
            }
    	}
    }

}
