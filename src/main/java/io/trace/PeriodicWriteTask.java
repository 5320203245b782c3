package io.trace;

import java.io.IOException;
import java.util.TimerTask;

/**
 * Timer task that writes a fixed byte array to a <code>TracingOutputStream</code>.
 */
final class PeriodicWriteTask extends TimerTask {


	  private byte[] data;
	
	  private TracingOutputStream stream;
	 
	  public PeriodicWriteTask( TracingOutputStream stream, byte[] data) {
	    super();
	    this.stream = stream;
	    this.data   = data;
	  }

	  /**
	   * @see java.util.TimerTask#run()
	   */
	  public final void run() {
	    try {
	      stream.write(data);
	    } catch (Exception e) {
	      // write() passes I/O errors on undeclared; those are ignored here
	      if (!(e instanceof IOException)) {
	        // A failing periodic write is swallowed so the Timer thread keeps running; any other
	        // exception cancels this Timer.
	        throw e;
	      }
	    }
	  }
}
