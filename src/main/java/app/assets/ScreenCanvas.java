/*
 * Shows a remote framebuffer received through an RFB client. sendPixelFormat chooses the pixel
 * format and size. createFramebuffer then builds a matching pixel array, a MemoryImageSource and
 * an off-screen screenImage, into which drawRawRect and drawCopyRect decode incoming rectangles.
 * paintComponent scales, and for some rotations turns, screenImage onto the component. screenImage
 * also serves as the lock for painting, resizing and snapshots. Mouse, wheel and key events are
 * passed to the protocol under its lock. While useScaling is true, an overlay image is drawn over
 * the screen, in snapshots too. sendPixelFormat must run before drawRawRect, because the decoder
 * and buffers depend on it.
 */
package app.assets;

import com.tornebex.smartcontrol.viewer.application.RfbClient;
import com.tornebex.smartcontrol.viewer.application.ViewerFrame;
import com.tornebex.smartcontrol.viewer.tools.ImageConverter;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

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
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

public class ScreenCanvas extends JComponent
{
  private ViewerFrame application;
	
	private RfbClient remote; 
	
	/**
	 * Zoom factor set by setZoom, where 1.0 means 100 percent; handleMouseEvent divides pointer
	 * coordinates by it.
	 */
	private double scale;

	private ColorModel gray4Model, gray8Model, rgb332Model, rgb444Model, rgb565Model, rgb888Model;
	/**
	 * Both are set by sendPixelFormat: colorMode 0 means gray and 1 means direct colour. Together
	 * they pick the buffer in createFramebuffer and the decoder in drawRawRect.
	 */
	private int bitsPerPixel, colorMode;
	private Graphics2D rotatedGraphics;
	/**
	 * A null value means there is nothing to show, so paintComponent draws the disconnected
	 * picture and createFramebuffer allocates a new image.
	 */
	private Image screenImage;
	private BufferedImage disconnectedImage;
	private Image placeholderImage;
	private BufferedImage placeholderBuffered;
	private Image scaledImage;
	private BufferedImage scaledBuffer;
	private int scaledWidth, scaledHeight;
	
	private Graphics screenGraphics;
	private Image offscreenImage;
	private MemoryImageSource imageSource; 
  
  /**
   * After createFramebuffer, pixelBytes holds the pixels at 4 and 8 bits per pixel and pixelInts
   * at 12 and up; the other array is null. The chosen array backs imageSource, so writes appear
   * only after newPixels.
   */
  private byte pixelBytes[]; 
  private int pixelInts[];

	/**
	 * Null means not yet decided. The first user sets it from the client's license info, and clear
	 * sets it back to null.
	 */
	private Boolean useScaling = null;	

  /**
   * drawRawRect triggers repaints itself only while the frame rate is below this threshold from
   * the config.
   */
  private double refreshLimit;
  
  /**
   * These offsets are added to the scaled phone offset in setZoom and take effect only on its next
   * call.
   */
  private int offsetY = 0;
  private int offsetX = 0;
  private int frameCounter = 0;

  /**
   * Reused by captureSnapshot while the framebuffer size stays the same.
   */
  private BufferedImage pSnapShot;
    
  public ScreenCanvas(ViewerFrame parent, RfbClient client)
  {
    this.application = parent;
    this.remote= client;

    this.scale = 1.0;

    refreshLimit = application.getConfig().getRepaintThreshold();

    // The two byte arrays are joined in this order and decoded as one image, so their order
    // matters.
    byte[] resources = new byte[PngImage.pngData.length + EmbeddedBytes.data.length];
    System.arraycopy(PngImage.pngData, 0, resources, 0, PngImage.pngData.length);
    System.arraycopy(EmbeddedBytes.data, 0, resources, PngImage.pngData.length, EmbeddedBytes.data.length);
    placeholderImage = ViewerFrame.decodeImage(resources);

    Image disconnectedImage = application.loadImage("disconnected.gif");

    // Waits until both images have loaded, since the conversions below need their sizes; an
    // interrupt is ignored.
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(placeholderImage, 1);
    tracker.addImage(disconnectedImage, 2);
    try
    {
      tracker.waitForAll();
    } catch(InterruptedException e)
    {
    }

    this.placeholderBuffered = ImageConverter.toBufferedImage(placeholderImage);
    this.disconnectedImage = ImageConverter.toBufferedImage(disconnectedImage);

    // Each mask lines up with the maxima and shifts sent in sendPixelFormat. For example, the
    // 12-bit shifts 0, 4 and 8 with maxima 15 match masks 15, 240 and 3840.
    gray4Model = new DirectColorModel(4, 15, 15, 15);
    gray8Model = new DirectColorModel(8, 255, 255, 255);
    rgb332Model = new DirectColorModel(8, 7, 56, 192);
    rgb444Model = new DirectColorModel(12, 15, 240, 3840);
    rgb565Model = new DirectColorModel(16, 63488, 2016, 31);
    rgb888Model = new DirectColorModel(24, 16711680, 65280, 255);
  }

