/*
 * Presents the temporary frame files to JMF as a pull data source with one ImageBufferStream,
 * built in the constructor, and a duration derived from file count and frame rate. Lifecycle and
 * locator calls do nothing, since the stream reads each file when it is asked for data.
 */
package app.capture;

import java.io.File;

import javax.media.MediaLocator;
import javax.media.Time;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.PullBufferDataSource;
import javax.media.protocol.PullBufferStream;

/**
 * The <code>ImageDataSource</code> class generates data to be encoded by the Jmf
 *
 * @see ImageBufferStream
 */
final class ImageDataSource
extends PullBufferDataSource {

	/**
	 * Holds exactly one stream, set in the constructor; getStreams returns this array itself.
	 */
	private final PullBufferStream streams[] = new ImageBufferStream[1];

	private final Time duration;

	ImageDataSource(MovieWriter creator, int width, int height, int movieFrameRate, File[] files) {
		streams[0] = new ImageBufferStream(creator, width, height, movieFrameRate, files);
		// In nanoseconds, e.g. 25 files at 10 fps is 2.5 seconds; a rate of 0 throws.
		this.duration = new Time(files.length*1000000000L/movieFrameRate);
	}

	/**
	 * The files come from the constructor, so a locator is ignored and getLocator returns null.
	 */
	public final void setLocator(MediaLocator source) {}

	public final MediaLocator getLocator() { return null; }

	public final String getContentType() {
		return ContentDescriptor.RAW;
	}

	public final void connect() {}

	public final void disconnect() {}

	public final void start() {}

	public final void stop() {}

	public final PullBufferStream[] getStreams() {
		return streams;
	}

	public final Time getDuration() {
		return duration;
	}

	public final Object[] getControls() {
		return new Object[0];
	}

	public final Object getControl(String type) {
		return null;
	}

}
