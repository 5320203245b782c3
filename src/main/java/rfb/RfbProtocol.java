package rfb;

import com.tornebex.smartcontrol.viewer.application.AppConfig;
import io.trace.TracingInputStream;
import io.trace.TracingOutputStream;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * <CODE>RfbProtocol</CODE> provides a higher level interface for
 * configuring communication semantic with a server.
 */
public class RfbProtocol {
  /** Logger. */
  private static Logger logger = Logger.getLogger( RfbProtocol.class );

  /** Known SCP protocol versions. */
  public static final String[] scpVersions = new String[]{"SCP 003.000","SCP 003.001","SCP 003.002"};

  /** Input stream from server. */
  private TracingInputStream currentInput;

  /** Plain <code>TracingInputStream</code>. */
  private TracingInputStream rawInput;

  /** Decompressed <code>TracingInputStream</code>. */
  private TracingInputStream decompressedInput;

  /** <code>TracingOutputStream</code> to server. */
  private TracingOutputStream output;

  /** Holds all configurable options for the client. */
  private AppConfig settings;

  /** Maintains whether the ServerInit message has been read. */
  private boolean initialized = false;

  /** Negotiated framebuffer width from the server. */
  private int framebufferWidth;

  /** Negotiated framebuffer height from the server. */
  private int framebufferHeight;

  /** SCP protocol version. */
  private String serverProtocolVersion;

  /** Desktop name. */
  private String desktopName;

  /** Server vendor string. */
  private String vendorString;

  /** Server text message. */
  private String serverMessage;

  /** Server signature. */
  private String signature;

  /** Security type. */
  private byte securityType;

  /** Shared desktop flag. */
  private int sharedFlag;

  /** Reduce resolution offered by the server. */
  private boolean reduceResolutionOffered;

  /** 16 greys offered by the server. */
  private boolean palette4BitOffered;

  /** 256 greys offered by the server. */
  private boolean palette8BitOffered;

  /** 256 colours offered by the server. */
  private boolean color8BitOffered;

  /** 12-bit colour offered by the server. */
  private boolean color12BitOffered;

  /** 16-bit colour offered by the server. */
  private boolean color16BitOffered;

  /** 24-bit colour offered by the server. */
  private boolean color24BitOffered;

  /** 32-bit colour offered by the server. */
  private boolean color32BitOffered;

  /** Skin code of the last screen message, -1 until the first one arrives. */
  private int skinCode = -1;

  /** Depth. */
  private int depth;

  /** Screen width in pixels. */
  private int screenWidth;

  /** Screen height in pixels. */
  private int screenHeight;

  /** Maximum possible red value. */
  private int redMax;

  /** Maximum possible green value. */
  private int greenMax;

  /** True colour flag. */
  private int trueColour;

  /** Orientation of the phone's screen. */
  public int remoteRotation;

  /** Length of the compressed update. */
  private int compressedLength;

  /** Length of the compressed update once inflated. */
  private int uncompressedLength;

  /** Number of rectangles in the framebuffer update. */
  public int rectCount;

  /** Starting x coordinate of a rectangle. */
  public int rectX;

  /** Starting y coordinate of a rectangle. */
  public int rectY;

  /** Width of a rectangle. */
  public int rectWidth;

  /** Height of a rectangle. */
  public int rectHeight;

  /** Encoding type for incoming rectangle. */
  public int encodingType;

  /** X coordinate of the copied area's source. */
  public int copySrcX;

  /** Y coordinate of the copied area's source. */
  public int copySrcY;
  
  // ---

  /** Output buffer. */
  private byte[] eventBuffer = new byte[128];

  /** Bytes in the output buffer. */
  private int bufferedBytes;

  /** State of modifier keys. */
  private int modifierState = 0;

  /** Disconnect flag. */
  private boolean closed = false;

  // ---

  /** State of mouse buttons. */
  private int buttonState = 0;
  
  /** Last horizontal event position during drag. */
  private int lastX;
  
  /** Last vertical event position during drag. */
  private int lastY;
  
  // ---

  /**
   * Default constructor.
   * 
   * @param in input stream (server)
   * @param out output stream (server)
   * @param opt configuration options
   */
  public RfbProtocol(final TracingInputStream in, final TracingOutputStream out, final AppConfig opt) {
    settings = opt;
    rawInput = in;
    output = out;
    // Starts on the raw stream; decompressedInput stays null until setDecompressedInput() is
    // called.
    useNormalInput();
  }

