/*
 * Main window of a remote phone viewer: initialize builds the window step by step, from logging,
 * configuration and the update check to the RFB client, the menu, a phone profile created by
 * reflection, the skin and screen canvases, and an information panel driven by timers. Layout is
 * recomputed by updateLayout, which either sizes the window to the skin and info panel at the
 * configured zoom or hands over to enterFullscreen, which scales the canvases to fill the screen.
 * Connection state changes flow through setConnectionState, and a change to -4 starts a new
 * session thread. Video capture runs in a CaptureSession that reports back through
 * onRecordingEvent. enableTouch must be called before initialize, and nearly every other method
 * relies on the fields that initialize sets.
 */
package com.tornebex.smartcontrol.viewer.application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.border.LineBorder;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import app.assets.LongPressDetector;
import app.assets.ScreenCanvas;
import app.assets.SkinCanvas;
import app.assets.ViewerInputListener;
import app.capture.CaptureEvent;
import app.capture.CaptureSession;
import com.tornebex.smartcontrol.viewer.phone.AbstractPhone;
import com.tornebex.smartcontrol.viewer.tools.ClickSound;
import files.MainMenuBar;
import app.locale.Translator;
import app.state.UpdateDialog;
import app.state.UpdateInstaller;

/**
 * All components are created in initialize rather than in a constructor, so the other methods
 * assume initialize has already run.
 */
@SuppressWarnings("serial")
public class ViewerFrame extends JFrame {

	/**
	 * Shared by all instances; initialize configures it either from the ini file or with log4j's
	 * basic console setup.
	 */
	static Logger log = Logger.getLogger(ViewerFrame.class);

	// objects and variables
	private AbstractPhone phone;
	/**
	 * Skin canvas; switchPhone replaces it with a new instance, so its mouse listeners have to be
	 * added again each time.
	 */
	private SkinCanvas screenPanel;
	/**
	 * Shows the remote screen; its offset and zoom keep it aligned with the skin when one is
	 * loaded.
	 */
	ScreenCanvas phonePanel;
	/**
	 * protocol may be null before any connection, so callers check it before use.
	 */
	RfbClient monitor;
	AppConfig config;
	private MainMenuBar mainMenu;
	private JMenuBar menuBar;
	private ClickSound clickSound;
	private JPanel infoPanel;
	private JTextArea logArea;
	private JScrollPane logScroll;
	private JTextArea infoArea;
	private JLabel statusLabel;
	private ViewerInputListener inputListener;
	/**
	 * Last code passed to setConnectionState; it starts at 0, so the first call with -4 always
	 * counts as a change.
	 */
	short state;
	/**
	 * Reset each time setConnectionState records a new state.
	 */
	Date stateTime = new Date();
	JLabel durationLabel;
	JLabel transferredLabel;
	JLabel receivedLabel;
	JLabel fpsLabel;
	private CaptureSession recorder;
	private JProgressBar progressBar;
	/**
	 * Exposed through getFrameRate; this class only reads it.
	 */
	double frameRate = 0.0;
	private SimpleDateFormat timeFormat;
	private Translator messages;

	/**
	 * Read by initialize to choose log data and extra listeners, so it must be set through
	 * enableTouch first.
	 */
	private boolean touchEnabled = false;

	private JPanel fullscreenPanel;
	/**
	 * Decides whether updateLayout runs the window layout or enterFullscreen.
	 */
	private boolean fullscreen = false;
	/**
	 * Center of the frame, taken when entering fullscreen and used to center the skin or screen.
	 */
	private int centerX = 0;
	private int centerY = 0;
	/**
	 * Created when entering fullscreen and set back to null on exit, so they exist only while
	 * fullscreen is active.
	 */
	private JLabel fullscreenSmartControlLogo = null;
	private JLabel fullscreenSolutionsLogo = null;
	private JLabel smartControlLogo = null;
	private JLabel solutionsLogo = null;

	private JPanel logoPanel = null;

	/**
	 * Stays 0 until enterFullscreen picks an axis; with 0 the logo placement switch adds nothing.
	 */
	private short scaleMode = 0; // 1 = fitted to height, 2 = fitted to width

	/**
	 * Replaced by a fresh thread each time the state changes to -4.
	 */
	private SessionThread connectionThread;

