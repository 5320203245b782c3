/*
 * Stand-in for the HTTP tunnel client library's listener for listen mode. The applet never turns
 * listen mode on, so it only has to exist.
 */
package net.tunnel.client.listen;

import net.tunnel.client.config.TunnelConfig;

public class ListenerThread extends Thread {
	public ListenerThread(TunnelConfig config) {
		super("ListenerThread");
	}
}
