package app.assets;

import java.awt.Color;
import java.awt.Image;
import java.awt.MediaTracker;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

import com.tornebex.smartcontrol.viewer.application.ViewerFrame;

public final class AboutDialog extends JDialog {

    public AboutDialog(ViewerFrame parent) {

        super(parent, "smartControl", true);

        // With no layout manager, each label appears only because setBounds below gives it an
        // explicit position and size.
        setLayout(null);

        // load the logo images
        Image vendorImage = null;
        Image scImage = null;
        MediaTracker tracker = new MediaTracker(this);
        try {
            vendorImage = parent.loadImage("tornebex.gif");
            scImage = parent.loadImage("smartcontrol_300.gif");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tracker.addImage(vendorImage, 1);
        tracker.addImage(scImage, 1);
        try {
            // Both images share tracker ID 1, so this waits until each has finished loading and
            // the icons get their real dimensions.
            tracker.waitForAll();
        } catch (InterruptedException e) {
            ;
        }

        JLabel smartcontrolImageLabel = new JLabel(new ImageIcon(scImage));
        JLabel textLogo = new JLabel("version 3.2.6"); //$NON-NLS-1$
        JLabel logoLabel = new JLabel(new ImageIcon(vendorImage));
        JLabel linkLabel = new JLabel("http://www.vendor.example"); //$NON-NLS-1$
        JLabel copyrightLabel = new JLabel("Copyright © 2006-" + (new GregorianCalendar()).get(Calendar.YEAR) + " Example Corp"); //$NON-NLS-1$ //$NON-NLS-2$

        smartcontrolImageLabel.setBounds(10, 10, 300, 30);
        textLogo.setBounds(125, 45, 180, 20);
        copyrightLabel.setBounds(17, 100, 320, 20);
        logoLabel.setBounds(60, 160, 200, 60);
        linkLabel.setBounds(50, 230, 240, 20);

        getContentPane().setBackground(Color.white);
        getContentPane().add(smartcontrolImageLabel);
        getContentPane().add(textLogo);
        getContentPane().add(logoLabel);
        getContentPane().add(linkLabel);
        getContentPane().add(copyrightLabel);
        pack();

        // getLocationOnScreen needs the parent to be showing, and the dialog opens 50 pixels right
        // of and below the parent's corner.
        setLocation(parent.getLocationOnScreen().x + 50, parent.getLocationOnScreen().y + 50);
        // Called after pack, this replaces the packed size with a fixed 340 by 280 box that fits
        // the bounds set above.
        setSize(340, 280);
        setResizable(false);
    }
}
