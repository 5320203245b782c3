/*
 * Shows the device's remote framebuffer and forwards local input to the device. configureFormat,
 * reached through start or applyPixelFormat, sends the framebuffer size and pixel format, records
 * bitsPerPixel and trueColour, and then calls refresh. refresh allocates a back-buffer image and a
 * pixel array wrapped by an animated MemoryImageSource. drawRaw decodes each incoming rectangle
 * into that array and draws the changed area into the back buffer, and drawCopy moves areas inside
 * it. paintComponent scales the back buffer into the component, rotating it for some orientations,
 * or shows a disconnected picture when there is no back buffer.
 */
package com.tornebex.smartcontrol.viewer.canvas;

import com.tornebex.smartcontrol.viewer.applet.SmartControl;
import com.tornebex.smartcontrol.viewer.applet.ViewerConnection;
import com.tornebex.smartcontrol.viewer.phone.Phone;

import app.log.Logger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.io.IOException;

import javax.swing.JComponent;

public class RemoteScreen extends JComponent {
	private static Logger logger = Logger.getInstance();
	
	private SmartControl control;
	private ViewerConnection client;

	private ColorModel model4Bit, model8Gray, model8Color, model12Bit;
	private ColorModel model16Bit, model24Bit;
	/**
	 * bitsPerPixel and trueColour (1 for true colour, 0 for palette) are set by configureFormat.
	 * Together they choose the pixel array and colour model in refresh and the decoder in drawRaw.
	 */
	private int bitsPerPixel; 
	private int trueColour;
	/**
	 * Display scale as a fraction, such as 1.5 for 150 percent. setScale sizes the component with
	 * it, and handleMouse divides by it to undo the scaling.
	 */
	private double scale;
	
	private Graphics2D rotatedGraphics;
	
	/** the screen image */
	private Image screenImage;
	private BufferedImage disconnectedImage;
	
	/**
	 * Graphics of screenImage. drawRaw and drawCopy paint into it, and paintComponent shows the
	 * result.
	 */
	private Graphics backBufferGraphics;
	/**
	 * pixelImage is produced by imageSource. The source reads pixelBytes in 4- and 8-bit modes and
	 * pixelInts in wider ones; after refresh, at most one of the two arrays is set.
	 */
	private Image pixelImage;
	private MemoryImageSource imageSource;
	private byte[] pixelBytes;
	private int[] pixelInts;
	/**
	 * Frame rate below which drawRaw also requests repaints itself.
	 */
	private double threshold;
	private int frameCounter = 0;
	
	public RemoteScreen(SmartControl control, ViewerConnection client) {
		this.control = control;
		this.client = client;
		
		scale = 1.0D;
		threshold = control.getSettings().getRepaintThreshold();
		
		String imageFileName = "disconnected.gif";

		// create image
		Image image = control.loadImage(imageFileName);
		
		// wait until it is loaded
		for (int i = 0; i < 3; i++) {
			// Stops at the first wait that ends without a load error, after at most three tries.
			// Each failure is logged with the tracker status.
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(image, 1);
			
			try {
				tracker.waitForID(1);
			} catch (InterruptedException e) {
			}
			if (!tracker.isErrorAny()) {
				break;
			}
			
			logger.logError("an error (" + tracker.statusID(1, false) + ") occurred while loading image \""
					+ imageFileName + "\"");
		}
		
		BufferedImage tmpImage;
		// Anything that is not already a BufferedImage is copied into an ARGB one, so its width
		// and height can be read without an observer when painting. An image that failed to load
		// becomes a blank one of 1 by 1.
		if (image instanceof BufferedImage) {
			tmpImage = (BufferedImage)image;
		} else {		
			tmpImage = new BufferedImage(image == null ? 1 : image.getWidth(null), image == null ? 1 : image.getHeight(null),
						BufferedImage.TYPE_INT_ARGB);
			Graphics2D h = tmpImage.createGraphics();
			h.drawImage(image, 0, 0, null);
			h.dispose();
		}
		disconnectedImage = tmpImage;
		
		// Each mask selects the red, green and blue bits of one pixel value. For example, 16-bit
		// 0xF800/0x7E0/0x1F gives 5 bits of red, 6 of green and 5 of blue.
		model4Bit = new DirectColorModel(4, 0xF, 0xF, 0xF);
		// The same mask is used for all three channels, so each value becomes a gray level.
		model8Gray = new DirectColorModel(8, 0xFF, 0xFF, 0xFF);
		// 3 bits red, 3 green and 2 blue, matching the maxima 7, 7, 3 and shifts 0, 3, 6 that
		// configureFormat sends.
		model8Color = new DirectColorModel(8, 0x07, 0x38, 0xC0);
		// Red is in the low nibble and blue in the high one, matching shifts 0, 4, 8.
		model12Bit = new DirectColorModel(12, 0xF, 0xF0, 0xF00);
		model16Bit = new DirectColorModel(16, 0xF800, 0x7E0, 0x1F);
		model24Bit = new DirectColorModel(24, 0xFF0000, 0xFF00, 0xFF);
	}

