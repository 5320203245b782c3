package app.capture;

import java.io.File;
import java.util.Vector;

import javax.media.ConfigureCompleteEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataSink;
import javax.media.EndOfMediaEvent;
import javax.media.Format;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Processor;
import javax.media.RealizeCompleteEvent;
import javax.media.ResourceUnavailableEvent;
import javax.media.control.TrackControl;
import javax.media.datasink.DataSinkErrorEvent;
import javax.media.datasink.DataSinkEvent;
import javax.media.datasink.DataSinkListener;
import javax.media.datasink.EndOfStreamEvent;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.FileTypeDescriptor;

import org.apache.log4j.Logger;

/**
 * Encodes the JPEG frame files of a recording into a movie at the output name (a "file://" URL)
 * with JMF: QuickTime for format 0, AVI for format 1. The frames pass through ImageDataSource and
 * ImageBufferStream into a Processor, whose output a DataSink writes.
 */
public final class MovieWriter implements ControllerListener, DataSinkListener {

	/**
	 * Package-visible so ImageBufferStream logs through it.
	 */
	static Logger log = Logger.getLogger(MovieWriter.class);

	private final int width;
	private final int height;
	private final int frameRate;
	private final Vector frameFiles;
	private final String outputName;
	private final short outputFormat;
	private CaptureSession session;

	/**
	 * Guards failed and fileDone, which the JMF listener callbacks set from other threads.
	 */
	private final Object lock = new Object();
	private boolean failed;
	private boolean fileDone;

	public MovieWriter(int width, int height, int frameRate, Vector frameFiles, String outputName, short outputFormat) {
		this.width = width;
		this.height = height;
		this.frameRate = frameRate;
		this.frameFiles = frameFiles;
		this.outputName = outputName;
		this.outputFormat = outputFormat;
	}

	public void setCaptureSession(CaptureSession session) {
		this.session = session;
	}

	/**
	 * Writes the movie. Codes of the EncodingException: 1 out of memory, 2 no way to write the
	 * format (no processor, track format or sink for it, or the file cannot be written), 0 any
	 * other failure.
	 */
	public void encode() throws EncodingException {
		File[] files = new File[frameFiles.size()];
		for (int i = 0; i < files.length; i++) {
			files[i] = new File(String.valueOf(frameFiles.get(i)));
		}
		Processor processor = null;
		DataSink sink = null;
		try {
			processor = Manager.createProcessor(new ImageDataSource(this, width, height, frameRate, files));
			processor.addControllerListener(this);
			processor.configure();
			waitFor(processor, Processor.Configured);
			// Any format other than 1 produces QuickTime.
			processor.setContentDescriptor(new ContentDescriptor(
					outputFormat == 1 ? FileTypeDescriptor.MSVIDEO : FileTypeDescriptor.QUICKTIME));
			TrackControl[] tracks = processor.getTrackControls();
			// Only the first track is configured, with the first format it supports.
			Format[] formats = tracks.length == 0 ? null : tracks[0].getSupportedFormats();
			if (formats == null || formats.length == 0) {
				log.error("no track format to write " + outputName);
				throw new EncodingException(this, (short) 2);
			}
			tracks[0].setFormat(formats[0]);
			processor.realize();
			waitFor(processor, Processor.Realized);
			sink = Manager.createDataSink(processor.getDataOutput(), new MediaLocator(outputName));
			sink.addDataSinkListener(this);
			sink.open();
			processor.start();
			sink.start();
			// There is no timeout. If the sink sends neither end of stream nor an error, encode()
			// waits forever.
			synchronized (lock) {
				while (!fileDone) {
					lock.wait();
				}
			}
			if (failed) {
				throw new EncodingException(this, (short) 2);
			}
			log.info("movie written to " + outputName);
		} catch (EncodingException e) {
			// Rethrown as-is so the codes set above are not turned into 0 by the general catch.
			throw e;
		} catch (OutOfMemoryError e) {
			log.error("out of memory while encoding", e);
			throw new EncodingException(this, (short) 1);
		} catch (javax.media.NoProcessorException | javax.media.NoDataSinkException | java.io.IOException e) {
			log.error("cannot encode " + outputName, e);
			throw new EncodingException(this, (short) 2);
		} catch (Exception e) {
			log.error("encoding failed", e);
			throw new EncodingException(this, (short) 0);
		} finally {
			// The sink is closed before the processor, on success and on failure.
			if (sink != null) {
				sink.close();
			}
			if (processor != null) {
				processor.removeControllerListener(this);
				processor.close();
			}
		}
	}

	/** Waits until the processor reaches the state; a refused transition fails the encoding. */
	private void waitFor(Processor processor, int state) throws Exception {
		synchronized (lock) {
			// Processor states compare numerically, so Configured is reached before Realized. A
			// failure also ends the wait.
			while (processor.getState() < state && !failed) {
				lock.wait();
			}
		}
		if (failed) {
			throw new EncodingException(this, (short) 2);
		}
	}

	public void controllerUpdate(ControllerEvent event) {
		if (event instanceof EndOfMediaEvent) {
			// the sink ends its stream only once the processor has stopped and closed
			event.getSourceController().stop();
			event.getSourceController().close();
		}
		synchronized (lock) {
			if (event instanceof ResourceUnavailableEvent) {
				failed = true;
			}
			// A refused resource sets failed and wakes waitFor() so it can throw.
			if (event instanceof ConfigureCompleteEvent || event instanceof RealizeCompleteEvent
					|| event instanceof ResourceUnavailableEvent) {
				lock.notifyAll();
			}
		}
	}

	public void dataSinkUpdate(DataSinkEvent event) {
		synchronized (lock) {
			if (event instanceof DataSinkErrorEvent) {
				failed = true;
			}
			// An error also sets fileDone, so encode() stops waiting and then throws code 2.
			if (event instanceof EndOfStreamEvent || event instanceof DataSinkErrorEvent) {
				fileDone = true;
				lock.notifyAll();
			}
		}
	}

	/** Hands the encoding progress (code -1, an Integer percentage) to the capture session. */
	void notifyListeners(short code, Object payload) {
		// Without a session, progress reports are dropped.
		if (session != null) {
			session.onProgress(new ProgressEvent(this, this, code, payload));
		}
	}
}
