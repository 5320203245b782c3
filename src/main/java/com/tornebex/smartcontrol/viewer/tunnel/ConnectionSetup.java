/*
 * Builds a tunnel client configuration from the applet's settings that maps a free local port to
 * the proxy host's RFB port, and starts one connector per mapping. The constructor picks the port,
 * start() launches the connectors, and getPort() gives the local port to connect to.
 */
package com.tornebex.smartcontrol.viewer.tunnel;

import net.tunnel.client.config.PortMapping;
import net.tunnel.client.config.TunnelConfig;
import net.tunnel.client.connect.TunnelConnector;
import net.tunnel.client.listen.ListenerThread;

import app.log.Logger;

import com.tornebex.smartcontrol.viewer.applet.ControlSettings;
import com.tornebex.smartcontrol.viewer.applet.SmartControl;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;

public class ConnectionSetup {

	private static Logger log = Logger.getInstance();
	private TunnelConnector connector;
	private TunnelConfig config;
	private int port;
	
	public ConnectionSetup(SmartControl applet) {
		
		ControlSettings settings = applet.getSettings();
		
		config = new TunnelConfig();
		config.setServerUrl(settings.getHttpTunnelServerUrl());				

		// get an unused port for usage!
		try {
			// Port 0 makes the OS pick any free port, which is read and released at once so the
			// tunnel can use it.
			ServerSocket sck = new ServerSocket(0);
			int localPort = sck.getLocalPort();
			sck.close();
			this.port = localPort;
		} catch (IOException e) {
			log.logWarning("could not get unused port, exiting.");
			// If this fails, port keeps its default 0 and the mapping below is still built with
			// it.
			applet.destroy();
		}
		
		ArrayList mappings = new ArrayList();
		mappings.add(new PortMapping(port, settings.getProxyHost(), settings.getProxyPortRfb()));
		config.setPortMappings(mappings);
		
		config.setSpecialKeys(false);
		config.setListenMode(false); // not listen mode
		config.setScanning(false);
		config.setPushRepeater(true);
	}

	public final void start() {

		Iterator i = config.getPortMappings().iterator();
		while (i.hasNext()) {
			PortMapping mapping = (PortMapping) i.next();
			// Each mapping overwrites connector, so stop() reaches only the last one started.
			connector = new TunnelConnector(config, mapping);
			connector.start();
		}

		if (config.isListenMode()) {
			// listening
			ListenerThread listener = new ListenerThread(config);
			listener.start();
		}
	}
	
	/**
	 * Throws NullPointerException if start() has not been called.
	 */
	public final void stop() {
		connector.stop();
	}

	public final int getPort() {
		return port;
	}
}
