/*
 * Stand-in for the HTTP tunnel client library's configuration, which cannot be had: it holds only
 * the settings the applet's ConnectionSetup sets and reads.
 */
package net.tunnel.client.config;

import java.util.ArrayList;
import java.util.List;

public class TunnelConfig {
	private String serverUrl;
	private List<PortMapping> portMappings = new ArrayList<PortMapping>();
	private boolean specialKeys, listenMode, scanning, pushRepeater;

	@SuppressWarnings("unchecked")
	public void setPortMappings(List mappings) {
		portMappings = mappings;
	}

	public List<PortMapping> getPortMappings() {
		return portMappings;
	}

	public void setServerUrl(String url) {
		serverUrl = url;
	}

	public void setSpecialKeys(boolean on) {
		specialKeys = on;
	}

	public void setListenMode(boolean on) {
		listenMode = on;
	}

	public boolean isListenMode() {
		return listenMode;
	}

	public void setScanning(boolean on) {
		scanning = on;
	}

	public void setPushRepeater(boolean on) {
		pushRepeater = on;
	}
}
