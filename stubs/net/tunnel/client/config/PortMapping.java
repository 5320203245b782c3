/*
 * Stand-in for the HTTP tunnel client library's port mapping: a local port and the remote host and
 * port that connections to it reach.
 */
package net.tunnel.client.config;

public class PortMapping {
	final int localPort;
	final String remoteHost;
	final int remotePort;

	public PortMapping(int localPort, String remoteHost, int remotePort) {
		this.localPort = localPort;
		this.remoteHost = remoteHost;
		this.remotePort = remotePort;
	}

	public int getLocalPort() {
		return localPort;
	}

	public String getRemoteHost() {
		return remoteHost;
	}

	public int getRemotePort() {
		return remotePort;
	}
}
