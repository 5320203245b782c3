/*
 * Builds a settings object from applet parameters: load wraps the private constructor, which
 * passes each field, its parameter key and a text default to readParameter. The field's current
 * value decides whether the parameter text is kept as a String or parsed into a Boolean or
 * Integer, so the field initialisers act as type markers as much as values. After loading, the
 * object stays mutable: getters unbox the fields and setters replace them. Colour format is held
 * as a mode and depth pair that the isXxx and setXxx methods always test and write together.
 */
package com.tornebex.smartcontrol.viewer.applet;

/**
 * Container for the applet parameters and user settings. Local static object creation only from init()
 * method.
 */
public final class ControlSettings {

	private String displayLanguage = new String();
	private String phoneNumber = new String();
	private String phoneClass = new String();
	private Boolean phoneAutodetect = new Boolean(true);
	private Boolean showKeyBoundaries = new Boolean(false);
	private Boolean highlightPressedKeys = new Boolean(true);
	private Integer zoomFactor = new Integer(100);
	private Boolean showInfoComponents = new Boolean(true);
	/**
	 * Defaults are kept as text so one value both initialises the Integer field below and serves
	 * as readParameter's fallback; mode 0 with this depth 4 is the pair isPalette4Bit tests for.
	 */
	private final String colorModeDefault = String.valueOf(0);
	private Integer colorMode = new Integer(colorModeDefault);
	private final String colorDepthDefault = String.valueOf(4);
	private Integer colorDepth = new Integer(colorDepthDefault);
	private Boolean reduceResolution = new Boolean(false);
	private Boolean shareDesktop = new Boolean(true);
	private final String maxFbuDefault = String.valueOf(2);
	private Integer maxFbuPerSecond = new Integer(maxFbuDefault);
	private Boolean logData = new Boolean(false);
	private String proxyHost = new String();
	/**
	 * The initial 2202 mainly marks the field as Integer for readParameter; the PROXYPORT_RFB
	 * fallback text repeats the number, so changing the default means changing both places, and
	 * the same holds for the other numeric fields here.
	 */
	private Integer proxyPortRfb = new Integer(2202);
	private String httpTunnelServerUrl = new String();
	private Boolean useHttpTunnel = new Boolean(false);
	private Boolean useClientHttpTunnel = new Boolean(false);
	private Integer rfbSocketTimeout = new Integer(15000);
	private Integer rfbReceiveBufferSize = new Integer(64000);
	private String phoneName = new String("");
	private Boolean logDebug = new Boolean(false);
	private Boolean logInfo = new Boolean(false);
	private String customerId = new String();
	private String customerName = new String();
	private String userName = new String();
	private String askApn = new String();
	private String setApn = new String();
	private Integer timeoutDialogInterval = new Integer(1800000);
	private Integer timeoutDialogTimeout = new Integer(30000);
	private String imageResourceBaseUrl = new String();
	private Boolean keyInputEnabled = new Boolean(false);

	/**
	 * Fixed at three entries, filled by the constructor; getColorModes hands out this array
	 * itself, so writes by a caller change the stored values.
	 */
	private int[] colorModes = new int[3];
	/**
	 * Only a cursor for filling colorModes; after the constructor it stays at 3.
	 */
	private int index;
	/**
	 * Not read from any parameter; the constructor sets it once and only getRepaintThreshold
	 * exposes it.
	 */
	private double repaintThreshold;

	// ---------------------------------------- Constructor start ------------------------------------------------------

	/**
	 * Gets the applet parameters for browser configuration or uses the default values.
	 * 
	 * @param parent
	 *            the parent control applet
	 */
	public static ControlSettings load(final SmartControl parent) {
		return new ControlSettings(parent);
	}

