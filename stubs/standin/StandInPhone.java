/*
 * Stand-in for a phone running the smartControl server, which cannot be had here. It speaks SCP on
 * the streams it is given: the handshake with a model id and licensee from its options and no
 * licence (expiry 00000101), ServerInit, a screen message, and an answer to each framebuffer
 * update request, drawn from its own changing picture (colour bars, a frame counter, a mark at the
 * last pointer position) in the pixel format the viewer last asked for. It prints every key and
 * pointer event it gets. The gateway that carries it for the applet is StandInGateway; its own
 * main connects it straight to the desktop application, over TCP or a serial device.
 *
 * Arguments of main: --connect HOST:PORT (TCP, retried until the application listens) or
 * --serial DEVICE, and the options of the constructor as --name value.
 */
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Map;
import java.util.zip.Deflater;

public class StandInPhone {
	final String version, model, licensee, flags;
	final int deviceType;
	volatile int width, height;
	public volatile int skinCode, orientation;
	public volatile boolean paused;
	// pixel format of the viewer's last SetPixelFormat: 4 grey until it sends one
	int bpp = 4, trueColour = 0, rMax = 3, gMax = 1, bMax = 1, rShift = 0, gShift = 2, bShift = 3;
	boolean reduce, formatKnown;
	int[] pendingRequest;
	int frame, pointerX = -1, pointerY = -1;
	public DataOutputStream out;
	/** The phone of the latest session, which console commands act on. */
	public static volatile StandInPhone current;

	/**
	 * Options: version, model, licensee, flags, screen (WxH), code, orientation, device-type. The
	 * licence date is always 00000101, the phone's "not licensed".
	 */
	public StandInPhone(Map<String, String> o) {
		version = o.getOrDefault("version", "SCP 003.001");
		model = o.getOrDefault("model", "0x2000060b");
		licensee = o.getOrDefault("licensee", "Stand-in Licensee");
		flags = o.getOrDefault("flags", "11111110");
		String[] screen = o.getOrDefault("screen", "240x320").split("x");
		width = Integer.parseInt(screen[0]);
		height = Integer.parseInt(screen[1]);
		skinCode = Integer.parseInt(o.getOrDefault("code", "0"));
		orientation = Integer.parseInt(o.getOrDefault("orientation", "0"));
		deviceType = Integer.parseInt(o.getOrDefault("device-type", "0"));
	}

