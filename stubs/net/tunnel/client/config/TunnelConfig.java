/*
 * Stand-in for the HTTP tunnel client library's configuration, which cannot be had: it holds only
 * the settings the applet's ConnectionSetup sets and reads. The tunnel server URL and the tunnel
 * options are accepted and not kept, since the stand-in connector relays directly.
 */
package net.tunnel.client.config;

import java.util.ArrayList;
import java.util.List;

public class TunnelConfig {
	private List<PortMapping> portMappings = new ArrayList<PortMapping>();
	private boolean listenMode;

	@SuppressWarnings("unchecked")
	public void setPortMappings(List mappings) {
		portMappings = mappings;
	}

	public List<PortMapping> getPortMappings() {
		return portMappings;
	}

	public void setServerUrl(String url) {
	}

	public void setSpecialKeys(boolean on) {
	}

	public void setListenMode(boolean on) {
		listenMode = on;
	}

	public boolean isListenMode() {
		return listenMode;
	}

	public void setScanning(boolean on) {
	}

	public void setPushRepeater(boolean on) {
	}
}