	private ControlSettings(final SmartControl parent) {

		// Each call passes the field's current value only to choose the parse type; that value is
		// then replaced by the parameter text or the default. No read depends on another, so the
		// order of these lines does not matter.
		this.phoneNumber = (String) readParameter(parent, this.phoneNumber, "PHONE_NUMBER", "0");
		// SmartControl.init instantiates this class name by reflection and calls System.exit if
		// that fails, so the value must name a loadable Phone implementation.
		this.phoneClass = (String) readParameter(parent, this.phoneClass, "PHONE_CLASS", "com.tornebex.smartcontrol.viewer.phone.NoPhone");
		this.phoneAutodetect = (Boolean) readParameter(parent, this.phoneAutodetect, "PHONEAUTODETECT", "true");
		this.showKeyBoundaries = (Boolean) readParameter(parent, this.showKeyBoundaries, "SHOW_KEY_BOUNDARIES", "false");
		this.highlightPressedKeys = (Boolean) readParameter(parent, this.highlightPressedKeys, "HIGHLIGHT_PRESSED_KEYS", "true");
		this.displayLanguage = (String) readParameter(parent, this.displayLanguage, "DISPLAY_LANGUAGE", "en");
		// Integer parameters go through Integer.parseInt, so a value such as "abc" throws
		// NumberFormatException out of the constructor and load produces no settings.
		this.zoomFactor = (Integer) readParameter(parent, this.zoomFactor, "ZOOMFACTOR", "100");
		this.showInfoComponents = (Boolean) readParameter(parent, this.showInfoComponents, "SHOW_INFO_COMPONENTS", "true");
		// The default constants are reused here so the fallback text and the field initialiser
		// always agree.
		this.maxFbuPerSecond = (Integer) readParameter(parent, this.maxFbuPerSecond, "MAX_FBU_PER_SECOND", this.maxFbuDefault);
		this.logData = (Boolean) readParameter(parent, this.logData, "LOG_DATA", "false");
		// Mode and depth are read independently, so a parameter pair such as mode 1 with depth 4
		// matches none of the isXxx checks.
		this.colorMode = (Integer) readParameter(parent, this.colorMode, "COLORMODE", this.colorModeDefault);
		this.colorDepth = (Integer) readParameter(parent, this.colorDepth, "COLORDEPTH", this.colorDepthDefault);
		this.shareDesktop = (Boolean) readParameter(parent, this.shareDesktop, "SHARE_DESKTOP", "true");
		this.reduceResolution = (Boolean) readParameter(parent, this.reduceResolution, "REDUCE_RESOLUTION", "false");
		this.proxyHost = (String) readParameter(parent, this.proxyHost, "PROXYHOST", "127.0.0.1");
		this.proxyPortRfb = (Integer) readParameter(parent, this.proxyPortRfb, "PROXYPORT_RFB", "2202");
		this.rfbSocketTimeout = (Integer) readParameter(parent, this.rfbSocketTimeout, "RFB_SOCKET_TIMEOUT", "15000");
		this.rfbReceiveBufferSize = (Integer) readParameter(parent, this.rfbReceiveBufferSize, "RFB_RECEIVE_BUFFER_SIZE", "64000");
		// The fallback "---" differs from the initial "", which only served as the String type
		// marker.
		this.phoneName = (String) readParameter(parent, this.phoneName, "PHONE_NAME", "---");
		this.logDebug = (Boolean) readParameter(parent, this.logDebug, "LOG_DEBUG", "false");
		this.logInfo = (Boolean) readParameter(parent, this.logInfo, "LOG_INFO", "false");
		this.askApn = (String) readParameter(parent, this.askApn, "ASK_APN", "0");
		this.setApn = (String) readParameter(parent, this.setApn, "SET_APN", "");
		this.customerId = (String) readParameter(parent, this.customerId, "CUSTOMER_ID", "0");
		this.customerName = (String) readParameter(parent, this.customerName, "CUSTOMER_NAME", "_");
		this.userName = (String) readParameter(parent, this.userName, "USER_NAME", "unknown");
		this.imageResourceBaseUrl = (String) readParameter(parent, this.imageResourceBaseUrl, "IMAGE_RESOURCE_BASE_URL", "");
		this.httpTunnelServerUrl = (String) readParameter(parent, this.httpTunnelServerUrl, "HTTP_TUNNEL_SERVER_URL", "");
		this.useHttpTunnel = (Boolean) readParameter(parent, this.useHttpTunnel, "USE_HTTP_TUNNEL", "false");
		this.useClientHttpTunnel = (Boolean) readParameter(parent, this.useClientHttpTunnel, "USE_CLIENT_HTTP_TUNNEL", "false");
		this.timeoutDialogInterval = (Integer) readParameter(parent, this.timeoutDialogInterval, "TIMEOUT_DIALOG_INTERVAL", "1800000");
		this.timeoutDialogTimeout = (Integer) readParameter(parent, this.timeoutDialogTimeout, "TIMEOUT_DIALOG_TIMEOUT", "30000");

		this.repaintThreshold = 1.5;

		// color modes
		this.index = 0;
		// Post-increment fills slots 0, 1 and 2 in order with 1, 5 and 0; a fourth line would run
		// past the length-3 array and throw ArrayIndexOutOfBoundsException.
		this.colorModes[this.index++] = 1;
		this.colorModes[this.index++] = 5;
		this.colorModes[this.index++] = 0;
	}

