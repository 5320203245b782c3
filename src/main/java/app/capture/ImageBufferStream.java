package app.capture;

import java.awt.Dimension;
import java.io.File;
import java.io.RandomAccessFile;

import javax.media.Buffer;
import javax.media.Format;
import javax.media.format.VideoFormat;
import javax.media.protocol.ContentDescriptor;
import javax.media.protocol.PullBufferStream;

/*
 * The <code>ImageBufferStream</code> class generates data to be encoded by the Jmf.
 *
 * @see ImageDataSource
 */
final class ImageBufferStream implements PullBufferStream {

	// the temporary image files, read in this order
	private final File[] files;

	// the format of the BufferStream
	private final VideoFormat format;

	// index of the next data to be read
	private int readIndex;

	// the end has been reached (becomes true with <code>this.readIndex >= files.length</code>)
	private boolean endReached;

	// the sequence number of the next frame - is increased in every "read()"
	private long repetitions;

	// the associated MovieWriter (used to notify with progress data)
	private MovieWriter writer;

	/**
	 * The files are read in array order; their position sets each frame's timestamp.
	 */
	public ImageBufferStream(MovieWriter writer, int width, int height, int movieFrameRate, File[] files) {
		this.writer = writer;

		this.readIndex = 0;
		this.endReached = false;
		this.repetitions = 0;

		this.files = files;

		this.format = new VideoFormat(VideoFormat.JPEG, new Dimension(width, height), Format.NOT_SPECIFIED, Format.byteArray, movieFrameRate);

	}

	public final boolean willReadBlock() {
		return false;
	}

	/**
	 * Each call delivers one whole JPEG file as one key frame; after the last file it signals end
	 * of media.
	 */
	public final void read(Buffer asked) {
		try {
			// -1 reports the encoding progress
			this.writer.notifyListeners((short) -1, new Integer((100*this.readIndex)/Math.max(1, this.files.length)));
			// End of recording?
			if (this.readIndex >= this.files.length) {
				MovieWriter.log.debug("Done reading all images.");
				asked.setEOM(true);
				asked.setOffset(0);
				asked.setLength(0);
				this.endReached = true;
				return;
			}

			// Read an image
			File file = this.files[this.readIndex];
			this.readIndex++;
			try (RandomAccessFile raFile = new RandomAccessFile(file, "r")) {

			byte[] data = null;
			// Check if the temp buffer is large enough
			if ((data = (byte []) asked.getData()) == null || data.length < raFile.length()) {
				data = new byte[(int)raFile.length()];
				asked.setData(data);
			}

			// Fill the temp buffer with data
			raFile.readFully(data, 0, (int)raFile.length());

			// Timestamp in nanoseconds: at 10 fps frame 3 is 3*100ms = 300,000,000ns.
			asked.setTimeStamp((long) (this.repetitions*(1000.0f/format.getFrameRate())*1E6f));
			asked.setSequenceNumber(this.repetitions++);
			asked.setOffset(0);
			asked.setLength((int)raFile.length());
			asked.setFormat(format);
			asked.setFlags(asked.getFlags() | Buffer.FLAG_KEY_FRAME);
			}
		} catch (Exception e) {
			// A failed read is logged and its buffer discarded, and the stream continues.
			MovieWriter.log.error("exception occurred",e);
			asked.setDiscard(true);
		}
	}

	public final Format getFormat() {
		return format;
	}

	public final ContentDescriptor getContentDescriptor() {
		return new ContentDescriptor(ContentDescriptor.RAW);
	}

	public final long getContentLength() {
		return LENGTH_UNKNOWN;
	}

	public final boolean endOfStream() {
		return this.endReached;
	}

	public final Object[] getControls() {
		return new Object[0];
	}

	public final Object getControl(String type) {
		return null;
	}
}