	/** Runs one session until the viewer goes away. */
	public void serve(InputStream input, OutputStream output) throws IOException {
		DataInputStream in = new DataInputStream(input);
		out = new DataOutputStream(output);
		current = this;
		ByteArrayOutputStream hs = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(hs);
		h.write(version.getBytes("US-ASCII"), 0, 11);
		h.writeByte(1); // security type
		writeString16(h, model);
		if (version.compareToIgnoreCase("SCP 003.001") >= 0) {
			writeString16(h, "stand-in");
		}
		h.writeByte(0);
		h.writeByte(deviceType);
		h.write("00000101".getBytes("US-ASCII"));
		writeString16(h, licensee);
		send(hs.toByteArray());
		byte[] viewerVersion = new byte[12];
		in.readFully(viewerVersion);
		System.out.println("viewer version: " + new String(viewerVersion, "US-ASCII").trim());
		send(new byte[] {0, 0, 0, 1}); // authentication scheme 1: none
		System.out.println("shared: " + in.readUnsignedByte());

		hs.reset();
		h.writeShort(width);
		h.writeShort(height);
		for (int i = 0; i < 8; i++) {
			h.writeByte(flags.charAt(i) == '1' ? 1 : 0);
		}
		h.writeInt(0);
		writeString32(h, "stand-in phone");
		send(hs.toByteArray());
		sendScreenMessage();

		while (true) {
			int type;
			try {
				type = in.readUnsignedByte();
			} catch (EOFException e) {
				System.out.println("viewer closed the connection");
				return;
			}
			switch (type) {
			case 0: {
				byte[] f = new byte[19];
				in.readFully(f);
				bpp = f[3] & 0xFF;
				trueColour = f[6];
				rMax = (f[7] & 0xFF) << 8 | (f[8] & 0xFF);
				gMax = (f[9] & 0xFF) << 8 | (f[10] & 0xFF);
				bMax = (f[11] & 0xFF) << 8 | (f[12] & 0xFF);
				rShift = f[13];
				gShift = f[14];
				bShift = f[15];
				reduce = f[16] == 1;
				System.out.println("pixel format: " + bpp + " bpp, true colour " + trueColour + ", reduce " + reduce);
				formatKnown = true;
				if (pendingRequest != null) {
					sendUpdate(pendingRequest[0], pendingRequest[1]);
					pendingRequest = null;
				}
				break;
			}
			case 2: {
				in.readUnsignedByte();
				int n = in.readUnsignedShort();
				StringBuilder s = new StringBuilder();
				for (int i = 0; i < n; i++) {
					s.append(' ').append(in.readInt());
				}
				System.out.println("encodings:" + s);
				break;
			}
			case 3: {
				in.readUnsignedByte();
				in.readInt(); // x and y: always 0
				int w = in.readUnsignedShort(), hgt = in.readUnsignedShort();
				if (!formatKnown) {
					// answered once the viewer has said in which format it wants the pixels
					pendingRequest = new int[] {w, hgt};
				} else if (!paused) {
					sendUpdate(w, hgt);
				}
				break;
			}
			case 4: {
				int down = in.readUnsignedByte(), keyType = in.readByte(), scan = in.readByte();
				int key = in.readInt();
				System.out.println("key: down=" + down + " type=" + keyType + " scan=" + scan + " key=" + key);
				break;
			}
			case 5: {
				int mask = in.readUnsignedByte();
				pointerX = in.readUnsignedShort();
				pointerY = in.readUnsignedShort();
				System.out.println("pointer: mask=" + mask + " x=" + pointerX + " y=" + pointerY);
				break;
			}
			case 0x80: {
				byte[] m = new byte[19];
				in.readFully(m);
				System.out.println("screen info echo: code=" + (m[3] & 0xFF) + " orientation=" + (m[16] & 0xFF));
				break;
			}
			case 0x7f:
				in.readUnsignedByte();
				break;
			default:
				throw new IOException("unknown message type " + type);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> options = StandInGateway.options(args);
		readCommands();
		StandInPhone phone = new StandInPhone(options);
		if (options.containsKey("serial")) {
			try (RandomAccessFile device = new RandomAccessFile(options.get("serial"), "rw")) {
				System.out.println("stand-in phone on " + options.get("serial"));
				phone.serve(new FileInputStream(device.getFD()), new FileOutputStream(device.getFD()));
			}
			return;
		}
		String[] viewer = options.getOrDefault("connect", "localhost:2303").split(":");
		phone.connect(viewer[0], Integer.parseInt(viewer[1]));
	}

	/** Connects to the viewer listening at host:port, retrying until it listens, and serves it. */
	public void connect(String host, int port) throws IOException, InterruptedException {
		while (true) {
			try (Socket s = new Socket(host, port)) {
				System.out.println("stand-in phone connected to " + s.getRemoteSocketAddress());
				serve(s.getInputStream(), s.getOutputStream());
				return;
			} catch (ConnectException e) {
				Thread.sleep(1000);
			}
		}
	}

	/** The screen message (type 128): skin code, screen size and orientation. */
	public void sendScreenMessage() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(b);
		m.writeByte(128);
		m.write(new byte[3]);
		m.writeByte(skinCode);
		m.writeByte(0);
		m.writeShort(width);
		m.writeShort(height);
		m.writeShort(0);
		m.writeShort(0);
		m.writeShort(0);
		m.writeByte(0);
		m.writeByte(orientation);
		m.write(new byte[2]);
		send(b.toByteArray());
		System.out.println("screen message: code=" + skinCode + " orientation=" + orientation);
	}

	/**
	 * One update of the requested size: the picture above its last rows raw, and the last rows as
	 * a copy of the identical rows above them when the pointer mark is not there. Every third
	 * update is sent zlib-compressed as type 22.
	 */
	void sendUpdate(int w, int h) throws IOException {
		BufferedImage picture = draw();
		w = Math.min(w, picture.getWidth());
		h = Math.min(h, picture.getHeight());
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream r = new DataOutputStream(b);
		int band = h / 8;
		boolean copy = band > 0 && h >= 4 * band && (pointerY < 0 || (pointerY >> (reduce ? 1 : 0)) < h - 2 * band - 4);
		int rects = w == 0 || h == 0 ? 0 : copy ? 2 : 1;
		int rawHeight = copy ? h - band : h;
		if (rects > 0) {
			rect(r, 0, 0, w, rawHeight, 0);
			r.write(encode(picture, 0, 0, w, rawHeight));
		}
		if (copy) {
			rect(r, 0, h - band, w, band, 1);
			r.writeShort(0);
			r.writeShort(h - 2 * band);
		}
		frame++;
		ByteArrayOutputStream msg = new ByteArrayOutputStream();
		DataOutputStream m = new DataOutputStream(msg);
		if (frame % 3 == 0) {
			Deflater zlib = new Deflater();
			zlib.setInput(b.toByteArray());
			zlib.finish();
			byte[] buf = new byte[b.size() + 64];
			int n = zlib.deflate(buf);
			zlib.end();
			m.writeByte(22);
			m.writeByte(0);
			m.writeShort(rects);
			m.writeInt(n);
			m.writeInt(b.size());
			m.write(buf, 0, n);
		} else {
			m.writeByte(0);
			m.writeByte(0);
			m.writeShort(rects);
			m.write(b.toByteArray());
		}
		send(msg.toByteArray());
	}

	static void rect(DataOutputStream r, int x, int y, int w, int h, int encoding) throws IOException {
		r.writeShort(x);
		r.writeShort(y);
		r.writeShort(w);
		r.writeShort(h);
		r.writeByte(encoding);
	}

	/** The phone's picture now, at the reduced size when the viewer asked for it. */
	BufferedImage draw() {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Color[] bars = {Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE, Color.BLACK};
		for (int i = 0; i < bars.length; i++) {
			g.setColor(bars[i]);
			g.fillRect(i * width / bars.length, 0, (i + 1) * width / bars.length - i * width / bars.length, height);
		}
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, width, 40);
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 16));
		g.drawString("frame " + frame, 8, 26);
		if (pointerX >= 0) {
			g.setColor(Color.BLACK);
			g.fillRect(pointerX - 6, pointerY - 1, 13, 3);
			g.fillRect(pointerX - 1, pointerY - 6, 3, 13);
		}
		g.dispose();
		if (!reduce) {
			return img;
		}
		BufferedImage half = new BufferedImage(width / 2, height / 2, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height / 2; y++) {
			for (int x = 0; x < width / 2; x++) {
				half.setRGB(x, y, img.getRGB(2 * x, 2 * y));
			}
		}
		return half;
	}

	/** Pixels of one rectangle, row by row, in the current pixel format. */
	byte[] encode(BufferedImage img, int x0, int y0, int w, int h) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int y = y0; y < y0 + h; y++) {
			int[] p = new int[w];
			for (int x = 0; x < w; x++) {
				p[x] = pixel(img.getRGB(x0 + x, y));
			}
			switch (bpp) {
			case 4:
				for (int x = 0; x + 1 < w; x += 2) {
					b.write(p[x] << 4 | p[x + 1]);
				}
				break;
			case 8:
				for (int x = 0; x < w; x++) {
					b.write(p[x]);
				}
				break;
			case 12:
				for (int x = 0; x + 1 < w; x += 2) {
					b.write(p[x] >> 4);
					b.write((p[x] & 0xF) << 4 | p[x + 1] >> 8);
					b.write(p[x + 1]);
				}
				if (w % 2 == 1) { // the last pixel and 4 unused bits
					b.write(p[w - 1] >> 4);
					b.write((p[w - 1] & 0xF) << 4);
				}
				break;
			default: // 16, 24 and 32: little-endian
				for (int x = 0; x < w; x++) {
					for (int i = 0; i < bpp / 8; i++) {
						b.write(i < 3 ? p[x] >> (8 * i) : 0);
					}
				}
			}
		}
		return b.toByteArray();
	}

	/** One pixel value: true colour from the maxima and shifts, otherwise a grey level. */
	int pixel(int rgb) {
		int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, bl = rgb & 0xFF;
		int mask = bpp >= 32 ? -1 : (1 << bpp) - 1;
		if (trueColour == 0) {
			return (r * 30 + g * 59 + bl * 11) / 100 * mask / 255;
		}
		return ((r * rMax / 255) << rShift | (g * gMax / 255) << gShift | (bl * bMax / 255) << bShift) & mask;
	}

	synchronized void send(byte[] bytes) throws IOException {
		out.write(bytes);
		out.flush();
	}

	static void writeString16(DataOutputStream o, String s) throws IOException {
		byte[] b = s.getBytes("US-ASCII");
		o.writeShort(b.length);
		o.write(b);
	}

	static void writeString32(DataOutputStream o, String s) throws IOException {
		byte[] b = s.getBytes("US-ASCII");
		o.writeInt(b.length);
		o.write(b);
	}

	/**
	 * Console commands while a session runs: "screen CODE ORIENTATION [WxH]" sends a new screen
	 * message, with a new screen size when one is given; "pause" stops or resumes answering update
	 * requests.
	 */
	static void readCommands() {
		Thread t = new Thread(() -> {
			try {
				BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
				for (String line; (line = console.readLine()) != null;) {
					String[] w = line.trim().split("\\s+");
					StandInPhone phone = current;
					if (w[0].equals("pause") && phone != null) {
						phone.paused = !phone.paused;
					}
					if (w.length >= 3 && w[0].equals("screen") && phone != null) {
						phone.skinCode = Integer.parseInt(w[1]);
						phone.orientation = Integer.parseInt(w[2]);
						if (w.length == 4) {
							phone.width = Integer.parseInt(w[3].split("x")[0]);
							phone.height = Integer.parseInt(w[3].split("x")[1]);
						}
						phone.sendScreenMessage();
					}
				}
			} catch (IOException | RuntimeException e) {
				System.out.println("command failed: " + e);
			}
		}, "commands");
		t.setDaemon(true);
		t.start();
	}
}