	// reads an applet parameter, falling back to the default; the type follows the given value
	private static Object readParameter(final SmartControl parent, final Object value, final String key, final String defaultValue) {
		// If value is none of the three handled types, temp stays as value and the parameter is
		// ignored.
		Object temp = value;
		String param = null;

		// Applet.getParameter returns null when the page does not define the key, which is the
		// only case where the default is used.
		param = parent.getParameter(key);

		// A parameter that is present but empty is not replaced by the default: it is kept for a
		// String, yields false for a Boolean and throws for an Integer.
		if (value instanceof String) {
			if (param == null) {
				param = defaultValue;
			}
			temp = param;
		} else if (value instanceof Boolean) {
			if (param == null) {
				param = defaultValue;
			}
			// Boolean.parseBoolean accepts only "true" in any letter case; anything else, for
			// example "yes" or "1", gives false.
			temp = new Boolean(Boolean.parseBoolean(param));
		} else if (value instanceof Integer) {
			if (param == null) {
				param = defaultValue;
			}
			// Integer.parseInt rejects forms such as "0x10" or " 5" with NumberFormatException,
			// which propagates out of the constructor.
			temp = new Integer(Integer.parseInt(param));
		}
		return temp;
	}

	// ---------------------------------------- Constructor end --------------------------------------------------------

	/*
	 * Getters and setters for the settings.
	 */

	public final String getPhoneClass() {
		return this.phoneClass;
	}

	/**
	 * Stored without any check; SmartControl.switchPhone sets it before instantiating the class
	 * and detectPhone may set it without rebuilding the canvas.
	 */
	public final void setPhoneClass(final String phoneClass) {
		this.phoneClass = phoneClass;
	}

	public final boolean getPhoneAutodetect() {
		// Auto-unboxing is safe here because every Boolean field is assigned a non-null value by
		// an initialiser, by readParameter or by a setter taking a primitive.
		return this.phoneAutodetect;
	}

	public final void setPhoneAutodetect(final boolean phoneAutodetect) {
		this.phoneAutodetect = new Boolean(phoneAutodetect);
	}

	public final boolean getShowKeyBoundaries() {
		return this.showKeyBoundaries;
	}

	public final void setShowKeyBoundaries(final boolean showKeyBoundaries) {
		this.showKeyBoundaries = new Boolean(showKeyBoundaries);
	}

	public final boolean getHighlightPressedKeys() {
		return this.highlightPressedKeys;
	}

	public final void setHighlightPressedKeys(final boolean highlightPressedKeys) {
		this.highlightPressedKeys = new Boolean(highlightPressedKeys);
	}

	public final String getPhoneNumber() {
		return this.phoneNumber;
	}

	public final String getPhoneName() {
		return this.phoneName;
	}

	public final String getDisplayLanguage() {
		return this.displayLanguage;
	}

	public final int getZoomFactor() {
		return this.zoomFactor;
	}

	public final void setZoomFactor(final int zoomFactor) {
		this.zoomFactor = new Integer(zoomFactor);
	}

	/**
	 * Returns the internal array, not a copy.
	 */
	public final int[] getColorModes() {
		return this.colorModes;
	}

	public final boolean getShareDesktop() {
		return this.shareDesktop;
	}

	public final boolean getShowInfoComponents() {
		return this.showInfoComponents;
	}

	public final void setShowInfoComponents(final boolean showInfoComponents) {
		this.showInfoComponents = new Boolean(showInfoComponents);
	}

	public final String getProxyHost() {
		return this.proxyHost;
	}

	public final int getProxyPortRfb() {
		return this.proxyPortRfb;
	}

	public final int getRfbSocketTimeout() {
		return this.rfbSocketTimeout;
	}

	public final int getRfbReceiveBufferSize() {
		return this.rfbReceiveBufferSize;
	}

	public final boolean getLogData() {
		return this.logData;
	}

	/**
	 * No setter writes depth 32, so this is true only when the COLORMODE parameter is 1 and
	 * COLORDEPTH is 32.
	 */
	public final boolean isColor32Bit() {
		if (this.colorMode.intValue() == 1 &&
			this.colorDepth.intValue() == 32) {
			return true;
		}
		return false;
	}