  // -- disconnect
  /**
   * Closes the socket.
   */
  public synchronized final void disconnect() {
    // Repeat calls are no-ops, but closed is set only if both closes succeed, so a failed close
    // may be retried.
    if (closed) {
      return;
    }

    try {
      rawInput.close();
      // Skipped if closing the input throws, so the output stays open until a later call succeeds.
      output.close();
      closed = true;
      logger.info("SCP socket closed");
    } catch (Exception e) {
      logger.error("could not close the SCP socket", e);
    }
  }

  // -- SCP protocol handshake
  /**
   * Reads the SCP handshake into local fields.
   */
  public final void handshake() {
    byte[] serverProtocol; // 11 bytes
    byte[] tmp; // used for server name, server message, and server vendor

    try {
      // SCP protocol 11 byte static length
      serverProtocol = new byte[11];
      // Fixed 11-byte version string such as "SCP 003.000"; a short stream ends in EOFException.
      currentInput.readFully(serverProtocol);

      serverProtocolVersion = new String(serverProtocol);

      // Only the prefix is checked, so an unlisted version such as "SCP 009.000" passes and takes
      // the vendor branch below.
      if (!serverProtocolVersion.startsWith("SCP ")) {
        throw new Exception("Connected host is not an SCP server");
      }

      // Kept as a signed byte, so getSecurityType() returns a 0xFF byte as -1.
      securityType = currentInput.readByte();

      // desktop name
      int nameLength = currentInput.readUnsignedShort();

      // The length is an unsigned short, so at most 65535 bytes are allocated; 0 gives an empty
      // name.
      tmp = new byte[nameLength];
      currentInput.readFully(tmp);
      desktopName = new String(tmp);
      
      // vendor string
      if ( serverProtocolVersion.compareToIgnoreCase("SCP 003.001") >= 0) {

    	  // Versions sorting at or after "SCP 003.001", such as "SCP 003.002", carry a
    	  // length-prefixed vendor string; "SCP 003.000" does not.
    	  int serverVendorLength = currentInput.readUnsignedShort();
    	  
    	  tmp = new byte[serverVendorLength];
    	  currentInput.readFully(tmp);
    	  vendorString = new String(tmp);		  
      }
      else  {
    	  // Older servers send no vendor field, so nothing is read here and the stream stays
    	  // aligned.
    	  vendorString = "unknown";
      }

      // One byte is read here and discarded.
      currentInput.readByte();
      sharedFlag = currentInput.readUnsignedByte();
      
      // signature
      byte[] authTmp = new byte[8];
      // Exactly 8 bytes, decoded with the platform default charset.
      currentInput.readFully(authTmp);
      signature = new String(authTmp);
      
      // server message
      int lengthTmp = currentInput.readUnsignedShort();

      tmp = new byte[lengthTmp];
      currentInput.readFully(tmp);
      serverMessage = new String(tmp);

    } catch (Throwable e) {
      // Every failure, the non-SCP check included, reaches the caller as the original exception,
      // undeclared.
      throw sneakyThrow(e);
    }
  }

