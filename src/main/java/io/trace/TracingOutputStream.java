package io.trace;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Timer;

import org.apache.log4j.Logger;

/**
 * <code>TracingOutputStream</code> counts the written bytes and can log
 * every <code>write()</code>.
 */
public class TracingOutputStream extends FilterOutputStream {
  /** Logger. */
  private static final Logger logger = Logger.getLogger( TracingOutputStream.class );

  /** <code>FilterOutputStream</code> sink. */
  private OutputStream sink;

  /** Flag for logging vs. non-logging mode. */
  private boolean logging;

  /** Number of bytes written. */
  private long bytesWritten = 0;
  
  /** Timer for async tasks. */
  private Timer timer;
  
  /**
   * Default constructor.
   * 
   * @param out sink <code>OutputStream</code>
   * @param log logging vs. non-logging mode
   */
  public TracingOutputStream(final OutputStream out, final boolean log) {
    super(out);
    // Kept as an alias of FilterOutputStream.out so that writes go straight to the sink.
    this.sink = super.out;
    this.logging = log;
  }

  /**
   * @see java.io.FilterOutputStream#write(byte[])
   */
  public synchronized void write(final byte[] bytes) {
    try {
      if (logging) {
        // log write block
        String output = "";

        for (int i = 0; i < bytes.length; i++) {
          output += (bytes[i] + " ");
        }

        // new String(bytes) decodes with the platform default charset; only the logged text
        // depends on it.
        logger.info("write(): " + output + " (" + new String(bytes) + ")");
      }

      bytesWritten += bytes.length;
      sink.write(bytes);
    } catch (Throwable e) {
      // Rethrows checked IOExceptions from the sink without declaring them, so callers of write()
      // need no try block.
      throw sneakyThrow(e);
    }
  }

  /**
   * @see java.io.FilterOutputStream#write(byte[], int, int)
   */
  public synchronized void write(final byte[] bytes, final int off, final int len) {
    try {
      if (logging) {
        // log write block
        String output = "";

        for (int i = 0; i < len; i++) {
          output += (bytes[off + i] + " ");
        }

        byte[] msg = new byte[len];

        for (int i = 0; i < len; i++) {
          msg[i] = bytes[off + i];
        }

        logger.info("write(): " + output + " (" + new String(msg) + ")");
      }

      // Counts len, not the array length, so a partial write of a larger buffer counts only the
      // bytes sent.
      bytesWritten += len;
      sink.write(bytes, off, len);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @see java.io.FilterOutputStream#write(int)
   */
  public synchronized void write(final int b) {
    try {
      if (logging) {
        // log write
        logger.info("write(): " + b + " (" + String.valueOf((char) b) + ")");
      }

      bytesWritten += 1;
      sink.write(b);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * @return number of bytes written so far
   */
  public final synchronized long getBytesWritten() {
    return bytesWritten;
  }

  /**
   * Changes logging mode.
   * 
   * @param log logging vs. non-logging mode
   */
  public final void setLogging(final boolean log) {
    this.logging = log;
  }

  @Override
  public void close() throws IOException {
    // timer stays null until schedulePeriodicWrite() is called.
    if (timer != null) {
      timer.cancel();
    }
    // Cancelling first stops any further periodic writes to a stream that is closing.
    super.close();
  }
  
  /**
   * Schedules a repeating write task, repeating at specified interval
   * @param delay delay and interval in milliseconds
   * @param data byte array
   */
  public final void schedulePeriodicWrite(long delay, byte[] data) {

	  // A cancelled Timer cannot take new tasks, so each call replaces it; only one periodic task
	  // runs at a time.
	  if (timer!=null) {
		  timer.cancel();
	  }
	  timer = new Timer();
	  // delay is both the first wait and the period; Timer.schedule rejects a period of zero or
	  // less with IllegalArgumentException.
	  timer.schedule( new PeriodicWriteTask( this, data ) , delay, delay);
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
