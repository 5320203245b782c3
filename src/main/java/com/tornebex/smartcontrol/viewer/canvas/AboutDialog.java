package com.tornebex.smartcontrol.viewer.canvas;

import com.tornebex.smartcontrol.viewer.applet.SmartControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * <p>AboutDialog shows version and copyright information for the smartcontrol
 * PC viewer component.</p>
 * 
 */
public final class AboutDialog extends JFrame implements ActionListener
{
	/**
	 * Button to trigger the show copyrights dialog
	 */
	private JButton copyButton;
	/**
	 * The copyrights text to show to the user
	 */
    private static final String copyrightText =
        "=====================================================\n" +
        "  Copyright \u00a9 2006-"+(new GregorianCalendar().get(GregorianCalendar.YEAR))+" Acme Vendor Ltd\n"+
        "  All rights reserved.\n"+
        "=====================================================\n\n\n"+
        "smartControl makes use of Socket over HTTP tunneling:\n"+
        "------------------------------------------------------------------------------"+
        "\n" +
        "Copyright (c) 2003, John Roe (http://www.johnroe.example)\n" +
        "All rights reserved.\n\n" +
        "Redistribution and use in source and binary forms, with or without\n" +
        "modification, are permitted provided that the following conditions are met:\n\n"+
        "* Redistributions of source code must retain the above copyright notice, \n"+
        "  this list of conditions and the following disclaimer.\n"+
        "* Redistributions in binary form must reproduce the above copyright\n"+
        "  notice, this list of conditions and the following disclaimer in the \n"+
        "  documentation and/or other materials provided with the distribution.\n"+
        "* Neither the name of the John Roe nor the names of its \n"+
        "  contributors may be used to endorse or promote products derived \n"+
        "  from this software without specific prior written permission.\n\n" +
        "THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND \n"+
        "CONTRIBUTORS \"AS IS\" AND ANY EXPRESS OR IMPLIED WARRANTIES,\n"+
        "INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES OF \n"+
        "MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE \n"+
        "ARE DISCLAIMED. IN NO EVENT SHALL THE COPYRIGHT OWNER OR \n"+
        "CONTRIBUTORS BE LIABLE FOR ANY DIRECT, INDIRECT, INCIDENTAL,\n"+
        "SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES (INCLUDING, BUT\n"+
        "NOT LIMITED TO, PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES;\n"+
        "LOSS OF USE, DATA, OR PROFITS; OR BUSINESS INTERRUPTION)\n"+
        "HOWEVER CAUSED AND ON ANY THEORY OF LIABILITY, WHETHER IN\n"+
        "CONTRACT, STRICT LIABILITY, OR TORT (INCLUDING NEGLIGENCE\n"+
        "OR OTHERWISE) ARISING IN ANY WAY OUT OF THE USE OF THIS\n"+
        "SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF SUCH DAMAGE.\n"+
        "-------------------------------------------------------------------------------------------------\n";

    /**
     * Create a new AboutDialog 
     * @param applet the smartcontrol instance to be informed about
     */
    public AboutDialog(SmartControl applet) {
        // Sets the frame title; the constructor never makes the frame visible, so the caller has
        // to.
        super("smartControl");
        // Absolute positioning: each component gets its size only from the setBounds calls below,
        // so a component added without bounds would stay zero-sized and unseen.
        setLayout(null);

        // Both start as null so that, if loading throws, the labels below are created without an
        // icon.
        Image vendorLogo = null;
        Image banner = null;
        MediaTracker tracker = new MediaTracker(this);
        try
        {
            // Any exception from loading is printed and swallowed, and construction goes on.
            vendorLogo = applet.loadImage("dialogs_logo.gif");
            banner = applet.loadImage("smartcontrol_300.gif");
        }
        catch (Exception e) { e.printStackTrace(); };
        // Both images share tracker ID 1; waitForAll blocks until every registered image has
        // finished loading or failed, so the ImageIcons get fully loaded images with known sizes.
        tracker.addImage(vendorLogo, 1);
        tracker.addImage(banner, 1);
        // An interrupt ends the wait early and is ignored, leaving whatever has loaded so far.
        try { tracker.waitForAll(); } catch (InterruptedException e) {};

        //
        // create components
        //
        JLabel bannerLabel = new JLabel(banner == null ? null : new ImageIcon(banner));
        JLabel vString = new JLabel("version 3.5.2");
        JLabel vendorImg = new JLabel(vendorLogo == null ? null : new ImageIcon(vendorLogo));
        JLabel httpURL = new JLabel("http://www.acme-vendor.example");
        JLabel copyrightL = new JLabel("Copyright \u00a9 2006-"+(new GregorianCalendar().get(GregorianCalendar.YEAR))+
                                       " Acme Vendor Ltd");
        copyButton = new JButton("Copyrights...");
        // The 9-point font keeps the caption inside the 90 by 16 pixel bounds set below.
        copyButton.setFont(new Font("Dialog", Font.PLAIN, 9));
        // The frame handles its own button; actionPerformed tells this button apart by comparing
        // the event source with this field.
        copyButton.addActionListener(this);
        
        //
        // set components size
        //
        bannerLabel.setBounds(10, 10, 300, 30);
        vString.setBounds(115, 45, 180, 20);
        copyrightL.setBounds(17, 100, 320, 20);
        copyButton.setBounds(115, 130, 90, 16);
        vendorImg.setBounds(60, 160, 214, 50);        
        httpURL.setBounds(115, 230, 240, 20); 
        
        //
        // add components
        //
        getContentPane().setBackground(Color.white);
        getContentPane().add(bannerLabel);
        getContentPane().add(vString);
        getContentPane().add(vendorImg);
        getContentPane().add(httpURL);
        getContentPane().add(copyrightL);          
        getContentPane().add(copyButton);

        // pack makes the frame displayable, but with no layout manager its computed size is
        // replaced at once by setSize.
        pack();        
        // getLocationOnScreen needs the applet to be showing on screen; otherwise it throws
        // IllegalComponentStateException.
        setLocation(applet.getLocationOnScreen().x+50, applet.getLocationOnScreen().y+50);
        // This is the outer size including the frame decorations; the lowest label ends at y 250
        // in the content pane.
        setSize(340,280);
        // Resizing is disabled because the absolute positions would not follow a new size.
        setResizable(false);
    }

	/**
	 * Reacts to the 'show copyrights' button click
	 */
    public final void actionPerformed(ActionEvent ae)
    {
        if (ae.getSource() == copyButton)
        {
            // show copyrights
            JTextArea copyrights = new JTextArea();
            copyrights.setEditable(false);
            String text = copyrightText;
            copyrights.setText(text);
            // Moving the caret to the start makes the scroll pane show the top of the text instead
            // of where the caret sits after setText.
            copyrights.setCaretPosition(0);
            JScrollPane spg = new JScrollPane(copyrights);
            // Keeps the preferred width but fixes the height at 200 pixels, so the long notice
            // scrolls inside the dialog.
            spg.setPreferredSize(new Dimension(spg.getPreferredSize().width, 200));
            // A modal message dialog over this frame with no icon; the call returns only after the
            // user closes it.
            JOptionPane.showMessageDialog(AboutDialog.this, spg, "Copyrights", 
                    JOptionPane.PLAIN_MESSAGE);
        }
    }
}
