package com.tornebex.smartcontrol.viewer.applet;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import app.log.Logger;
import com.tornebex.smartcontrol.viewer.applet.menu.PhoneMenu;
import com.tornebex.smartcontrol.viewer.canvas.ClickDetector;
import com.tornebex.smartcontrol.viewer.canvas.InputListener;
import com.tornebex.smartcontrol.viewer.canvas.PhoneCanvas;
import com.tornebex.smartcontrol.viewer.canvas.RemoteScreen;
import com.tornebex.smartcontrol.viewer.i18n.Translator;
import com.tornebex.smartcontrol.viewer.phone.Phone;
import com.tornebex.smartcontrol.viewer.phone.PhoneRegistry;

/**
 * Applet that shows a phone canvas, a remote screen and an info panel, and keeps one gateway
 * connection thread running for the session.
 */
public class SmartControl extends JApplet {

	private static Logger logger = Logger.getInstance();


	// Member Variables

	private Phone			phone;
	private PhoneCanvas		screen;
	RemoteScreen			remoteScreen;
	ViewerConnection		connection;

	ControlSettings			settings;
	private JMenuBar		menuBar;
	private PhoneMenu		menus;
	private JPanel			infoPanel;
	private JTextArea		infoLog;
	private JScrollPane		infoLogPane;
	private InputListener	inputHandler;

	short					state;
	private JLabel			stateLabel;
	Date 					stateStart = new Date();
	private JLabel			durationTitle;
	private JTextArea 		debugLog;
	JLabel 					durationValue;
	private JLabel			phoneNameLabel;
	JLabel					sentLabel;
	JLabel					receivedLabel;
	JLabel					fpsLabel;
	
	private Timer			durationTimer;
	private Timer			refreshTimer;
	private Timer			statusTimer;
	double					frameRate						= 0.0;
	private KeepConnectionDialogHandler timeoutMonitor;
	private SimpleDateFormat timeFormat;
	private GatewayConnector	controlThread;
	


	/*
	 * applet life cycle methods
	 */

	@Override
	public void init() {

		logger.logInfo("+----------- smartControl_Applet ----------+");
		logger.logInfo("|               Version 3.5.2      |");
		logger.logInfo("|(C) Example Vendor, 2006-" + new GregorianCalendar().get(Calendar.YEAR) + "  |");
		logger.logInfo("+------------------------------------------+");

		logger.logInfo("init()");

		// performed at load time

		// get applet parameters; create class objects
		settings = ControlSettings.load(this);
		// The size set here is provisional; updateLayout() recomputes it from the zoom factor and
		// the menu bar at the end of init().
		setSize(350, 600);
		setVisible(true);

		timeoutMonitor = new KeepConnectionDialogHandler(this, settings);
		connection = new ViewerConnection(this, settings);

		// JMenuBar
		menus = new PhoneMenu(this);
		menuBar = menus.getMenuBar();

		// init phone and phone screen
		phone = null;
		try {
			// The phone class comes from the PHONE_CLASS parameter; if it cannot be created, the
			// whole JVM is exited, not just this applet.
			phone = (Phone) Class.forName(settings.getPhoneClass())
					.newInstance();
		} catch (Exception ex) {
			System.out.println("class " + settings.getPhoneClass()
					+ " could not be instantiated");
			System.exit(-1);
		}

		screen = new PhoneCanvas(this);
		remoteScreen = new RemoteScreen(this, connection);

		// info panel with state, duration, transfer and log components
		createInfoPanel();

		// add components to the applet
		setJMenuBar(menuBar);
		getContentPane().setBackground(Color.white);

		// The remote screen is placed at the phone's own screen offset, so it overlays the display
		// area of the phone canvas.
		int xPos = phone.getOffsetX();
		int yPos = phone.getOffsetY();
		int width = phone.getWidth();
		int height = phone.getHeight();
		// Bounds are set at zoom 100; updateLayout() later applies the zoom factor through
		// setScale().
		remoteScreen.setBounds(xPos, yPos, width, height);
		getContentPane().add(remoteScreen);
		getContentPane().add(infoPanel);
		getContentPane().add(screen);

		// add Listener
		inputHandler = new InputListener(this);

		// mouse listener for mouse clicks on phone canvas
		screen.addMouseListener(new ClickDetector(screen));

		// mouse pressed, released listener for mouse clicks on remote screen
		remoteScreen.addMouseListener(inputHandler);

		// mouse dragged listener for mouse dragging on remote screen
		remoteScreen.addMouseMotionListener(inputHandler);

		// mouse wheel listener on remote screen
		remoteScreen.addMouseWheelListener(inputHandler);

		// create the formatter
		timeFormat = new SimpleDateFormat("HH:mm:ss");

		// update appearance
		updateLayout();

		// disconnect a previous connection thread, then start a new one
		if (controlThread != null) {
			// controlThread is a field, so on a repeated init() the previous connection is closed
			// before a new thread replaces it.
			controlThread.control.connection.disconnect();
		}
		// Starting from -4 means a later setState(-4) from the new thread is ignored as a repeat;
		// state 0 would otherwise be the initial value.
		setState((short) -4);
		controlThread = new GatewayConnector(this);
		controlThread.start();
	}

