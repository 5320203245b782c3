/*
 * Hands a URL to java.awt.Desktop's browse action. It raises IOException up front when the
 * platform has no desktop or no browse support, so callers handle a single failure type.
 */
package com.tornebex.smartcontrol.viewer.tools;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Opens a web page in the system's browser.
 */
public final class BrowserLauncher {

	public static void openURL(String url) throws IOException {
		if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			throw new IOException("no browser to open " + url);
		}
		Desktop.getDesktop().browse(URI.create(url));
	}
}