	/**
	 * Order matters here: config must exist before anything reads it, messages before
	 * buildInfoPanel creates translated labels, screenPanel before buildInfoPanel reads its width,
	 * and pack before updateLayout sizes the frame.
	 */
	public final void initialize() {
		// Looked up relative to the working directory.
		File f = new File("smartControl_Log.ini");
		if (f.exists())
			PropertyConfigurator.configure("smartControl_Log.ini");
		else
			BasicConfigurator.configure();

		log.info("+---------- smartControl_Application -----------+");
		log.info("|                Version 3.2.6                  |");
		log.info("|   (C) Acme Mobile Ltd, 2006-" + (new GregorianCalendar()).get(Calendar.YEAR) + "    |");
		log.info("+-----------------------------------------------+");

		this.setVisible(false);
		this.setResizable(false);

		// init config
		this.config = AppConfig.getInstance(this);

		// Outside touch mode, data logging is always switched off, whatever the stored
		// configuration says.
		if (!this.touchEnabled)
			config.setLogData(false);

		// auto online update
		UpdateInstaller updater = new UpdateInstaller(this);
		// Finishes a pending update before the rest of startup continues.
		updater.resumeUpdate();

		// The display language is read once here; setConnectionState creates its own translator on
		// each call.
		messages = new Translator(config.getDisplayLanguage());

		// set frame title
		this.setTitle("smartControl v3.2.6 by Acme Mobile Ltd");

		// Set Icon
		this.setIconImage(loadImage("smartControl_32x32.gif"));

		// set location and size
		this.setLocation(100, 70);
		// Closing the window ends the whole JVM.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(350, 600);

		/* ============================================ */
		// Set Fullscreen or Window mode
		if (fullscreen) {
			// Fullscreen
			this.setUndecorated(true);
			GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(this);
		}
		// Kept on top during startup; the configured value is applied as the last step.
		this.setAlwaysOnTop(true);
		this.clickSound = new ClickSound(this);

		// prepare fullscreen panel
		fullscreenPanel = new JPanel();
		// Null layout; enterFullscreen places every child by explicit bounds.
		fullscreenPanel.setLayout(null);
		fullscreenPanel.setBackground(Color.WHITE);
		fullscreenPanel.setLocation(0, 0);

		/* ============================================ */

		// create needed DLLs
		File libRXTX = new File("rxtxSerial.dll");
		// The library is only copied when it is not already present. The JVM property reports the
		// data model; "64" selects the 64-bit copy, and any other value, including null, selects
		// the 32-bit one.
		if (!libRXTX.exists()) {
			String vmArch = System.getProperty("sun.arch.data.model");
			File sourceFile = null;
			if ("64".equalsIgnoreCase(vmArch))
				sourceFile = new File("rxtxSerial_64bit.dll");
			else
				sourceFile = new File("rxtxSerial_32bit.dll");

			// try-with-resources closes both channels; an I/O failure is only logged, and startup
			// continues without the library.
			try (FileChannel source = new FileInputStream(sourceFile).getChannel();
				FileChannel destination = new FileOutputStream(libRXTX).getChannel()) {
				// Copies the whole source, from position 0 through its current size.
				destination.transferFrom(source, 0, source.size());
			} catch (IOException e) {
				log.error("cannot create rxtxSerial.dll", e);
			}
		}

		// create monitor
		monitor = new RfbClient(this, this.config);

		/* Menu Bar */
		// create
		this.mainMenu = new MainMenuBar(this);
		// Kept in a field so the fullscreen methods can hide and show it.
		this.menuBar = mainMenu.getMenuBar();

		/* instantiate phone */
		phone = null;
		try {
			// The configured class needs a public no-argument constructor and must be an
			// AbstractPhone; any failure ends the process with status -1.
			phone = (AbstractPhone) Class.forName(config.getPhoneClass()).newInstance();
			phone.setCurrentCode(-1);
		} catch (Exception e) {
			System.out.println("class " + config.getPhoneClass() + " could not be instantiated");
			System.exit(-1);
		}

		// Created before buildInfoPanel, which positions the info panel from this canvas's width.
		screenPanel = new SkinCanvas(this);
		phonePanel = new ScreenCanvas(this, monitor);

		// Create the information panel
		this.buildInfoPanel();

		// Add menu bar to frame
		this.setJMenuBar(this.menuBar);

		// Add components to frame
		this.getContentPane().setBackground(Color.white);

		// Panel goes first!
		int x = phone.getOffsetX();
		// The profile supplies where the screen sits inside its skin and how large it is.
		int y = phone.getOffsetY();
		int width = phone.getWidth();
		int height = phone.getHeight();
		phonePanel.setBounds(x, y, width, height);
		// Components added earlier sit higher in Swing's z-order, so the screen added first is
		// painted over the skin added last.
		this.getContentPane().add(phonePanel);
		this.getContentPane().add(this.infoPanel);
		this.getContentPane().add(screenPanel);

		// add mouse listeners
		this.inputListener = new ViewerInputListener(this);
		// The key-coordinate recorder is attached only in touch mode; switchPhone repeats the same
		// wiring for each new skin.
		screenPanel.addMouseListener(new LongPressDetector(screenPanel));
		if (this.touchEnabled) {
			screenPanel.addMouseListener(new com.tornebex.smartcontrol.viewer.phone.KeyCoordinateRecorder());
		}
		// The same listener takes mouse, motion and wheel input; keyboard input is attached
		// separately by updateKeyListener.
		phonePanel.addMouseListener(inputListener);
		phonePanel.addMouseMotionListener(inputListener);
		phonePanel.addMouseWheelListener(inputListener);
		// keyboard input, when it is switched on in the configuration
		this.updateKeyListener();

		// With traversal keys disabled, Tab reaches the key listeners instead of moving focus.
		this.setFocusTraversalKeysEnabled(false);
		this.getContentPane().setFocusTraversalKeysEnabled(false);
		this.phonePanel.setFocusTraversalKeysEnabled(false);
		screenPanel.setFocusTraversalKeysEnabled(false);

		// Timestamp format for both the activity log and the connection info area.
		this.timeFormat = new SimpleDateFormat("HH:mm:ss");

		// Logo panel
		logoPanel = new JPanel();
		logoPanel.setLayout(null);
		logoPanel.setBackground(Color.WHITE);
		// Both logos have a fixed 132x40 size; updateLayout gives them their positions.
		smartControlLogo = new JLabel(new ImageIcon(this.loadImage("logo_smartcontrol.gif")));
		smartControlLogo.setSize(132, 40);

		solutionsLogo = new JLabel(new ImageIcon(this.loadImage("logo_tornebex.gif")));
		solutionsLogo.setSize(132, 40);

		logoPanel.add(smartControlLogo);
		logoPanel.add(solutionsLogo);
		this.getContentPane().add(logoPanel);

		// pack gives components real sizes before updateLayout computes the window size from them.
		this.pack();

		this.updateLayout();

		// Backup removal happens whether or not the automatic check is enabled.
		UpdateDialog.removeBackup();
		if (config.isOnlineUpdateAutoCheck()) {
			appendLog(messages.translate("ONLINE_UPDATE_TRYING_TO_CONNECT"));
			UpdateDialog updateDlg = new UpdateDialog(this);
			// Reachability is tested before the version check. The frame is shown first so the
			// confirm dialog has a visible parent, and only an explicit Yes starts the update.
			if (updateDlg.isServerReachable()) {
				if (updateDlg.checkForUpdates()) {
					// Server is online and has newer version
					this.setVisible(true);
					int answer = JOptionPane.showConfirmDialog(this, messages.translate("ONLINE_UPDATE_AVAILABLE_EXECUTE_Q"),
							"Online update", JOptionPane.YES_NO_OPTION);
					if (answer == JOptionPane.YES_OPTION)
						updateDlg.start();
				}
			} else
				// Server is not reachable
				appendLog(messages.translate("ONLINE_UPDATE_SERVER_UNREACHABLE"));
		}

		// Set Connection State: Disconnected
		this.setConnectionState((short) -4);

		// The -4 state set just before this starts the first session thread, because the initial
		// state of 0 differs from it.
		this.setVisible(true);
		// Checked after the window is visible; only a 16-bit display mode triggers the warning.
		int screenBitDepth = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayMode().getBitDepth();
		if (screenBitDepth == 16) {
			JOptionPane.showMessageDialog(this, messages.translate("WARNING_16BIT_MESSAGE"), messages.translate("WARNING_16BIT_TITLE"),
					JOptionPane.WARNING_MESSAGE);
		}

		// Replaces the always-on-top set during startup with the configured value.
		this.setAlwaysOnTop(config.isAlwaysOnTop());
	}

