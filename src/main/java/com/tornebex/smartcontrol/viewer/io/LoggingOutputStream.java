/*
 * Passes each write to the wrapped stream after optionally logging the bytes as numbers and as
 * decoded text, and keeps a running count of bytes written. All three write overloads and the
 * counter getter synchronize on this object.
 */
package com.tornebex.smartcontrol.viewer.io;

import app.log.Logger;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * This OutputStream implementation wraps a normal java.io.OutputStream and
 * provides access to all the methods for logging purpose.
 */
public class LoggingOutputStream extends FilterOutputStream {

	private static final Logger log = Logger.getInstance();
	private OutputStream target;
	private boolean verbose;
	private long bytesWritten = 0;

	public LoggingOutputStream(OutputStream target, boolean verbose) {
		super(target);
		this.target = target;
		this.verbose = verbose;
	}

	public synchronized void write(byte[] b) throws IOException {

		if (verbose) {
			String tmp = "";

			for (int i = 0; i < b.length; i++)
				tmp += b[i] + " ";

			log.logInfo("write(): " + tmp + " (" + new String(b) + ")");
		}

		// Added before the write, so a write that throws is still counted.
		bytesWritten += b.length;

		// Writing straight to target avoids FilterOutputStream's default of passing an array on
		// one byte at a time.
		target.write(b);
	}

	public synchronized void write(byte[] b, int pos, int len)
			throws IOException {

		if (verbose) {
			String tmp = "";

			for (int i = 0; i < len; i++) {
				tmp += b[pos + i] + " ";
			}

			byte[] tmpByte = new byte[len];

			for (int i = 0; i < len; i++) {
				tmpByte[i] = b[pos + i];
			}

			log.logInfo("write(): " + tmp + " (" + new String(tmpByte) + ")");
		}

		bytesWritten += len;

		target.write(b, pos, len);
	}

	public synchronized void write(int b) throws IOException {

		if (verbose) {
			log.logInfo("write(): " + b + " (" + String.valueOf((char) b) + ")");
		}

		bytesWritten += 1;

		target.write(b);
	}

	public final synchronized long getBytesWritten() {
		return bytesWritten;
	}

	public void close() throws IOException {
		// Flushes, then closes the stream given to the constructor.
		super.close();
	}
}
