package app.locale;

import java.util.HashMap;

/**
 * English table that Translator reads for locale "EN". Its keys must match those in
 * GermanMessages, or one language shows the not-found marker for that key.
 */
public final class EnglishMessages {

	
	/**
	 * Package-private so Translator can read it directly. Values are Strings, which translate
	 * casts them to.
	 */
	HashMap messages = new HashMap();
	
	/**
	 * Every entry is filled in the constructor. If a key is put twice, the later value replaces
	 * the earlier one.
	 */
	public EnglishMessages(){
		// Keys are grouped by prefix for the area that looks them up: MENU_, STATES_, INFOPANEL_,
		// SETUP_DIALOG_, KEEP_CONNECTION_DIALOG_, ONLINE_UPDATE_, VIDEO_ and WARNING_.
		messages.put("MENU_PHONE", "Phone"); //$NON-NLS-1$
		messages.put("MENU_CONNECTION", "Connection"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_OPTIONS", "Options"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_CAPTURE", "Capture"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_VIEW", "View"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_HELP", "Help"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_PHONE_NOPHONE", "none"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_PHONE_AUTODETECT", "auto detect"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// One entry per colour-mode key. The text gives the count each mode offers; for example,
		// COLOR12 is 2^12 = 4096 and COLOR16 is 2^16 = 65536.
		messages.put("MENU_COLORMODE", "Color mode"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_COLORMODE_GREYSCALE4", "16 greyscales"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_COLORMODE_GREYSCALE8", "256 greyscales"); // $NON-NLS-2$
		messages.put("MENU_COLORMODE_COLOR8", "256 colors"); // $NON-NLS-2$
		messages.put("MENU_COLORMODE_COLOR12", "4096 colors"); // $NON-NLS-2$
		messages.put("MENU_COLORMODE_COLOR16", "65536 colors"); // $NON-NLS-2$
		messages.put("MENU_COLORMODE_COLOR24", "16.7M colors"); // $NON-NLS-2$
		messages.put("MENU_REDUCE_RESOLUTION", "Reduce resolution"); //$NON-NLS-1$ //$NON-NLS-2$

		// The FEW, MEDIUM and UNLIMITED labels are for a single framerate choice, ordered from
		// least to most data.
		messages.put("MENU_MAXUPDATES", "Maximum framerate"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_MAXUPDATES_FEW", "small (less data)"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_MAXUPDATES_MEDIUM", "medium"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_MAXUPDATES_UNLIMITED", "high (more data)"); //$NON-NLS-1$ //$NON-NLS-2$

		messages.put("MENU_VIEW_ALWAYS_ON_TOP", "Always on top"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_VIEW_ENABLE_INFO_COMPONENTS", "Show info"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_VIEW_FULLSCREEN_MODE", "Fullscreen mode"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_OPTIONS_SHOW_BOUNDARIES", "Show key boundaries"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_OPTIONS_HIGHLIGHT_PRESSED_KEYS", "Highlight pressed keys"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_OPTIONS_ENABLE_KEYBOARD_INPUT", "Enable keyboard input"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_OPTIONS_SETUP", "Setup..."); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_OPTIONS_CHECK_FOR_UPDATES", "Check for updates"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_CAPTURE_SCREENSHOT", "Screenshot"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_CAPTURE_VIDEO_START", "Start video recording"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_CAPTURE_VIDEO_STOP", "Stop video recording"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("MENU_HELP_ABOUT", "About..."); //$NON-NLS-1$ //$NON-NLS-2$
		// STATES_IN_STATE_SINCE and INFOPANEL_DURATION_IN_STATE are separate keys. Changing the
		// text of one leaves the other as it is.
		messages.put("STATES_IN_STATE_SINCE", "since"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_REJECTED_BY_USER", "Rejected by deviceuser"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_DEVICE_DISCONNECTED", "Device not connected"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_PROXY_DISCONNECTED", "Proxy not connected"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_PROXY_ERROR", "Proxy error, try again later"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_DEVICE_OFFLINE", "Device is offline"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_UNKNOWN", "Unknown"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_DEVICE_CONNECTED", "Device connected"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_PROXY_CONNECTED", "Proxy connected"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_COLLECTING_CONNECTIVITY_INFO", "Checking local ports"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_WAITING_FOR_CONNECTION", "Waiting for connection"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_LISTENING_FOR_LOCAL_CONNECTION", "Waiting for local connection"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("STATES_CONNECTION_REQUESTED", "Session requested"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("INFOPANEL_DURATION_IN_STATE", "since"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("INFOPANEL_TRANSFERED_TO_PHONE", "transfered to phone:"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("INFOPANEL_RECEIVED_FROM_PHONE", "received from phone:"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("INFOPANEL_FRAMES_PER_SECOND", "framerate (now/avg):"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("INFOPANEL_PHONE_NAME", "name:"); // $NON-NLS-2$
		// The "***" marker in this notice refers to the options whose labels end in "***". Adding
		// or removing that suffix on a label changes what this notice covers.
		messages.put("SETUP_DIALOG_RESTART_NOTICE", "Options flagged with *** require a restart."); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CONNECTION", "Connection"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_ONLINE_UPDATES", "Online updates"); //$NON-NLS-1$ //$NON-NLS-2$

		messages.put("SETUP_DIALOG_MISCELLANEOUS", "Miscellaneous"); //$NON-NLS-1$ //$NON-NLS-2$

		messages.put("SETUP_DIALOG_OK", "Ok"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CANCEL", "Cancel"); //$NON-NLS-1$ //$NON-NLS-2$

		messages.put("SETUP_DIALOG_USE_PROXY", "Use proxy"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_GET_UPDATES_FROM", "Get updates from..."); //$NON-NLS-1$ //$NON-NLS-2$
		// The trailing "***" ties this option to the restart notice.
		messages.put("SETUP_DIALOG_UPDATE_AUTO_CHECK", "Check for updates at startup ***"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_HOST", "Host"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_PORT", "Port"); //$NON-NLS-1$ //$NON-NLS-2$
		// The key and its text are used as they stand. Any lookup by this key gets this text.
		messages.put("SETUP_DIALOG_BLUETOOTH", "USB ***"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_WLAN", "WLAN ***"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_LISTEN_FOR_CONNECTIONS_VIA", "Listen for connections via"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_ON_PORT", "on port"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_RESTORE_DEFAULT_CONFIG", "Restore default configuration ***"); //$NON-NLS-1$ //$NON-NLS-2$
		// "\n" splits the message into separate lines wherever it is displayed.
		messages.put("SETUP_DIALOG_DEFAULT_HAS_BEEN_RESTORED", "Default config has been restored. \nRestart smartControl for the changes to take effect."); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CONFIG_CHANGED", "Configuration has been saved."); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_ENABLE_SOUND", "Activate sounds"); //$NON-NLS-1$ //$NON-NLS-2$
		
		messages.put("SETUP_DIALOG_LANGUAGE", "Language ***"); //$NON-NLS-1$ //$NON-NLS-2$


		messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT", "Screenshot"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_HIGH", "High"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_NORMAL", "Normal"); // $NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY", "Quality"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_VIDEO", "Video"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_WHAT", "Capture"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_DISPLAY_ONLY", "display only"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_WHOLE_SCREEN", "whole window"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT", "Videoformat"); //$NON-NLS-1$ //$NON-NLS-2$
		// The text is wrapped in <HTML> tags, unlike the other entries. Markup inside it is
		// treated as HTML, not as plain text.
		messages.put("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT_AVI", "<HTML>Saving videos in AVI format requires you to have the Java JMF Performance Pack installed. It is available for free at the</HTML>"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_VIDEO_DIRECTORY", "Folder"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_DIRECTORY", "Folder"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("SETUP_DIALOG_CAPTURE_DIRECTORYERROR", "The chosen directory is invalid."); //$NON-NLS-1$ //$NON-NLS-2$

		messages.put("KEEP_CONNECTION_DIALOG_TITLE", "Keep connection alive?"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("KEEP_CONNECTION_DIALOG_MSG", "Do you want to keep the connection alive?"); //$NON-NLS-1$ //$NON-NLS-2$

		// Ends in a question, so it is meant to be answered yes or no. Keep the wording a
		// question.
		messages.put("ONLINE_UPDATE_AVAILABLE_EXECUTE_Q", "An updated version is available. \nDo you want to download and install it?"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("ONLINE_UPDATE_TRYING_TO_CONNECT", "Trying to connect to update server..."); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("ONLINE_UPDATE_SERVER_UNREACHABLE", "Warning: Update server is unreachable"); //$NON-NLS-1$ //$NON-NLS-2$

		messages.put("VIDEO_RECORDING_STARTED", "Video recorder started"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("VIDEO_RECORDING_STOPPED", "Video recorder stopped"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("VIDEO_MAX_LENGTH_REACHED", "Maximum video length reached"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("VIDEO_SAVING_STARTED", "Saving video..."); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("VIDEO_SAVING_FINISHED", "Video saved"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("VIDEO_CPU_TOO_SLOW", "CPU is too slow for recording"); //$NON-NLS-1$ //$NON-NLS-2$
		messages.put("VIDEO_CPU_SLOW_ADJUSTING_FPS", "CPU is too slow, trying lower framerate"); //$NON-NLS-1$ //$NON-NLS-2$
		// Built from string literals joined with "+", so the compiler folds it into a single
		// constant. The "\n" at the start of each piece begins a new display line.
		messages.put("VIDEO_FORMAT_NOT_SUPPORTED", "The video can not be saved using the selected file format. "+ //$NON-NLS-1$
				"\nPlease make sure that both the Java JMF Performance Pack"+ //$NON-NLS-1$
				"\n(available for free at http://java.sun.com/products/java-media/jmf/2.1.1/download.html)"+ //$NON-NLS-1$
				"\nand the supplied MPEG4 codec (see user guide) are installed."); //$NON-NLS-1$
		// Same layout as VIDEO_FORMAT_NOT_SUPPORTED, but without the user-guide note.
		messages.put("VIDEO_CAPTURE_UNKNOWN_ERROR", "An error occcurred during video recording."+ //$NON-NLS-1$
				"\nPlease make sure that both the Java JMF Performance Pack"+ //$NON-NLS-1$
				"\n(available for free at http://java.sun.com/products/java-media/jmf/2.1.1/download.html)"+ //$NON-NLS-1$
				"\nand the supplied MPEG4 codec are installed."); //$NON-NLS-1$
		// Same text as VIDEO_FORMAT_NOT_SUPPORTED. Editing one does not change the other.
		messages.put("VIDEO_CODEC_NOT_FOUND", "The video can not be saved using the selected file format. "+ //$NON-NLS-1$
				"\nPlease make sure that both the Java JMF Performance Pack"+ //$NON-NLS-1$
				"\n(available for free at http://java.sun.com/products/java-media/jmf/2.1.1/download.html)"+ //$NON-NLS-1$
				"\nand the supplied MPEG4 codec (see user guide) are installed."); //$NON-NLS-1$
		
		// These two entries have no NON-NLS markers, unlike most others. They go into the map the
		// same way.
		messages.put("WARNING_16BIT_TITLE", "Warning");
		messages.put("WARNING_16BIT_MESSAGE", "The Windows display options are set to 16 bit colour depth." +
										"\nPlease increment Your colour depth with the display options," +
										"\n to avoid defect in colour.");
		
	}
}
