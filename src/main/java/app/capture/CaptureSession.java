package app.capture;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.apache.log4j.Logger;

import app.assets.ScreenCanvas;
import com.tornebex.smartcontrol.viewer.application.ViewerFrame;

/**
 * The CaptureSession class is a customizable class for capturing images as Java objects and storing
 * them all together as a video file on the local file system. It is usually used to capture the
 * user's screen.
 */
public final class CaptureSession {

	static Logger log = Logger.getLogger(MovieWriter.class);

	// possible states for the session, only one at a time of each session
	/**
	 * Used as status code when session has stopped
	 */
	public static short STATE_STOPPED = 0;
	/**
	 * Used as status code when session has started
	 */
	public static short STATE_RECORDING = 1;

	/**
	 * This array holds the available output formats
	 */
	public final static String[] FORMAT_NAMES = new String[] {
		"Quicktime (.mov)",
		"AVI (.avi)"
	};

	// the component to capture, or null when a ScreenCanvas is captured
	private Component component;
	
	// the screen image source to capture, or null when a component is captured
	private ScreenCanvas imageSource;

	// the running FrameGrabber (thread)
	FrameGrabber grabber;

	// true while grabbing or encoding is in progress
	boolean running = false;

	// the used framerate when initializing this CaptureSession
	int frameRate;
	
	// the name of the output file with suffix
	String outputName;

	// the desired output format
	short outputFormat;

	// the size of the captured frames
	int width,height;

	// this object holds all the objects, that listen to this.notifyListeners()
	private Vector listeners = new Vector();

	/**
	 * The <code>maxDuration</code> value determines the maximum time in seconds the FrameGrabber
	 * is allowed to record data
	 */
	long maxDuration;

	/**
	 * creates a new CaptureSession which captures the <code>component</code>
	 *
	 * @param component the component to be captured
	 * @param frameRate the framerate thus how often the given component should be grabbed per second
	 * @param maxDuration the maximum duration for this capture session in seconds or -1 for infinte
	 * @param outputName the name of the output file with suffix
	 * @param outputFormat the desired format
	 */
	public CaptureSession(Component component, int frameRate, long maxDuration, String outputName, short outputFormat) {
		// Exactly one of component and imageSource is set; start() picks the grabber constructor
		// by testing imageSource for null.
		this.component = component; this.imageSource = null;
		this.frameRate = frameRate;
		this.outputName = outputName;
		this.outputFormat = outputFormat;
		// Only -1 means unlimited; it maps to Long.MAX_VALUE so the grabber's elapsed-seconds
		// comparison never ends the loop.
		if(maxDuration == -1)
			this.maxDuration = Long.MAX_VALUE;
		else
			this.maxDuration = maxDuration;
		
		// when taking the component's size, it is usually unaligned to %4=0, so
		// the output width/height must be  reduced to fully align.
		int componentWidth = component.getWidth();
		int componentHeight = component.getHeight();
		log.info("original component size="+componentWidth+"x"+componentHeight);
		// Rounds down to a multiple of 4, e.g. 803x601 becomes 800x600; the component itself is
		// resized so the grabber's image matches.
		componentWidth = componentWidth - (componentWidth%4);
		componentHeight = componentHeight - (componentHeight%4);
		component.setSize(componentWidth,componentHeight);
		this.width = componentWidth; this.height = componentHeight;
		log.info("altered component size="+componentWidth+"x"+componentHeight);
	}

	/**
	 * creates a new CaptureSession which captures the <code>imageSource</code>
	 *
	 * @param imageSource the ScreenCanvas to capture
	 * @param frameRate the framerate thus how often the given component should be grabbed per second
	 * @param maxDuration the maximum duration for this capture session in seconds or -1 for infinte
	 * @param outputName the name of the output file with suffix
	 * @param outputFormat the desired format
	 */
	public CaptureSession(ScreenCanvas imageSource, int frameRate, long maxDuration, String outputName, short outputFormat) {
		this.component  = null; this.imageSource = imageSource;
		this.frameRate = frameRate;
		this.outputName = outputName;
		this.outputFormat = outputFormat;
		if(maxDuration == -1)
			this.maxDuration = Long.MAX_VALUE;
		else
			this.maxDuration = maxDuration;
		// Takes one snapshot only to learn the frame size; width and height are never adjusted on
		// this path.
		BufferedImage captureBuffer = imageSource.captureSnapshot();
		this.width = captureBuffer.getWidth();
		this.height = captureBuffer.getHeight();
		if(!(width%4 == 0 && height%4 == 0)) {
			log.error("provided data width and/or height is no multiple of 4");
			// Listeners cannot be registered yet inside the constructor, so this error reaches
			// nobody and construction still succeeds.
			notifyListeners((short) -1); // error
		}		
	}
	
	/**
	 * Start the capture session
	 */
	public final void start() {
		// Set before the grabber runs; only the grabber clears it, after encoding and temp cleanup
		// finish.
		this.running = true;
		if(this.imageSource == null)
			this.grabber = new FrameGrabber(this,component);
		else
			this.grabber = new FrameGrabber(this,imageSource);
		// Listeners hear "recording started" before the thread starts, so no grabber event can
		// precede it.
		notifyListeners((short) 1); // recording started
		this.grabber.start();
	}

	/**
	 * Stop the capture session
	 */
	public final void stop() {
		// Throws NullPointerException if start() was never called. Stopping is only a request; the
		// grabber finishes its current frame, then encodes.
		this.grabber.requestStop();
		notifyListeners((short) 3); // recording stopped
	}

	/**
	 * gets called by the <code>MovieWriter</code> to report progress
	 *
	 * @param event a ProgressEvent
	 */
	public final void onProgress(ProgressEvent event) {
		// -1 is the encoding progress code
		if(event.getCode() == -1) {
			// The payload is expected to be an Integer percentage; any other type fails the cast.
			Integer percentageDone = (Integer)event.getPayload();
			CaptureSession creator = this;
			int responseCode = 6;
			for(int i=0;i<creator.listeners.size();i++) {
				// Every listener is a ViewerFrame, since addListener only accepts that type.
				ViewerFrame currentListener = ( ViewerFrame)creator.listeners.get(i);
				// 6 reports the encoding progress
				currentListener.onRecordingEvent(new CaptureEvent(creator,creator,(short) 6,percentageDone));
			}
		}
	}

	/**
	 * adds a listener to the list of registered listeners
	 *
	 * @param listener the listener to be added
	 */
	public final void addListener(ViewerFrame listener) {
		// Duplicates are ignored, so each listener gets one callback per event.
		if(!listeners.contains(listener))
			listeners.add(listener);
	}


	/**
	 * notifies all listeners
	 *
	 * @param code the <code>CaptureEvent</code> code of the notification
	 */
	void notifyListeners(short code) {
		for(int i=0;i<listeners.size();i++) {
			ViewerFrame currentListener = (ViewerFrame)listeners.get(i);
			// Callbacks run on the calling thread, which is often the grabber thread, not the
			// event thread.
			currentListener.onRecordingEvent(new CaptureEvent(this,this,code));
		}
	}

	/**
	 * Returns whether the <code>CaptureSession</code> is currently running or not
	 */
	public final boolean isRunning() {
		return this.running;
	}
}
