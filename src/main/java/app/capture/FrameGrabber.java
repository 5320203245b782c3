package app.capture;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.Vector;

import app.assets.ScreenCanvas;

/**
 * The <code>FrameGrabber</code> class captures a very quick succession of images of any object derived
 * from a java.awt.Component. Data grabbing is stopped when the limit of time is exceeded.
 */
final class FrameGrabber extends Thread {

	// the component to capture images of
	private Component component;
	/**
	 * Exactly one of component and source is non-null; run() branches on component.
	 */
	private ScreenCanvas source;

	// this one determines if the user requested to stop the process.
	private boolean stopRequested = false;

	// this one is used as index when writing the temporary frames to the local file system
	private int fileIndex = 0;

	// this is a list of all filenames passed to the encoder
	private Vector frameFiles = new Vector();

	// holds the temporary directory's name (with ending file separator '/')
	private String tempDir;

	// the owner of this FrameGrabber-Thread
	private CaptureSession owner;

	private int averageFps;

	FrameGrabber(CaptureSession owner, ScreenCanvas source) {
		super();

		this.owner = owner;
		this.component = null;
		this.source = source;
	}

	FrameGrabber(CaptureSession owner, Component component) {
		super();

		this.owner = owner;
		this.component = component;
		this.source = null;
	}