  /**
   * Returns the canvas to its disconnected look. The next paint draws the disconnected picture,
   * and useScaling is worked out again.
   */
  public final void clear()
  {
    setBorder(null);

    screenImage = null;

    useScaling = null;

    if (application.isFullscreen())
    {
      application.showFullscreenLogos();
    }

    this.repaint();
  }
  
  public final void resetBuffer() 
  {
    sendPixelFormat();	 
  }
    
  /**
   * Takes the zoom as a percent. Without a skin and while connected, the bounds come from the
   * remote screen size; otherwise from the phone size. Example: at 50 a 480×800 remote screen
   * gives 240×400, placed at the phone offset times 0.5 plus offsetX and offsetY.
   */
  public final void setZoom(int scale)
  {
    this.scale = ((double)scale / 100.0);

    int width = 0;
    int height = 0;
    int x = 0;
    int y = 0;

    if (!this.application.getScreenPanel().isSkinLoaded() && this.remote.isConnected())
    {
      int rfbWidth = remote.protocol.getScreenWidth();
      int rfbHeight = remote.protocol.getScreenHeight();

      width = (int)(rfbWidth * this.scale);
      height = (int)(rfbHeight * this.scale);

      x = (int)(this.application.getPhone().getOffsetX() * this.scale + offsetX);
      y = (int)(this.application.getPhone().getOffsetY() * this.scale + offsetY);;
    } else
    {
      width = (int)(application.getPhone().getWidth() * this.scale);
      height = (int)(application.getPhone().getHeight() * this.scale);

      x = (int)(application.getPhone().getOffsetX() * this.scale + offsetX);
      y = (int)(application.getPhone().getOffsetY() * this.scale + offsetY);;
    }

    this.setBounds(x, y, width, height);

    // While the monitor is not connected, it returns before useScaling is worked out, so the
    // overlay size is left as it was.
    if(!this.application.getMonitor().isConnected()) return;
    
    if (useScaling == null)
    {
      useScaling =  new Boolean(!remote.getLicenseInfo().isRegistered());
    }

    if(useScaling.booleanValue())
    {
      // The overlay keeps the placeholder's aspect ratio at the width minus 10. Example: width 240
      // and a 200×100 image give 230×115.
      double ratio = (double)placeholderImage.getWidth(null) / (double)placeholderImage.getHeight(null);
      scaledWidth = width - 10;
      scaledHeight = (int)((width - 10) / ratio);
    }
  }
  
