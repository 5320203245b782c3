/*
 * Stand-in for the gateway that connects the applet to a phone, which cannot be had here. It
 * listens on a local port; for each viewer it reads the framed "VIEWER waiting for ..." preamble,
 * prints its routing info, answers one status byte, and then lets StandInPhone speak SCP on the
 * same socket.
 *
 * Arguments: --port N (default 2202) and the options of StandInPhone as --name value.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class StandInGateway {

	public static void main(String[] args) throws IOException {
		Map<String, String> options = options(args);
		int port = Integer.parseInt(options.getOrDefault("port", "2202"));
		try (ServerSocket server = new ServerSocket(port)) {
			System.out.println("stand-in gateway listening on port " + server.getLocalPort());
			StandInPhone.readCommands();
			serve(server, options);
		}
	}

	/** Serves one viewer after another, each on its own thread. */
	public static void serve(ServerSocket server, Map<String, String> options) throws IOException {
		while (true) {
			Socket viewer = server.accept();
			Thread session = new Thread(() -> {
				try (Socket s = viewer) {
					DataInputStream in = new DataInputStream(s.getInputStream());
					byte[] preamble = new byte[in.readUnsignedByte() - 1];
					in.readFully(preamble);
					System.out.println("preamble: " + new String(preamble, "US-ASCII"));
					s.getOutputStream().write(1);
					new StandInPhone(options).serve(in, s.getOutputStream());
				} catch (IOException e) {
					System.out.println("session ended: " + e);
				}
			}, "session");
			session.start();
		}
	}

	/** The options "--name value" as a map of name to value. */
	public static Map<String, String> options(String... args) {
		Map<String, String> o = new HashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
		}
		return o;
	}
}