  /**
   * Sends the protocol version supported by the client.
   */
  public final void sendProtocolVersion() {
    // Sends 12 bytes, the trailing newline included.
    output.write("SCP 003.000\n".getBytes());
  }

  
  /**
   * @return The current authentication scheme.
   */
  public final int readAuthScheme() {
    try {
      int authScheme = currentInput.readInt();
      int reasonLength = 0;
      byte[] tmp = null;

      switch (authScheme) {
        case 0: // connection failed, reason follows
          reasonLength = currentInput.readInt();
          // readBytes rejects a negative length before anything is allocated.
          tmp = readBytes(reasonLength);
          // The server's reason text becomes the exception message.
          throw new Exception(new String(tmp));

        case 1:
          break;

        default: // auth scheme unknown or unsupported
          throw new Exception("Unknown authentication scheme from RFB server: " + authScheme);
      }

      // Only scheme 1 gets here; 0 and every other value end in an exception, so the return value
      // is always 1.
      return authScheme;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  // -- configuration for the session initialization

  /**
   * Sends the shared-flag, whose value depends on the configuration
   * options.
   */
  public final void sendSharedFlag() {
    // Decided from the configuration on each call; the flag read in the handshake is kept
    // separately in sharedFlag.
    if (settings.isShareDesktop()) {
      // write(int) sends only the low 8 bits, so this is a single byte.
      output.write(1);
    } else {
      output.write(0);
    }
  }

  // -- ServerInit
  /**
   * Reads the ServerInit handshake message into local fields.
   * 
   * @throws IOException if underlying socket has a problem
   */
  public final void readServerInit() throws IOException {
    framebufferWidth = currentInput.readUnsignedShort();
    framebufferHeight = currentInput.readUnsignedShort();
    // A flag counts as offered only when its byte is exactly 1; 2 or 255 read as not offered.
    reduceResolutionOffered = (currentInput.readUnsignedByte() == 1);
    palette4BitOffered = (currentInput.readUnsignedByte() == 1);
    palette8BitOffered = (currentInput.readUnsignedByte() == 1);
    color8BitOffered = (currentInput.readUnsignedByte() == 1);
    color12BitOffered = (currentInput.readUnsignedByte() == 1);
    color16BitOffered = (currentInput.readUnsignedByte() == 1);
    color24BitOffered = (currentInput.readUnsignedByte() == 1);
    color32BitOffered = (currentInput.readUnsignedByte() == 1);

    // The 4 unused bytes are read in full, however the stream is fragmented.
    currentInput.readFully(new byte[4]);

    // Read as a signed int; readBytes() rejects a negative value before any allocation.
    int len = currentInput.readInt();
    
    // The name bytes are consumed to keep the stream aligned; only the framebuffer size and flags
    // are kept.
    byte[] tmp = readBytes(len);
    @SuppressWarnings("unused")
	String name = new String(tmp);

    // Integer halving, e.g. 1920x1080 becomes 960x540; 1081 becomes 540.
    if (settings.isReduceResolution() && reduceResolutionOffered) {
      framebufferWidth /= 2;
      framebufferHeight /= 2;
    }

    // Set only after every read above succeeds, so an exception midway leaves isConnected() false.
    initialized = true;
  }

  /**
   * Called after server-sent set desktop size message, to reflect the
   * new resolution inside client-side.
   * 
   * @param width new resolution width
   * @param height new resolution height
   */
  public final void setFramebufferSize(final int width,final int height) {
    // Taken as given, without the halving readServerInit() may apply; later rectangle checks use
    // these values.
    framebufferWidth = width;
    framebufferHeight = height;
  }

  // -- read server-sent messages
  /**
   * Reads the server message type.
   * 
   * @return type of incoming server message
   */
  public final int readMessageType() {
    // Returns 0 to 255; the value is not checked against known types here.
    return currentInput.readUnsignedByte();
  }

  /**
   * Skips one byte, and reads the number of rectangles as unsigned short.
   */
  public final void readUpdateHeader() {
    // The first byte is padding and is discarded.
    currentInput.readByte();
    rectCount = currentInput.readUnsignedShort();
    
  }

  /**
   * Reads the header of a compressed update in preparation for reading
   * its payload
   */
  public final void readCompressedHeader() {
    // Both are signed; compressedLength is checked only when readPayload() reads it, and
    // uncompressedLength is not checked here.
    compressedLength = currentInput.readInt();
    uncompressedLength = currentInput.readInt();
  }

  /**
   * Reads a given payload in a byte array.
   * 
   * @return byte array containing the payload
   */
  public final byte[] readPayload() {
    try {
      // Uses the length from the last readCompressedHeader(); before any header it is 0 and an
      // empty array comes back.
      return readBytes(compressedLength);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads the given number of bytes from the current input, growing the
   * buffer only as the data actually arrives.
   * 
   * @param length number of bytes announced by the server
   * @return byte array containing the bytes read
   * @throws IOException if the announced length is negative
   */
  private byte[] readBytes(final int length) throws IOException {
    // A negative length would make the loop a no-op, so it is rejected explicitly.
    if (length < 0) {
      throw new IOException("Invalid length from server: " + length);
    }

    // The array grows chunk by chunk, so a large announced length allocates only as bytes arrive,
    // e.g. 20000 is read as 8192, 8192 and 3616.
    final int chunkSize = 8192;
    // A length of 0 skips the loop and returns an empty array.
    ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(length, chunkSize));
    int remaining = length;

    while (remaining > 0) {
      byte[] piece = new byte[Math.min(remaining, chunkSize)];
      currentInput.readFully(piece);
      buf.write(piece, 0, piece.length);
      remaining -= piece.length;
    }

    return buf.toByteArray();
  }

  /**
   * Prepare reading a new rectangle.
   */
  public final void readRectangleHeader() {
    try {
      // Checked against the current framebuffer size, which is halved after ServerInit when
      // reduced resolution is on; a rectangle ending exactly on the edge passes, e.g. x=600 and
      // w=200 on 800.
      rectX = currentInput.readUnsignedShort();
      rectY = currentInput.readUnsignedShort();
      rectWidth = currentInput.readUnsignedShort();
      rectHeight = currentInput.readUnsignedShort();
      encodingType = currentInput.readUnsignedByte();

      // All values come from unsigned shorts, so the sums cannot overflow; e.g. x=700 plus w=200
      // on an 800-wide framebuffer is rejected.
      if ((rectX + rectWidth > framebufferWidth) || (rectY + rectHeight > framebufferHeight)) {
        throw new Exception("Framebuffer update rectangle too large: " + rectWidth + "x" + rectHeight + " at (" + rectX + "," + rectY + "), framebuffer is " + framebufferWidth + "x" + framebufferHeight);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads the source position of a copied rectangle from the server.
   */
  public final void readCopyRect() {
    copySrcX = currentInput.readUnsignedShort();
    copySrcY = currentInput.readUnsignedShort();
  }

  // -- write client-sent messages
  /**
   * Sends to server a framebuffer update request for the given size,
   * always as full update starting at (0, 0).
   * 
   * @param x horizontal starting position (not sent)
   * @param y vertical starting position (not sent)
   * @param w width of the requested update
   * @param h height of the requested update
   * @param incremental differential update vs. full update (not sent)
   */
  public final void sendUpdateRequest(
      final int x,
      final int y,
      final int w,
      final int h,
      final boolean incremental) {
    // Layout: type 3, five zero bytes, then w and h as big-endian 16-bit values; x, y and
    // incremental are never sent.
    byte[] b = new byte[10];

    b[0] = (byte) 3;
    b[1] = (byte) 0;
    b[2] = (byte) 0;
    b[3] = (byte) 0;
    b[4] = (byte) 0;
    b[5] = (byte) 0;
    // Only the low 16 bits of w and h are sent, e.g. w=70000 goes out as 4464.
    b[6] = (byte) (w >> 8);
    b[7] = (byte) w;
    b[8] = (byte) (h >> 8);
    b[9] = (byte) h;

    output.write(b);
  }

  /**
   * Sends to server the given <code>PixelFormat</code>.
   * 
   * @param bitsPerPixel number of bits to use for each pixel (8, 16, 32)
   * @param depth colour depth
   * @param bigEndian not sent, the big-endian-flag is always 0
   * @param trueColour true vs. color-mapped
   * @param redMax max shade of red
   * @param greenMax max shade of green
   * @param blueMax max shade of blue
   * @param redShift red shift
   * @param greenShift green shift
   * @param blueShift blue shift
   * @param fromSettings use native framebuffer format
   */
  public final void setPixelFormat(
      // SetPixelFormat
      final int bitsPerPixel, 
      final int depth, 
      final boolean bigEndian,
      final int trueColour, 
      final int redMax, 
      final int greenMax, 
      final int blueMax, 
      final int redShift, 
      final int greenShift, 
      final int blueShift, 
      final boolean fromSettings) {
    byte[] b = new byte[20];

    b[0] = (byte) 0;
    // Bytes 1 to 3 stay zero from array initialisation.
    b[4] = (byte) bitsPerPixel; // bits-per-pixel
    b[5] = (byte) depth; // depth
    b[6] = (byte) 0; // big-endian-flag
    b[7] = (byte) trueColour; // true-colour-flag
    // The max values go out big-endian in two bytes; the shifts fit in one byte, so higher bits
    // are lost.
    b[8] = (byte) (redMax >> 8); // red-max (2 bytes)
    b[9] = (byte) redMax;
    b[10] = (byte) (greenMax >> 8); // green-max (2 bytes)
    b[11] = (byte) greenMax;
    b[12] = (byte) (blueMax >> 8); // blue-max (2 bytes)
    b[13] = (byte) blueMax;
    b[14] = (byte) redShift; // red-shift
    b[15] = (byte) greenShift; // green-shift
    b[16] = (byte) blueShift; // blue-shift
    b[17] = (byte) (fromSettings ? 1 : 0); // use native framebuffer format
    b[18] = (byte) 0; // padding 
    b[19] = (byte) 0; // padding 

    output.write(b);
  }

  /**
   * Sends <code>SetEncoding</code> message with the given parameters.
   * 
   * @param encodings requested by the client
   */
  public final void sendSetEncodings(final int[] encodings) {
    // A 4-byte header plus 4 bytes per encoding, e.g. 3 encodings give 16 bytes; the count is sent
    // as 16 bits.
    byte[] b = new byte[4 + (4 * encodings.length)];

    b[0] = (byte) 2;
    b[1] = (byte) 0; // pad byte
    b[2] = (byte) (encodings.length >> 8);
    b[3] = (byte) encodings.length;

    for (int i = 0; i < encodings.length; i++) {
      // >>> and >> give the same byte once cast, so negative encodings are sent as their
      // two's-complement bytes.
      b[4 + (i * 4)] = (byte) (encodings[i] >>> 24);
      // For example -239 is sent as FF FF FF 11.
      b[5 + (i * 4)] = (byte) (encodings[i] >> 16);
      b[6 + (i * 4)] = (byte) (encodings[i] >> 8);
      b[7 + (i * 4)] = (byte) (encodings[i]);
    }

    output.write(b);
  }

  
  /**
   * Sends a 20 byte extended message (type 0x80) with the given message
   * id, option, five 16-bit values and two trailing bytes.
   */
  public final void sendExtendedRequest (
	final int messageId,
	final int messageOption,
	final int serverDisplayModeWidth,
	final int serverDisplayModeHeight,
	final int serverDisplayModeXdpi,
	final int serverDisplayModeYdpi,
    final int clientDisplayModeWidth,
	final byte dontCare,
	final byte orientation
	) {
	  
    
    byte[] b = new byte[20];

    // -128 is the byte 0x80, the extended message type.
    b[0] = (byte) -128;
    b[1] = (byte) 0; // format-version
    b[2] = (byte) 0; // length (2 bytes)
    b[3] = (byte) 0;
    b[4] = (byte) messageId; // message-id
    b[5] = (byte) messageOption; // message-option
    
    b[6] = (byte) (serverDisplayModeWidth >> 8); // server-display-mode (2 bytes)
    b[7] = (byte) serverDisplayModeWidth;			
    		
    b[8] = (byte) (serverDisplayModeHeight >> 8); 
    b[9] = (byte) serverDisplayModeHeight;

    b[10] = (byte) (serverDisplayModeXdpi >> 8);
    b[11] = (byte) serverDisplayModeXdpi;

    b[12] = (byte) (serverDisplayModeYdpi >> 8);
    b[13] = (byte) serverDisplayModeYdpi;
    
    b[14] = (byte) (clientDisplayModeWidth >> 8);	// client-display-mode (2 bytes)
    b[15] = (byte) clientDisplayModeWidth;			

    b[16] = dontCare;
    b[17] = orientation;

    b[18] = (byte) 0;
    b[19] = (byte) 0;
	
    output.write(b);
  }
  // -- utility methods
  /**
   * Reads the server's screen info message: three skipped bytes, then the
   * skin code, the screen size, further values and the orientation.
   */
  public final void readScreenInfo() {
    // This message consumes exactly 19 bytes, skipped ones included; dropping or adding a read
    // misaligns every message that follows.
    currentInput.readUnsignedByte();
    currentInput.readUnsignedByte();
    currentInput.readUnsignedByte();
    skinCode = currentInput.readUnsignedByte();
    depth = currentInput.readUnsignedByte();
    // screenWidth and screenHeight bound the pointer coordinates sent by the event methods.
    screenWidth = currentInput.readUnsignedShort(); // frame width [16-bit]
    screenHeight = currentInput.readUnsignedShort(); // frame height [16-bit]
    redMax = currentInput.readUnsignedShort();
    greenMax = currentInput.readUnsignedShort();
    // This 16-bit value is read only to keep the stream aligned.
    currentInput.readUnsignedShort();
    trueColour = currentInput.readUnsignedByte();
    remoteRotation = currentInput.readUnsignedByte();
    currentInput.readUnsignedByte();
    currentInput.readUnsignedByte();
  }

  /**
   * Invoked when the user wheel event occur on the
   * <code>Frame</code>. Translated immediately into raw ByteBuffer.
   * 
   * @param e original <code>MouseEvent</code>.
   */
  public void sendWheelEvent(final MouseWheelEvent e) {
    int x = e.getX(), y = e.getY();
    
    // limit to framebuffer coordinates
    if (x < 0) {
      x = 0;
    }

    if (y < 0) {
      y = 0;
    }

    // Clamped to the pixel-format screen size, which is not adjusted by the framebuffer halving in
    // readServerInit().
    if (x > screenWidth) {
      x = screenWidth;
    }

    if (y > screenHeight) {
      y = screenHeight;
    }

    int wheelMovement = e.getWheelRotation();

    // Button 4 is up, 5 is down; this also overwrites buttonState, so a following drag is not sent
    // until a new press.
    if (wheelMovement < 0) {
      // up
      buttonState = 4;
    } else {
      // down
      buttonState = 5;
    }

    byte[] b = new byte[6];

    b[0] = (byte) 5;
    b[1] = (byte) buttonState;
    // After clamping, x and y are at most the screen size, an unsigned short, so two bytes hold
    // them whole.
    b[2] = (byte) (x >> 8);
    b[3] = (byte) x;
    b[4] = (byte) (y >> 8);
    b[5] = (byte) y;

    // If the event is dropped, nothing is flushed.
    if (queueEvent(b)) {
      flush();
    }
  }

  /**
   * Invoked when the user mouse event occur on the
   * <code>Frame</code>. Translated immediately into raw ByteBuffer.
   * 
   * @param e original <code>MouseEvent</code>.
   */
  public void sendPointerEvent(final MouseEvent e) {
    int x = e.getX(), y = e.getY();
    
    // limit to framebuffer coordinates
    if (x < 0) {
      x = 0;
    }

    if (y < 0) {
      y = 0;
    }

    if (x > screenWidth) {
      x = screenWidth;
    }

    if (y > screenHeight) {
      y = screenHeight;
    }

    // Here pressed means that an event is sent, not that a button is down; releases set it too.
    boolean pressed = false; 

    if (e.getID() == MouseEvent.MOUSE_PRESSED) {
      
      // Left press gives state 1 and right press state 3; any other button sends nothing.
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
        // left
        buttonState = 1;
        pressed = true;
      } else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
        // right
        buttonState = 3;
        pressed = true;
      }
    } else if (e.getID() == MouseEvent.MOUSE_RELEASED) {
      
      if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
        // left
        buttonState = 0;
        pressed = true;
      } else if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
        // right
        buttonState = 1 << 1;
        pressed = true;
      }
    } else if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
      
      // Drags are sent only after a left or right press (state 1 or 3); the release states 0 and 2
      // and the wheel states 4 and 5 stop them.
      if (buttonState == 1 || buttonState == 3) {
        
        // limit to every 5 px
        if ( (Math.abs(lastX - x) > 4) || (Math.abs(lastY - y) > 4) ) {
          pressed = true;
        }
      }
    }

    if (pressed) {
      // The last position moves only when an event is sent, so the 5 px step is measured from the
      // last sent point; e.g. from 100, drags to 103 and 104 are skipped and 105 is sent.
      lastX = x;
      lastY = y;

      byte[] b = new byte[6];

      b[0] = (byte) 5;
      b[1] = (byte) buttonState;
      b[2] = (byte) (x >> 8);
      b[3] = (byte) x;
      b[4] = (byte) (y >> 8);
      b[5] = (byte) y;

      if (queueEvent(b)) {
        flush();
      }
    }
  }

  /**
   * Stores the given events (or part of it) in the output buffer.
   * 
   * @param b of events
   * @return flag for success
   */
  private synchronized boolean queueEvent(final byte[] b) {
    // The buffer holds 128 bytes; an event that does not fit is dropped whole, never split.
    if (bufferedBytes + b.length > eventBuffer.length) {
      logger.warn("event buffer full, discarding this event");

      return false;
    }

    for (byte singleByte : b) {
      eventBuffer[bufferedBytes++] = singleByte;
    }

    return true;
  }

  /**
   * Handle the <em>key event</em>.
   * 
   * @param e <code>KeyEvent</code> which occurred.
   */
  public void sendKeyEvent(final KeyEvent e) {
    int keyChar   = e.getKeyChar();
    int keyCode   = e.getKeyCode();
    
    // A modifier pressed on its own is not sent; sendModifiers() reports it together with the next
    // key.
    if (((keyChar == KeyEvent.CHAR_UNDEFINED)||(keyChar == 0))
        && (  (keyCode == KeyEvent.VK_CONTROL) 
            ||(keyCode == KeyEvent.VK_SHIFT)
            ||(keyCode == KeyEvent.VK_META)
            ||(keyCode == KeyEvent.VK_ALT))) {
      return;
    }

    int keysym = 0;
    // Any event id other than KEY_PRESSED, KEY_TYPED included, goes out as a release.
    boolean pressed = (e.getID() == KeyEvent.KEY_PRESSED);
    
    if (e.isActionKey()) {

      if (keyChar == KeyEvent.VK_BACK_SPACE) {
        keysym = KeyEvent.VK_BACK_SPACE;
      } else if (keyCode == KeyEvent.VK_UP) {
        // Only these arrow keys and backspace are mapped; any other action key sends nothing.
        keysym = 0xf809;
      } else if (keyCode == KeyEvent.VK_DOWN) {
        keysym = 0xf80a;
      } else if (keyCode == KeyEvent.VK_LEFT) {
        keysym = 0xf807;
      } else if (keyCode == KeyEvent.VK_RIGHT) {
        keysym = 0xf808;
      } else {
        return;
      }

    } else if ((keyChar < 0x20) && e.isControlDown()) {
      // Turns a control character back into its letter, e.g. Ctrl+A with keyChar 1 gives 'a'.
      keysym = keyChar + 'a' - 1;
    } else {
      // Other characters go out as their char value, e.g. 'A' as 65.
      keysym = keyChar;
    }

    // Modifier presses are queued before the key; on release they are released after it, all in
    // one flush.
    sendModifiers(e.getModifiers());
    sendKeyMessage(keysym, (short) 0, pressed, (byte) 0);

    if (!pressed) {
      sendModifiers (0);
    }

    // One flush sends the modifiers and the key together in a single write.
    flush();
  }

  /**
   * Queues a key message.
   * 
   * @param keysym keysym
   * @param keycode keycode
   * @param pressed pressed flag
   * @param schar character
   */
  private void sendKeyMessage(
      final int keysym, 
      final short keycode, 
      final boolean pressed, 
      final byte schar) {
    byte[] b = new byte[8];

    b[0] = (byte) 4;
    b[1] = (byte) (pressed ? 1 : 0);
    b[2] = schar;
    b[3] = (byte) keycode;
    b[4] = (byte) (keysym >>> 24);
    b[5] = (byte) (keysym >> 16);
    b[6] = (byte) (keysym >> 8);
    b[7] = (byte) keysym;

    // If the buffer is full this message is lost; the result is not checked.
    queueEvent(b);
  }

  /**
   * Sends the key.
   * 
   * @param keysym key that was pressed
   * @param keycode keycode
   * @param pressed true if the key was pressed; false if released
   * @param schar character
   */
  public final void sendKeyEvent(
      final int keysym, 
      final short keycode, 
      final boolean pressed, 
      final byte schar) throws IOException {
    // This path skips sendModifiers(), so modifierState is not changed.
    sendKeyMessage(keysym, keycode, pressed, schar);
    flush();
  }

  /**
   * Queues press or release messages for the modifier keys whose state
   * differs from the last sent state.
   */
  private void sendModifiers(final int mods) {
    // when modifier keys change, press and release the ones that
    // changed

    if ((mods & InputEvent.CTRL_MASK) != (modifierState & InputEvent.CTRL_MASK)) {
      // Each changed modifier is pressed if its bit is now set and released if it was cleared;
      // unchanged ones send nothing.
      sendKeyMessage(0xffe3, (short) 0, ((mods & InputEvent.CTRL_MASK) != 0), (byte) 0);
    }

    if ((mods & InputEvent.SHIFT_MASK) != (modifierState & InputEvent.SHIFT_MASK)) {
      sendKeyMessage(0xffe1, (short) 0, ((mods & InputEvent.SHIFT_MASK) != 0), (byte) 0);
    }

    if ((mods & InputEvent.META_MASK) != (modifierState & InputEvent.META_MASK)) {
      sendKeyMessage(0xffe7, (short) 0, ((mods & InputEvent.META_MASK) != 0), (byte) 0);
    }

    if ((mods & InputEvent.ALT_MASK) != (modifierState & InputEvent.ALT_MASK)) {
      sendKeyMessage(0xffe9, (short) 0, ((mods & InputEvent.ALT_MASK) != 0), (byte) 0);
    }

    // Recorded even for messages that were dropped, so later diffs start from this state.
    modifierState = mods;
  }

  /**
   * Sends the offscreen output buffer to the network.
   */
  private void flush() {
    if (bufferedBytes > 0) {
      // If the write throws, bufferedBytes is not reset and these bytes go out again on the next
      // flush.
      output.write(eventBuffer, 0, bufferedBytes);
    }

    // Reset even when empty, so bufferedBytes stays at 0 after every flush.
    bufferedBytes = 0;
  }

  // -- switch input stream mode
  /**
   * Changes the current <code>InputStream</code> to the raw one coming
   * from the network.
   */
  public final void useNormalInput() {
    logger.debug("reading from normal input stream");
    // getInput() keeps returning rawInput whichever stream is current.
    currentInput = rawInput;
  }

  /**
   * Changes the current <code>InputStream</code> to the
   * decompressed one.
   */
  public final void useDecompressedInput() {
    logger.debug("reading from decompressed input stream");
    // currentInput becomes null if setDecompressedInput() has not been called.
    currentInput = decompressedInput;
  }
  
  /**
   * Sets the decompressed input stream for switching.
   * 
   * @param in decompressed input stream
   */
  public final void setDecompressedInput(
      final TracingInputStream in) {
    decompressedInput = in;
  }

  // -- getters
  /**
   * @return flag for the protocol's initialisation status
   */
  public final boolean isConnected() {
    // disconnect() does not reset this, so it stays true after the socket is closed.
    return initialized;
  }

  /**
   * The network's stream, also while a compressed update is decoded, so that its byte count and
   * available() are the network's.
   */
  public final synchronized TracingInputStream getInput() {
    return rawInput;
  }

  /**
   * The stream updates are decoded from: the network's, or the inflated data of a compressed update.
   */
  public final synchronized TracingInputStream getReader() {
    return currentInput;
  }

  public final synchronized TracingOutputStream getOutput() {
    return output;
  }

  public final String getServerProtocolVersion() {
    return serverProtocolVersion;
  }
  public final String getDesktopName() {
    return desktopName;
  }
  public final String getVendorString() {
	return vendorString;
  }
  public final String getSignature() {
	return signature;
  }
  public final String getServerMessage() {
	return serverMessage;
  }
  public final int getSharedFlag() {
    return sharedFlag;
  }
  public final int getSkinCode() {
    // Stays -1 until readScreenInfo() has run once.
    return skinCode;
  }
  public final int getScreenHeight() {
    return screenHeight;
  }
  public final int getScreenWidth() {
    return screenWidth;
  }

  /**
   * The orientation byte of the last screen message, which the phone profiles read as their
   * device type.
   */
  public final int getOrientation() {
    return remoteRotation;
  }
  public final int getFbHeight() {
    return framebufferHeight;
  }
  public final int getFbWidth() {
    // Halved by readServerInit() when reduced resolution is set and offered, so it can differ from
    // the screen size read later.
    return framebufferWidth;
  }
  public final boolean isReduceResolutionOffered() {
    return reduceResolutionOffered;
  }
  public final boolean isPalette4BitOffered() {
    return palette4BitOffered;
  }
  public final boolean isPalette8BitOffered() {
    return palette8BitOffered;
  }
  public final boolean isColor8BitOffered() {
    return color8BitOffered;
  }
  public final boolean isColor12BitOffered() {
    return color12BitOffered;
  }
  public final boolean isColor16BitOffered() {
    return color16BitOffered;
  }
  public final boolean isColor24BitOffered() {
    return color24BitOffered;
  }
  public final boolean isColor32BitOffered() {
    return color32BitOffered;
  }
  public final int getDepth() {
    return depth;
  }
  public final int getGreenMax() {
    return greenMax;
  }
  public final int getRedMax() {
    return redMax;
  }
  public final int getTrueColour() {
    return trueColour;
  }
  public final int getUncompressedLength() {
    // Signed and not validated, so a server may make it negative.
    return uncompressedLength;
  }
  public final int getSecurityType() {
    return securityType;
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