	public final void start() throws IOException {
		configureFormat();
	}
	
	/**
	 * Places this component over the phone's screen area at the given percentage. With no skin and
	 * a live connection it uses the remote screen's size, and otherwise the phone's size. Offsets
	 * scale as well: an offset of 20 at 150 percent becomes 30.
	 */
	public final void setScale(int percent) {
		scale = percent / 100D;
		int x;
		int y;
		if (!control.getScreen().hasSkinImage() && client.isConnected()) {
			 x = (int)(client.connection.getScreenWidth() * scale);
			 y = (int)(client.connection.getScreenHeight() * scale);
			 
			 int offX = (int)(control.getPhone().getOffsetX() * scale);
			 int offY = (int)(control.getPhone().getOffsetY() * scale);
			 setBounds(offX, offY, x, y);
		} else {
			x = (int)(control.getPhone().getWidth() * scale);
			y = (int)(control.getPhone().getHeight() * scale);
			 
			int offX = (int)(control.getPhone().getOffsetX() * scale);
			int offY = (int)(control.getPhone().getOffsetY() * scale);
			setBounds(offX, offY, x, y);
		}
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Until refresh creates a back buffer, a view without a skin shows the disconnected
		// picture centred, with a caption below it. With a skin, nothing is drawn here.
		if (screenImage == null) {
			if (!control.getScreen().hasSkinImage()) {
				int x0 = getWidth() / 2;
				int y0 = getHeight() / 2;
				g.drawString("(not connected)", x0 - 45, y0 + 70);
				int w = disconnectedImage.getWidth();
				int h = disconnectedImage.getHeight();
				g.drawImage(disconnectedImage, x0 - (w / 2), y0 - (h / 2), w, h, null);
			}
		} else {		
			// Locks the image so that refresh cannot swap it in the middle of a draw.
			synchronized (screenImage) {
				// Rotation in degrees for the device's current orientation, as the phone maps it.
				int rotation = control.getPhone().rotationFor(client.connection.orientation);	
				
				switch(rotation) {
					case 90:
						if (!control.getScreen().hasSkinImage()) {
							g.drawImage(screenImage, 0, 0, getWidth(), getHeight(), null);
						} else {
							// After a quarter turn about the origin, the image is drawn at (0,
							// -width) with size height by width. That rectangle lands exactly on
							// the component's width by height area.
							rotatedGraphics = (Graphics2D)g.create(0, 0, getWidth(), getHeight());
							rotatedGraphics.rotate(Math.toRadians(rotation), 0, 0);
							rotatedGraphics.drawImage(screenImage, 0, getWidth() * -1, getHeight(), getWidth(), null);
							rotatedGraphics.dispose();
						}
						break;
						
					case 270:
						if (control.getScreen().hasSkinImage()) {
							rotatedGraphics = (Graphics2D)g.create(0, 0, getWidth(), getHeight());
							rotatedGraphics.rotate(Math.toRadians(90), 0, 0);
							rotatedGraphics.drawImage(screenImage, 0, getWidth() * -1, getHeight(), getWidth(), null);
							rotatedGraphics.dispose();
						} else {
							// Without a skin, 270 is drawn as a half turn: the image at (-width,
							// -height) flips back over the component.
							rotatedGraphics = (Graphics2D)g.create(0, 0, getWidth(), getHeight());
							rotatedGraphics.rotate(Math.toRadians(180), 0, 0);
							rotatedGraphics.drawImage(screenImage, getWidth() * -1, getHeight() * -1, getWidth(), getHeight(), null);
							rotatedGraphics.dispose();
						}
						break;
						
					case 0:
					default:
						g.drawImage(screenImage, 0, 0, getWidth(), getHeight(), null);
						break;
				}
			}
		}
	}
	
	/**
	 * Remote screen size, halved on each side when reduced resolution is on. For example, 480x800
	 * gives 240x400; integer division also turns 481 into 240.
	 */
	public final Dimension getScreenSize() {
		int w = client.connection.getScreenWidth();
		int h = client.connection.getScreenHeight();
		if (control.getSettings().getReduceResolution()) {
			w /= 2;
			h /= 2;
		}
		return new Dimension(w, h);
	}
	