	public final boolean isColor24Bit() {
		if (this.colorMode.intValue() == 1 &&
			this.colorDepth.intValue() == 24) {
			return true;
		}
		return false;
	}

	public final boolean isColor16Bit() {
		if (this.colorMode.intValue() == 1 &&
			this.colorDepth.intValue() == 16) {
			return true;
		}
		return false;
	}

	public final boolean isColor12Bit() {
		if (this.colorMode.intValue() == 1 &&
			this.colorDepth.intValue() == 12) {
			return true;
		}
		return false;
	}

	public final boolean isColor8Bit() {
		if (this.colorMode.intValue() == 1 &&
			this.colorDepth.intValue() == 8) {
			return true;
		}
		return false;
	}

	/**
	 * Mode 0 marks palette formats and mode 1 direct colour; each check compares both values, so
	 * depth 8 alone does not decide between isColor8Bit and isPalette8Bit.
	 */
	public final boolean isPalette8Bit() {
		if (this.colorMode.intValue() == 0 &&
			this.colorDepth.intValue() == 8) {
			return true;
		}
		return false;
	}

	public final boolean isPalette4Bit() {
		if (this.colorMode.intValue() == 0 &&
			this.colorDepth.intValue() == 4) {
			return true;
		}
		return false;
	}

	/**
	 * Each setter writes mode and depth as a pair, so exactly one isXxx check holds afterwards;
	 * for example, setColor24Bit gives mode 1 with depth 24, matching only isColor24Bit.
	 */
	public final void setColor24Bit() {
		this.colorMode = new Integer(1);
		this.colorDepth = new Integer(24);
	}

	public final void setColor16Bit() {
		this.colorMode = new Integer(1);
		this.colorDepth = new Integer(16);
	}

	public final void setColor12Bit() {
		this.colorMode = new Integer(1);
		this.colorDepth = new Integer(12);
	}

	public final void setColor8Bit() {
		this.colorMode = new Integer(1);
		this.colorDepth = new Integer(8);
	}

	public final void setPalette8Bit() {
		this.colorMode = new Integer(0);
		this.colorDepth = new Integer(8);
	}

	/**
	 * Writes mode 0 and depth 4, the same pair the constructor uses when neither parameter is
	 * given.
	 */
	public final void setPalette4Bit() {
		this.colorMode = new Integer(0);
		this.colorDepth = new Integer(4);
	}

	public final boolean getReduceResolution() {
		return this.reduceResolution;
	}

	public final void setReduceResolution(final boolean reduceResolution) {
		this.reduceResolution = new Boolean(reduceResolution);
	}

	public final int getMaxFbuPerSecond() {
		return this.maxFbuPerSecond;
	}

	/**
	 * Accepts any int without range checks, including zero or negative values.
	 */
	public final void setMaxFbuPerSecond(final int maxFbuPerSecond) {
		this.maxFbuPerSecond = new Integer(maxFbuPerSecond);
	}

	public final String getAskApn() {
		return this.askApn;
	}

	public final String getSetApn() {
		return this.setApn;
	}

	public final String getCustomerId() {
		return this.customerId;
	}

	public final String getCustomerName() {
		return this.customerName;
	}

	public final String getUserName() {
		return this.userName;
	}

	/**
	 * Always 1.5, since nothing in this class changes it after construction.
	 */
	public final double getRepaintThreshold() {
		return this.repaintThreshold;
	}

	public final int getTimeoutDialogInterval() {
		return this.timeoutDialogInterval;
	}

	public final int getTimeoutDialogTimeout() {
		return this.timeoutDialogTimeout;
	}

	/**
	 * Not backed by an applet parameter and starts false; SmartControl.updateKeyListener reads it
	 * to add or remove its key listener.
	 */
	public final void setKeyInputEnabled(final boolean keyInputEnabled) {
		this.keyInputEnabled = new Boolean(keyInputEnabled);
	}

	public final boolean getKeyInputEnabled() {
		return this.keyInputEnabled;
	}

	public final String getImageResourceBaseUrl() {
		return this.imageResourceBaseUrl;
	}

	public final String getHttpTunnelServerUrl() {
		return this.httpTunnelServerUrl;
	}

	/**
	 * useHttpTunnel and useClientHttpTunnel are read independently, and nothing in this class
	 * keeps both from being true at the same time.
	 */
	public final boolean getUseHttpTunnel() {
		return this.useHttpTunnel;
	}

	public final boolean getUseClientHttpTunnel() {
		return this.useClientHttpTunnel;
	}
}
