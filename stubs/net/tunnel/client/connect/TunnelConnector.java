/*
 * Stand-in for the HTTP tunnel client library's connector. It relays directly, without an HTTP
 * tunnel server: once start() returns it listens on the mapping's local port, and relays each
 * connection to the mapping's remote host and port over a plain socket. The tunnel server URL of
 * the configuration is not used.
 */
package net.tunnel.client.connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import net.tunnel.client.config.PortMapping;
import net.tunnel.client.config.TunnelConfig;

public class TunnelConnector {
	private final PortMapping mapping;
	private ServerSocket server;

	public TunnelConnector(TunnelConfig config, PortMapping mapping) {
		this.mapping = mapping;
	}

	public void start() {
		try {
			server = new ServerSocket(mapping.getLocalPort(), 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			throw new IllegalStateException("cannot listen on port " + mapping.getLocalPort(), e);
		}
		Thread acceptor = new Thread(() -> {
			try {
				while (true) {
					Socket local = server.accept();
					Socket remote = new Socket(mapping.getRemoteHost(), mapping.getRemotePort());
					pump(local, remote);
					pump(remote, local);
				}
			} catch (IOException e) {
				// the server socket was closed by stop()
			}
		}, "TunnelConnector " + mapping.getLocalPort());
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Copies one direction until it ends, then closes both sockets. */
	private static void pump(Socket from, Socket to) {
		Thread t = new Thread(() -> {
			try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
				in.transferTo(out);
			} catch (IOException e) {
				// the other direction closed the sockets
			} finally {
				try {
					from.close();
					to.close();
				} catch (IOException e) {
					// already closed
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