	/**
	 * The pixel format sent to the device must match bitsPerPixel and trueColour, because
	 * refresh and drawRaw pick their decoding from those two fields. If no setting
	 * matches, the previous format is kept.
	 */
	public final void configureFormat() throws IOException {
		// refresh, called at the end, reads the framebuffer width and height back from the
		// connection.
		Dimension remoteSize = getScreenSize();
		client.connection.setFramebufferSize(remoteSize.width, remoteSize.height);

		// 32-bit true-color mode
		if (control.getSettings().isColor32Bit()) {
			client.connection.setPixelFormat(32, 24, false, 1,
				255, 255, 255, 16, 8, 0,
				control.getSettings().getReduceResolution());
			bitsPerPixel = 32;
			trueColour = 1;
		} else if (control.getSettings().isColor24Bit()) {
			client.connection.setPixelFormat(24, 24, false, 1,
				255, 255, 255 ,16, 8, 0,
				control.getSettings().getReduceResolution());
			bitsPerPixel = 24;
			trueColour = 1;
		} else if (control.getSettings().isColor16Bit()) {
			// 5-6-5 layout: maxima 31, 63, 31 with red shifted 11 and green 5, which is what
			// model16Bit decodes.
			client.connection.setPixelFormat(16, 16, false, 1,
				31, 63, 31, 11, 5, 0,
				control.getSettings().getReduceResolution());				
			bitsPerPixel = 16;
			trueColour = 1;
		} else if (control.getSettings().isColor12Bit()) {
			client.connection.setPixelFormat(12, 12, false, 1,
				15, 15, 15, 0, 4, 8,
				control.getSettings().getReduceResolution());
			bitsPerPixel = 12;
			trueColour = 1;
		} else if (control.getSettings().isColor8Bit()) {
			client.connection.setPixelFormat(8, 8, false, 1,
				7, 7, 3, 0, 3, 6,
				control.getSettings().getReduceResolution());
			bitsPerPixel = 8;
			trueColour = 1;
		} else if (control.getSettings().isPalette8Bit()) {
			// Palette modes send trueColour 0. refresh then decodes 8-bit values with the gray
			// model and 4-bit values with model4Bit.
			client.connection.setPixelFormat(8, 8, false, 0,
				7, 7, 3, 0, 3, 6,
				control.getSettings().getReduceResolution());
			bitsPerPixel = 8;
			trueColour = 0;
		} else if (control.getSettings().isPalette4Bit()) {
			client.connection.setPixelFormat(4, 4, false, 0,
				3, 1, 1, 0, 2, 3,
				control.getSettings().getReduceResolution());
			bitsPerPixel = 4;
			trueColour = 0;
		}
		
		refresh();
	}
	
	/**
	 * Allocates the buffers for the current framebuffer size and pixel mode. It does nothing while
	 * the width or height is 0 or less.
	 */
	public final void refresh() {		
		int stride = client.connection.getFramebufferWidth();
		int h = client.connection.getFramebufferHeight();

		if (stride > 0 && h > 0) {

			// create image
			
			if (screenImage == null) {
				screenImage = control.createImage(stride, h);
				backBufferGraphics = screenImage.getGraphics();
				backBufferGraphics.setColor(Color.BLACK);
				backBufferGraphics.fillRect(0, 0, stride, h);
			} else if (screenImage.getWidth(null) != stride
					|| screenImage.getHeight(null) != h) {
				synchronized (screenImage) {
					screenImage = control.createImage(stride, h);
					backBufferGraphics = screenImage.getGraphics();
				}
			}
			
			// Arrays are reallocated on every call with a positive size, so they always match the
			// mode just set. For example, 240x320 needs 76800 entries, one per pixel even in 4-bit
			// mode.
			pixelBytes = null;
			pixelInts = null;

			int pixelCount = stride * h;
			if (bitsPerPixel == 4) {
				pixelBytes = new byte[pixelCount];
				imageSource = new MemoryImageSource(stride, h, model4Bit,
						pixelBytes, 0, stride);				
			} else if (bitsPerPixel == 8 && trueColour == 0) {
				pixelBytes = new byte[pixelCount];
				imageSource = new MemoryImageSource(stride, h, model8Gray,
						pixelBytes, 0, stride);
			} else if (bitsPerPixel == 8 && trueColour == 1) {
				pixelBytes = new byte[pixelCount];
				imageSource = new MemoryImageSource(stride, h, model8Color,
						pixelBytes, 0, stride);
			} else
			if (bitsPerPixel == 12) {
				pixelInts = new int[pixelCount];				
				imageSource = new MemoryImageSource(stride, h, model12Bit,
						pixelInts, 0, stride);
			} else
			if (bitsPerPixel == 16) {
				pixelInts = new int[pixelCount];
				imageSource = new MemoryImageSource(stride, h, model16Bit,
						pixelInts, 0, stride);
			} else
			if (bitsPerPixel == 24) {
				pixelInts = new int[pixelCount];
				imageSource = new MemoryImageSource(stride, h, model24Bit,
						pixelInts, 0, stride);
			} else
			if (bitsPerPixel == 32) {
				pixelInts = new int[pixelCount];
				// 32-bit reuses the 24-bit model because drawRaw keeps only three colour bytes per
				// pixel.
				imageSource = new MemoryImageSource(stride, h, model24Bit,
						pixelInts, 0, stride);
			}
			// Animated, so that newPixels in drawRaw updates pixelImage in place.
			imageSource.setAnimated(true);
			pixelImage = createImage(imageSource);
		}
	}
	