	@Override
	public void start() {

		logger.logInfo("start()");

	}

	@Override
	public void stop() {

		logger.logInfo("stop()");

	}

	/**
	 * Gets called at browser windows exit or main frame window exit or at
	 * reload.
	 * 
	 */
	@Override
	public void destroy() {

		logger.logInfo("destroy() ...");

		try {
			// Closing the raw socket first can unblock a thread waiting on it; any exception is
			// expected and only logged.
			connection.connection.getSocket().close();
		} catch (Exception ex) {
			logger.logInfoWithStackTrace("exception, does not matter here", ex);
		}

		// A busy connection is left alone here; only an idle one is disconnected.
		if (connection != null && !connection.isBusy()) {
			connection.disconnect();
			logger.logInfo("disconnected");
		}

		// The timers are stopped before the references are cleared, since a running Swing Timer
		// keeps firing on its listener.
		durationTimer.stop();
		refreshTimer.stop();
		statusTimer.stop();
		this.timeoutMonitor.stop();

		// destroy all object
		durationTimer = null;
		refreshTimer = null;
		statusTimer = null;
		timeoutMonitor = null;
		connection = null;
		remoteScreen = null;
		controlThread = null;
		System.gc();

		logger.logInfo("destroyed.");
	}

	private void createInfoPanel() {

		Translator translator = new Translator(settings.getDisplayLanguage());

		// logo phone
		Image logoPhoneIcon = null;
		MediaTracker img_tracker = new MediaTracker(this);

		try {
			// loadImage() blocks until the loading window reports done; a null result is passed on
			// to the tracker and the icon.
			logoPhoneIcon = loadImage("smartcontrol_300.gif");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		img_tracker.addImage(logoPhoneIcon, 1);
		try {
			// Waits so that getWidth/getHeight below return real sizes instead of -1 for an image
			// still loading.
			img_tracker.waitForAll();
		} catch (InterruptedException e) {
		}
		JLabel logoPhone = new JLabel(logoPhoneIcon == null ? null : new ImageIcon(logoPhoneIcon));
		logoPhone.setBounds(0, 0, logoPhoneIcon == null ? 0 : logoPhoneIcon.getWidth(null), logoPhoneIcon == null ? 0 : logoPhoneIcon.getHeight(null));

		// state info
		stateLabel = new JLabel();
		stateLabel.setBounds(0, 50, 360, 20);

		// duration info
		durationTitle = new JLabel(translator.translate("INFOPANEL_DURATION_IN_STATE"));
		durationTitle.setBounds(0, 70, 180, 20);
		durationValue = new JLabel();
		durationValue.setBounds(180, 70, 100, 20);

		// name info
		JLabel phoneNameInfo = new JLabel(translator.translate("INFOPANEL_PHONE_NAME"));
		phoneNameInfo.setBounds(0, 90, 180, 20);
		phoneNameLabel = new JLabel(settings.getPhoneName());
		phoneNameLabel.setBounds(180, 90, 100, 20);

		// sent data info
		JLabel sentLabelInfo = new JLabel(translator.translate("INFOPANEL_TRANSFERED_TO_PHONE"));
		sentLabelInfo.setBounds(0, 110, 180, 20);
		sentLabel = new JLabel("0.00 MB");
		sentLabel.setBounds(180, 110, 100, 20);
		// received data info
		JLabel receivedLabelInfo = new JLabel(translator.translate("INFOPANEL_RECEIVED_FROM_PHONE"));
		receivedLabelInfo.setBounds(0, 130, 180, 20);
		receivedLabel = new JLabel("0.00 MB");
		receivedLabel.setBounds(180, 130, 100, 20);
		// FramesPerSecond info
		JLabel fpsLabelInfo = new JLabel(translator.translate("INFOPANEL_FRAMES_PER_SECOND"));
		fpsLabelInfo.setBounds(0, 150, 180, 20);
		fpsLabel = new JLabel("--- / ---");
		fpsLabel.setBounds(180, 150, 200, 20);

		// infoLog
		infoLog = new JTextArea(120, 6);
		infoLog.setEditable(false);
		infoLogPane = new JScrollPane(infoLog);
		infoLogPane.setBounds(0, 190, 360, 100);
		infoLogPane.setBackground(Color.LIGHT_GRAY);

		// debugLog
		debugLog = new JTextArea(120, 6);
		debugLog.setEditable(false);
		JScrollPane debugLogPane = new JScrollPane(debugLog);
		debugLogPane.setBounds(0, 310, 360, 100);
		debugLogPane.setBackground(Color.LIGHT_GRAY);

		// info panel
		infoPanel = new JPanel();
		infoPanel.setLayout(null);
		infoPanel.add(logoPhone);
		infoPanel.add(stateLabel);
		infoPanel.add(durationTitle);
		infoPanel.add(durationValue);
		infoPanel.add(phoneNameInfo);
		infoPanel.add(phoneNameLabel);
		infoPanel.add(sentLabelInfo);
		infoPanel.add(sentLabel);
		infoPanel.add(receivedLabelInfo);
		infoPanel.add(receivedLabel);
		infoPanel.add(fpsLabelInfo);
		infoPanel.add(fpsLabel);
		infoPanel.add(infoLogPane);
		infoPanel.add(debugLogPane);
		infoPanel.setBackground(Color.WHITE);
		// Provisional position; updateLayout() moves the panel to 30 pixels right of the canvas.
		infoPanel.setLocation(screen.getWidth() + 100, 30);
		infoPanel.setPreferredSize(new Dimension(360, 450));

		// Refreshes the time-in-state label once per second from stateStart.
		durationTimer = new Timer(1000, new ElapsedTimeListener(this));
		durationTimer.start();

		refreshTimer = new Timer(1000, new MemoryUsageUpdater(this));
		refreshTimer.start();

		statusTimer = new Timer(2000, new TransferRateUpdater(this));
		statusTimer.start();
	}

	public static Image decodeImage(final byte[] bytes) {

		return Toolkit.getDefaultToolkit().createImage(bytes);

	}

	/**
	 * Wraps all actions for remote communication with ViewerConnection object.
	 * Reachable from all classes and threads so that any error can be
	 * consolidated at one central place.
	 * 
	 * @param comment
	 *            comment for debug output
	 * @param type
	 *            request type
	 * @param code
	 *            request code
	 * @param pressed
	 *            whether the key is pressed
	 * @param repeat
	 *            repeat count
	 */
	public final void sendRequest(final String comment, final int type,
			final short code, final boolean pressed, final byte repeat) {

		// Requests are dropped silently while there is no open connection, so callers need no
		// check of their own.
		if (connection.connection == null
				|| connection.connection.isOpen() != true) {
			return;
		}

		appendDebug("<" + comment + ">");

		try {
			connection.connection.sendEvent(type, code, pressed, repeat);
		} catch (IOException ex) {
			logger.logInfoWithStackTrace("exception", ex);
			final String text = ex.getMessage();
			if (text == null || text.length() == 0) {
				logError(ex.toString(), ex);
			} else {
				logError("Network Error: " + text, ex);
			}
			// Any send failure is treated as a lost device connection.
			setState((short) -4);
		}

	}

	/**
	 * Synchronized so that appends from several threads do not interleave within one line.
	 */
	public final synchronized void appendDebug(final String msg) {

		debugLog.append(timeFormat.format(new Date()) + " " + msg + "\n");

	}

	/**
	 * Recognises the phone currently logged in and selects the phone class
	 * matching it. The recognition is based on a query for the model name and
	 * a list of given model names for every phone type supported. <b> NOTE: if
	 * no model matches, the default phone class NoPhone is used.
	 */
	public final void detectPhone() {

		// Fallback used when no registered class lists the reported model name.
		String phoneClass = "com.tornebex.smartcontrol.viewer.phone" + ".NoPhone";

		if (connection == null || !connection.isConnected()) {
			switchPhone(phoneClass, -1);
			return;
		}

		// lookup name subclass for this model name
		Class[] phones = PhoneRegistry.getPhoneClasses();
		for (int i = 0; i < phones.length; i++) {
			Class parentClass = phones[i];
			try {
				// load the class by name
				Class subClass = Class.forName((parentClass.getName()));
				// Interfaces and abstract entries cannot be instantiated, so they are skipped
				// before newInstance().
				if (!subClass.isInterface()
						&& !Modifier.isAbstract(subClass
								.getModifiers())) {
					// get subclass' model list
					Phone tmp = (Phone) subClass.newInstance();
					String[] models = tmp.getModelNames();
					// search the list
					boolean found = false;
					for (int j = 0; j < models.length; j++) {
						// Model names are matched case-insensitively; the first matching class in
						// registry order wins.
						if (models[j].equalsIgnoreCase(connection.connection
								.getServerName())) {
							found = true;
							phoneClass = subClass.getName();
							break;
						}
					}
					if (found) {
						break;
					}
				}
			} catch (Exception ex) {
				// ignore for dynamic search
				logger.logWarning("could not instantiate class \"" + phones[i] + "\"");
			}
		}

		// With skin code -1 only the setting is updated and the canvas is not rebuilt; otherwise
		// the phone is switched with the skin code of the screen message.
		if (connection.connection.getSkinCode() == -1) {
			settings.setPhoneClass(phoneClass);
		} else {
			switchPhone(phoneClass, connection.connection.getSkinCode());
		}
	}

	public final void switchPhone(final String phoneClass, final int code) {

		// stop if no change
		if (phoneClass.equals(settings.getPhoneClass()) && code == -1) {
			return;
		}

		settings.setPhoneClass(phoneClass);

		// The old canvas is removed before a new one is built, so only one canvas is ever in the
		// content pane.
		getContentPane().remove(screen);
		// create the new phone object
		try {

			phone = (Phone) Class.forName(settings.getPhoneClass())
					.newInstance();
			phone.setCurrentCode(code);
			if (connection.connection != null) {
				phone.setDeviceType(connection.connection.getDeviceType());
			}
		} catch (Exception ex) {
			System.out.println("class " + settings.getPhoneClass()
					+ " could not be instantiated");
			// As in init(), a failed instantiation exits the JVM.
			System.exit(-1);
		}

		screen = new PhoneCanvas(this);
		// mouse listener for mouse clicks on phone canvas
		screen.addMouseListener(new ClickDetector(screen));

		getContentPane().add(screen);

		// Re-registers the key listener and focus, since the component tree has just changed.
		updateKeyListener();
		updateLayout();
	}

	public final void selectPhone(final String phoneClass) {

		switchPhone(phoneClass, -1);

	}

	public final void updateLayout() {

		int zoomFactor = settings.getZoomFactor();
		screen.setZoom(zoomFactor);
		remoteScreen.setScale(zoomFactor);

		// reposition the info panel
		infoPanel.setLocation(screen.getWidth() + 30, 30);
		infoPanel.setSize(infoPanel.getPreferredSize());
		infoPanel.setVisible(settings.getShowInfoComponents());
		// resize the applet to fit the populated panel
		int width = 0;
		// Width covers the rightmost visible component plus a 20 pixel margin, and never drops
		// below the menu bar width plus 30.
		if (settings.getShowInfoComponents()) {
			width = Math.max(
					infoPanel.getLocation().x + infoPanel.getWidth() + 20,
					menuBar.getMinimumSize().width + 30);
		} else {
			width = Math.max(screen.getLocation().x + screen.getWidth() + 20,
					menuBar.getMinimumSize().width + 30);
		}
		// Height is the zoomed canvas plus the menu bar plus a 30 pixel margin.
		int height = screen.getHeight() + menuBar.getHeight() + 30;
		setSize(width, height);
		setPreferredSize(new Dimension(width, height));
	}

	public final void appendLog(final String msg) {

		infoLog.append(timeFormat.format(new Date()) + " " + msg + "\n");
		// selects the last text in the info log, which should place the small
		// scroll handle at the bottom, with the last visible line being the
		// last line of text in the log.
		infoLog.setCaretPosition(infoLog.getText().length() - 1);

	}

	/**
	 * Has to be synchronised
	 * 
	 * @param message
	 * @param ex
	 */
	public final synchronized void logError(final String message,
			final Exception ex) {

		// if connection == null => nothing to do
		if (connection != null) {

			// While the connection is busy, the error is neither flushed nor shown in the log.
			if (connection.isBusy()) {
				System.out.println("ConnectionManager thread finished");
				return;
			}

			// the disconnection handling
			connection.flushConnection();

		}

		ex.printStackTrace();
		System.out.println(message);
		appendLog(message);

	}

	public final void updateKeyListener() {

		if (settings.getKeyInputEnabled()) {
			// The listener is removed before it is added, so repeated calls never register it
			// twice.
			getContentPane().removeKeyListener(inputHandler);
			getContentPane().requestFocusInWindow();
			getContentPane().addKeyListener(inputHandler);
		} else {
			getContentPane().removeKeyListener(inputHandler);
		}

	}

	public final void setState(final short state) {

		String message;

		// Display strings are built fresh on each call from the current display language.
		Translator translator = new Translator(settings.getDisplayLanguage());

		// ignore repeated calls for the same state
		if (state == this.state) {
			return;
		}

		this.state = state;
		this.stateStart = new Date();

		switch (this.state) {

		case -7:
			message = translator.translate("STATES_NOT_AUTHORIZED");
			break;

		case -5:
			message = translator.translate("STATES_REJECTED_BY_USER");
			break;

		case -4:
			message = translator.translate("STATES_DEVICE_DISCONNECTED");
			// The keep-connection dialog handler runs only while in state 2 and is stopped on -4.
			this.timeoutMonitor.stop();
			break;

		case -3:
			message = translator.translate("STATES_PROXY_DISCONNECTED");
			break;

		case -2:
			message = translator.translate("STATES_DEVICE_OFFLINE");
			break;

		case 1:
			message = translator.translate("STATES_PROXY_CONNECTED");
			break;

		case 2:
			message = translator.translate("STATES_DEVICE_CONNECTED");
			this.timeoutMonitor.start();
			break;

		case 3:
			message = translator.translate("STATES_COLLECTING_CONNECTIVITY_INFO");
			break;

		case 4:
			message = translator.translate("STATES_WAITING_FOR_CONNECTION");
			break;

		case 5:
			message = translator.translate("STATES_LISTENING_FOR_LOCAL_CONNECTION");
			break;

		case 6:
			message = translator.translate("STATES_CONNECTION_REQUESTED");
			break;

		default:
			message = translator.translate("STATES_UNKNOWN");
			break;
			
		}

		this.stateLabel.setText(message);
		appendLog(message);

	}

	/**
	 * Loads an image through a loading window while the menu is locked.
	 * 
	 * @param path
	 *            java.lang.String
	 */
	public final Image loadImage(String path) {

		Image img = null;

		// lock the menu using loading window
		getContentPane().setCursor(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		this.menus.setPhoneMenusEnabled(false);

		LoadingWindow window = new LoadingWindow(this, this, path);
		window.start();

		// wait for loading
		while (!window.isLoaded()) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException ex) {
			}
		}

		// get image from loading window
		img = window.getImage();
		if (img == null) {
			logger.logWarning("image is null");
		}
		window.dispose();

		// unlock the menu
		getContentPane().setCursor(
				Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// The menus are re-enabled even when the image failed to load.
		this.menus.setPhoneMenusEnabled(true);

		return img;
	}

	/**
	 * This method is called when the applet is painted.
	 */
	@Override
	public void paint(final Graphics g) 
	{
		super.paint(g);
	}

	/**
	 * @return Returns the settings.
	 */
	public final ControlSettings getSettings() {
		return settings;
	}

	/**
	 * @return Returns the screenPanel.
	 */
	public final RemoteScreen getRemoteScreen() {
		return remoteScreen;
	}
	
	/**
	 * @return Returns the menu bar.
	 */
	public final PhoneMenu getMenus() {
		return menus;
	}

	/**
	 * @return Returns the connection.
	 */
	public final ViewerConnection getConnection() {
		return connection;
	}

	/**
	 * @return Returns the frame rate
	 */
	public final double getFrameRate() {
		return frameRate;
	}

	/**
	 * @return Returns the phone.
	 */
	public final Phone getPhone() {
		return phone;
	}

	/**
	 * @return Returns the screen.
	 */
	public final PhoneCanvas getScreen() {
		return screen;
	}
}
