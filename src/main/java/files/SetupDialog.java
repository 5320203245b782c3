/*
 * Modal settings dialog that shows the application's configuration split into five sections: a
 * list on the left picks which form panel fills the right side of a fixed split pane. The
 * constructor reads every current value from the owner's AppConfig into the form controls and lays
 * each panel out with absolute coordinates. Nothing is written back while the user edits; only the
 * OK button copies all controls into the config and saves it, Cancel simply discards the dialog,
 * and the restore button saves the defaults instead. The two browse buttons share one directory
 * chooser and write the chosen path into read-only text fields that OK later stores.
 */
package files;

import com.tornebex.smartcontrol.viewer.application.AppConfig;
import com.tornebex.smartcontrol.viewer.application.ViewerFrame;
import com.tornebex.smartcontrol.viewer.tools.BrowserLauncher;
import com.tornebex.smartcontrol.viewer.tools.HyperlinkLabel;
import com.tornebex.smartcontrol.viewer.tools.PatternFormatter;

import app.capture.CaptureSession;
import app.locale.Translator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog is its own listener: button clicks, combo changes and the hyperlink arrive in
 * actionPerformed, checkbox changes in stateChanged, and section selection in valueChanged.
 */
public final class SetupDialog extends JDialog
                               implements
                                 ActionListener
                               , ChangeListener
                               , ListSelectionListener {
	/**
	 * Owner window; also the source of the AppConfig that every control is filled from and written
	 * back to.
	 */
	private ViewerFrame    application;
	/**
	 * Built once from the configured display language, so every label and the quality entries stay
	 * in that language for the dialog's lifetime.
	 */
	private Translator     strings;

	private JSplitPane     splitPane;
	/**
	 * Holds the five section titles; its selection decides which panel sits on the right.
	 */
	private JList          sectionList;
	private JButton        okButton;
	private JButton        cancelButton;

	private JPanel         connectionPanel;
	private JCheckBox      bluetoothBox;
	private JCheckBox      wlanBox;

	private JPanel         buttonPanel;

	private JPanel         updatesPanel;
	private JTextField     updateUrlField;
	private JTextField     proxyHostField;
	private JFormattedTextField     proxyPortField;
	private JCheckBox      useProxyBox;
	private JCheckBox      autoCheckBox;
	/**
	 * Created at the end of the constructor and shared by both browse buttons.
	 */
	private DirectoryChooser fileChooser;

	private JPanel         screenshotPanel;
	private JComboBox      qualityBox;
	private JButton        screenshotBrowseButton;

	private JPanel         videoPanel;
	private JButton        videoBrowseButton;
	private JRadioButton   displayOnlyButton;
	private JRadioButton   wholeScreenButton;
	private JComboBox      videoFormatBox;
	private HyperlinkLabel jmfLink;

	private JPanel         miscPanel;
	private JCheckBox      soundBox;
	private JComboBox      languageBox;
	private JButton        restoreButton;

	/**
	 * Directory fields are not editable by hand; only the browse buttons change them.
	 */
	private JTextField     videoDirField;
	private JTextField     screenshotDirField;
	private JFormattedTextField     portField;

	/**
	 * These titles are both the list entries and the keys valueChanged compares against, so the
	 * two must stay identical.
	 */
	private String connectionTitle;
	private String screenshotTitle;
	private String videoTitle;
	private String updatesTitle;
	private String miscTitle;

	public SetupDialog(ViewerFrame application) {
		// The final argument makes the dialog modal, blocking the owner until it is disposed.
		super(application, "smartControl Setup", true);
		this.application = application;
		this.strings     = new Translator(application.getConfig().getDisplayLanguage());

		setLayout( new BorderLayout() );

		// Each title gets a leading space so list entries sit slightly off the left edge;
		// valueChanged matches the spaced form.
		connectionTitle  = " " + new String(strings.translate("SETUP_DIALOG_CONNECTION"));
		videoTitle       = " " + new String(strings.translate("SETUP_DIALOG_CAPTURE_VIDEO"));
		screenshotTitle  = " " + new String(strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT"));
		updatesTitle     = " " + new String(strings.translate("SETUP_DIALOG_ONLINE_UPDATES"));
		miscTitle        = " " + new String(strings.translate("SETUP_DIALOG_MISCELLANEOUS"));

		splitPane = new JSplitPane();
		splitPane.setOneTouchExpandable(false);
		splitPane.setDividerSize(3);
		// Disabling the split pane keeps the divider from being dragged.
		splitPane.setEnabled(false);

		sectionList = new JList(new String[] { connectionTitle,
		                                       screenshotTitle,
		                                       videoTitle,
		                                       updatesTitle,
		                                       miscTitle    } );
		sectionList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		sectionList.setSelectedIndex( 0 );
		sectionList.addListSelectionListener(this);
		// Widen the list 20 pixels past its natural width, e.g. a preferred width of 110 becomes
		// 130, leaving room beside the longest title.
		int x = 20 + sectionList.getPreferredSize().width;
		int y = sectionList.getPreferredSize().height;
		sectionList.setPreferredSize( new Dimension( x, y ) );

		JScrollPane scrollPane = new JScrollPane( sectionList );

		buttonPanel = new JPanel();
		okButton    = new JButton( strings.translate("SETUP_DIALOG_OK") );
		cancelButton= new JButton( strings.translate("SETUP_DIALOG_CANCEL") );

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		buttonPanel.add( okButton     );
		buttonPanel.add( cancelButton );

		AppConfig config = application.getConfig();

		// Connection
		connectionPanel = new JPanel();
		bluetoothBox = new JCheckBox( strings.translate("SETUP_DIALOG_BLUETOOTH") );
		wlanBox = new JCheckBox( strings.translate("SETUP_DIALOG_WLAN") );
		// Bluetooth and WLAN are independent checkboxes, so both, one or neither mode can be on.
		if ( config.isSerialPortMode() ) {
			bluetoothBox.setSelected(true);
		}
		if ( config.isSocketMode() ) {
			wlanBox.setSelected(true);
		}
		// The pattern admits zero to five digits, so the field may be left empty; OK refills an
		// empty field before parsing it.
		portField = new JFormattedTextField( createNumberField( "\\d{0,5}" ) );
		portField.setText( String.valueOf( application.getConfig().getSocketListenPort() ) );
		JLabel listenLabel = new JLabel( strings.translate("SETUP_DIALOG_LISTEN_FOR_CONNECTIONS_VIA") );
		JLabel portLabel   = new JLabel( strings.translate("SETUP_DIALOG_ON_PORT") );
		listenLabel.setBounds( 10, 10, 200, 22 );
		portLabel.setBounds( 50, 110, 60, 22 );
		bluetoothBox.setBounds( 10, 54, 140, 15 );
		wlanBox.setBounds( 10, 84, 100, 15 );
		portField.setBounds( 110, 110, 70, 22 );
		// Null layout: every component is placed only by the setBounds calls above, so moving one
		// means changing its coordinates.
		connectionPanel.setLayout( null );
		connectionPanel.add(listenLabel);
		connectionPanel.add(bluetoothBox);
		connectionPanel.add(wlanBox);
		connectionPanel.add(portLabel);
		connectionPanel.add(portField);

		// Updates panel
		updatesPanel   = new JPanel();
		updateUrlField = new JTextField();
		updateUrlField.setText( application.getConfig().getOnlineUpdateServer() );
		autoCheckBox   = new JCheckBox( strings.translate("SETUP_DIALOG_UPDATE_AUTO_CHECK") );
		autoCheckBox.setSelected( application.getConfig().isOnlineUpdateAutoCheck() );
		autoCheckBox.addChangeListener(this);
		useProxyBox    = new JCheckBox( strings.translate("SETUP_DIALOG_USE_PROXY") );
		useProxyBox.setSelected( application.getConfig().isOnlineUpdateUseProxy() );
		useProxyBox.addChangeListener(this);
		proxyHostField = new JTextField();
		proxyHostField.setText( application.getConfig().getOnlineUpdateProxy() );
		proxyPortField = new JFormattedTextField( createNumberField( "\\d{0,5}" ) );
		proxyPortField.setText( String.valueOf( application.getConfig().getOnlineUpdateProxyPort() ).trim() );
		JLabel getUpdateLabel = new JLabel( strings.translate("SETUP_DIALOG_GET_UPDATES_FROM") );
		JLabel  hostLabel = new JLabel( strings.translate("SETUP_DIALOG_HOST") );
		JLabel  proxyLabel = new JLabel( strings.translate("SETUP_DIALOG_PORT") );
		getUpdateLabel.setBounds( 10, 10, 200, 22 );
		updateUrlField.setBounds( 10, 40, 300, (int) updateUrlField.getPreferredSize().getHeight() );
		useProxyBox.setBounds( 10, 90, 200, (int) useProxyBox.getPreferredSize().getHeight() );
		hostLabel.setBounds( 40, 120, 40, 22 );
		proxyHostField.setBounds( 90, 120, 170, 22 );
		proxyLabel.setBounds( 40, 150, 40, 22 );
		proxyPortField.setBounds( 90, 150, 70, 22 );
		autoCheckBox.setBounds( 10, 190, 250, (int) autoCheckBox.getPreferredSize().getHeight() );
		// Proxy host and port start editable only when proxy use is on; stateChanged keeps this in
		// step afterwards.
		proxyPortField.setEditable( useProxyBox.isSelected() );
		proxyHostField.setEditable( useProxyBox.isSelected() );
		updatesPanel.setLayout( null );
		updatesPanel.add( getUpdateLabel );
		updatesPanel.add( autoCheckBox   );
		updatesPanel.add( updateUrlField );
		updatesPanel.add( useProxyBox );
		updatesPanel.add( hostLabel );
		updatesPanel.add( proxyHostField );
		updatesPanel.add( proxyLabel );
		updatesPanel.add( proxyPortField );

		// Screenshot
		config = application.getConfig();
		screenshotPanel = new JPanel();
		qualityBox = new JComboBox( new String[] {  strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_HIGH"),
		                                            strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_NORMAL") } );
		qualityBox.addActionListener(this);
		boolean isQualityHi = config.isCaptureScreenHiQuality();
		// The combo holds translated text, so the initial choice is made by matching the same
		// translations that OK compares against.
		if (isQualityHi) {
			qualityBox.setSelectedItem(strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_HIGH"));
		} else {
			qualityBox.setSelectedItem(strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_NORMAL"));
		}
		JLabel qualityLabel = new JLabel( strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY") );
		qualityLabel.setBounds( 10, 10, 100, 22 );
		qualityBox.setBounds( 110, 10, qualityBox.getPreferredSize().width,
		                               qualityBox.getPreferredSize().height );

		screenshotDirField = new JTextField();
		screenshotDirField.setEditable(false);
		screenshotDirField.setBounds(60,60,210,22);
		screenshotDirField.setText(application.getConfig().getScreenshotSaveDir());
		// Caret at position zero keeps the start of a long path visible.
		screenshotDirField.setCaretPosition(0);

		screenshotBrowseButton = new JButton("...");
		screenshotBrowseButton.addActionListener(this);
		screenshotBrowseButton.setBounds(275,60,40,22);

		JLabel screenshotDirLabel =new JLabel(strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_DIRECTORY"));
		screenshotDirLabel.setBounds(10,60,150,22);

		screenshotPanel.setLayout( null );
		screenshotPanel.add(screenshotDirField);
		screenshotPanel.add(qualityLabel);
		screenshotPanel.add(qualityBox);
		screenshotPanel.add(screenshotBrowseButton);
		screenshotPanel.add(screenshotDirLabel);

		buildVideoPanel();

		config = application.getConfig();
		miscPanel = new JPanel();
		soundBox = new JCheckBox( strings.translate("SETUP_DIALOG_ENABLE_SOUND") );
		soundBox.setSelected( application.getConfig().getEnableSoundOutput() );
		soundBox.addChangeListener(this);

		JLabel languageLabel = new JLabel( strings.translate("SETUP_DIALOG_LANGUAGE") );
		// Language names are fixed English words mapped to the codes "de" and "en" here and in the
		// OK handler; any code other than "de" shows english.
		languageBox = new JComboBox( new String[] {  "english",
			                                           "german"     } );
		languageBox.addActionListener(this);
		if ( config.getDisplayLanguage().equals("de") ) {
			languageBox.setSelectedItem("german");
		} else {
			config.getDisplayLanguage().equals("en");
			languageBox.setSelectedItem("english");
		}
		restoreButton = new JButton( strings.translate("SETUP_DIALOG_RESTORE_DEFAULT_CONFIG"));
		restoreButton.addActionListener(this);
		languageLabel.setBounds(10,10,100,22);
		languageBox.setBounds(110,10,languageBox.getPreferredSize().width,languageBox.getPreferredSize().height);
		restoreButton.setBounds(10,60,restoreButton.getPreferredSize().width,restoreButton.getPreferredSize().height);
		soundBox.setBounds(10,110,200,15);

		miscPanel.setLayout( null );
		miscPanel.add(languageLabel);
		miscPanel.add(languageBox);
		miscPanel.add(restoreButton);
		miscPanel.add(soundBox);

		splitPane.setLeftComponent( scrollPane );
		// Placeholder only; the valueChanged call below replaces it with the first section's
		// panel.
		splitPane.setRightComponent( new JPanel() );
		splitPane.setPreferredSize( new Dimension( 450, 240 ) );

		// Restart Notice
		JPanel restartPanel = new JPanel();
		JLabel restartLabel = new JLabel( strings.translate("SETUP_DIALOG_RESTART_NOTICE") );
		restartLabel.setForeground( Color.RED );
		restartPanel.add(restartLabel);
		// Only the height of 20 matters here; the centre region of the border layout stretches the
		// width.
		restartPanel.setPreferredSize(new Dimension(1,20));

		// "First" is the border layout's page-start region, putting the split pane above the
		// restart notice and the buttons.
		getContentPane().add( splitPane, "First"  );
		getContentPane().add( restartPanel, "Center" );
		getContentPane().add( buttonPanel, "South" );

		// A synthetic selection event shows the panel for index 0, selected earlier; it must come
		// after all panels are built.
		valueChanged( new ListSelectionEvent( sectionList, 0, 0, false ) );

		// Open 60 pixels right of and below the owner's top-left corner at a fixed 450 by 340
		// size.
		setBounds(   application.getBounds().x + 60,
		             application.getBounds().y + 60, 450, 340 );

		// One chooser for both browse buttons, so it keeps whatever directory it last showed until
		// setCurrentDirectory is called again.
		fileChooser = new DirectoryChooser();
	}
	private void buildVideoPanel() {
		AppConfig config = application.getConfig();
		videoPanel = new JPanel();
		displayOnlyButton = new JRadioButton(strings.translate("SETUP_DIALOG_CAPTURE_DISPLAY_ONLY"));
		wholeScreenButton = new JRadioButton(strings.translate("SETUP_DIALOG_CAPTURE_WHOLE_SCREEN"));
		// The group makes the two scope buttons exclusive, and the if below always selects exactly
		// one of them.
		ButtonGroup scopeGroup = new ButtonGroup();
		scopeGroup.add(displayOnlyButton);
		scopeGroup.add(wholeScreenButton);
		if (config.isCaptureVideoWholeWindow()) {
			wholeScreenButton.setSelected(true);
		} else {
			displayOnlyButton.setSelected(true);
		}
		// Format
		videoFormatBox = new JComboBox();
		String formatName = config.getCaptureVideoFormat();
		// Every known format is added; if the stored name matches none, the combo keeps the first
		// entry, which it selects as soon as it is added.
		for (int i=0; i<CaptureSession.FORMAT_NAMES.length; i++) {
			videoFormatBox.addItem(CaptureSession.FORMAT_NAMES[i]);
			if (CaptureSession.FORMAT_NAMES[i].equals(formatName)) {
				videoFormatBox.setSelectedItem(formatName);
			}
		}
		JLabel formatLabel = new JLabel(strings.translate("SETUP_DIALOG_CAPTURE_WHAT"));
		JLabel scopeLabel = new JLabel(strings.translate("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT"));
		JLabel aviNoticeLabel = new JLabel(strings.translate("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT_AVI"));
		Font labelFont = formatLabel.getFont();
		// Notice and link text use the label font at two points smaller.
		Font smallFont = new Font(labelFont.getName(),labelFont.getStyle(),labelFont.getSize()-2);
		aviNoticeLabel.setFont(smallFont);
		URL jmfURL = null;
		// If the URL cannot be built, jmfURL stays null and the link label is created with null.
		try {
			jmfURL = new URL("http://java.sun.com/products/java-media/jmf/2.1.1/download.html");
		} catch (MalformedURLException mue) {
		}
		jmfLink = new HyperlinkLabel("Sun Java JMF download page",jmfURL);
		// Clicks on the link come back to actionPerformed, which opens the page through
		// BrowserLauncher.
		jmfLink.addActionListener(this);
		jmfLink.setFont(smallFont);

		formatLabel.setBounds(10, 10,200,22);
		displayOnlyButton.setBounds(15,45,140,15);
		wholeScreenButton.setBounds(15,65,140,15);
		scopeLabel.setBounds(10, 100,100,22);
		videoFormatBox.setBounds(110,100,videoFormatBox.getPreferredSize().width,
		                                 videoFormatBox.getPreferredSize().height);
		aviNoticeLabel.setBounds(10, 125,300,50);
		jmfLink.setBounds(10, 155,300,40);

		videoDirField = new JTextField();
		videoDirField.setEditable(false);
		videoDirField.setBounds(60,200,210,22);
		videoDirField.setText(application.getConfig().getVideoSaveDir());
		videoDirField.setCaretPosition(0);

		JLabel videoDirLabel =new JLabel(strings.translate("SETUP_DIALOG_CAPTURE_VIDEO_DIRECTORY"));
		videoDirLabel.setBounds(10, 200,150,22);

		videoBrowseButton = new JButton("...");
		videoBrowseButton.addActionListener(this);
		videoBrowseButton.setBounds(275,200,40,22);

		videoPanel.setLayout(null);
		videoPanel.add(formatLabel);
		videoPanel.add(displayOnlyButton);
		videoPanel.add(wholeScreenButton);
		videoPanel.add(scopeLabel);
		videoPanel.add(videoFormatBox);
		videoPanel.add(aviNoticeLabel);
		videoPanel.add(jmfLink);
		videoPanel.add(videoDirField);
		videoPanel.add(videoDirLabel);
		videoPanel.add(videoBrowseButton);
	}
	public final void actionPerformed( ActionEvent evt ) {
		// OK branch: copy every control into the shared config, inform the user, then save and
		// close.
		if ( evt.getSource() == okButton ) {
			AppConfig config = application.getConfig();
			// Empty port fields are refilled with the current config value so parseInt never gets
			// an empty string; e.g. an empty listen port with 4711 stored stays 4711.
			if (proxyPortField.getText().length()==0) {
				proxyPortField.setText(String.valueOf(config.getOnlineUpdateProxyPort()));
			}
			if (portField.getText().length()==0) {
				portField.setText(String.valueOf(config.getSocketListenPort()));
			}
			config.setScreenshotSaveDir(screenshotDirField.getText());
			config.setVideoSaveDir(videoDirField.getText());
			config.setSocketListenPort(Integer.parseInt(portField.getText().trim()));
			config.setSerialPortMode(bluetoothBox.isSelected());
			config.setSocketMode(wlanBox.isSelected());
			config.setOnlineUpdateServer(updateUrlField.getText());
			config.setOnlineUpdateProxy(proxyHostField.getText());
			config.setOnlineUpdateProxyPort(Integer.parseInt(proxyPortField.getText().trim()));
			config.setOnlineUpdateUseProxy(useProxyBox.isSelected());
			config.setOnlineUpdateAutoCheck(autoCheckBox.isSelected());
			// A language entry other than the two known names leaves the configured language
			// unchanged.
			if (((String)languageBox.getSelectedItem()).equals("german")) {
				config.setDisplayLanguage("de");
			} else if (((String)languageBox.getSelectedItem()).equals("english")) {
				config.setDisplayLanguage("en");
			}
			// The boolean is boxed to a Boolean before it is passed to the setter.
			config.setEnableSoundOutput( Boolean.valueOf( soundBox.isSelected() ) );

			// Quality is recovered by comparing the selected translated text, the same strings
			// used to fill the combo.
			if (qualityBox.getSelectedItem().equals(strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_HIGH"))) {
				config.setCaptureScreenHiQuality(true);
			} else if (qualityBox.getSelectedItem().equals(strings.translate("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_NORMAL"))) {
				config.setCaptureScreenHiQuality(false);
			}
			config.setCaptureVideoWholeWindow(wholeScreenButton.isSelected());
			config.setCaptureVideoFormat((String)videoFormatBox.getSelectedItem());
			// The message is modal, so the config is saved only after the user dismisses it.
			JOptionPane.showMessageDialog(this,
			                              strings.translate("SETUP_DIALOG_CONFIG_CHANGED"),
			                              "Information",
			                              JOptionPane.INFORMATION_MESSAGE );
			application.getConfig().saveCurrentConfig();
			dispose();
		} else if ( evt.getSource() == cancelButton ) {
			dispose();
		} else if (evt.getSource() == restoreButton)   {
			application.getConfig().saveDefaults();
			JOptionPane.showMessageDialog(this,strings.translate("SETUP_DIALOG_DEFAULT_HAS_BEEN_RESTORED"));
			dispose();
		} else if (evt.getSource()==jmfLink) {
			try {
				// Failure to launch a browser is ignored, so the click then has no visible effect.
				BrowserLauncher.openURL("http://java.sun.com/products/java-media/jmf/2.1.1/download.html");
			} catch (IOException ioe) {
			}
		} else if (evt.getSource().equals(screenshotBrowseButton)) {
			File dir = new File(screenshotDirField.getText());
			// A missing directory is created first so the chooser can open inside it; the result
			// of mkdirs is not checked.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			fileChooser.setCurrentDirectory(dir);
			int retval = fileChooser.showOpenDialog(this);
			if (retval==JFileChooser.APPROVE_OPTION) {
				// A selection is accepted only if it exists and is a directory; anything else
				// shows the error message and keeps the old path.
				if (fileChooser.getSelectedFile().exists()
				        && fileChooser.getSelectedFile().isDirectory()) {
					// The separator is appended, so the stored path always ends in one.
					screenshotDirField.setText(fileChooser.getSelectedFile().getAbsolutePath()+File.separator);
					screenshotDirField.setCaretPosition(0);
				} else {
					JOptionPane.showMessageDialog(this,strings.translate("SETUP_DIALOG_CAPTURE_DIRECTORYERROR"),
					                              "Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		} else if (evt.getSource().equals(videoBrowseButton)) {
			// Same steps as the screenshot branch, writing into the video directory field.
			File dir = new File(videoDirField.getText());
			if (!dir.exists()) {
				dir.mkdirs();
			}
			fileChooser.setCurrentDirectory(dir);
			int retval = fileChooser.showOpenDialog(this);
			if (retval==JFileChooser.APPROVE_OPTION) {
				if (fileChooser.getSelectedFile().exists()
				        && fileChooser.getSelectedFile().isDirectory()) {
					// Like the screenshot path, the stored video path ends in the platform
					// separator, e.g. /home/x becomes /home/x/ on Unix.
					videoDirField.setText(fileChooser.getSelectedFile().getAbsolutePath()+File.separator);
					videoDirField.setCaretPosition(0);
				} else {
					JOptionPane.showMessageDialog(this,strings.translate("SETUP_DIALOG_CAPTURE_DIRECTORYERROR"),
					                              "Error",JOptionPane.ERROR_MESSAGE);
				}
			}
		}

	}
	/**
	 * A change event also fires on rollover and press, so this may run repeatedly; setting the
	 * same editability again does no harm. Sound and auto-check changes also arrive here but are
	 * ignored, since OK reads those boxes directly.
	 */
	public final void stateChanged( ChangeEvent evt ) {
		if ( evt.getSource() == useProxyBox ) {
			proxyPortField.setEditable( useProxyBox.isSelected() );
			proxyHostField.setEditable( useProxyBox.isSelected() );
		}
	}
	/**
	 * Swaps the right side of the split pane for the panel whose title equals the selected entry;
	 * a value matching no title yields an empty panel.
	 */
	public final void valueChanged( ListSelectionEvent evt ) {
		if ( evt.getSource() == sectionList ) {
			String value = (String) sectionList.getSelectedValue();
			// Titles are checked in this order, so if two translations were equal the earlier
			// branch would always win.
			if ( value.equals( connectionTitle ) ) {
				splitPane.setRightComponent( connectionPanel );
			} else if ( value.equals( updatesTitle ) ) {
				splitPane.setRightComponent( updatesPanel );
			} else if ( value.equals( miscTitle ) ) {
				splitPane.setRightComponent( miscPanel );
			} else if ( value.equals( screenshotTitle ) ) {
				splitPane.setRightComponent( screenshotPanel );
			} else if ( value.equals( videoTitle ) ) {
				splitPane.setRightComponent( videoPanel );
			} else {
				splitPane.setRightComponent( new JPanel() );
			}
		}
	}

	/**
	* creates a formatter that accepts only input matching the given pattern.
	*
	* @param pattern pattern to use
	*
	* @return the formatter
	*/
	private static PatternFormatter createNumberField( String pattern ) {
		PatternFormatter field = null;
		field = new PatternFormatter(pattern);
		// With invalid edits disallowed, a keystroke that would break the pattern is refused as
		// typed rather than reported later.
		field.setAllowsInvalid(false);
		return field;
	}
}