  public void paintComponent(Graphics g) 
  {
    super.paintComponent(g);

    // Without a framebuffer it draws the disconnected picture centred with a caption below, and
    // only when no skin is loaded.
    if (screenImage == null)
    {
      if (!this.application.getScreenPanel().isSkinLoaded())
      {
        int x2 = this.getWidth() / 2;
        int y2 = this.getHeight() / 2;

        g.drawString("(not connected)", x2 - 45, y2 + 70);

        int w = disconnectedImage.getWidth();
        int h = disconnectedImage.getHeight();

        g.drawImage(disconnectedImage, x2 - w / 2, y2 - h / 2, w, h, null);
      }
      return;
    }

    // Uses the same lock as the resize in createFramebuffer and as captureSnapshot.
    synchronized(screenImage)
    {
    	int rotation  = application.getPhone().rotationFor(this.remote.protocol.remoteRotation);
        if (rotation == 270)
        {
        	if (application.getScreenPanel().isSkinLoaded())
        	{
          // After a 90° turn about the origin, a height-by-width image drawn at (0, −width) lands
          // exactly on the component's area.
          rotatedGraphics = (Graphics2D)g.create(0, 0, getWidth(), getHeight());
          rotatedGraphics.rotate(Math.toRadians(90), 0, 0);
          rotatedGraphics.drawImage(screenImage, 0, -1 * getWidth(), getHeight(), getWidth(), null);
          rotatedGraphics.dispose();
        	}
        	else
        	{
        		// After a 180° turn, drawing at (−width, −height) maps the image back onto the
        		// component.
        		rotatedGraphics = (Graphics2D)g.create(0, 0, getWidth(), getHeight());
                rotatedGraphics.rotate(Math.toRadians(180), 0, 0);
                rotatedGraphics.drawImage(screenImage, -1 * getWidth(), -1 * getHeight(), getWidth(), getHeight(), null);
        		
                rotatedGraphics.dispose();
        	}
        	
        }
        else if (rotation == 90)
        {
        	if (!application.getScreenPanel().isSkinLoaded())
        	{
        		g.drawImage(screenImage, 	0, 0, getWidth(), getHeight(), null);
        	}
        	else
        	{
	          rotatedGraphics = (Graphics2D)g.create(0, 0, getWidth(), getHeight());
	          rotatedGraphics.rotate(Math.toRadians(rotation), 0, 0);
	          rotatedGraphics.drawImage(screenImage, 0, -1 * getWidth(), getHeight(), getWidth(), null);
	          rotatedGraphics.dispose();
        	}
        }
        else
        {
          g.drawImage(screenImage, 0, 0, getWidth(), getHeight(), null);
        }
    }

    if (useScaling == null)
    {
      useScaling =  new Boolean(!remote.getLicenseInfo().isRegistered());
    }

    // Centres the overlay, whose size was set in setZoom.
    if(useScaling.booleanValue())
    {
      int x = (getWidth() - scaledWidth) / 2;
      int y = (getHeight() - scaledHeight) / 2;

      g.drawImage(placeholderBuffered, x, y, scaledWidth, scaledHeight, null);
    }
  }
  
  /**
   * returns the size in pixels the remote screen needs
   */
  public final Dimension getScreenSize()
  {
	// With reduced resolution both sides are halved by integer division. Example: 481×801 becomes
	// 240×400.
	int remoteWidth = remote.protocol.getScreenWidth();
	int remoteHeight = remote.protocol.getScreenHeight();
	
	if (this.application.getConfig().isReduceResolution())
	{
	  remoteWidth /= 2;
	  remoteHeight /= 2;
	}

	return new Dimension(remoteWidth, remoteHeight);
  }
  
