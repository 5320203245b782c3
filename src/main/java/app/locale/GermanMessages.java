/*
 * Holds the German user-interface texts as a key-to-string table that is filled once in the
 * constructor and then only read. Translator builds one instance and looks keys up in it when its
 * locale is "DE". The keys mirror those of EnglishMessages entry for entry, so the same key
 * resolves in either language. A key missing here makes Translator return "!! NOT FOUND: "
 * followed by the key. Any new text has to be added under the same key in both tables.
 */
package app.locale;

import java.util.HashMap;

public final class GermanMessages {

    /**
     * Public because Translator reads this map directly and casts each value to String. Only
     * String values may be stored: the raw HashMap accepts any object, but anything else would
     * throw ClassCastException at lookup time.
     */
    public HashMap messages = new HashMap();

    /**
     * Fills every entry eagerly, so each lookup afterwards is a plain hash lookup. A second put
     * with an existing key replaces the earlier value, so a repeated key silently keeps only the
     * later text.
     */
    public GermanMessages(){
        // Keys are matched exactly and case-sensitively. For example, "Menu_Phone" would not find
        // this entry and would show the not-found placeholder.
        messages.put("MENU_PHONE", "Telefon"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_CONNECTION", "Verbindung"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_OPTIONS", "Optionen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_CAPTURE", "Aufzeichnen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_VIEW", "Ansicht"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_HELP", "Hilfe"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_PHONE_NOPHONE", "keines"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_PHONE_AUTODETECT", "automatisch"); //$NON-NLS-1$ //$NON-NLS-2$


        // In the colour-mode labels, the number in each key's suffix is a bit depth, and each
        // label gives two to that power. For example, GREYSCALE4 gives 2^4 = 16 and COLOR16 gives
        // 2^16 = 65536.
        messages.put("MENU_COLORMODE", "Farbmodus"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_COLORMODE_GREYSCALE4", "16 Graustufen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_COLORMODE_GREYSCALE8", "256 Graustufen"); // $NON-NLS-2$
        messages.put("MENU_COLORMODE_COLOR8", "256 Farben"); // $NON-NLS-2$
        messages.put("MENU_COLORMODE_COLOR12", "4096 Farben"); // $NON-NLS-2$
        messages.put("MENU_COLORMODE_COLOR16", "65536 Farben"); // $NON-NLS-2$
        // Uses the German decimal comma: 2^24 = 16,777,216, shortened to 16,7M.
        messages.put("MENU_COLORMODE_COLOR24", "16,7M Farben"); // $NON-NLS-2$
        // Umlauts are written directly in the literals, so the source must be compiled with an
        // encoding that reads them correctly. Otherwise these texts come out garbled at run time.
        messages.put("MENU_REDUCE_RESOLUTION", "Auflösung verringern"); //$NON-NLS-1$ //$NON-NLS-2$
        // The three frame-rate choices carry a short hint in brackets about the resulting data
        // volume.
        messages.put("MENU_MAXUPDATES", "Maximale Bildrate"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_MAXUPDATES_FEW", "gering (weniger Daten)"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_MAXUPDATES_MEDIUM", "mittel"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_MAXUPDATES_UNLIMITED", "hoch (mehr Daten)"); //$NON-NLS-1$ //$NON-NLS-2$


        // View and option menu entries. The entries ending in "..." lead to further dialogs,
        // matching the English texts.
        messages.put("MENU_VIEW_ALWAYS_ON_TOP", "Immer im Vordergrund"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_VIEW_ENABLE_INFO_COMPONENTS", "Info anzeigen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_VIEW_FULLSCREEN_MODE", "Vollbildmodus"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_OPTIONS_SHOW_BOUNDARIES", "Tastenrahmen anzeigen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_OPTIONS_HIGHLIGHT_PRESSED_KEYS", "Gedrückte Tasten hervorheben"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_OPTIONS_ENABLE_KEYBOARD_INPUT", "Tastatureingaben aktivieren"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_OPTIONS_SETUP", "Einstellungen..."); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_OPTIONS_CHECK_FOR_UPDATES", "Nach Updates suchen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_CAPTURE_SCREENSHOT", "Screenshot"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_CAPTURE_VIDEO_START", "Videoaufzeichnung starten"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_CAPTURE_VIDEO_STOP", "Videoaufzeichnung stoppen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("MENU_HELP_ABOUT", "Über..."); //$NON-NLS-1$ //$NON-NLS-2$
        // Connection state names. "seit" is a bare word with no value of its own, meant to be
        // followed by a time.
        messages.put("STATES_IN_STATE_SINCE", "seit"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_REJECTED_BY_USER", "Vom Benutzer abgelehnt"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_DEVICE_DISCONNECTED", "Gerät nicht verbunden"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_PROXY_DISCONNECTED", "Proxy nicht verbunden"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_PROXY_ERROR", "Proxyfehler, versuchen Sie es später erneut"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_DEVICE_OFFLINE", "Gerät ist ausgeschaltet"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_UNKNOWN", "Unbekannt"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_DEVICE_CONNECTED", "Gerät verbunden"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_PROXY_CONNECTED", "Proxy verbunden"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_COLLECTING_CONNECTIVITY_INFO", "Prüfe lokale Ports"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_WAITING_FOR_CONNECTION", "Warte auf Verbindung"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_LISTENING_FOR_LOCAL_CONNECTION", "Warte auf lokale Verbindung"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("STATES_CONNECTION_REQUESTED", "Sitzung angefordert"); //$NON-NLS-1$ //$NON-NLS-2$
        // Info panel labels, most ending in a colon so that a value can be appended after them.
        messages.put("INFOPANEL_DURATION_IN_STATE", "seit:"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("INFOPANEL_TRANSFERED_TO_PHONE", "gesendet:"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("INFOPANEL_RECEIVED_FROM_PHONE", "empfangen:"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("INFOPANEL_FRAMES_PER_SECOND", "Bildrate (akt./durchschn.):"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("INFOPANEL_PHONE_NAME", "Name:"); // $NON-NLS-2$

        // Explains the "***" marker that ends several option labels below. Any option that needs a
        // restart should keep that marker in every language.
        messages.put("SETUP_DIALOG_RESTART_NOTICE", "Durch *** gekennzeichnete Optionen benötigen einen Neustart."); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CONNECTION", "Verbindung"); //$NON-NLS-1$ //$NON-NLS-2$

        messages.put("SETUP_DIALOG_ONLINE_UPDATES", "Online updates"); //$NON-NLS-1$ //$NON-NLS-2$

        messages.put("SETUP_DIALOG_MISCELLANEOUS", "Verschiedenes"); //$NON-NLS-1$ //$NON-NLS-2$


        // Button labels for confirming and cancelling the setup dialog.
        messages.put("SETUP_DIALOG_OK", "Ok"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CANCEL", "Abbrechen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_USE_PROXY", "Proxy benutzen"); //$NON-NLS-1$ //$NON-NLS-2$


        messages.put("SETUP_DIALOG_GET_UPDATES_FROM", "Updates beziehen von"); //$NON-NLS-1$ //$NON-NLS-2$
        // Ends with "***", so it falls under the restart notice above.
        messages.put("SETUP_DIALOG_UPDATE_AUTO_CHECK", "Beim Start nach Updates suchen ***"); //$NON-NLS-1$ //$NON-NLS-2$

        messages.put("SETUP_DIALOG_HOST", "Host"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_PORT", "Port"); //$NON-NLS-1$ //$NON-NLS-2$
        // Both connection-type labels carry the restart marker.
        messages.put("SETUP_DIALOG_BLUETOOTH", "USB ***"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_WLAN", "WLAN ***"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_LISTEN_FOR_CONNECTIONS_VIA", "Warte auf Verbindungen via"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_ON_PORT", "auf Port"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_RESTORE_DEFAULT_CONFIG", "Standard-Konfiguration wiederherstellen ***"); //$NON-NLS-1$ //$NON-NLS-2$
        // The embedded "\n" splits the message into two lines wherever the text is shown with line
        // breaks kept.
        messages.put("SETUP_DIALOG_DEFAULT_HAS_BEEN_RESTORED", "Standard-Konfiguration wurde wiederhergestellt. \nStarten Sie smartControl neu damit die Änderungen wirksam werden."); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CONFIG_CHANGED", "Die Konfiguration wurde gespeichert."); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_ENABLE_SOUND", "Soundausgabe aktivieren"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_LANGUAGE", "Sprache ***"); //$NON-NLS-1$ //$NON-NLS-2$

        // Capture settings: screenshot quality, what area to capture, video format and target
        // folders. The two folder keys share the same text.
        messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT", "Screenshot"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_HIGH", "Hoch"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY_NORMAL", "Normal"); // $NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_QUALITY", "Qualität"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_VIDEO", "Video"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_WHAT", "Aufzeichnen"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_DISPLAY_ONLY", "nur Display"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_WHOLE_SCREEN", "komplettes Fenster"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT", "Videoformat"); //$NON-NLS-1$ //$NON-NLS-2$
        // Wrapped in <HTML> and </HTML>; both tags must stay at the ends if the text is edited.
        messages.put("SETUP_DIALOG_CAPTURE_VIDEO_FORMAT_AVI", "<HTML>Für die Speicherung der Videos im Format AVI ist das Java JMF Performance Pack erforderlich. Es ist kostenlos erhältlich auf der</HTML>"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_VIDEO_DIRECTORY", "Ordner"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_SCREENSHOT_DIRECTORY", "Ordner"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("SETUP_DIALOG_CAPTURE_DIRECTORYERROR", "Das ausgewählte Verzeichnis ist ungültig."); //$NON-NLS-1$ //$NON-NLS-2$

        // Title and question text of the keep-connection prompt.
        messages.put("KEEP_CONNECTION_DIALOG_TITLE", "Verbindung halten?"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("KEEP_CONNECTION_DIALOG_MSG", "Wollen Sie die Verbindung aufrecht erhalten?"); //$NON-NLS-1$ //$NON-NLS-2$

        // Online update prompts. The first one asks a yes/no question over two lines.
        messages.put("ONLINE_UPDATE_AVAILABLE_EXECUTE_Q", "Es liegt eine aktualisierte Version vor. \nWollen Sie das Update herunterladen und installieren?"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("ONLINE_UPDATE_TRYING_TO_CONNECT", "Kontaktiere Updateserver..."); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("ONLINE_UPDATE_SERVER_UNREACHABLE", "Warnung: Updateserver ist nicht erreichbar"); //$NON-NLS-1$ //$NON-NLS-2$

        // Status texts for video recording, from start through saving, plus the two slow-CPU
        // notices.
        messages.put("VIDEO_RECORDING_STARTED", "Videorecorder gestartet"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("VIDEO_RECORDING_STOPPED", "Videorecorder gestoppt"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("VIDEO_MAX_LENGTH_REACHED", "Maximale Videolänge erreicht"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("VIDEO_SAVING_STARTED", "Speichere Video..."); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("VIDEO_SAVING_FINISHED", "Video gespeichert"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("VIDEO_CPU_TOO_SLOW", "Die CPU ist zu langsam zur Aufzeichnung"); //$NON-NLS-1$ //$NON-NLS-2$
        messages.put("VIDEO_CPU_SLOW_ADJUSTING_FPS", "Die CPU ist zu langsam, versuche niedrigere Framerate"); //$NON-NLS-1$ //$NON-NLS-2$
        // The pieces joined with + are constants, so they are combined into one string at compile
        // time. Each later piece starts with "\n" and becomes its own line.
        messages.put("VIDEO_FORMAT_NOT_SUPPORTED", "Das Video kann nicht im angegebenen Format gespeichert werden. "+ //$NON-NLS-1$
                "\nBitte stellen Sie sicher, dass sowohl das Java JMF Performance Pack"+ //$NON-NLS-1$
                "\n(kostenlos verfügbar unter "+ //$NON-NLS-1$
                "\nhttp://java.sun.com/products/java-media/jmf/2.1.1/download.html)"+ //$NON-NLS-1$
                "\nals auch der mitgelieferte MPEG4-Codec (siehe auch User Guide) installiert sind."); //$NON-NLS-1$
        // Repeats the same installation guidance as the entries above and below it. Each copy is
        // separate, so wording changes must be made in all three.
        messages.put("VIDEO_CAPTURE_UNKNOWN_ERROR", "Während der Aufzeichnung ist ein Fehler aufgetreten."+ //$NON-NLS-1$
                "\nBitte stellen Sie sicher, dass sowohl das Java JMF Performance Pack"+ //$NON-NLS-1$
                "\n(kostenlos verfügbar unter "+ //$NON-NLS-1$
                "\nhttp://java.sun.com/products/java-media/jmf/2.1.1/download.html)"+ //$NON-NLS-1$
                "\nals auch der mitgelieferte MPEG4-Codec (siehe auch User Guide) installiert sind."); //$NON-NLS-1$
        // Same text as the format-not-supported entry, stored under its own key.
        messages.put("VIDEO_CODEC_NOT_FOUND", "Das Video kann nicht im angegebenen Format gespeichert werden. "+ //$NON-NLS-1$
                "\nBitte stellen Sie sicher, dass sowohl das Java JMF Performance Pack"+ //$NON-NLS-1$
                "\n(kostenlos verfügbar unter "+ //$NON-NLS-1$
                "\nhttp://java.sun.com/products/java-media/jmf/2.1.1/download.html)"+ //$NON-NLS-1$
                "\nals auch der mitgelieferte MPEG4-Codec (siehe auch User Guide) installiert sind."); //$NON-NLS-1$


        // Title and body of the warning about 16-bit colour depth.
        messages.put("WARNING_16BIT_TITLE", "Warnung");
        // The line breaks are embedded at fixed positions, so the body is shown as three lines.
        messages.put("WARNING_16BIT_MESSAGE", "smartControl hat festgestellt, dass Windows auf 16 Bit-Farbtiefe \neingestellt ist. Bitte erhöhen Sie die Farbtiefe über die Anzeigeoptionen,\num fehlerhafte Farbdarstellung zu vermeiden.");
    }
}
