/*
 * Wraps an input stream in a DataInputStream and re-exposes its typed reads; each one reads from
 * the inner stream, logs the value when verbose is set, and adds the bytes consumed to a running
 * total. Reads inherited from FilterInputStream, such as read(), go to the stream given to the
 * constructor and are neither logged nor counted.
 */
package com.tornebex.smartcontrol.viewer.io;

import app.log.Logger;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * This InputStream implementation wraps a normal java.io.InputStream and
 * provides access to all the methods for logging purpose.
 */
public class LoggingInputStream extends FilterInputStream {

	private static final Logger log = Logger.getInstance();
	private DataInputStream source;
	private boolean verbose;
	/**
	 * Counts only typed reads that succeed: 4 for readInt, 2 for readUnsignedShort, 1 for each
	 * single byte, and len or the array length for readFully.
	 */
	private long bytesRead = 0;

	public LoggingInputStream(DataInputStream source, boolean verbose) {
		super(source);
		this.source = source;
		this.verbose = verbose;
	}

	public LoggingInputStream(InputStream source, boolean verbose) {
		super(source);
		this.source = new DataInputStream(source);
		this.verbose = verbose;
	}

	public final void readFully(byte[] readBuf, int off, int len)
			throws IOException {

		// readFully blocks until all len bytes arrive or throws EOFException, and an exception
		// skips both the log and the count.
		source.readFully(readBuf, off, len);

		if (verbose) {
			String tmp = "";

			for (int i = 0; i < len; i++) {
				tmp += readBuf[off + i] + " ";
			}

			// The part in parentheses decodes the whole buffer with the platform charset, not only
			// the len bytes just read.
			log.logInfo("readFully(): " + new String(tmp) + " ("
					+ new String(readBuf) + ")");
		}

		bytesRead += len;
	}

	public final void readFully(byte[] readBuf) throws IOException {

		source.readFully(readBuf);

		if (verbose) {
			String tmp = "";

			for (int i = 0; i < readBuf.length; i++) {
				tmp += readBuf[i] + " ";
			}

			log.logInfo("readFully(): " + new String(tmp) + " ("
					+ new String(readBuf) + ")");
		}

		bytesRead += readBuf.length;
	}

	public final int readInt() throws IOException {

		int i = source.readInt();

		if (verbose)
			log.logInfo("readInt(): " + String.valueOf(i));

		bytesRead += 4;

		return i;
	}

	public final int readUnsignedShort() throws IOException {

		int i = source.readUnsignedShort();

		if (verbose)
			log.logInfo("readUnsignedShort(): " + String.valueOf(i));

		bytesRead += 2;

		return i;
	}

	public final int readUnsignedByte() throws IOException {

		int i = source.readUnsignedByte();

		if (verbose)
			log.logInfo("readUnsignedByte(): " + String.valueOf(i));

		bytesRead += 1;

		return i;
	}

	public final byte readByte() throws IOException {

		byte b = source.readByte();

		if (verbose) {
			byte[] c = new byte[1];
			c[0] = b;
			log.logInfo("readByte(): " + new String(c));
		}

		bytesRead += 1;

		return b;
	}

	public final synchronized long getBytesRead() {
		return bytesRead;
	}
}