	/**
	 * Grabs frames until the time limit or a stop request, then encodes on this same thread and
	 * deletes the temp frames.
	 */
	public final void run() {
		// the temporary directory
		this.tempDir = System.getProperty("user.dir") + "/_tmp/";
		File tmp = new File(this.tempDir);
		if(!tmp.exists())
			tmp.mkdir();
		// delete old contents first
		File[] oldStuff = tmp.listFiles();
		// listFiles() returns null if the directory could not be created, which would throw here.
		for(int i=0;i<oldStuff.length;i++)
			oldStuff[i].delete();
		BufferedImage image = null;
		if(this.component != null) {
			int width = this.component.getWidth();
			int height = this.component.getHeight();
			// Sized once from the component, which CaptureSession has already aligned to multiples
			// of 4.
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		}

		long now = 0;
		long elapsed = 0;
		long deltaTime = 0;

		boolean framerateWasAdjusted = false;// true after first framerate adjust operations
		int tooSlowCycles = 0;
		// elapsed is recorded time, advanced by one frame interval per frame, not wall-clock time.
		while ((elapsed/1000) < owner.maxDuration && !this.stopRequested) {
			// the time taken to take the screenshot, write it to disk and note it for stitching
			long workingTime = new Date().getTime();


			// The index advances even when the write fails, so the names stay sequential; a failed
			// file is still added to the list.
			String saveFilename = this.tempDir + (this.fileIndex++) + ".dat";
			if(this.component == null) {
				// make a screenshot, save it to a buffer and write this to the disk
				BufferedImage sourceImage = this.source.captureSnapshot();
				try {
					try (FileOutputStream out = new FileOutputStream(saveFilename)) {
					JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
					JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(sourceImage);
					// Quality 1 is maximum JPEG quality for snapshot frames; the component path
					// uses the encoder defaults.
					param.setQuality(1f, false);
					encoder.setJPEGEncodeParam(param);
					encoder.encode(sourceImage);
					}
				} catch (Exception e) {
					CaptureSession.log.error("could not save image", e);
					owner.notifyListeners((short) -1); // error
				}
			} else {
				Component c = this.component;
				Graphics2D g = image.createGraphics();
				// Locks the component while painting so it is not changed during the paint.
				synchronized (c) {
					c.paint(g);
				}

				try {
					// Write generated image to disk
					try (FileOutputStream out = new FileOutputStream(saveFilename)) {

					// Encode as JPEG
					JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
					encoder.encode(image);
					}
				} catch (Exception e) {
					CaptureSession.log.error("could not save image", e);
					owner.notifyListeners((short) -1); // error
				}
			}

			// remember the frame file for encoding
			this.frameFiles.add(saveFilename);

			// advance the recorded time by one frame interval
			elapsed += (1000/owner.frameRate);

			// wait until the next cycle starts
			deltaTime = new Date().getTime()-workingTime;
			CaptureSession.log.debug("time for processing frame was " + deltaTime + "ms");
			// At 10 fps each frame has 100ms; a frame taking 130ms gives -30, so there is no
			// sleep.
			long zzz = 1000/owner.frameRate - deltaTime;

			// adjust to an unavoidable framerate, if needed
			if(zzz < 0 && !framerateWasAdjusted && frameFiles.size() > 2 && frameFiles.size() < 8) {
				owner.frameRate = (int)(1000/deltaTime);
				if(owner.frameRate < 2) // min. framerate is 2 ;)
					owner.frameRate = 2;
				CaptureSession.log.info("adjusting framerate to " + owner.frameRate + " fps (=" + 1000/owner.frameRate + "ms)");
				framerateWasAdjusted = true;
				owner.notifyListeners((short) 8); // framerate adjusted
			} else if(zzz < 0 && (framerateWasAdjusted || frameFiles.size() >= 8)) {
				// the last n frames took too long to capture
				tooSlowCycles++;
				// Gives up after about three seconds' worth of consecutive late frames, e.g. 30 at
				// 10 fps; any frame with spare time resets the count.
				if(tooSlowCycles >= 3*owner.frameRate) {
					CaptureSession.log.warn("the last " + tooSlowCycles + " frames took too long (last one " + deltaTime + "ms), but should be no langer than " + 1000/owner.frameRate + " ms");
					owner.notifyListeners((short) 9); // grabbing too slow
					break; // stop with recording, grab frames too slow
				}
			} else if(zzz > 0)
				tooSlowCycles = 0; // reset this to 0

			try {
				Thread.sleep(zzz > 0 ? zzz : 0);
			} catch (InterruptedException exception) {}

			// report when the time limit is reached
			if((elapsed/1000) >= owner.maxDuration) {
				owner.notifyListeners((short) 2); // time limit reached
			}
		}
		// Integer division over at least one second; 25 frames over 2s gives 12.
		averageFps = frameFiles.size()/(int)Math.max(1, elapsed/1000);
		CaptureSession.log.info("grabbed " + frameFiles.size() + " frames in " + (int)(elapsed/1000) + "s");
		CaptureSession.log.info("resulting average framerate is " + averageFps + "fps");

		CaptureSession creator = this.owner;
		creator.notifyListeners((short) 4); // grabbing finished
		creator.notifyListeners((short) 5); // start encoding

		CaptureSession source = creator;
		// Reads back through the owner, which still holds this grabber, so these are this thread's
		// own list and rate.
		Vector frameFiles = source.grabber.getFrameFiles();
		int ensuredFPS = source.grabber.getAverageFps();
		try {
			// create a new Encoder and start the Encoding
			MovieWriter encoder = new MovieWriter(source.width,source.height,ensuredFPS,frameFiles,source.outputName,source.outputFormat);
			encoder.setCaptureSession(source);
			encoder.encode();
			source.notifyListeners((short) 7); // encoding finished
		} catch (EncodingException e) {
			CaptureSession.log.error("exception occurred during video creation", e);
			// error occurred during encoding
			if(e.getCode() == 1) {
				// the memory is too full - give a clear message
				source.notifyListeners((short) 10);
			} else if(e.getCode() == 2) {
				// an unknown IO error occurred
				source.notifyListeners((short) 11);
			} else if(e.getCode() == 0) {
				// Codes other than 0, 1 and 2 send no notification.
				source.notifyListeners((short) -1);
			}
		} finally {
			// delete temp files
			for(int i=0;i<source.grabber.getFrameCount();i++) {
				// Deletes by index up to fileIndex, covering every file named, including failed
				// writes.
				File temp = new File(source.grabber.getTempDir(),""+i+".dat");
				temp.delete();
			}
		}

		// now, all actions are complete
		creator.running = false;
		// running is cleared before this final event, so listeners see isRunning() false.
		creator.notifyListeners((short) 0); // stopped Grabbing
	}

	final int getAverageFps() {
		return averageFps;
	}

	final void requestStop() {
		this.stopRequested = true;
	}

	final Vector getFrameFiles() {
		return this.frameFiles;
	}

	final String getTempDir() {
		return this.tempDir;
	}

	final int getFrameCount() {
		return this.fileIndex;
	}
}
