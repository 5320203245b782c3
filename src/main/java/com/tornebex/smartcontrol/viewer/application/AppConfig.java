/*
 * Holds every setting in a Properties object whose defaults table is DEFAULTS, so a name missing
 * from smartControl.cfg reads as its default and only names that were loaded or set are written
 * back. getInstance creates the single instance and loads the file once. Setters and setValue
 * change only the in-memory values; nothing reaches the file until save, saveCurrentConfig or
 * saveDefaults runs. Typed getters parse the stored text on every call through flag and number.
 * Colour mode and colour depth are two settings that are always read and written as a pair.
 */
package com.tornebex.smartcontrol.viewer.application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The application's settings, kept across restarts in the plain file smartControl.cfg in the
 * working directory, one "name=value" line per setting. A setting the file lacks has its default.
 */
public final class AppConfig {

	private static Logger log = Logger.getLogger(AppConfig.class);

	/**
	 * A relative name, so load and save both resolve it against the working directory of the
	 * moment.
	 */
	public static final String FILE_NAME = "smartControl.cfg";

	/** The stored names and their defaults; the type of a default is the type of the setting. */
	private static final Properties DEFAULTS = new Properties();
	static {
		// Each row is a name and its default text. A default of true/false or a whole number also
		// fixes what setValue will accept for that name.
		String[][] defaults = {
			{"phoneClass", "com.tornebex.smartcontrol.viewer.phone.NoPhone"},
			{"phoneAutoDetect", "true"},
			{"displayLanguage", "en"},
			{"zoomFactor", "100"},
			{"showInfoComponents", "true"},
			{"alwaysOnTop", "false"},
			{"showKeyBoundaries", "false"},
			{"highlightPressedKeys", "true"},
			{"enableKeyboardInput", "false"},
			// colour mode 0 = palette (greys), 1 = true colour; depth in bits per pixel
			{"colorMode", "0"},
			{"colorDepth", "4"},
			{"reduceResolution", "false"},
			{"maxFbuPerSecond", "2"},
			{"logData", "false"},
			{"socketMode", "true"},
			{"serialPortMode", "false"},
			{"socketListenPort", "2303"},
			{"rfbReceiveBufferSize", "64000"},
			{"rfbSocketTimeout", "15000"},
			{"shareDesktop", "true"},
			{"screenshotSaveDir", "screenshots"},
			{"captureScreenHiQuality", "false"},
			{"videoSaveDir", System.getProperty("user.dir") + File.separator + "capture" + File.separator},
			{"captureVideoFormat", "Quicktime (.mov)"},
			{"captureVideoWholeWindow", "false"},
			{"updateInterval", "10"},
			{"captureVideoMaxLen", "-1"},
			{"onlineUpdateServer", "http://localhost:8089/"},
			{"onlineUpdateProxy", ""},
			{"onlineUpdateProxyPort", "8080"},
			{"onlineUpdateUseProxy", "false"},
			{"onlineUpdateAutoCheck", "false"},
			{"enableSoundOutput", "true"}};
		// Copied into DEFAULTS once, at class load. videoSaveDir's default therefore takes
		// user.dir as it is at that moment.
		for (String[] d : defaults) {
			DEFAULTS.setProperty(d[0], d[1]);
		}
	}

	/**
	 * Created lazily by getInstance under the class lock, so concurrent first calls still build
	 * only one instance.
	 */
	private static AppConfig instance;

	/**
	 * Entries held here shadow DEFAULTS. getProperty falls through to DEFAULTS for names not held
	 * here, and store writes only the entries held here.
	 */
	private final Properties values = new Properties(DEFAULTS);

	AppConfig() {
		// A missing or unreadable file is logged and the defaults are used. Entries read before a
		// load error stay. Names in the file that DEFAULTS lacks are kept and written back by
		// save.
		try (InputStream in = new FileInputStream(FILE_NAME)) {
			values.load(in);
		} catch (IOException e) {
			log.info("no configuration file " + FILE_NAME + ", using the defaults");
		}
	}