	/**
	 * Reads a w by h rectangle of raw pixels from the connection's input row by row. The pixels go
	 * into the pixel array at (x, y), and then that area is copied into the back buffer.
	 */
	public final void drawRaw(int x, int y, int w, int h) throws IOException {
		int fbWidth = client.connection.getFramebufferWidth();
		int fbHeight = client.connection.getFramebufferHeight();
		// The check compares against fbWidth - x rather than x + w, so large values cannot wrap
		// around. For example, with a 240-wide buffer, x 200 and w 50 throws, since 50 > 40.
		if (x < 0 || y < 0 || w < 0 || h < 0
				|| w > fbWidth - x || h > fbHeight - y) {
			throw new IOException("rectangle (" + x + ", " + y + ", " + w + ", " + h
					+ ") lies outside the framebuffer (" + fbWidth + "x" + fbHeight + ")");
		}
		
		if (bitsPerPixel == 4) {
			
			// Each byte holds two pixels, high nibble first, so byte 0xAB gives 0xA and then 0xB.
			byte[] buffer = new byte[w / 2];
			for (int py = y; py < y + h; ++py) {
				client.connection.getInput().readFully(buffer);
				int pos = 0;
				int rowStart = py * client.connection.getFramebufferWidth() + x;
				
				for (int px = 0; px < buffer.length; ++px) {
					pixelBytes[rowStart + pos++] = (byte)((buffer[px] & 0xF0) >> 4);
					pixelBytes[rowStart + pos++] = (byte)(buffer[px] & 0x0F);
				}
			}

		} else if (bitsPerPixel == 8) {
			
			// Bytes are read straight into the pixel array at each row's offset, with no decoding.
			for (int py = y; py < y + h; ++py) {
				client.connection.getInput().readFully(pixelBytes,
						py * client.connection.getFramebufferWidth() + x, w);
			}
		} else if (bitsPerPixel == 12) {
			
			// Two 12-bit pixels fit in 3 bytes, so a 10-pixel row takes 15 bytes; an odd width ends
			// in 2 bytes, the last pixel and 4 unused bits. The first byte is not masked with 0xFF,
			// so a set top bit gives a negative value.
			byte[] buffer = new byte[(w * 3 + 1) / 2];
			for (int py = y; py < y + h; ++py) {
				client.connection.getInput().readFully(buffer);
				
				int pos = 0; 
				int rowStart = py * client.connection.getFramebufferWidth() + x;
				for (int px = 0; px < buffer.length; px+=3) {
					// Bytes 0x12 0x34 0x56 give the pixels 0x123 and then 0x456.
					pixelInts[rowStart + pos++] =
						buffer[px] << 4 | ((buffer[px + 1] & 0xF0) >> 4);
					
					// Skips the second pixel of the last triple when the width is odd.
					if (pos < w)
					pixelInts[rowStart + pos++] =
						(buffer[px + 1] & 0x0F) << 8 | (buffer[px + 2] & 0xFF);
				}
			}
		
		} else if (bitsPerPixel == 16) {
			
			// Two bytes per pixel, low byte first, so 0x1F 0xF8 gives 0xF81F.
			byte[] buffer = new byte[w << 1];
			for (int py = y; py < y + h; ++py) {
				client.connection.getInput().readFully(buffer);
				int rowStart = py * client.connection.getFramebufferWidth() + x;
				for (int px = 0; px < w; ++px) {
					pixelInts[rowStart + px] =
						(buffer[(px << 1) + 1] & 0xFF) << 8 | (buffer[px << 1] & 0xFF);
				}
			}
		
		} else if (bitsPerPixel == 24) {
			
			// Three bytes per pixel in blue, green, red order, assembled into 0xRRGGBB.
			byte[] buffer = new byte[w * 3];
			for (int py = y; py < y + h; ++py) {
				client.connection.getInput().readFully(buffer);
				int rowStart = py * client.connection.getFramebufferWidth() + x;
				for (int px = 0; px < w; ++px) {
					pixelInts[rowStart + px] =
							((buffer[px * 3 + 2] & 0xFF) << 16)
							| ((buffer[px * 3 + 1] & 0xFF) << 8)
							| ((buffer[px * 3] & 0xFF));
				}
			}
			
		} else if (bitsPerPixel == 32) {
			
			// Four bytes per pixel in the same order as 24-bit; the fourth byte is skipped.
			byte[] buffer = new byte[w << 2];
			for (int py = y; py < y + h; ++py) {
				client.connection.getInput().readFully(buffer);
				int rowStart = py * client.connection.getFramebufferWidth() + x;
				for (int px = 0; px < w; px++) {
					pixelInts[rowStart + px] = ((buffer[(px << 2) + 2] & 0xFF) << 16)
							| ((buffer[(px << 2) + 1] & 0xFF) << 8)
							| (buffer[px << 2] & 0xFF);
				}
			}
		}
		
		// Marks the changed area on the source, draws only that area of pixelImage into the back
		// buffer by clipping, then restores the full clip for the next update.
		imageSource.newPixels(x, y, w, h);
		this.backBufferGraphics.setClip(x, y, w, h);
		this.backBufferGraphics.drawImage(this.pixelImage, 0, 0, null);
		this.backBufferGraphics.setClip(0, 0, client.connection.getFramebufferWidth(), client.connection.getFramebufferHeight());		
		// Below the threshold, repaints are requested when the counter is 0, 15, 30 and so on,
		// which is the 1st, 16th and 31st call.
		if (control.getFrameRate() < threshold) {
			if (frameCounter++ % 15 == 0)
				flush();
		}
	}