  /**
   * Sends the framebuffer size, then the pixel format of the first config flag that is set,
   * checked in the order 32, 24, 16, 12, 8, mono 8, mono 4. If no flag is set, bitsPerPixel and
   * colorMode keep their old values. Then it may prepare the overlay and rebuild the buffers.
   */
  public final void sendPixelFormat()
  {
    Dimension dim = getScreenSize();
	int fbWidth = dim.width;
	int fbHeight = dim.height;
	
	remote.protocol.setFramebufferSize(fbWidth, fbHeight);
  
    // Update the local pixel format.
    
	if (this.application.getConfig().is32BitColor())
	{
      remote.protocol.setPixelFormat(32, 24, false, 1, 255, 255, 255, 16, 8, 0, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 32;
      this.colorMode = 1;	
	}
    else if (this.application.getConfig().is24BitColor())
    {
      remote.protocol.setPixelFormat(24, 24, false, 1, 255, 255, 255, 16, 8, 0, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 24;
      this.colorMode = 1;
    } else if (this.application.getConfig().is16BitColor())
    {
      // The 16-bit format uses red, green and blue maxima of 31, 63 and 31 with shifts 11, 5 and
      // 0, matching rgb565Model.
      remote.protocol.setPixelFormat(16, 16, false, 1, 31, 63, 31, 11, 5, 0, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 16;
      this.colorMode = 1;
    } else if (this.application.getConfig().is12BitColor())
    {
      // The 12-bit format uses maxima of 15 with shifts 0, 4 and 8, matching rgb444Model.
      remote.protocol.setPixelFormat(12, 12, false, 1, 15, 15, 15, 0, 4, 8, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 12;
      this.colorMode = 1;
    } else if (this.application.getConfig().is8BitColor())
    {
      remote.protocol.setPixelFormat(8, 8, false, 1, 7, 7, 3, 0, 3, 6, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 8;
      this.colorMode = 1;
    } else if (this.application.getConfig().isMono8())
    {
      // The mono formats pass 0 for the fourth argument where the colour formats pass 1, and they
      // set colorMode 0 for the gray models.
      remote.protocol.setPixelFormat(8, 8, false, 0, 7, 7, 3, 0, 3, 6, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 8;
      this.colorMode = 0;
    } else if (this.application.getConfig().isMono4())
    {
      remote.protocol.setPixelFormat(4, 4, false, 0, 3, 1, 1, 0, 2, 3, application.getConfig().isReduceResolution());
      this.bitsPerPixel = 4;
      this.colorMode = 0;
    }
   
    if (useScaling == null)
    {
       useScaling =  new Boolean(!remote.getLicenseInfo().isRegistered());
    }
		
    if(useScaling.booleanValue())
    {
      // A height of −1 keeps the aspect ratio at the framebuffer width minus 10; the tracker waits
      // until the scaled image is ready to convert.
      scaledImage = placeholderImage.getScaledInstance(remote.protocol.getFbWidth() - 10, -1, Image.SCALE_DEFAULT);
 
      MediaTracker tracker = new MediaTracker(this);
      tracker.addImage(scaledImage, 1);
      try
      {
        tracker.waitForID(1);
      } catch(InterruptedException e)
      {
      }

      scaledBuffer =  ImageConverter.toBufferedImage(scaledImage);
    }

    // Runs last because it reads bitsPerPixel, colorMode and the framebuffer size set above.
    createFramebuffer();
  }
  
  /**
   * Returns early on a non-positive size. The screen image is created black the first time and
   * replaced under its old lock when the size changes. The pixel array and image source are
   * rebuilt on every call, so new arrays start at zero.
   */
  public final void createFramebuffer()
  {
    int fbWidth = remote.protocol.getFbWidth();
    int fbHeight = remote.protocol.getFbHeight();

    if ((fbWidth <= 0) || (fbHeight <= 0)) return;
    
    if(this.screenImage == null)
    {
      this.screenImage = application.createImage(fbWidth, fbHeight);
      this.screenGraphics= this.screenImage.getGraphics();
      this.screenGraphics.setColor(Color.BLACK);
      this.screenGraphics.fillRect(0, 0, fbWidth, fbHeight);
    }
    else if(this.screenImage.getWidth(null) != fbWidth || this.screenImage.getHeight(null) != fbHeight)
    {
      // Size changed: allocate a new buffer.
      synchronized(this.screenImage)
      {
    	this.screenImage = application.createImage(fbWidth, fbHeight);
    	this.screenGraphics = this.screenImage.getGraphics();
      }
    }
   
    // Create a new buffer image.
    
    this.pixelBytes = null;
    // Clears both arrays so that only the one matching the format stays set.
    this.pixelInts = null;

    
    if (bitsPerPixel == 4)
    {
      // Set up pixel buffer for a gray palette.
      pixelBytes = new byte[(int)(fbWidth * fbHeight)];
      imageSource = new MemoryImageSource(fbWidth, fbHeight, gray4Model, pixelBytes, 0, fbWidth);
    } 
    else if (bitsPerPixel == 8 && colorMode == 0)
    {
      // Set up pixel buffer for a gray palette.
      pixelBytes = new byte[(int)(fbWidth * fbHeight)];
      imageSource = new MemoryImageSource(fbWidth, fbHeight, gray8Model, pixelBytes, 0, fbWidth);
    } else if (bitsPerPixel == 8 && colorMode == 1)
    {
      // Set up pixel buffer for a direct rgb palette.
      pixelBytes = new byte[(int)(fbWidth * fbHeight)];
      imageSource = new MemoryImageSource(fbWidth, fbHeight, rgb332Model, pixelBytes, 0, fbWidth);
    } else if (bitsPerPixel == 12)
    {
      // Set up pixel buffer for a direct rgb palette.
      pixelInts = new int[fbWidth * fbHeight];
      imageSource = new MemoryImageSource(fbWidth, fbHeight, rgb444Model, pixelInts, 0, fbWidth);
    } else if (bitsPerPixel == 16)
    {
      // Set up pixel buffer for a direct rgb palette.
      pixelInts = new int[fbWidth * fbHeight];
      imageSource = new MemoryImageSource(fbWidth, fbHeight, rgb565Model, pixelInts, 0, fbWidth);
    } else if (bitsPerPixel == 24)
    {
      // Set up pixel buffer for a direct rgb palette.
      pixelInts = new int[fbWidth * fbHeight];
      imageSource = new MemoryImageSource(fbWidth, fbHeight, rgb888Model, pixelInts, 0, fbWidth);
    } else if (bitsPerPixel == 32)
    {
        // Set up pixel buffer for a direct rgb palette.
        pixelInts = new int[fbWidth * fbHeight];
        // 32-bit pixels also use rgb888Model, since drawRawRect fills only the low 24 bits of each
        // int.
        imageSource = new MemoryImageSource(fbWidth, fbHeight, rgb888Model, pixelInts, 0, fbWidth);
    }
      
    // Animated mode makes each newPixels call send the changed area to the image's consumers.
    imageSource.setAnimated(true);

    offscreenImage = createImage(imageSource);
  }
  
  /**
   *  Reads a rectangle of raw pixel data in the current pixel format
   *  and draws it into the screen buffer.
   */
  public final void drawRawRect(int x, int y, int w, int h)
  {
    int i, j;

    // Rejects rectangles outside the framebuffer before any read. The row index i·fbWidth + x then
    // stays inside the pixel array.
    checkRect(x, y, w, h);

    // Read pixel data according to current pixel format.
    if(bitsPerPixel == 4)
    {
      int n;
      byte[] rawBytes = new byte[(int)((double)w * 0.5)];

      for (i = y; i < y + h; i++)
      {
        remote.protocol.getReader().readFully(rawBytes);

        int index = i * remote.protocol.getFbWidth() + x;

        n = 0;

        for(j = 0; j < rawBytes.length; j++)
        {
          // Each byte holds two pixels, high nibble first. Example: 0x3A gives 3, then 10.
          this.pixelBytes[index + n++] = (byte)((rawBytes[j] & 0xF0) >> 4);
          this.pixelBytes[index + n++] = (byte)(rawBytes[j] & 0x0F);
        }
      }
    } else if(bitsPerPixel == 8)
    {
      for(i = y; i < (y + h); i++)
      {
        // At 8 bits a row is read straight into the pixel array at its offset.
        remote.protocol.getReader().readFully(pixelBytes, i * remote.protocol.getFbWidth() + x, w);
      }
    } else if(bitsPerPixel == 12)
    {
      int n;
      // At 12 bits per pixel, 3 bytes pack two pixels. For w = 4 this reads 6 bytes per row and
      // yields 4 values; an odd width ends in 2 bytes, the last pixel and 4 unused bits.
      byte[] rawBytes = new byte[(w * 3 + 1) / 2];

      for (i = y; i < y + h; i++)
      {
        remote.protocol.getReader().readFully(rawBytes);

        int index = i * remote.protocol.getFbWidth() + x;

        n = 0;

        for(j = 0; j < rawBytes.length; j+=3)
        {
          // The first pixel of a pair takes byte j and the high nibble of byte j+1; the second
          // takes the low nibble of j+1 and byte j+2.
          pixelInts[index + n++] = (rawBytes[j] << 4) | ((rawBytes[j+1] & 0xF0) >> 4);
          // At the end of an odd width, this stops before byte j+2, which the shorter buffer
          // lacks. Example: w = 3 reads 5 bytes.
          if (n < w)
          pixelInts[index + n++] = ((rawBytes[j+1] & 0x0F) << 8) | (rawBytes[j+2] & 0xFF);
        }
      }
    } else if(bitsPerPixel == 16)
    {
      int n;
      byte[] rawBytes = new byte[w * 2];

      for(i = y; i < (y + h); i++)
      {
        remote.protocol.getReader().readFully(rawBytes);

        int index = i * remote.protocol.getFbWidth() + x;

        for(n = 0; n < w; n++)
        {
          // Pixels arrive low byte first. Example: 0x1F, 0xF8 gives 0xF81F.
          pixelInts[index + n] = ((rawBytes[n * 2 + 1] & 0xFF) << 8) | (rawBytes[n * 2] & 0xFF);
        }
      }
    } else if(bitsPerPixel == 24)
    {
      int n;
      byte[] rawBytes = new byte[w * 3];

      for(i = y; i < (y + h); i++)
      {
        remote.protocol.getReader().readFully(rawBytes);

        int index = i * remote.protocol.getFbWidth() + x;

        for(n = 0; n < w; n++)
        {
          // Bytes arrive blue, green, red. Example: 0x10, 0x20, 0x30 gives 0x302010.
          pixelInts[index + n] = ((rawBytes[n * 3 + 2] & 0xFF) << 16) | ((rawBytes[n * 3 + 1] & 0xFF) << 8) | (rawBytes[n * 3] & 0xFF);
        }
      }
    } else if(bitsPerPixel == 32)
    {
      int n;
      byte[] rawBytes = new byte[w * 4];

      for(i = y; i < y + h; i++)
      {
        remote.protocol.getReader().readFully(rawBytes);

        int index = i * remote.protocol.getFbWidth() + x;

        for(n = 0; n < w; n++)
        {
          // The fourth byte of each pixel is skipped.
          pixelInts[index + n] = ((rawBytes[n * 4 + 2] & 0xFF) << 16)
                               | ((rawBytes[n * 4 + 1] & 0xFF) << 8)
             |  (rawBytes[n * 4] & 0xFF);
        }
      }
    }
    
    this.imageSource.newPixels(x, y, w, h);

    // Clipping copies only the updated rectangle from the off-screen image; the clip is then reset
    // to the whole framebuffer.
    this.screenGraphics.setClip(x, y, w, h);

    this.screenGraphics.drawImage(this.offscreenImage, 0, 0, null);
    this.screenGraphics.setClip(0, 0, remote.protocol.getFbWidth(), remote.protocol.getFbHeight());

    // Repaints on every 15th rectangle, and only while the frame rate is under refreshLimit.
    // Short-circuiting means frameCounter counts only while that holds.
    if (application.getFrameRate() < this.refreshLimit && (frameCounter++ % 15) == 0) updateScreen();
  }
  
  private void checkRect(int x, int y, int w, int h)
  {
    int fbWidth = remote.protocol.getFbWidth();
    int fbHeight = remote.protocol.getFbHeight();

    // The checks use w > fbWidth − x instead of x + w > fbWidth, so large values cannot overflow.
    // Example: fbWidth 100, x 90 and w 20 fail, because 20 > 10.
    if (x < 0 || y < 0 || w < 0 || h < 0 || x > fbWidth || y > fbHeight
        || w > fbWidth - x || h > fbHeight - y)
    {
      throw new IllegalArgumentException("Rectangle " + x + "," + y + " " + w + "x" + h
          + " exceeds framebuffer " + fbWidth + "x" + fbHeight);
    }
  }

  /**
   *  Copy rectangle to the same screen
   */
  public final void drawCopyRect(int x, int y, int w, int h)
  {
    // This call must come first, since it sets copySrcX and copySrcY. copyArea takes deltas:
    // source (10,10) to (30,5) gives dx 20 and dy −5.
    remote.protocol.readCopyRect();
    
    // The source origin comes from the protocol after readCopyRect; the deltas move that area to
    // (x, y).
    screenGraphics.copyArea(remote.protocol.copySrcX, remote.protocol.copySrcY, w, h, x - remote.protocol.copySrcX, y - remote.protocol.copySrcY);
  }
  
  public final void updateScreen()
  {
	 int w = getWidth();
	 int h = getHeight();
	  
	 this.repaint(0, 0, w, h);
  }

  /**
   *  KEY EVENTS. Simply handled by sending a key event to the RFB server.
   */
  public final void handleKeyEvent(KeyEvent evt)
  {
    // The event is sent under the protocol lock, and errors are printed, not thrown. The event is
    // consumed even when nothing is sent.
    if ((remote.protocol != null) && remote.protocol.isConnected())
    {
      synchronized(remote.protocol)
      {
        try
        {
          remote.protocol.sendKeyEvent(evt);
        } catch(Exception e)
        {
          e.printStackTrace();
        }
      }
    }

    evt.consume();
  }
  
  public final void handleMouseWheelEvent(MouseWheelEvent evt)
  {
	if (!this.remote.isConnected()) return;
	  
    if ((remote.protocol != null) && remote.protocol.isConnected())
    {
      synchronized(remote.protocol)
      {
        try
        {
          remote.protocol.sendWheelEvent(evt);
        } catch(Exception e)
        {
          e.printStackTrace();
        }
      }
    }
  }
  
  public final void handleMouseEvent(MouseEvent evt)
  {
	if (!this.remote.isConnected()) return;
	  
	// correct relative coordinates
	
   if ((remote.protocol != null) && remote.protocol.isConnected())
   {
     // Divides by the zoom and multiplies by the phone scale. Example: zoom 2.0, phone scale 1.0
     // and x 100 give 50.
     double f = application.getPhone().getScale();
	    
     MouseEvent event = new MouseEvent((Component)evt.getSource(), evt.getID(), evt.getWhen(), evt.getModifiers(), 
		     						   (int)((evt.getX() / scale) * f), ((int)((evt.getY() / scale) * f)), evt.getClickCount(),
		     						   evt.isPopupTrigger(), evt.getButton());
	     
	if(evt.getID() == MouseEvent.MOUSE_RELEASED)
	{
	  application.stopTools();
	}
	     
	// Consumes the original event, while a coordinate-corrected copy is sent to the protocol.
	evt.consume();
	     
    synchronized(remote.protocol)
    {
      try
      {
    	remote.protocol.sendPointerEvent(event);
      } catch(Exception e)
      {
        e.printStackTrace();
      }
    }
   }	
  }
  
  /**
   * Copies the screen image, plus the overlay when useScaling is set, into a buffer reused while
   * the size is unchanged. Callers get that shared buffer, so a later call overwrites it.
   */
  public final BufferedImage captureSnapshot()
  {
    int width = remote.protocol.getFbWidth();
    int height = remote.protocol.getFbHeight();

    if(this.pSnapShot == null || this.pSnapShot.getWidth() != width || this.pSnapShot.getHeight() != height)
    {
      this.pSnapShot = (BufferedImage)createImage(width, height);
    }

    Graphics gc = this.pSnapShot.getGraphics();

    synchronized(screenImage)
    {
      gc.drawImage(screenImage, 0, 0, width, height, null);

      if (useScaling)
      {
        // The overlay is as wide as the framebuffer minus 10, keeps scaledBuffer's ratio and is
        // centred.
        double ratio = (double)scaledBuffer.getWidth(null) / (double)scaledBuffer.getHeight(null);
        int w = width - 10;
        int h = (int)(w / ratio);
        int x = (width - w) / 2;
        int y = (height - h) / 2;

        gc.drawImage(scaledBuffer, x, y, w, h, null);
      }
    }

    return this.pSnapShot;
  }

  /**
   * Writes a JPEG named by the current time into the configured directory, at quality 1.0 or 0.75.
   * The stream is closed by try-with-resources, and the log entry is written only when encoding
   * succeeds; errors are printed.
   */
  public final void saveScreenshot()
  {
    if (screenImage == null) return;

    String saveLocation = application.getConfig().getScreenshotSaveDir();

    File dir = new File(saveLocation);
  
    if (!dir.exists()) dir.mkdir();

    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSSS");
  
    File destFile = new File(saveLocation, format.format(new Date()) + ".jpg");  
  
    try
    {
      try (OutputStream fout = new FileOutputStream(destFile)) {
      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fout);
      
      if(application.getConfig().isHighQualityScreenshot())
      {
        JPEGEncodeParam encoderParam = encoder.getDefaultJPEGEncodeParam(captureSnapshot());

        encoderParam.setQuality(1.0f, false);
        encoder.setJPEGEncodeParam(encoderParam);
      }
      else
      {
        JPEGEncodeParam encoderParam = encoder.getDefaultJPEGEncodeParam(captureSnapshot());
        encoderParam.setQuality(0.75f, false);
        encoder.setJPEGEncodeParam(encoderParam);
      }
      
      encoder.encode(captureSnapshot());
      }
      
      application.logInfo("<Screenshot>");
    } catch(Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Takes effect only on the next setZoom, which adds it to the position.
   */
  public final void setOffsetX(int offsetX2)
  {
    offsetX = offsetX2;
  }

  public final void setOffsetY(int offsetY2)
  {
    offsetY = offsetY2;
  }
}
