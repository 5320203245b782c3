/*
 * Holds the English user-interface texts as a map from string keys to display strings, filled once
 * in the constructor and read by Translator when the language code is EN. Keys are grouped by
 * where they appear: menus, connection states, general, the info panel, the setup dialog, the
 * keep-alive dialog and online updates. GermanStrings uses the same keys, so a key added here
 * needs a German entry too, or German lookups of it return the not-found marker.
 */
package com.tornebex.smartcontrol.viewer.i18n;

import java.util.HashMap;

/**
 * Declared final, so the table cannot be extended by subclassing; another language needs its own
 * class and a new branch in Translator.translate.
 */
public final class EnglishStrings
{
	/**
	 * Package-private and raw-typed: Translator, in the same package, reads it directly and casts
	 * each value to String, so every value stored must be a String or translate throws
	 * ClassCastException. If a key is put twice, only the last value remains.
	 */
	HashMap strings = new HashMap();
	
	/**
	 * Builds the whole table on every construction, and each Translator creates its own instance,
	 * so translators never share this map.
	 */
	public EnglishStrings()
	{
		//main application menu
		strings.put("MENU_PHONE", "Phone");
		strings.put("MENU_CONNECTION", "Connection");
		strings.put("MENU_OPTIONS", "Options");
		strings.put("MENU_CAPTURE", "Capture");
		strings.put("MENU_VIEW", "View");
		strings.put("MENU_HELP", "Help");
		
		strings.put("MENU_PHONE_NOPHONE", "none");
		strings.put("MENU_PHONE_AUTODETECT", "auto detect");
		
		strings.put("MENU_COLORMODE", "Color mode");
		// Each label's count is 2 raised to the key's number suffix: GREYSCALE4 gives 2^4 = 16,
		// COLOR12 gives 4096, and COLOR24 gives 16,777,216, shown rounded as 16.7M.
		strings.put("MENU_COLORMODE_GREYSCALE4", "16 greyscales");
		strings.put("MENU_COLORMODE_GREYSCALE8", "256 greyscales");
		strings.put("MENU_COLORMODE_COLOR8", "256 colors");
		strings.put("MENU_COLORMODE_COLOR12", "4096 colors");
		strings.put("MENU_COLORMODE_COLOR16", "65536 colors");
		strings.put("MENU_COLORMODE_COLOR24", "16.7M colors");
		
		strings.put("MENU_REDUCE_RESOLUTION", "Reduce resolution");
		
		strings.put("MENU_MAXUPDATES", "Maximum framerate");
		strings.put("MENU_MAXUPDATES_FEW", "small (less data)");
		strings.put("MENU_MAXUPDATES_MEDIUM", "medium");
		strings.put("MENU_MAXUPDATES_UNLIMITED", "high (more data)");
		
		strings.put("MENU_VIEW_ALWAYS_ON_TOP", "Always on top");
		strings.put("MENU_VIEW_ENABLE_INFO_COMPONENTS", "Show info");
		
		strings.put("MENU_OPTIONS_SHOW_BOUNDARIES", "Show key boundaries");
		strings.put("MENU_OPTIONS_HIGHLIGHT_PRESSED_KEYS", "Highlight pressed keys");
		strings.put("MENU_OPTIONS_ENABLE_KEYBOARD_INPUT", "Enable keyboard input");		
		strings.put("MENU_OPTIONS_SETUP", "Setup...");
		strings.put("MENU_OPTIONS_CHECK_FOR_UPDATES", "Check for updates");
		
		strings.put("MENU_CAPTURE_SCREENSHOT", "Screenshot");
		strings.put("MENU_CAPTURE_VIDEO_START", "Start video recording");
		strings.put("MENU_CAPTURE_VIDEO_STOP", "Stop video recording");
		
		strings.put("MENU_HELP_ABOUT", "About...");
		
		
		
		
		//viewer states
		strings.put("STATES_IN_STATE_SINCE", "since");
		
		// Failure states come first, then the neutral and connected states, then the waiting
		// states; the order only groups entries for readers, since lookups go by key.
		strings.put("STATES_REJECTED_BY_USER", "Rejected by deviceuser");
		strings.put("STATES_NOT_AUTHORIZED", "Connection not authorized");
		strings.put("STATES_DEVICE_DISCONNECTED", "Device not connected");
		strings.put("STATES_PROXY_DISCONNECTED", "Proxy not connected");		
		strings.put("STATES_PROXY_ERROR", "Proxy error, try again later");
		strings.put("STATES_DEVICE_OFFLINE", "Device is offline");

		strings.put("STATES_UNKNOWN", "Unknown");
		strings.put("STATES_DEVICE_CONNECTED", "Device connected");
		strings.put("STATES_PROXY_CONNECTED", "Proxy connected");
		
		strings.put("STATES_COLLECTING_CONNECTIVITY_INFO", "Checking local ports");		
		strings.put("STATES_WAITING_FOR_CONNECTION", "Waiting for connection");		
		strings.put("STATES_LISTENING_FOR_LOCAL_CONNECTION", "Waiting for local connection");		
		strings.put("STATES_CONNECTION_REQUESTED", "Session requested");
		
		
		
		//general
		strings.put("GENERAL_LOADING_IMAGE", "Please wait, loading image...");
				
		
		
		//info panel
		strings.put("INFOPANEL_DURATION_IN_STATE", "since");
		// Info panel labels end in a colon, unlike the duration label above, which has the same
		// text as STATES_IN_STATE_SINCE under a separate key.
		strings.put("INFOPANEL_TRANSFERED_TO_PHONE", "transferred to phone:");
		strings.put("INFOPANEL_RECEIVED_FROM_PHONE", "received from phone:");
		strings.put("INFOPANEL_FRAMES_PER_SECOND", "framerate (now/avg):");
		strings.put("INFOPANEL_PHONE_NAME", "name:");
				
		
		
		//setup dialog
		strings.put("SETUP_DIALOG_RESTART_NOTICE", "Options flagged with *** require a restart.");
		// Labels ending in *** mark options that need a restart, as the notice above says; keep
		// the marker when editing a label so the notice still matches.
		strings.put("SETUP_DIALOG_CONNECTION", "Connection");
		strings.put("SETUP_DIALOG_ONLINE_UPDATES", "Online updates");
		strings.put("SETUP_DIALOG_MISCELLANEOUS", "Miscellaneous");
		strings.put("SETUP_DIALOG_OK", "Ok");
		strings.put("SETUP_DIALOG_CANCEL", "Cancel");
		strings.put("SETUP_DIALOG_USE_PROXY", "Use proxy");
		strings.put("SETUP_DIALOG_GET_UPDATES_FROM", "Get updates from...");
		strings.put("SETUP_DIALOG_UPDATE_AUTO_CHECK", "Check for updates at startup ***");
		strings.put("SETUP_DIALOG_HOST", "Host");
		strings.put("SETUP_DIALOG_PORT", "Port");
		strings.put("SETUP_DIALOG_SERIAL_SPEED", "Mode");
		strings.put("SETUP_DIALOG_SERIAL_SPEED_NORMAL", "normal");
		strings.put("SETUP_DIALOG_SERIAL_SPEED_SLOW", "slow");
		strings.put("SETUP_DIALOG_BLUETOOTH", "USB / Bluetooth ***");
		strings.put("SETUP_DIALOG_WLAN", "WLAN ***");
		strings.put("SETUP_DIALOG_LISTEN_FOR_CONNECTIONS_VIA", "Listen for connections via");
		strings.put("SETUP_DIALOG_ON_PORT", "on port");
		strings.put("SETUP_DIALOG_RESTORE_DEFAULT_CONFIG", "Restore default configuration ***");
		// The embedded \n splits the message into two lines of text.
		strings.put("SETUP_DIALOG_DEFAULT_HAS_BEEN_RESTORED", "Default config has been restored. \nRestart smartControl for the changes to take effect.");
		strings.put("SETUP_DIALOG_CONFIG_CHANGED", "Configuration has been saved.");
		strings.put("SETUP_DIALOG_LANGUAGE", "Language ***");
		strings.put("SETUP_DIALOG_CAPTURE", "Capture");
		strings.put("SETUP_DIALOG_CAPTURE_WHAT", "Capture");
		strings.put("SETUP_DIALOG_CAPTURE_DISPLAY_ONLY", "display only");
		strings.put("SETUP_DIALOG_CAPTURE_WHOLE_SCREEN", "whole window");		
		strings.put("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT", "Videoformat");

		
		
		//keep connection alive dialog
		strings.put("KEEP_CONNECTION_DIALOG_TITLE", "Keep connection alive?");
		strings.put("KEEP_CONNECTION_DIALOG_MSG", "Do you want to keep the connection alive?");
		
		
		
		//Online update
		strings.put("ONLINE_UPDATE_AVAILABLE_EXECUTE_Q", "An updated version is available. \nDo you want to download and install it?");
		strings.put("ONLINE_UPDATE_TRYING_TO_CONNECT", "Trying to connect to update server...");
		// Last entry; a new key belongs inside this constructor, because the shown code fills the
		// map only here and never changes it afterwards.
		strings.put("ONLINE_UPDATE_SERVER_UNREACHABLE", "Warning: Update server is unreachable");
		
		
	}
	
}