	/**
	 * Reads the copy source from the connection and moves a w by h area from there to (x, y) in
	 * the back buffer. copyArea takes an offset: from (10, 20) to (30, 20) is dx 20, dy 0.
	 */
	public final void drawCopy(int x, int y, int w, int h) throws IOException {
		client.connection.readCopyRect();
		this.backBufferGraphics.copyArea(client.connection.copySrcX, client.connection.copySrcY, w, h, x - client.connection.copySrcX,
			y - client.connection.copySrcY);
	}
	
	public final void flush() {
		repaint(0, 0, getWidth(), getHeight());
	}
	
	/**
	 * Runs between two frames when the viewer asked for it: sends the pixel format of the mode now
	 * chosen and builds the buffers for it, so the next update comes and is decoded in that mode.
	 */
	public final void applyPixelFormat() throws IOException {
		start();
		repaint();
	}

	// handle keyboard events
	public final void handleKey(KeyEvent event) {
		// Sends only when a connection exists and is ready, and consumes the event either way.
		// handleWheel and handleMouse take the same connection lock, so sends never overlap.
		// Errors are printed, not thrown.
		if (!(client.connection == null || !client.connection.isReady())) {
			synchronized (client.connection) {
				try {
					client.connection.sendKeyEvent(event);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		event.consume();
	}
	
	// handle mouse wheel events
	public final void handleWheel(MouseWheelEvent event) {
		// Wheel events are dropped unless the client is connected and ready. Unlike key events,
		// they are not consumed.
		if (!this.client.isConnected()) {
			return;
		}
		if (this.client.connection == null || !client.connection.isReady()) {
			return;
		}
		synchronized (client.connection) {
			try {
				client.connection.sendWheelEvent(event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	// handle mouse events
	public final void handleMouse(MouseEvent ev) {
		if (this.client.connection == null || !client.connection.isReady()) {
			return;
		}
		
		Phone phone = control.getPhone();
		
		// Converts from component to device coordinates by dividing by the display scale and
		// multiplying by the phone's scale. At 200 percent with phone scale 1.0, x 300 becomes
		// 150.
		final double f = phone.getScale();
		MouseEvent scaled = new MouseEvent((Component) ev.getSource(), ev.getID(),
				ev.getWhen(), ev.getModifiers(),
				(int) ((ev.getX() / scale) * f), (int) ((ev.getY() / scale)
						* f), ev.getClickCount(), ev.isPopupTrigger(),
				ev.getButton());
		ev.consume();

		synchronized (client.connection) {
			try {
				client.connection.sendMouseEvent(scaled, phone);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
