package io.trace;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;

import org.apache.log4j.Logger;

/**
 * <code>TracingInputStream</code> provides <code>readFully()</code>,
 * <code>readInt()</code> and similar methods that count the read bytes
 * and can log them.
 */
public class TracingInputStream extends FilterInputStream {
  /** Logger. */
  private static final Logger logger = Logger.getLogger( TracingInputStream.class );

  /** <code>DataInputStream</code> source. */
  private DataInputStream dataIn;

  /** Flag for logging vs. non-logging mode. */
  private boolean logging;

  /** Number of bytes read. */
  private long bytesRead = 0;
  
  /**
   * Default constructor.
   * 
   * @param dis source <code>DataInputStream</code>
   * @param log logging vs. non-logging mode
   */
  public TracingInputStream(final DataInputStream dis, final boolean log) {
    super(dis);
    // The cast holds because super(dis) stored dis as in.
    this.dataIn = (DataInputStream) super.in;
    this.logging = log;
  }

  /**
   * Constructor using plain <code>InputStream</code>.
   * 
   * @param in source <code>InputStream</code>
   * @param log logging vs. non-logging mode
   */
  public TracingInputStream(final InputStream in, final boolean log) {
    super(in);
    // dataIn wraps the same stream, so calls such as skip() on this object and the traced reads
    // consume one shared byte sequence.
    this.dataIn = new DataInputStream(in);
    this.logging = log;
  }
  /**
   * @see java.io.DataInputStream#readFully(byte[])
   */
  public final void readFully(final byte[] b) {
    try {
      // Blocks until b is full; EOFException escapes before the data is logged or counted.
      dataIn.readFully(b);

      if (logging) {
        // log read block
        String output = "";

        for (int i = 0; i < b.length; i++) {
          output += b[i] + " ";
        }

        logger.info("readFully(): " + new String(output) + " (" + new String(b) + ")");
      }

      // Counted only after a complete read, so bytesRead never includes a failed read.
      bytesRead += b.length;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @see java.io.DataInputStream#readFully(byte[], int, int)
   */
  public final void readFully(final byte[] b, final int off, final int len) {
    try {
      // Only b[off..off+len) is filled and counted, but the text in the log line decodes all of b.
      dataIn.readFully(b, off, len);

      if (logging) {
        // log read block
        String output = "";

        for (int i = 0; i < len; i++) {
          output += b[off + i] + " ";
        }

        logger.info("readFully(): " + new String(output) + " (" + new String(b) + ")");
      }

      bytesRead += len;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @see java.io.DataInputStream#readInt()
   */
  public final int readInt() {
    try {
      // Four bytes, big-endian, as DataInputStream defines.
      int i = dataIn.readInt();

      if (logging) {
        // log read
        logger.info("readInt(): " + String.valueOf(i));
      }

      bytesRead += 4;

      return i;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @see java.io.DataInputStream#readUnsignedShort()
   */
  public final int readUnsignedShort() {
    try {
      // Two bytes, big-endian, giving 0 to 65535.
      int i = dataIn.readUnsignedShort();

      if (logging) {
        // log read
        logger.info("readUnsignedShort(): " + String.valueOf(i));
      }

      bytesRead += 2;

      return i;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @see java.io.DataInputStream#readUnsignedByte()
   */
  public final int readUnsignedByte() {
    try {
      int i = dataIn.readUnsignedByte();

      if (logging) {
        // log read
        logger.info("readUnsignedByte(): " + String.valueOf(i));
      }

      bytesRead += 1;

      return i;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @return next byte from this stream
   * @see java.io.DataInputStream#readByte()
   */
  public final byte readByte() {
    try {
      byte b = dataIn.readByte();

      if (logging) {
        byte[] msg = new byte[1];
        msg[0] = b;
        
        // Decoded with the platform default charset; the returned byte itself is not altered.
        logger.info("readByte(): " + new String(msg));
      }

      bytesRead += 1;

      return b;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @return number of bytes read so far
   */
  public final synchronized long getBytesRead() {
    return bytesRead;
  }

  /**
   * Changes logging mode.
   * 
   * @param log logging vs. non-logging mode
   */
  public final void setLogging(final boolean log) {
    this.logging = log;
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged, checked
    // or not.
    throw (T) thrown;
  }
}
