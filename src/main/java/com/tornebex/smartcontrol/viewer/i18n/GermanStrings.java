/*
 * Holds the German user-interface texts as a key-to-string map filled once in the constructor,
 * which Translator reads when the language code is DE in any letter case. It uses the same keys as
 * EnglishStrings, grouped the same way, so each key must be kept in both tables; a key missing
 * here makes a German lookup return the not-found marker with the key appended. Values contain
 * umlauts, so the source must be compiled with an encoding that keeps those characters intact.
 */
package com.tornebex.smartcontrol.viewer.i18n;

import java.util.HashMap;

/**
 * Final like the English table; another language needs its own class plus a matching branch in
 * Translator.translate.
 */
public final class GermanStrings
{
	/**
	 * Public, unlike the package-private English field, so code outside this package can also read
	 * or change the map. Translator casts each value to String, so only String values may be
	 * stored here.
	 */
	public HashMap strings = new HashMap();
	
	/**
	 * Each call builds a fresh map, and each Translator constructs its own instance.
	 */
	public GermanStrings()
	{
		//main application menu
		strings.put("MENU_PHONE", "Telefon");
		strings.put("MENU_CONNECTION", "Verbindung");
		strings.put("MENU_OPTIONS", "Optionen");
		strings.put("MENU_CAPTURE", "Aufzeichnen");
		strings.put("MENU_VIEW", "Ansicht");
		strings.put("MENU_HELP", "Hilfe");
		
		strings.put("MENU_PHONE_NOPHONE", "keines");
		strings.put("MENU_PHONE_AUTODETECT", "automatisch");
		
		strings.put("MENU_COLORMODE", "Farbmodus");
		// Counts follow 2 raised to the key's suffix, as in the English table; COLOR24 is written
		// with a decimal comma, 16,7M, for about 16.7 million colors.
		strings.put("MENU_COLORMODE_GREYSCALE4", "16 Graustufen");
		strings.put("MENU_COLORMODE_GREYSCALE8", "256 Graustufen");
		strings.put("MENU_COLORMODE_COLOR8", "256 Farben");
		strings.put("MENU_COLORMODE_COLOR12", "4096 Farben");
		strings.put("MENU_COLORMODE_COLOR16", "65536 Farben");
		strings.put("MENU_COLORMODE_COLOR24", "16,7M Farben");
		
		strings.put("MENU_REDUCE_RESOLUTION", "Auflösung verringern");
		
		strings.put("MENU_MAXUPDATES", "Maximale Bildrate");
		strings.put("MENU_MAXUPDATES_FEW", "gering (weniger Daten)");
		strings.put("MENU_MAXUPDATES_MEDIUM", "mittel");
		strings.put("MENU_MAXUPDATES_UNLIMITED", "hoch (mehr Daten)");
		
		strings.put("MENU_VIEW_ALWAYS_ON_TOP", "Immer im Vordergrund");
		strings.put("MENU_VIEW_ENABLE_INFO_COMPONENTS", "Info anzeigen");
		
		strings.put("MENU_OPTIONS_SHOW_BOUNDARIES", "Tastenrahmen anzeigen");
		strings.put("MENU_OPTIONS_HIGHLIGHT_PRESSED_KEYS", "Gedrückte Tasten hervorheben");
		strings.put("MENU_OPTIONS_ENABLE_KEYBOARD_INPUT", "Tastatureingaben aktivieren");
		strings.put("MENU_OPTIONS_SETUP", "Einstellungen...");
		strings.put("MENU_OPTIONS_CHECK_FOR_UPDATES", "Nach Updates suchen");
		
		strings.put("MENU_CAPTURE_SCREENSHOT", "Screenshot");
		strings.put("MENU_CAPTURE_VIDEO_START", "Videoaufzeichnung starten");
		strings.put("MENU_CAPTURE_VIDEO_STOP", "Videoaufzeichnung stoppen");
		
		strings.put("MENU_HELP_ABOUT", "Über...");
		
		
		
		
		//viewer states
		strings.put("STATES_IN_STATE_SINCE", "seit");
		
		// Wording need not be literal: DEVICE_OFFLINE reads as switched off. Only the key has to
		// match the English table.
		strings.put("STATES_REJECTED_BY_USER", "Vom Benutzer abgelehnt");
		strings.put("STATES_NOT_AUTHORIZED", "Verbindung nicht authorisiert");
		strings.put("STATES_DEVICE_DISCONNECTED", "Gerät nicht verbunden");
		strings.put("STATES_PROXY_DISCONNECTED", "Proxy nicht verbunden");		
		strings.put("STATES_PROXY_ERROR", "Proxyfehler, versuchen Sie es später erneut");
		strings.put("STATES_DEVICE_OFFLINE", "Gerät ist ausgeschaltet");		
		
		strings.put("STATES_UNKNOWN", "Unbekannt");
		strings.put("STATES_DEVICE_CONNECTED", "Gerät verbunden");
		strings.put("STATES_PROXY_CONNECTED", "Proxy verbunden");
		
		strings.put("STATES_COLLECTING_CONNECTIVITY_INFO", "Prüfe lokale Ports");		
		strings.put("STATES_WAITING_FOR_CONNECTION", "Warte auf Verbindung");		
		strings.put("STATES_LISTENING_FOR_LOCAL_CONNECTION", "Warte auf lokale Verbindung");		
		strings.put("STATES_CONNECTION_REQUESTED", "Sitzung angefordert");
		
		
		
		//general
		strings.put("GENERAL_LOADING_IMAGE", "Bitte warten, Bild wird geladen...");
		
		
		
		//info panel
		strings.put("INFOPANEL_DURATION_IN_STATE", "seit:");
		// Shorter than the English labels (just sent and received), and each ends in a colon, as
		// does the duration label above.
		strings.put("INFOPANEL_TRANSFERED_TO_PHONE", "gesendet:");
		strings.put("INFOPANEL_RECEIVED_FROM_PHONE", "empfangen:");
		strings.put("INFOPANEL_FRAMES_PER_SECOND", "Bildrate (akt./durchschn.):");
		strings.put("INFOPANEL_PHONE_NAME", "Name:");
				
		
		
		//setup dialog
		strings.put("SETUP_DIALOG_RESTART_NOTICE", "Durch *** gekennzeichnete Optionen benötigen einen Neustart.");
		// Entries whose text ends in *** are the ones the restart notice above refers to, so the
		// marker must stay in the German text as well.
		strings.put("SETUP_DIALOG_CONNECTION", "Verbindung");
		strings.put("SETUP_DIALOG_ONLINE_UPDATES", "Online updates");
		strings.put("SETUP_DIALOG_MISCELLANEOUS", "Verschiedenes");
		strings.put("SETUP_DIALOG_OK", "Ok");
		strings.put("SETUP_DIALOG_CANCEL", "Abbrechen");
		strings.put("SETUP_DIALOG_USE_PROXY", "Proxy benutzen");
		strings.put("SETUP_DIALOG_GET_UPDATES_FROM", "Updates beziehen von");
		strings.put("SETUP_DIALOG_UPDATE_AUTO_CHECK", "Beim Start nach Updates suchen ***");
		strings.put("SETUP_DIALOG_HOST", "Host");
		strings.put("SETUP_DIALOG_PORT", "Port");
		strings.put("SETUP_DIALOG_SERIAL_SPEED", "Modus");
		strings.put("SETUP_DIALOG_SERIAL_SPEED_NORMAL", "normal");
		strings.put("SETUP_DIALOG_SERIAL_SPEED_SLOW", "langsam");
		strings.put("SETUP_DIALOG_BLUETOOTH", "USB / Bluetooth ***");
		strings.put("SETUP_DIALOG_WLAN", "WLAN ***");
		strings.put("SETUP_DIALOG_LISTEN_FOR_CONNECTIONS_VIA", "Warte auf Verbindungen via");
		strings.put("SETUP_DIALOG_ON_PORT", "auf Port");
		strings.put("SETUP_DIALOG_RESTORE_DEFAULT_CONFIG", "Standard-Konfiguration wiederherstellen ***");
		// The \n breaks the message into two lines, and a name in the text is kept as it is.
		strings.put("SETUP_DIALOG_DEFAULT_HAS_BEEN_RESTORED", "Standard-Konfiguration wurde wiederhergestellt. \nStarten Sie smartControl neu damit die Änderungen wirksam werden.");
		strings.put("SETUP_DIALOG_CONFIG_CHANGED", "Die Konfiguration wurde gespeichert.");
		strings.put("SETUP_DIALOG_LANGUAGE", "Sprache ***");
		strings.put("SETUP_DIALOG_CAPTURE", "Aufzeichnung");
		strings.put("SETUP_DIALOG_CAPTURE_WHAT", "Aufzeichnen");
		strings.put("SETUP_DIALOG_CAPTURE_DISPLAY_ONLY", "nur Display");
		strings.put("SETUP_DIALOG_CAPTURE_WHOLE_SCREEN", "komplettes Fenster");
		strings.put("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT", "Videoformat");
		
		
		
		
		
		//keep connection alive dialog
		strings.put("KEEP_CONNECTION_DIALOG_TITLE", "Verbindung halten?");
		// Title and question text for the keep-connection dialog, under the same two keys as in
		// English.
		strings.put("KEEP_CONNECTION_DIALOG_MSG", "Wollen Sie die Verbindung aufrecht erhalten?");
		
		
		
		//Online update
		strings.put("ONLINE_UPDATE_AVAILABLE_EXECUTE_Q", "Es liegt eine aktualisierte Version vor. \nWollen Sie das Update herunterladen und installieren?");
		strings.put("ONLINE_UPDATE_TRYING_TO_CONNECT", "Kontaktiere Updateserver...");
		// Last entry of the table; new keys go inside this constructor.
		strings.put("ONLINE_UPDATE_SERVER_UNREACHABLE", "Warnung: Updateserver ist nicht erreichbar");
		
		
	}
}