	/** The one configuration, read from its file on the first call. */
	public static synchronized AppConfig getInstance(ViewerFrame viewer) {
		// The first call reads the file; every later call returns the same object without reading
		// it again.
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * Sets a setting by its stored name. Unknown names and values that do not fit the setting's
	 * type (true/false, a whole number) are refused.
	 */
	public boolean setValue(String name, String value) {
		String def = DEFAULTS.getProperty(name);
		// An unknown name has no default and is refused, as is a null value, before anything is
		// stored.
		if (def == null || value == null) {
			return false;
		}
		if (def.equals("true") || def.equals("false")) {
			// Boolean settings accept exactly "true" or "false" in lower case. "TRUE" is refused
			// here, although flag would read it as true.
			if (!value.equals("true") && !value.equals("false")) {
				return false;
			}
		} else if (def.matches("-?\\d+")) {
			try {
				Integer.parseInt(value);
			} catch (NumberFormatException e) {
				return false;
			}
		}
		// Settings with a text default, such as displayLanguage or the save folders, accept any
		// string.
		values.setProperty(name, value);
		return true;
	}

	/** Writes the settings to the file; false when it cannot be written. */
	public boolean save() {
		// FileOutputStream truncates the file, so the file ends up holding only what store writes
		// now.
		try (OutputStream out = new FileOutputStream(FILE_NAME)) {
			values.store(out, "smartControl configuration");
			return true;
		} catch (IOException e) {
			// On failure the in-memory values are left as they are; only the file stays old.
			log.error("cannot write " + FILE_NAME, e);
			return false;
		}
	}

	public void saveCurrentConfig() {
		// The success flag from save is dropped, so callers of this method never learn of a write
		// failure.
		save();
	}

	/** Restores every default and writes them. */
	public void saveDefaults() {
		// clear removes only the entries held in values; DEFAULTS is untouched. Every getter then
		// returns its default, and the file is written with no settings, which reads back as all
		// defaults.
		values.clear();
		save();
	}

	private String text(String name) {
		// Returns null only for a name that has neither a stored value nor a default.
		return values.getProperty(name);
	}

	private boolean flag(String name) {
		// parseBoolean gives true only for "true" in any letter case; any other text, or null,
		// gives false.
		return Boolean.parseBoolean(values.getProperty(name));
	}

	private int number(String name) {
		// Throws NumberFormatException when the stored text is not a whole number. setValue
		// refuses such text, but entries read from the file are not checked.
		return Integer.parseInt(values.getProperty(name));
	}

	private void put(String name, Object value) {
		// String.valueOf stores, for example, true as "true" and 150 as "150", which is the form
		// flag and number parse back.
		values.setProperty(name, String.valueOf(value));
	}

	private boolean isColor(int mode, int depth) {
		// Both settings must match. After setColor12 (mode 1, depth 12), only is12BitColor is
		// true; a fresh config with its 0/4 defaults makes isMono4 true.
		return number("colorMode") == mode && number("colorDepth") == depth;
	}

	private void setColor(int mode, int depth) {
		// Mode and depth are written together, so the stored pair always names one colour choice.
		put("colorMode", mode);
		put("colorDepth", depth);
	}

	public String getPhoneClass() { return text("phoneClass"); }
	public void setPhoneClass(String v) { put("phoneClass", v); }
	public boolean isPhoneAutoDetect() { return flag("phoneAutoDetect"); }
	public void setPhoneAutoDetect(boolean v) { put("phoneAutoDetect", v); }
	public String getDisplayLanguage() { return text("displayLanguage"); }
	public void setDisplayLanguage(String v) { put("displayLanguage", v); }
	/**
	 * Stored as a whole number, 100 by default; setValue accepts any int for it.
	 */
	public int getZoomFactor() { return number("zoomFactor"); }
	public void setZoomFactor(int v) { put("zoomFactor", v); }
	/** The frame rate below which the screen is repainted only every 15th update. */
	public double getRepaintThreshold() { return 1.5; }
	public boolean isShowInfoComponents() { return flag("showInfoComponents"); }
	public void setShowInfoComponents(boolean v) { put("showInfoComponents", v); }
	public boolean isAlwaysOnTop() { return flag("alwaysOnTop"); }
	public void setAlwaysOnTop(boolean v) { put("alwaysOnTop", v); }
	public boolean isShowKeyBoundaries() { return flag("showKeyBoundaries"); }
	public void setShowKeyBoundaries(boolean v) { put("showKeyBoundaries", v); }
	public boolean isHighlightPressedKeys() { return flag("highlightPressedKeys"); }
	public void setHighlightPressedKeys(boolean v) { put("highlightPressedKeys", v); }
	public boolean isEnableKeyboardInput() { return flag("enableKeyboardInput"); }
	public void setEnableKeyboardInput(boolean v) { put("enableKeyboardInput", v); }
	public boolean isMono4() { return isColor(0, 4); }
	public boolean isMono8() { return isColor(0, 8); }
	public boolean is8BitColor() { return isColor(1, 8); }
	public boolean is12BitColor() { return isColor(1, 12); }
	public boolean is16BitColor() { return isColor(1, 16); }
	public boolean is24BitColor() { return isColor(1, 24); }
	public boolean is32BitColor() { return isColor(1, 32); }
	public void setMono4() { setColor(0, 4); }
	public void setMono8() { setColor(0, 8); }
	public void setColor8() { setColor(1, 8); }
	public void setColor12() { setColor(1, 12); }
	public void setColor16() { setColor(1, 16); }
	public void setColor24() { setColor(1, 24); }
	public boolean isReduceResolution() { return flag("reduceResolution"); }
	public void setReduceResolution(boolean v) { put("reduceResolution", v); }
	public int getMaxFbuPerSecond() { return number("maxFbuPerSecond"); }
	public void setMaxFbuPerSecond(int v) { put("maxFbuPerSecond", v); }
	public boolean isLogData() { return flag("logData"); }
	public void setLogData(boolean v) { put("logData", v); }
	public boolean isSocketMode() { return flag("socketMode"); }
	public void setSocketMode(boolean v) { put("socketMode", v); }
	public boolean isSerialPortMode() { return flag("serialPortMode"); }
	public void setSerialPortMode(boolean v) { put("serialPortMode", v); }
	/**
	 * Parsed on each call, 2303 unless the file or a setter changed it.
	 */
	public int getSocketListenPort() { return number("socketListenPort"); }
	public void setSocketListenPort(int v) { put("socketListenPort", v); }
	public int getRfbReceiveBufferSize() { return number("rfbReceiveBufferSize"); }
	public int getRfbSocketTimeout() { return number("rfbSocketTimeout"); }
	public boolean isShareDesktop() { return flag("shareDesktop"); }
	/** The encodings sent after ServerInit, as the applet sends them. */
	public int[] getFlags() { return new int[] {1, 5, 0}; }
	public String getScreenshotSaveDir() { return text("screenshotSaveDir"); }
	public void setScreenshotSaveDir(String v) { put("screenshotSaveDir", v); }
	public boolean isCaptureScreenHiQuality() { return flag("captureScreenHiQuality"); }
	public void setCaptureScreenHiQuality(boolean v) { put("captureScreenHiQuality", v); }
	/**
	 * Reads the same stored flag as isCaptureScreenHiQuality, so a change made under either name
	 * shows in both.
	 */
	public boolean isHighQualityScreenshot() { return isCaptureScreenHiQuality(); }
	/**
	 * The default is built from user.dir and ends in the path separator.
	 */
	public String getVideoSaveDir() { return text("videoSaveDir"); }
	public void setVideoSaveDir(String v) { put("videoSaveDir", v); }
	public String getCaptureVideoFormat() { return text("captureVideoFormat"); }
	public void setCaptureVideoFormat(String v) { put("captureVideoFormat", v); }
	public boolean isCaptureVideoWholeWindow() { return flag("captureVideoWholeWindow"); }
	public void setCaptureVideoWholeWindow(boolean v) { put("captureVideoWholeWindow", v); }
	/** Frames per second of a video recording. */
	public int getUpdateInterval() { return number("updateInterval"); }
	/** Longest video recording in seconds, -1 for no limit. */
	public int getCaptureVideoMaxLen() { return number("captureVideoMaxLen"); }
	public String getOnlineUpdateServer() { return text("onlineUpdateServer"); }
	public void setOnlineUpdateServer(String v) { put("onlineUpdateServer", v); }
	/**
	 * getServerUrl, getProxyHost, getProxyPort and isProxyEnabled each read the same setting as
	 * the getter just before them, not a copy of it.
	 */
	public String getServerUrl() { return getOnlineUpdateServer(); }
	public String getOnlineUpdateProxy() { return text("onlineUpdateProxy"); }
	public void setOnlineUpdateProxy(String v) { put("onlineUpdateProxy", v); }
	public String getProxyHost() { return getOnlineUpdateProxy(); }
	public int getOnlineUpdateProxyPort() { return number("onlineUpdateProxyPort"); }
	public void setOnlineUpdateProxyPort(int v) { put("onlineUpdateProxyPort", v); }
	public int getProxyPort() { return getOnlineUpdateProxyPort(); }
	public boolean isOnlineUpdateUseProxy() { return flag("onlineUpdateUseProxy"); }
	public void setOnlineUpdateUseProxy(boolean v) { put("onlineUpdateUseProxy", v); }
	public boolean isProxyEnabled() { return isOnlineUpdateUseProxy(); }
	public boolean isOnlineUpdateAutoCheck() { return flag("onlineUpdateAutoCheck"); }
	public void setOnlineUpdateAutoCheck(boolean v) { put("onlineUpdateAutoCheck", v); }
	public boolean getEnableSoundOutput() { return flag("enableSoundOutput"); }
	/**
	 * Takes a Boolean object; a null argument is stored as "null", which flag later reads as
	 * false.
	 */
	public void setEnableSoundOutput(Boolean v) { put("enableSoundOutput", v); }
	/**
	 * Reads enableSoundOutput, the same setting as getEnableSoundOutput.
	 */
	public boolean isClickSoundEnabled() { return getEnableSoundOutput(); }
}