	/**
	 * Lays out the info panel with a null layout and fixed bounds: label column from x 0 and value
	 * column from x 180, in rows of 20 px from y 50 to 130, then the log and info areas below. It
	 * also starts three Swing timers (1 s, 1 s, 2 s) that are never stopped here; their listeners
	 * get this frame.
	 */
	private void buildInfoPanel() {
		// Load Image
		Image smartlogoImg = null;
		// The tracker blocks until the image is fully loaded, so getWidth and getHeight below
		// return its real size instead of -1.
		MediaTracker mt = new MediaTracker(this);
		try {
			smartlogoImg = this.loadImage("smartcontrol_300.gif");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		mt.addImage(smartlogoImg, 1);

		try {
			// An interrupt only ends the wait early; the label is still built from whatever has
			// loaded.
			mt.waitForAll();
		} catch (InterruptedException e2) {
		}

		JLabel smartLogo = null;
		if (smartlogoImg != null) {
			smartLogo = new JLabel(new ImageIcon(smartlogoImg));
			// The label gets the image's natural size at the top-left corner.
			smartLogo.setBounds(0, 0, smartlogoImg.getWidth(null), smartlogoImg.getHeight(null));
		} else {
			log.warn("smartcontrol_300.gif is null");
		}

		this.statusLabel = new JLabel();
		this.statusLabel.setBounds(0, 50, 360, 20);

		JLabel labelDuration = new JLabel(messages.translate("INFOPANEL_DURATION_IN_STATE"));
		labelDuration.setBounds(0, 70, 180, 20);

		durationLabel = new JLabel();
		durationLabel.setBounds(180, 70, 100, 20);

		JLabel labelTransf = new JLabel(messages.translate("INFOPANEL_TRANSFERED_TO_PHONE"));
		labelTransf.setBounds(0, 90, 180, 20);

		transferredLabel = new JLabel("0.00 MB");
		transferredLabel.setBounds(180, 90, 100, 20);

		JLabel labelRec = new JLabel(messages.translate("INFOPANEL_RECEIVED_FROM_PHONE"));
		labelRec.setBounds(0, 110, 180, 20);

		receivedLabel = new JLabel("0.00 MB");
		receivedLabel.setBounds(180, 110, 100, 20);

		JLabel labelFPS = new JLabel(messages.translate("INFOPANEL_FRAMES_PER_SECOND"));
		labelFPS.setBounds(0, 130, 180, 20);

		fpsLabel = new JLabel("--- / ---");
		fpsLabel.setBounds(180, 130, 200, 20);

		// Activity Log
		logArea = new JTextArea(140, 6);
		logArea.setEditable(false);
		logScroll = new JScrollPane(logArea);
		logScroll.setBounds(0, 170, 380, 100);
		logScroll.setBackground(Color.LIGHT_GRAY);

		// Connection Info
		infoArea = new JTextArea(140, 6);
		infoArea.setEditable(false);

		JScrollPane infoScroll = new JScrollPane(infoArea);
		infoScroll.setBounds(0, 290, 380, 100);
		infoScroll.setBackground(Color.LIGHT_GRAY);

		// Create panel
		infoPanel = new JPanel();
		infoPanel.setLayout(null);
		infoPanel.add(smartLogo);
		infoPanel.add(statusLabel);
		infoPanel.add(labelDuration);
		infoPanel.add(durationLabel);
		infoPanel.add(labelTransf);
		infoPanel.add(transferredLabel);
		infoPanel.add(labelRec);
		infoPanel.add(receivedLabel);
		infoPanel.add(labelFPS);
		infoPanel.add(fpsLabel);
		infoPanel.add(logScroll);
		infoPanel.add(infoScroll);

		infoPanel.setBackground(Color.WHITE);
		// Placed 100 px to the right of the skin; updateLayout later moves it to 50 px.
		infoPanel.setBounds(screenPanel.getWidth() + 100, 30, 400, 500);
		infoPanel.setPreferredSize(new Dimension(400, 500));

		// The durations, memory and rate listeners refresh the info labels from this frame's state
		// on the event thread.
		Timer durationTimer = new Timer(1000, new ElapsedTimeListener(this));
		durationTimer.start();
		Timer memoryTimer = new Timer(1000, new MemoryUsageListener(this));
		memoryTimer.start();
		Timer rateTimer = new Timer(2000, new TransferRateListener(this));
		rateTimer.start();

	}

	//
	// Event Handler
	//

	public final void sendEvent(final String name, final int untranslatedKey, final short virtualKey, final boolean shiftDown, final byte flags) {
		// With no protocol, or a protocol that is not connected, the key event is dropped without
		// any log entry.
		if (this.monitor.protocol != null) {

			// Send RFB key event
			if (this.monitor.protocol.isConnected()) {
				// The key name is logged before sending, so it shows up even when the send fails.
				logInfo("<" + name + ">");
				try {
					// Send event to phone
					monitor.protocol.sendKeyEvent(untranslatedKey, virtualKey, false, flags);
				} catch (IOException e) {
					log.error("exception", e);
					// A non-empty message gets a "Network Error" prefix; otherwise the exception's
					// toString is logged. The state then changes to -4, which starts a new session
					// thread.
					final String msg = e.getMessage();

					if ((msg != null) && msg.length() != 0) {
						logMessage("Network Error: " + msg);
					} else {
						logMessage(e.toString());
					}

					// Set Connection State: Disconnected
					this.setConnectionState((short) -4);
				}
			}
		}
	}

	/**
	 * Synchronized on the frame; unlike appendLog it does not move the caret, so the view does not
	 * scroll with new lines.
	 */
	public final synchronized void logInfo(String s) {
		this.infoArea.append(this.timeFormat.format(new Date()) + " " + s + "\n");
	}

	/* Phone Handling */
	public final void switchPhone(String className, int phoneMode) {
		// Nothing happens only when the class is already current and the mode is -1; any other
		// mode rebuilds the skin, even for the same class.
		if (!(className.equals(config.getPhoneClass()) && phoneMode == -1)) {
			// Stop Video Recording
			this.stopRecording();

			// Remove old panel
			config.setPhoneClass(className);
			// The old canvas is removed, and the new one needs its own listeners, because
			// listeners belong to the instance.
			this.getContentPane().remove(this.screenPanel);

			/* instantiate phone */
			try {
				// Same fatal handling as in initialize: a class that cannot be created ends the
				// process.
				phone = (AbstractPhone) Class.forName(config.getPhoneClass()).newInstance();
				phone.setCurrentCode(phoneMode);
				// The orientation is only copied when a protocol exists.
				if (this.monitor.protocol != null)
					phone.setDeviceType(this.monitor.protocol.getOrientation());
			} catch (Exception e) {
				System.out.println("class " + config.getPhoneClass() + " could not be instantiated");
				System.exit(-1);
			}

			screenPanel = new SkinCanvas(this);
			screenPanel.addMouseListener(new LongPressDetector(screenPanel));
			if (this.touchEnabled)
				screenPanel.addMouseListener(new com.tornebex.smartcontrol.viewer.phone.KeyCoordinateRecorder());

			this.getContentPane().add(screenPanel);
			// Keyboard and layout are refreshed so the frame fits the new skin size.
			this.updateKeyListener();
			this.updateLayout();
		}
	}

	/**
	 * Mode -1 means that choosing the class already in use changes nothing.
	 */
	public final void selectPhone(String className) {
		this.switchPhone(className, -1);
	}

	/**
	 * Compares the remote desktop name, ignoring case, against the model names of every concrete
	 * registered phone class; the first match wins. A class that fails to load is logged and
	 * skipped. When nothing matches, or when there is no connection, the NoPhone class is used.
	 */
	public final void autoDetectPhone() {
		String bestFit = "com.tornebex.smartcontrol.viewer.phone" + ".NoPhone";

		if ((monitor != null) && (monitor.isConnected())) {
			log.info("autodetecting phone skin for machine uid " + monitor.protocol.getDesktopName());

			Class<?>[] classes = com.tornebex.smartcontrol.viewer.phone.PhoneRegistry.getPhoneClasses();
			for (int i = 0; i < classes.length; i++) {
				try {
					// Reloaded by name, then skipped if it is an interface or abstract, since
					// neither can be created.
					Class<?> classObject = Class.forName(classes[i].getName());
					if (!classObject.isInterface() && !Modifier.isAbstract(classObject.getModifiers())) {
						log.debug("found phone class \"" + classes[i].getName());
						Object obj = classObject.newInstance();
						com.tornebex.smartcontrol.viewer.phone.AbstractPhone profile = (com.tornebex.smartcontrol.viewer.phone.AbstractPhone) obj;
						String[] vendorUids = profile.getModelNames();
						boolean found = false;
						for (int j = 0; j < vendorUids.length; j++) {
							// Example: a desktop name of "ABC-1" matches a profile listing
							// "abc-1".
							if (vendorUids[j].equalsIgnoreCase(monitor.protocol.getDesktopName())) {
								bestFit = classObject.getName();
								found = true;
								break;
							}
						}
						if (found)
							break;
					}
				} catch (Exception e) {
					log.error("could not instantiate class \"" + classes[i] + "\"");
				}
			}

			// While the protocol's skin code is -1 only the configuration is updated;
			// otherwise the skin is switched right away.
			if (monitor.protocol.getSkinCode() == -1)
				config.setPhoneClass(bestFit);
			else
				this.switchPhone(bestFit, -1);
		} else
			this.switchPhone(bestFit, -1);
	}

	/* Fullscreen Functions */
	public final void showFullscreenLogos() {
		// Only applies in fullscreen without a skin, where the logos do not overlap a skin.
		if (this.fullscreen && !screenPanel.isSkinLoaded()) {
			this.fullscreenPanel.add(this.fullscreenSmartControlLogo);
			this.fullscreenPanel.add(this.fullscreenSolutionsLogo);
			this.repaint();
		}
	}

	/**
	 * The first call switches the frame to fullscreen; every call, including those from
	 * updateLayout while already fullscreen, rebuilds the panel contents, recomputes the scale and
	 * decides whether the logos fit.
	 */
	public final void enterFullscreen() {
		if (!this.fullscreen) {

			this.updateKeyListener();

			/* Set new frame */
			this.dispose();
			// The info panel and menu are hidden rather than removed, so exitFullscreen can show
			// them again.
			this.infoPanel.setVisible(false);
			this.menuBar.setVisible(false);
			// setUndecorated is only allowed on a frame that is not displayable, which is why
			// dispose runs first.
			this.setUndecorated(true);
			GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(this);
			this.getContentPane().remove(this.screenPanel);
			this.getContentPane().remove(this.phonePanel);
			this.getContentPane().remove(this.logoPanel);
			// Skin and screen are removed from the content pane here and added to the fullscreen
			// panel further down.
			this.getContentPane().add(this.fullscreenPanel);

			this.getContentPane().requestFocusInWindow();
			this.getContentPane().requestFocus();
			// A new escape listener is added on each entry into fullscreen.
			this.getContentPane().addKeyListener(new EscapeKeyListener(this));

			// Load Logos
			Image smartlogo = null;
			Image solutionslogo = null;

			MediaTracker mt = new MediaTracker(this);
			try {
				smartlogo = this.loadImage("fullscreenlogo_smartcontrol.gif");
				solutionslogo = this.loadImage("fullscreenlogo_tornebex.gif");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// Both logos have to finish loading before their sizes are used to place them in the
			// corners.
			mt.addImage(smartlogo, 1);
			mt.addImage(solutionslogo, 2);

			try {
				mt.waitForAll();
			} catch (InterruptedException e2) {
			}

			if (smartlogo != null && solutionslogo != null) {
				// fullscreen logo
				this.fullscreenSolutionsLogo = new JLabel(new ImageIcon(solutionslogo));
				this.fullscreenSolutionsLogo.setBounds(0, 0, solutionslogo.getWidth(null), solutionslogo.getHeight(null));

				this.fullscreenSmartControlLogo = new JLabel(new ImageIcon(smartlogo));
				this.fullscreenSmartControlLogo.setBounds(0, 0, smartlogo.getWidth(null), smartlogo.getHeight(null));

				// Logos go 5 px from the bottom-left and bottom-right corners. Example: a
				// 1920x1080 frame with a 200x60 logo puts it at (1715, 1015).
				this.fullscreenSmartControlLogo.setLocation(5, this.getHeight() - this.fullscreenSmartControlLogo.getHeight() - 5);
				int x = this.getWidth() - this.fullscreenSolutionsLogo.getWidth() - 5;
				int y = this.getHeight() - this.fullscreenSolutionsLogo.getHeight() - 5;
				this.fullscreenSolutionsLogo.setLocation(x, y);
			} else {
				log.warn("fullscreenlogo_smartcontrol.gif or fullscreenlogo_tornebex.gif is null");
			}

			// central location
			this.centerX = (int) this.getBounds().getWidth() / 2;
			this.centerY = (int) this.getBounds().getHeight() / 2;
			this.fullscreen = true;
		}
		int x;
		int y;

		// Cleared and refilled on every call; the screen is added before the skin so it stays on
		// top.
		this.fullscreenPanel.removeAll();
		this.fullscreenPanel.add(this.phonePanel);
		this.fullscreenPanel.add(this.screenPanel);
		this.phonePanel.setBorder(null);

		// No skin loaded?
		if (!screenPanel.isSkinLoaded()) {

			// Update phonePanel
			this.phonePanel.setOffsetY(0);
			// Without a skin, the screen is placed directly, with no skin offset.
			this.phonePanel.setOffsetX(0);
			x = 0;
			y = 0;

			// care about scale factor
			int phoneWidth = 0;
			int phoneHeight = 0;

			// When connected, the remote screen size is used; otherwise the panel's current size.
			if (this.monitor.isConnected()) {
				phoneWidth = this.monitor.protocol.getScreenWidth();
				phoneHeight = this.monitor.protocol.getScreenHeight();
			} else {
				phoneWidth = this.phonePanel.getWidth();
				phoneHeight = this.phonePanel.getHeight();
			}
			// to prevent dividing by zero
			double phoneWHratio = 0.0;
			// If either size is 0, the ratio stays 0, which sends the choice below to the
			// fit-to-width branch.
			if (phoneWidth != 0 && phoneHeight != 0)
				phoneWHratio = (double) phoneHeight / (double) phoneWidth;

			double windowWHratio = (double) this.getContentPane().getHeight() / (double) this.getContentPane().getWidth();
			double diffWidth = this.getContentPane().getWidth() - phoneWidth;
			double diffHeight = this.getContentPane().getHeight() - phoneHeight;

			double scaleFactor = 0.0;
			// Fits to height when there is more spare width than height and the window is flatter
			// than the phone. Example: content 1920x1080, phone 480x800: 1440 >= 280 and 0.5625 <
			// 1.667, so the factor is 1080/800 = 1.35, the zoom is 135 and the mode is 1.
			if (diffWidth >= diffHeight && windowWHratio < phoneWHratio) {
				// Scale manually
				scaleFactor = (double) this.getContentPane().getHeight() / (double) phoneHeight;
				scaleMode = 1;
			} else {
				// Scale manually
				scaleFactor = (double) this.getContentPane().getWidth() / (double) phoneWidth;
				scaleMode = 2;
			}

			// set zoom of phonePanel
			this.phonePanel.setZoom((int) Math.round(scaleFactor * 100));

			// Set border
			if (this.monitor.isConnected())
				this.phonePanel.setBorder(new LineBorder(Color.BLACK));

			// Centered on the screen using the panel's size after zooming.
			this.phonePanel.setLocation(centerX - this.phonePanel.getWidth() / 2, centerY - this.phonePanel.getHeight() / 2);
		} else {
			// Skin loaded!
			x = 0;
			y = 0;
			// Reset to 100 first so the width and height read next are the unscaled skin size.
			this.screenPanel.setScale(100);

			int width = this.screenPanel.getWidth();
			int height = this.screenPanel.getHeight();

			int diffWidth = this.getContentPane().getWidth() - width;
			int diffHeight = this.getContentPane().getHeight() - height;

			double scaleFactor = 0.0;
			// Only the spare space is compared here. Example: content 1920x1080 with a 400x800
			// skin gives 1520 >= 280, so the factor is 1080/800 and the zoom is 135.
			if (diffWidth >= diffHeight) {
				// Scale manually
				scaleFactor = (double) this.getContentPane().getHeight() / (double) height;
				// Update scale mode info.
				scaleMode = 1;
			} else {
				// Scale manually
				scaleFactor = (double) this.getContentPane().getWidth() / (double) width;
				// Update scale mode info.
				scaleMode = 2;
			}
			this.screenPanel.setScale((int) Math.round(scaleFactor * 100));
			this.screenPanel.setLocation(centerX - this.screenPanel.getWidth() / 2, centerY - this.screenPanel.getHeight() / 2);
			// The screen follows the skin's position and zoom so it stays inside the skin's
			// display area.
			this.phonePanel.setOffsetY(this.screenPanel.getY());
			this.phonePanel.setOffsetX(this.screenPanel.getX());
			this.phonePanel.setZoom((int) Math.round(scaleFactor * 100));
		}

		// add logo panel if necessary
		if (screenPanel.isSkinLoaded()) {
			// Logos are added only when they clear the content. When fitted to height, the right
			// logo must start right of the content's right edge; when fitted to width, it must
			// start below its bottom edge.
			switch (scaleMode) {
			case 1:
				if (this.fullscreenSolutionsLogo.getX() > this.screenPanel.getX() + this.screenPanel.getWidth()) {
					// Add logo panel
					fullscreenPanel.add(fullscreenSmartControlLogo);
					fullscreenPanel.add(fullscreenSolutionsLogo);
				}
				break;
			case 2:
				if (this.fullscreenSolutionsLogo.getY() > this.screenPanel.getY() + this.screenPanel.getHeight()) {
					// Add logo panel
					fullscreenPanel.add(fullscreenSmartControlLogo);
					fullscreenPanel.add(fullscreenSolutionsLogo);
				}
				break;
			}
		} else {
			// Skin not loaded
			if (!this.monitor.isConnected()) {
				// With no skin and no connection, the logos are always shown.
				this.fullscreenPanel.add(fullscreenSmartControlLogo);
				this.fullscreenPanel.add(fullscreenSolutionsLogo);
			} else {
				switch (scaleMode) {
				case 1:
					if (this.fullscreenSolutionsLogo.getX() > this.phonePanel.getX() + this.phonePanel.getWidth()) {
						// Add logo panel
						fullscreenPanel.add(fullscreenSmartControlLogo);
						fullscreenPanel.add(fullscreenSolutionsLogo);
					}
					break;
				case 2:
					if (this.fullscreenSolutionsLogo.getY() > this.phonePanel.getY() + this.phonePanel.getHeight()) {
						// Add logo panel
						fullscreenPanel.add(fullscreenSmartControlLogo);
						fullscreenPanel.add(fullscreenSolutionsLogo);
					}
					break;
				}
			}
		}
		// Repaints once after every change to the children.
		this.getContentPane().repaint();
	}

	/**
	 * Reverses enterFullscreen. The frame is disposed again so it can be decorated, and the screen
	 * goes back to the profile bounds with no offset. The logos are dropped, so the next entry
	 * reloads them.
	 */
	public final void exitFullscreen() {

		/* Set new frame */
		this.dispose();
		this.menuBar.setVisible(true);
		this.setUndecorated(false);
		this.infoPanel.setVisible(this.config.isShowInfoComponents());

		this.phonePanel.setOffsetY(0);
		this.phonePanel.setOffsetX(0);

		// The skin and screen leave the fullscreen panel and go back directly into the content
		// pane, screen first so it stays on top.
		this.getContentPane().remove(this.fullscreenPanel);
		this.fullscreenPanel.remove(this.phonePanel);
		this.fullscreenPanel.remove(screenPanel);
		screenPanel.setLocation(0, 0);

		int x = this.phone.getOffsetX();
		int y = this.phone.getOffsetY();
		int width = this.phone.getWidth();
		int height = this.phone.getHeight();
		phonePanel.setBounds(x, y, width, height);

		this.phonePanel.setBorder(null);
		this.getContentPane().add(this.phonePanel);
		this.getContentPane().add(this.screenPanel);
		// Clean up
		this.fullscreenSmartControlLogo = null;
		this.fullscreenSolutionsLogo = null;

		// Must be false before updateLayout, or updateLayout would run the fullscreen layout
		// again.
		this.fullscreen = false;
		this.setVisible(true);
		// Passing null gives the screen device back to normal windowed use.
		GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().setFullScreenWindow(null);

		this.updateLayout();
		this.updateKeyListener();

	}

	/**
	 * The window branch applies the configured zoom, sizes the frame around the skin or info
	 * panel, and places the skin, screen and logos.
	 */
	public final void updateLayout() {

		if (this.fullscreen) {
			// Fullscreen mode
			this.enterFullscreen();
		} else {
			// Window mode

			int maxLayoutWidth = 0;

			int maxLayoutHeight = 0;

			// Set screencanvas zoom
			int zoomFactor = config.getZoomFactor();
			// Skin and screen share one zoom so the screen matches the skin's display area.
			screenPanel.setScale(zoomFactor);
			phonePanel.setZoom(zoomFactor);

			// updateInfoPanel size and visibility
			infoPanel.setBounds(screenPanel.getWidth() + 50, 30, 400, infoPanel.getPreferredSize().height);
			// The info panel is shown or hidden from the config on every layout pass.
			infoPanel.setVisible(config.isShowInfoComponents());

			// update window size
			if (config.isShowInfoComponents()) {
				// Example: skin 300x600, menu bar 20 high, info panel at x 350 and 400 wide: width
				// = max(770, menu minimum + 30), height = max(600+20+20+30+43 = 713, info panel
				// height).
				maxLayoutWidth = Math.max(infoPanel.getLocation().x + infoPanel.getWidth() + 20, menuBar.getMinimumSize().width + 30);
				maxLayoutHeight = Math.max(screenPanel.getHeight() + 20 + menuBar.getHeight() + 30 + 43, infoPanel.getHeight());
			} else {
				maxLayoutWidth = Math.max(screenPanel.getLocation().x + screenPanel.getWidth() + 20, menuBar.getMinimumSize().width + 30);
				maxLayoutHeight = screenPanel.getHeight() + 20 + menuBar.getHeight() + 30 + 43;
			}
			this.setSize(maxLayoutWidth, maxLayoutHeight);

			// Register center as middle of the panel
			int center = (int) this.getBounds().getWidth() / 2;
			// Without the info panel, the skin or screen is centered horizontally; with it,
			// everything stays at the left.
			if (!config.isShowInfoComponents()) {
				if (screenPanel.isSkinLoaded()) {
					// Set screen panel back to the center
					screenPanel.setLocation(center - screenPanel.getWidth() / 2, 0);
					phonePanel.setOffsetY(screenPanel.getY());
					phonePanel.setOffsetX(screenPanel.getX());
					phonePanel.setZoom(zoomFactor);
				} else {
					// Set phone to the center
					phonePanel.setLocation(center - phonePanel.getWidth() / 2, 10);
				}

			} else {
				if (screenPanel.isSkinLoaded()) {
					// Set screen panel back to top-left
					screenPanel.setLocation(0, 0);
					phonePanel.setOffsetY(screenPanel.getY());
					phonePanel.setOffsetX(screenPanel.getX());
					phonePanel.setZoom(zoomFactor);
				} else {
					// Set phone to top-left
					phonePanel.setLocation(10, 10);
				}
			}

			this.setPreferredSize(new Dimension(maxLayoutWidth, maxLayoutHeight));
			if (!this.fullscreen) {
				this.getContentPane().remove(this.logoPanel);
				// Logos sit 100 px above the preferred bottom: one 10 px from the left, the other
				// 142 px from the right, which is 132 px of logo plus a 10 px margin.
				this.smartControlLogo.setLocation(10, (int) (this.getPreferredSize().height - 100));

				this.solutionsLogo.setLocation(this.getPreferredSize().width - 142, (int) (this.getPreferredSize().height - 100));
				// The logo panel is always removed first and added back only when the info panel
				// is hidden, so it is never added twice.
				if (!this.config.isShowInfoComponents()) {
					// Show Logo-Panel
					this.getContentPane().add(this.logoPanel);
				}
			}

			// pack sizes the frame from the preferred size set above.
			this.pack();
			this.getContentPane().repaint();
		}
	}

	/* Control */

	final void appendLog(String text) {
		// The text always ends with the newline just added, so the length minus one puts the caret
		// before it and the view scrolls to the newest line.
		logArea.append(timeFormat.format(new Date()) + " " + text + '\n');
		logArea.setCaretPosition(logArea.getText().length() - 1);
	}

	/**
	 * Synchronized wrapper around appendLog.
	 */
	public final synchronized void logMessage(String msg) {
		appendLog(msg);
	}

	/* Utilities */
	public final Image loadImage(String filename) {

		// A file in the "resource" folder under the working directory takes priority; otherwise
		// the image comes from the classpath root. Toolkit images load asynchronously, so callers
		// that need a size wait on a MediaTracker.
		Image img = null;

		File customImgFile = new File("resource", filename);

		// Can we find a custom image?
		if (customImgFile.exists()) {
			img = Toolkit.getDefaultToolkit().createImage("resource/" + filename);
		}

		// No?
		if (img == null) {
			// Load as resource
			URL imgURL = this.getClass().getResource("/" + filename);
			img = Toolkit.getDefaultToolkit().getImage(imgURL);
		}
		return img;
	}
	
	/**
	 * Creates the image through the default Toolkit from encoded bytes in a format it supports,
	 * such as GIF, JPEG or PNG; like loadImage, it loads asynchronously.
	 */
	public static Image decodeImage(byte[] bytes) {
		return Toolkit.getDefaultToolkit().createImage(bytes);
	}

	/**
	 * Removing before adding keeps repeated calls from registering the listener twice; both
	 * branches ask for focus so keys reach the content pane.
	 */
	public final void updateKeyListener() {
		if (this.config.isEnableKeyboardInput()) {
			this.getContentPane().requestFocusInWindow();
			this.getContentPane().removeKeyListener(this.inputListener);
			/* Add keyboard input */
			this.getContentPane().addKeyListener(inputListener);
		} else {
			this.getContentPane().requestFocusInWindow();
			/* Remove keyboard input */
			this.getContentPane().removeKeyListener(this.inputListener);
		}
	}

	/**
	 * Does nothing when the state is unchanged; otherwise it records the state and its start time,
	 * then shows the translated message in the status label and the log. Unknown codes get the
	 * generic unknown message.
	 */
	public final void setConnectionState(final short state) {
		Translator translator = new Translator(config.getDisplayLanguage());
		if (!(state == this.state)) {
			this.state = state;
			this.stateTime = new Date();
			String statusMessage = "";
			switch (state) {
			// Stops recording, disconnects the previous thread's monitor, starts a new
			// SessionThread, disables capture, resets the color menu and, with auto-detect on,
			// falls back to the NoPhone skin.
			case -4:
				// Stop Video Recording
				this.stopRecording();
				statusMessage = translator.translate("STATES_DEVICE_DISCONNECTED");
				if (connectionThread != null) {
					if (connectionThread.viewer.monitor != null)
						connectionThread.viewer.monitor.disconnect();
				}
				connectionThread = new SessionThread(this);
				connectionThread.start();
				// disable screen capturing
				this.mainMenu.setCaptureEnabled(false);
				this.mainMenu.syncColorSettings(true, true, true, true, true, true, true, true);
				if (this.config.isPhoneAutoDetect())
					this.switchPhone("com.tornebex.smartcontrol.viewer.phone" + ".NoPhone", -1);
				break;
			case 2:
				// Capture is enabled only in state 2.
				this.mainMenu.setCaptureEnabled(true);
				// Set Connection State: Connected
				statusMessage = translator.translate("STATES_DEVICE_CONNECTED");
				break;
			case -2:
				statusMessage = translator.translate("STATES_DEVICE_OFFLINE");
				break;
			case 6:
				statusMessage = translator.translate("STATES_CONNECTION_REQUESTED");
				break;
			case 5:
				statusMessage = translator.translate("STATES_LISTENING_FOR_LOCAL_CONNECTION");
				break;
			case 4:
				statusMessage = translator.translate("STATES_WAITING_FOR_CONNECTION");
				break;
			case 3:
				statusMessage = translator.translate("STATES_COLLECTING_CONNECTIVITY_INFO");
				break;
			case -5:
				statusMessage = translator.translate("STATES_REJECTED_BY_USER");
				break;
			case 1:
				statusMessage = translator.translate("STATES_PROXY_CONNECTED");
				break;
			case -3:
				statusMessage = translator.translate("STATES_PROXY_DISCONNECTED");
				break;
			default:
				statusMessage = translator.translate("STATES_UNKNOWN");
			}
			this.statusLabel.setText(statusMessage);
			this.appendLog(statusMessage);
		}
	}

	/**
	 * Starts an update run on demand, without the reachability check done at startup.
	 */
	public final void runOnlineUpdate() {
		UpdateDialog ud = new UpdateDialog(this);
		ud.start();
	}

	/* Recording */
	public final void startRecording() {
		// Only runs with a connected protocol. The file name is the configured save directory plus
		// a timestamp down to the millisecond.
		if (this.monitor.protocol != null) {
			if (this.monitor.protocol.isConnected()) {
				this.mainMenu.setRecording(false);
				this.mainMenu.setPhoneMenuEnabled(false);

				File capPath = new File(System.getProperty("user.dir") + '/' + "capture");
				if (!capPath.exists()) {
					capPath.mkdir();
				}
				SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSSS");
				String filename = "file://" + config.getVideoSaveDir() + simpleDate.format(new Date());

				// Determine format
				short captureType = 0;
				// Any format name containing "AVI" gives an .avi file with the STATE_RECORDING
				// type; everything else gives .mov with type 0.
				if (config.getCaptureVideoFormat().contains("AVI")) {
					// Use AVI
					filename += ".avi";
					captureType = CaptureSession.STATE_RECORDING;
				} else {
					// Use QT
					filename += ".mov";
				}

				// Records either the whole frame or just the phone screen panel.
				if (this.config.isCaptureVideoWholeWindow()) {
					this.setResizable(false);
					this.recorder = new CaptureSession(this, this.config.getUpdateInterval(), this.config.getCaptureVideoMaxLen(),
							filename, captureType);
				} else {
					this.recorder = new CaptureSession(this.phonePanel, this.config.getUpdateInterval(), this.config.getCaptureVideoMaxLen(),
							filename, captureType);
				}
				// Progress and errors come back through onRecordingEvent on this frame.
				this.recorder.addListener(this);
				this.recorder.start();
			}
		}
	}

	/**
	 * Only acts on a running recorder; it re-enables the phone menu and window resizing.
	 */
	public final void stopRecording() {
		if (this.recorder != null && this.recorder.isRunning()) {
			if (this.recorder != null) {
				this.recorder.stop();
				this.mainMenu.setPhoneMenuEnabled(true);

				// Allow window resizing
				this.setResizable(true);
			}
		}
	}

	/**
	 * Handles recorder codes as follows. 1 logs the start. 4 logs the stop and re-enables the menu
	 * and resizing. 5 creates a progress bar, 6 sets it from an Integer payload, 7 hides it. 0
	 * marks the menu as recording. 2, 8, 9 and -1 only log. 10 and 11 show a dialog and then log.
	 * Any other code is ignored.
	 */
	public final void onRecordingEvent(CaptureEvent event) {
		if (event.getCode() == 1) {
			this.appendLog(messages.translate("VIDEO_RECORDING_STARTED"));
			this.mainMenu.setRecording(false);
		} else if (event.getCode() == 4) {
			this.appendLog(messages.translate("VIDEO_RECORDING_STOPPED"));
			this.mainMenu.setPhoneMenuEnabled(true);
			this.setResizable(true);

		} else if (event.getCode() == 2) {
			this.appendLog(messages.translate("VIDEO_MAX_LENGTH_REACHED"));

		} else if (event.getCode() == 5) {
			this.appendLog(messages.translate("VIDEO_SAVING_STARTED"));
			// Create./show progress bar
			progressBar = new JProgressBar(0, 100);
			progressBar.setValue(0);
			progressBar.setStringPainted(true);
			progressBar.setVisible(true);

			progressBar.setSize(progressBar.getPreferredSize().width, 16);
			// Placed in the bottom-right of the log pane, 20 px from the right edge and 3 px from
			// the bottom.
			progressBar.setLocation(this.logScroll.getSize().width - progressBar.getSize().width - 20, this.logScroll.getSize().height
					- progressBar.getSize().height - 3);

			logScroll.add(progressBar);
		} else if (event.getCode() == 6) {
			// Relies on code 5 having created the bar first.
			int progress = ((Integer) event.getPayload()).intValue();
			this.progressBar.setValue(progress);

		} else if (event.getCode() == 7) {
			this.appendLog(messages.translate("VIDEO_SAVING_FINISHED"));

			// Hide progress bar
			progressBar.setVisible(false);
			progressBar = null;

		} else if (event.getCode() == 0) {
			this.mainMenu.setRecording(true);

		} else if (event.getCode() == 9) {
			this.appendLog(messages.translate("VIDEO_CPU_TOO_SLOW"));

		} else if (event.getCode() == 8) {
			this.appendLog(messages.translate("VIDEO_CPU_SLOW_ADJUSTING_FPS"));

		} else if (event.getCode() == 10) {
			JOptionPane.showMessageDialog(this, messages.translate("VIDEO_FORMAT_NOT_SUPPORTED"));

			this.appendLog(messages.translate("VIDEO_CAPTURE_UNKNOWN_ERROR"));

		} else if (event.getCode() == 11) {
			JOptionPane.showMessageDialog(this, messages.translate("VIDEO_CODEC_NOT_FOUND"));

			this.appendLog(messages.translate("VIDEO_CAPTURE_UNKNOWN_ERROR"));

		} else if (event.getCode() == -1) {
			this.appendLog(messages.translate("VIDEO_CAPTURE_UNKNOWN_ERROR"));
		}
	}

	/* Viewer Tools */
	public final void stopTools() {
		// Only plays the click sound.
		this.clickSound.playClick();
	}

	/* Overwritten Methods */
	@Override
	public void paint(Graphics g) {
		// Delegates straight to JFrame painting.
		super.paint(g);
	}

	/* Accessors */
	public final AppConfig getConfig() {
		return config;
	}

	public final ScreenCanvas getPhonePanel() {
		return phonePanel;
	}

	public final AbstractPhone getPhone() {
		return this.phone;
	}

	public final MainMenuBar getMainMenu() {
		return this.mainMenu;
	}

	public final double getFrameRate() {
		return this.frameRate;
	}

	public final RfbClient getMonitor() {
		return this.monitor;
	}

	public final SkinCanvas getScreenPanel() {
		return screenPanel;
	}

	/**
	 * Has to run before initialize, which reads the flag.
	 */
	public final void enableTouch(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	/**
	 * Starts the application; with the argument "touch" it starts in touch mode, with the DEBUG
	 * menu and the key-coordinate recorder.
	 */
	public static void main(String[] args) {
		// Touch mode is on only when the first argument is exactly "touch".
		ViewerFrame frame = new ViewerFrame();
		frame.enableTouch(args.length > 0 && args[0].equals("touch"));
		frame.initialize();
	}

	public final boolean isTouchEnabled() {
		return this.touchEnabled;
	}

	public final boolean isFullscreen() {
		return this.fullscreen;
	}

}
