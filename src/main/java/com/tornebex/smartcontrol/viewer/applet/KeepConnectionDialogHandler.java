/*
 * Ties a countdown dialog to the session. The dialog is built from the settings' interval, timeout
 * and translated texts, and it receives this handler as its listener; start and stop only run or
 * halt it. When the dialog reports a timeout, the state becomes -4 and the connection is closed.
 */
package com.tornebex.smartcontrol.viewer.applet;

import app.log.Logger;
import com.tornebex.smartcontrol.viewer.canvas.CountdownOptionPane;
import com.tornebex.smartcontrol.viewer.canvas.ValueHolder;
import com.tornebex.smartcontrol.viewer.i18n.Translator;

public final class KeepConnectionDialogHandler {

	private static Logger logger = Logger.getInstance();
	
	private SmartControl control;
	private CountdownOptionPane dialog;
	
	public KeepConnectionDialogHandler(SmartControl control, ControlSettings settings) {
		super();
		this.control = control;
		
		Translator translator = new Translator(settings.getDisplayLanguage());
		
		
		this.dialog = new CountdownOptionPane(control, settings.getTimeoutDialogInterval(), settings.getTimeoutDialogTimeout(), 
				translator.translate("KEEP_CONNECTION_DIALOG_TITLE"), translator.translate("KEEP_CONNECTION_DIALOG_MSG"));
		this.dialog.addListener(this);
	}

	public final void start() {
		this.dialog.start();
	}

	public final void stop() {
		this.dialog.stop();
	}

	public final void onDialogTimeout(ValueHolder sender) {
		logger.logInfo("onDialogTimedOut");
		// The identity check makes the handler act only on its own dialog's timeout.
		if (sender.getValue() == this.dialog) {
			control.setState((short) -4);
			control.getConnection().disconnect();
		}
	}

	
}
