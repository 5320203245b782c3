/*
 * Speaks a length-prefixed, big-endian binary protocol with a server over a socket, reading the
 * handshake and screen data and writing display settings and input events. readVersion,
 * readAuthScheme and readServerInit parse the server's greeting into fields, and the send methods
 * write fixed-layout messages straight to the writer. For updates, readRectHeader,
 * readFramebufferUpdate, readCopyRect and the compressed-block methods fill the public rect fields
 * that callers read directly. All reads go through reader, which useReader and useAltReader point
 * at the socket stream or at a stream set by setReader. Mouse and key events are packed into
 * eventBuffer and written in one flush, and readServerMessage must come first so that maxX and
 * maxY can clamp pointer positions.
 */
package com.tornebex.smartcontrol.viewer.protocol;

import app.log.Logger;
import com.tornebex.smartcontrol.viewer.applet.ControlSettings;
import com.tornebex.smartcontrol.viewer.io.LoggingInputStream;
import com.tornebex.smartcontrol.viewer.io.LoggingOutputStream;
import com.tornebex.smartcontrol.viewer.phone.Phone;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;

public class RfbClient
{
  private static Logger log = Logger.getInstance();

  /**
   * Every read method uses this stream; it is socketReader or altReader, switched by useReader and
   * useAltReader.
   */
  private LoggingInputStream reader;
  private LoggingInputStream socketReader;
  /**
   * Null until setReader is called, so setReader must come before useAltReader or the next read
   * fails.
   */
  private LoggingInputStream altReader;
  private LoggingOutputStream writer;
  private ControlSettings applet;
  
  /**
   * Set only as the last step of readServerInit, so a failed read there leaves it false.
   */
  private boolean initialized = false;
  
  /**
   * Bounds for readFramebufferUpdate, set by readServerInit (halved if reduced) or replaced by
   * setFramebufferSize.
   */
  private int framebufferWidth;
  private int framebufferHeight;
  
  private String protocolVersion;
  private String serverName;
  private String sessionInfo;
  private String serverTag;
  
  private byte securityType;
  private int serverRevision;
  
  /**
   * Each flag is one byte in readServerInit, and only a byte value of exactly 1 counts as offered.
   */
  private boolean reduceResolutionOffered;
  private boolean palette4BitOffered;
  private boolean palette8BitOffered;
  private boolean color8BitOffered;
  private boolean color12BitOffered;
  private boolean color16BitOffered;
  private boolean color24BitOffered;
  private boolean color32BitOffered;
  
  // Starts at -1 so that it matches no code sent by the server
  private int skinCode = -1;
  
  /**
   * Filled by readServerMessage; maxX and maxY are also the clamp limits for wheel and mouse
   * positions, and stay 0 until the first message.
   */
  private int pixelBits;
  private int maxX;
  private int maxY;
  private int redShift;
  private int greenShift;
  private int blueShift;
  /**
   * Set by readCompressedHeader; readCompressedData reads exactly this many bytes.
   */
  private int compressedLength;
  private int uncompressedLength;
  /**
   * 128 bytes hold at most 21 six-byte mouse events or 16 eight-byte key events before queueEvent
   * starts dropping.
   */
  private byte eventBuffer[] = new byte[128];
  private int eventBufferLength;
  /**
   * The modifier mask last sent, so updateModifiers emits events only for keys whose state
   * changed.
   */
  private int modifierState = 0;
  private boolean closed = false;
  private Socket socket;
  /**
   * Kept between calls; drags are sent only while it is 1 or 3, that is, while a left or right
   * press was the last button event.
   */
  private int buttonMask = 0;
  /**
   * Position of the last mouse event actually sent, before rotation; used for the drag threshold
   * and 0 at start.
   */
  private int lastPointerX;
  private int lastPointerY;
  
  /**
   * readVersion uses entry 1 as the lowest version that carries the extra tag block.
   */
  public static final String SUPPORTED_VERSIONS[] = {"SCP 003.000", "SCP 003.001", "SCP 003.002"};
  /**
   * Written by readServerMessage, readRectHeader, readFramebufferUpdate and readCopyRect and read
   * directly by callers.
   */
  public int orientation;
  public int rectCount;
  public int rectX;
  public int rectY;
  public int rectWidth;
  public int rectHeight;
  public int rectEncoding;
  public int copySrcX;
  public int copySrcY;

  /**
   * Starts reading from the socket stream; altReader stays null until setReader.
   */
  public RfbClient(LoggingInputStream reader, LoggingOutputStream writer, ControlSettings applet)
  {
    this.applet = applet;
    this.socketReader = reader;
    this.writer = writer;
    useReader();
  }

  /**
   * closed is set only after both streams close without error, so if the first close throws, the
   * flag stays false and a later call tries again; all errors are swallowed.
   */
  public final synchronized void close()
  {
    if (closed) return;

    try
    {
      socketReader.close();
      writer.close();
      closed = true;
      log.logInfo("SCP socket closed");
    } catch (Exception e)
    {
      // ignore
    }
  }


  /**
   * Layout read here: 11 version bytes starting with "SCP ", a security byte, a 16-bit-length
   * name, a tag block for newer versions, one dropped byte, the revision byte, an 8-byte tag and
   * 16-bit-length session info; any failure is rethrown unchanged via rethrow.
   */
  public final void readVersion()
  {
    try
    {
      // Get the version of the protocol the server uses
      byte version[] = new byte[11];
      reader.readFully(version);
      protocolVersion = new String(version);
      // Only the prefix is checked here; the version number itself is compared below.
      if (protocolVersion.startsWith("SCP ") == false)
      {
        System.out.println(protocolVersion);
        throw new Exception("Connected host is not an SCP server");
      }
      
      securityType = reader.readByte();

      // Get the server name
      int length = reader.readUnsignedShort();
      byte serverNameBytes[] = new byte[length];
      reader.readFully(serverNameBytes);
      serverName = new String(serverNameBytes);
      
      // The three version strings have equal length and fixed-width digits, so text order is
      // version order: "SCP 003.002" compares above "SCP 003.001" and reads the block, while "SCP
      // 003.000" compares below and skips it.
      if (protocolVersion.compareToIgnoreCase(SUPPORTED_VERSIONS[1]) >= 0)
      {
        // Get device Tag
        byte serverTagBytes[] = new byte[reader.readUnsignedShort()];
        // The block is read only so that the fields after it line up.
        reader.readFully(serverTagBytes);
        new String(serverTagBytes);
      }
      
      // This byte is consumed and dropped so that the revision byte comes next.
      reader.readByte();
      serverRevision = reader.readUnsignedByte();
      
      // Always 8 bytes, whatever the tag's length, and all 8 end up in the String.
      byte serverdeviceTagBytes[] = new byte[8]; // Max of 8 bytes
      reader.readFully(serverdeviceTagBytes);
      serverTag = new String(serverdeviceTagBytes);
      
      byte sessionInformation[] = new byte[reader.readUnsignedShort()];
      reader.readFully(sessionInformation);
      sessionInfo = new String(sessionInformation);
  
    }
    catch (Throwable th)
    {
      // rethrow throws the original throwable itself; the throw here only tells the compiler the
      // method ends.
      throw rethrow(th);
    }
  }

  /**
   * Sends version 003.000 whatever version readVersion received.
   */
  public final void sendVersion() throws IOException
  {
    writer.write("SCP 003.000\n".getBytes());
  }


  /**
   * A 4-byte scheme: 0 carries a 4-byte length and a reason text thrown as the exception message,
   * 1 means none, and anything else throws, so the only value returned is 1.
   */
  public final int readAuthScheme()
  {
    try
    {
      int authType = reader.readInt();
      
      switch (authType)
      {
        case 0:
        
          int len = reader.readInt();
          // readBytes rejects a negative length before allocating anything.
          byte buf[] = readBytes(len);
          throw new Exception(new String(buf));
        case 1:
          // none
          break;
        default:
          
          throw new Exception("Unknown authentication scheme from RFB server: " + authType);
      }
  
      return authType;
    }
    catch (Throwable th)
    {
      throw rethrow(th);
    }
  }


  /**
   * One byte: 1 when the settings ask for a shared desktop, otherwise 0.
   */
  public final void sendClientInit()  throws IOException
  {
    if (applet.getShareDesktop())
      this.writer.write((byte)1);
    else
      this.writer.write((byte)0);
  }


  /**
   * Reads two 16-bit sizes, eight offer flags, 4 ignored bytes and a 4-byte-length name that is
   * read only to keep the stream aligned.
   */
  public final void readServerInit()  throws IOException
  {

    // Read the framebuffer dimensions
    framebufferWidth = reader.readUnsignedShort();
    framebufferHeight = reader.readUnsignedShort();
    
    reduceResolutionOffered = (reader.readUnsignedByte() == 1);
    palette4BitOffered = (reader.readUnsignedByte() == 1);
    palette8BitOffered = (reader.readUnsignedByte() == 1);
    color8BitOffered = (reader.readUnsignedByte() == 1);
    color12BitOffered = (reader.readUnsignedByte() == 1);
    color16BitOffered = (reader.readUnsignedByte() == 1);
    color24BitOffered = (reader.readUnsignedByte() == 1);
    color32BitOffered = (reader.readUnsignedByte() == 1);
    reader.skip(4);

    // Get the server name
    byte nameBytes[] = readBytes(reader.readInt());
    new String(nameBytes);

    // Halving applies only when the server offers it; 800x480 becomes 400x240 and later bounds
    // checks use the halved size.
    if (applet.getReduceResolution())
      if (reduceResolutionOffered)
      {
        framebufferWidth  /= 2;
        framebufferHeight /= 2;
      }

    
    // Reached only when every read above succeeded.
    this.initialized = true;
  }


  /**
   * Replaces the size that readFramebufferUpdate checks rectangles against.
   */
  public final void setFramebufferSize(int width, int height)
  {
    this.framebufferWidth = width;
    this.framebufferHeight = height;
  }


  public final int readU8() throws IOException
  {
    return reader.readUnsignedByte();
  }


  /**
   * One leading byte is dropped; the count is unsigned 16-bit, so 0 to 65535.
   */
  public final void readRectHeader() throws IOException
  {
    this.reader.readByte();
    this.rectCount = this.reader.readUnsignedShort();
  }


  /**
   * Must run before readCompressedData, which reads compressedLength bytes; uncompressedLength is
   * only stored for callers.
   */
  public final void readCompressedHeader() throws IOException
  {
    // Get the compressed and the inflated length
    this.compressedLength = this.reader.readInt();
    this.uncompressedLength = this.reader.readInt();
  }

  
  public final byte[] readCompressedData() throws IOException
  {
    return readBytes(compressedLength);
  }

  // Reads the given number of bytes in chunks, so memory grows only with the data received
  private byte[] readBytes(int length) throws IOException
  {
    if (length < 0)
      throw new IOException("Invalid length from server: " + length);
    // For length 20000 the loop reads two 8192-byte chunks, then a new 3616-byte array; for 0 the
    // loop never runs and an empty array is returned.
    int chunkSize = Math.min(length, 8192);
    ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
    byte[] chunk = new byte[chunkSize];
    int remaining = length;
    while (remaining > 0)
    {
      // The last part gets its own array because readFully fills the whole array it is given.
      byte[] part = (remaining >= chunk.length) ? chunk : new byte[remaining];
      this.reader.readFully(part);
      out.write(part, 0, part.length);
      remaining -= part.length;
    }
    return out.toByteArray();
  }


  /**
   * Continues the rectangle after readRectHeader has taken rectCount; the five fields must be read in
   * this order.
   */
  public final void readFramebufferUpdate()
  {
    try
    {
      // Get some info
      this.rectX = this.reader.readUnsignedShort();
      this.rectY = this.reader.readUnsignedShort();
      this.rectWidth = this.reader.readUnsignedShort();
      this.rectHeight = this.reader.readUnsignedShort();
      this.rectEncoding = this.reader.readUnsignedByte();
      // Do some simple param checking
      if (((this.rectX + this.rectWidth) > this.framebufferWidth) || ((this.rectY + this.rectHeight) > this.framebufferHeight))
        throw new Exception("Framebuffer update rectangle too large: " + this.rectWidth + "x" + this.rectHeight + " at (" + this.rectX + ","
            + this.rectY + ")" + ", framebuffer is " + this.framebufferWidth + "x" + this.framebufferHeight);
    } catch (Throwable th)
    {
      throw rethrow(th);
    }
  }
  
  
  /**
   * Source corner of a copied rectangle, read after the rectangle's own fields.
   */
  public final void readCopyRect() throws IOException
  {
    this.copySrcX = reader.readUnsignedShort();
    this.copySrcY = reader.readUnsignedShort();
  }


  /**
   * Ten bytes: type 3, five zero bytes, then width and height as big-endian 16 bits; rw=800
   * becomes bytes 0x03 and 0x20, and bits above 16 are lost.
   */
  public final void requestFramebufferUpdate(int rx, int ry, int rw, int rh, boolean inc) throws IOException
  {
    // Only the width and height are sent; the other fields are always zero
    byte[] bytes = new byte[10];
    bytes[0] = (byte)3;
    bytes[1] = (byte)0;
    bytes[2] = (byte)0;
    bytes[3] = (byte)0;
    bytes[4] = (byte)0;
    bytes[5] = (byte)0;
    bytes[6] = (byte)(rw >> 8);
    bytes[7] = (byte)rw;
    bytes[8] = (byte)(rh >> 8);
    bytes[9] = (byte)rh;
    this.writer.write(bytes);
  }


  /**
   * Java zero-fills the array, so bytes 1 to 3 and 18 to 19 go out as 0; the three max values are
   * big-endian 16 bits.
   */
  public final void setPixelFormat(int bbp, int depth, boolean bigEndian, int trueColor, int mr, int mg, int mb, int sr, int sg, int sb, boolean am)
      throws IOException
  {
    byte[] bytes = new byte[20];

    // Message type (SetPixelFormat): 0, 3 byte padding
    bytes[0] = (byte)0;
    // Bits Per Pixel: 4, 1 byte
    bytes[4] = (byte)bbp;
    // Color Depth: 5, 1 byte
    bytes[5] = (byte)depth;
    // Big Endian Flag: 6, 1 byte
    bytes[6] = (byte)(bigEndian ? 1 : 0);
    // True Color Flag: 7, 1 byte
    bytes[7] = (byte)trueColor;
    // Red Max: 8 and 9, 2 bytes
    bytes[8] = (byte)(mr >> 8);
    bytes[9] = (byte)mr;
    // Green Max: 10 and 11, 2 bytes
    bytes[10] = (byte)(mg >> 8);
    bytes[11] = (byte)mg;
    // Blue Max: 12 and 13, 2 bytes
    bytes[12] = (byte)(mb >> 8);
    bytes[13] = (byte)mb;
    // Red Shift: 14, 1 byte
    bytes[14] = (byte)(sr);
    // Green Shift: 15, 1 byte
    bytes[15] = (byte)sg;
    // Blue Shift: 16, 1 byte
    bytes[16] = (byte)sb;
    // All Modes: 17, 1 byte
    if (am)
      bytes[17] = (byte)1;
    else
      bytes[17] = (byte)0;
    // 18 and 19 are padding.

    this.writer.write(bytes);
  }


  /**
   * Type 2, a padding byte, a 16-bit count, then 4 big-endian bytes per entry; two entries give a
   * 12-byte message.
   */
  public final void setColorMode(int encodings[]) throws IOException
  {
    int arrayLength = encodings.length;
    int byteLength = arrayLength * 4;
    byte bytes[] = new byte[byteLength + 4];

    // Message type: 0, 1 byte
    bytes[0] = (byte)2;
    // Padding: 1 byte
    bytes[1] = (byte)0;
    // Encoding count: 2 and 3, 2 bytes
    bytes[2] = (byte)(arrayLength >> 8);
    bytes[3] = (byte)arrayLength;

    // Loop through encodings and grab 4 bytes for each
    for (int i = 0; i < arrayLength; i++)
    {
      // >>> and >> give the same byte here because the cast keeps only the low 8 bits.
      bytes[4 + (i * 4)] = (byte)(encodings[i] >>> 24);
      bytes[5 + (i * 4)] = (byte)(encodings[i] >> 16);
      bytes[6 + (i * 4)] = (byte)(encodings[i] >> 8);
      bytes[7 + (i * 4)] = (byte)(encodings[i]);
    }

    this.writer.write(bytes);
  }


  /**
   * A 20-byte message: lead byte 0x80, three zero bytes, id and option bytes, five big-endian
   * 16-bit values, then the two given bytes and two padding bytes.
   */
  public final void sendScreenInfo(int messageId, int messageOption, int serverDisplayModeWidth, int serverDisplayModeHeight, int serverDisplayModeXdpi, int serverDisplayModeYdpi, int clientDisplayModeWidth, byte dontCare, byte orientation) throws IOException
  {
    byte[] bytes = new byte[20];

    bytes[0] = (byte)-128;
    bytes[1] = (byte)0;
    bytes[2] = (byte)0;
    bytes[3] = (byte)0;

    bytes[4] = (byte)messageId;
    bytes[5] = (byte)messageOption;

    bytes[6] = (byte)(serverDisplayModeWidth >> 8);
    bytes[7] = (byte)serverDisplayModeWidth;
    bytes[8] = (byte)(serverDisplayModeHeight >> 8);
    bytes[9] = (byte)serverDisplayModeHeight;
    bytes[10] = (byte)(serverDisplayModeXdpi >> 8);
    bytes[11] = (byte)serverDisplayModeXdpi;
    bytes[12] = (byte)(serverDisplayModeYdpi >> 8);
    bytes[13] = (byte)serverDisplayModeYdpi;
    bytes[14] = (byte)(clientDisplayModeWidth >> 8);
    bytes[15] = (byte)clientDisplayModeWidth;

    bytes[16] = dontCare;
    bytes[17] = orientation;

    // 18/19 padding
    bytes[18] = (byte)0;
    bytes[19] = (byte)0;

    this.writer.write(bytes);
  }


  /**
   * Consumes 19 bytes in a fixed order; the shifts are read as 16-bit values except blue, and the
   * dropped bytes keep the later fields aligned.
   */
  public final void readServerMessage() throws IOException
  {
    this.reader.readUnsignedByte();
    this.reader.readUnsignedByte();
    this.reader.readUnsignedByte();
    this.skinCode = this.reader.readUnsignedByte();
    this.pixelBits = this.reader.readUnsignedByte();
    this.maxX = this.reader.readUnsignedShort();
    this.maxY = this.reader.readUnsignedShort();
    this.redShift = this.reader.readUnsignedShort();
    this.greenShift = this.reader.readUnsignedShort();
    
    this.reader.readUnsignedShort();
    this.blueShift = this.reader.readUnsignedByte();
    this.orientation = this.reader.readUnsignedByte();
    
    this.reader.readUnsignedByte();
    this.reader.readUnsignedByte();
  }




  /**
   * Before any readServerMessage, maxX and maxY are 0, so every position clamps to (0,0); unlike
   * mouse events, the position is not rotated.
   */
  public final void sendWheelEvent(MouseWheelEvent wevent) throws IOException
  {
    int mouse_x = wevent.getX();
    int mouse_y = wevent.getY();

    // Clamp the position to the screen bounds
    if (mouse_x < 0) { mouse_x = 0; }
    if (mouse_y < 0) { mouse_y = 0; }
    if (mouse_x > this.maxX) { mouse_x = this.maxX; }
    if (mouse_y > this.maxY) { mouse_y = this.maxY; }

    int clicks = wevent.getWheelRotation();
    // Negative rotation gives 4, zero or positive gives 5; the mask stays at that value, so drags
    // are ignored until the next press.
    if (clicks<0)
      this.buttonMask = 4;
    else
      this.buttonMask = 5;
    
    log.logInfo("wheel event: x=" + mouse_x + ", y=" + mouse_y + ", buttonmask=" + buttonMask);
    byte[] bytes1 = new byte[6];

    // Message type (MouseEvent) = 5
    bytes1[0] = (byte)5;
    // Send button mask and the X/Y as well.
    bytes1[1] = (byte)buttonMask;
    // Coordinates go out as big-endian 16-bit values.
    bytes1[2] = (byte)(mouse_x >> 8);
    bytes1[3] = (byte)mouse_x;
    bytes1[4] = (byte)(mouse_y >> 8);
    bytes1[5] = (byte)mouse_y;

    // When the buffer is full the event is dropped and nothing already buffered is flushed.
    if (queueEvent(bytes1))
      flushEventBuffer();
  }


  /**
   * Only left and right presses, releases and drags matter; left wins when both button bits are
   * set.
   */
  public final void sendMouseEvent(MouseEvent mevent, Phone phone) throws IOException
  {
    int mouse_x = mevent.getX();
    int mouse_y = mevent.getY();

    // Clamp the position to the screen bounds
    if (mouse_x < 0) { mouse_x = 0; }
    if (mouse_y < 0) { mouse_y = 0; }
    if (mouse_x > this.maxX) { mouse_x = this.maxX; }
    if (mouse_y > this.maxY) { mouse_y = this.maxY; }
    
    // Set to 1 when the event has to be sent
    int send = 0;

    if (mevent.getID() == MouseEvent.MOUSE_PRESSED)
    {
      if ((mevent.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) // Left
      {
        send = 1;
        this.buttonMask = 1;
      }
      else if ((mevent.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) // Right
      {
        send = 1;
        this.buttonMask = 3;
      }
    }
    else if (mevent.getID() == MouseEvent.MOUSE_RELEASED)
    {
      if ((mevent.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) // Left
      {
        send = 1;
        this.buttonMask = 0;
      }
      else if ((mevent.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) // Right
      {
        this.buttonMask = 2;
        send = 1;
      }
    }
    else if (mevent.getID() == MouseEvent.MOUSE_DRAGGED)
    {
      // With the last sent point at (100,100), a drag to (104,100) is not sent and one to
      // (105,100) is.
      if ((buttonMask == 1) || (buttonMask == 3))
        // Drags are only sent after moving more than 4 pixels
        if ((Math.abs(lastPointerX - mouse_x) > 4) || (Math.abs(lastPointerY - mouse_y) > 4))
          send = 1;
    }
    
    if (send == 1)
    {
      // Stored before rotation, so the drag threshold compares unrotated positions.
      this.lastPointerX = mouse_x;
      this.lastPointerY = mouse_y;
      
      // Adjust the mouse position so it can be displayed with our rotation
      Point p = new Point(mouse_x, mouse_y);
      // The coordinates sent are read back from p after the call.
      phone.rotatePoint(p, this);
      mouse_x = p.x;
      mouse_y = p.y;
      
      byte[] bytes = new byte[6];
      // Message type (MouseEvent) = 5
      bytes[0] = (byte)5;
      bytes[1] = (byte)this.buttonMask;
      bytes[2] = (byte)(mouse_x >> 8);
      bytes[3] = (byte)mouse_x;
      bytes[4] = (byte)(mouse_y >> 8);
      bytes[5] = (byte)mouse_y;
     
      if (queueEvent(bytes))
        flushEventBuffer();
    }
  }


  /**
   * All or nothing: with 126 bytes queued, a 6-byte event needs 132 > 128, so it is dropped and
   * false is returned.
   */
  private synchronized boolean queueEvent(final byte[] event)
  {
    if (eventBufferLength + event.length > eventBuffer.length)
    {
      log.logError("event buffer full, discarding this event");
      return false;
    }
    byte [] arrayOfByte;
    for (int i = 0, j = (arrayOfByte=event).length; i < j; i++)
    {
      int b = arrayOfByte[i];
      
      eventBuffer[eventBufferLength++] = (byte) b;
    }
    return true;
  }


  public final void sendKeyEvent(KeyEvent te) throws IOException
  {
    // Ignore events for modifier keys pressed on their own
    if ((te.getKeyChar() == 0xffff) || (te.getKeyChar() == 0x0))
      if ((te.getKeyCode() == KeyEvent.VK_CONTROL) || (te.getKeyCode() == KeyEvent.VK_SHIFT) || (te.getKeyCode() == KeyEvent.VK_META)
          || (te.getKeyCode() == KeyEvent.VK_ALT))
        return;

    int keychar = te.getKeyChar();
    int keycode = te.getKeyCode();
    // 401 is KeyEvent.KEY_PRESSED; released and typed events both count as up.
    boolean down = te.getID() == 401;
    
    // Map the supported action keys to the server's key values
    if (te.isActionKey())
    {
      // Handle backspace separately
      if (keychar == 8)
        keychar = 8;
      else if (keycode == 38)
        keychar = 63497;
      else if (keycode == 40)
        keychar = 63498;
      else if (keycode == 37)
        keychar = 63495;
      else if (keycode == 39)
        keychar = 63496;
      else
        return;
    }
    else
    { // Map control characters back to their letters
      // Ctrl+A arrives as keychar 1, and adding 96 gives 97, the letter 'a'.
      if ((keychar < 32) && (te.isControlDown()))
      {
        keychar += 96;
      }
    }
    // For Shift+a, the press queues Shift down and then 'a' down; the release queues 'a' up, and
    // updateModifiers(0) then adds Shift up, so the later Shift release returns early above.
    updateModifiers(te.getModifiers());
    writeKeyEvent(keychar, (short) 0, down, (byte) 0);
    if (!down)
    {
      updateModifiers(0);
    }
    // Flushes even if queueEvent dropped some of the events above.
    flushEventBuffer();
  }

  /**
   * Eight bytes: type 4, the down flag, keyType, the low byte of keycode and the 32-bit key value
   * in big-endian order.
   */
  private void writeKeyEvent(int keychar, short keycode, boolean down, byte keyType)
  {
    byte[] bytes = new byte[8];
    bytes[0] = (byte)4;
    bytes[1] = (byte)(down ? 1 : 0);
    bytes[2] = keyType;
    bytes[3] = (byte)keycode;

    bytes[4] = (byte)(keychar >>> 24);
    bytes[5] = (byte)(keychar >> 16);
    bytes[6] = (byte)(keychar >> 8);
    bytes[7] = (byte)keychar;
    
    queueEvent(bytes);
  }


  /**
   * Sends a raw key event right away, without touching modifierState.
   */
  public final void sendEvent(int key, short keyCode, boolean down, byte keyType) throws IOException
  {
    writeKeyEvent(key, keyCode, down, keyType);
    flushEventBuffer();
  }

  /**
   * Compares Control, Shift, Meta and Alt in that order and queues a down or up event for each one
   * that changed.
   */
  private void updateModifiers(int modifiers)
  {
    // Check Control
    if ((modifiers & KeyEvent.CTRL_MASK) != (modifierState & KeyEvent.CTRL_MASK))
    {
      int event_key = 65507;
      int down_state = (modifiers & KeyEvent.CTRL_MASK) != 0 ? 1 : 0;
      writeKeyEvent(event_key, (short) 0, down_state != 0, (byte) 0);
    }
    // Check Shift
    if ((modifiers & KeyEvent.SHIFT_MASK) != (modifierState & KeyEvent.SHIFT_MASK))
    {
      int event_key = 65505;
      int down_state = (modifiers & KeyEvent.SHIFT_MASK) != 0 ? 1 : 0;
      writeKeyEvent(event_key, (short) 0, down_state != 0, (byte) 0);
    }
    if ((modifiers & KeyEvent.META_MASK) != (modifierState & KeyEvent.META_MASK))
    {
      int event_key = 65511;
      int down_state = (modifiers & KeyEvent.META_MASK) != 0 ? 1 : 0;
      writeKeyEvent(event_key, (short) 0, down_state != 0, (byte) 0);
    }
    if ((modifiers & KeyEvent.ALT_MASK) != (modifierState & KeyEvent.ALT_MASK))
    {
      int event_key = 65513;
      int down_state = (modifiers & KeyEvent.ALT_MASK) != 0 ? 1 : 0;
      writeKeyEvent(event_key, (short) 0, down_state != 0, (byte) 0);
    }
    modifierState = modifiers;
  }

  private void flushEventBuffer() throws IOException
  {
    if (eventBufferLength > 0)
    {
      // If the write throws, the length is not reset and the same bytes go out on the next flush.
      writer.write(eventBuffer, 0, eventBufferLength);
    }
    eventBufferLength = 0;
  }

  public final void useReader()
  {
      this.reader = socketReader;
  }

  /**
   * Requires setReader first; getReader still returns the socket stream meanwhile.
   */
  public final void useAltReader()
  {
      this.reader = altReader;
  }

  public final void setReader(LoggingInputStream altReader)
  {
      this.altReader = altReader;
  }

  /**
   * The session's socket, closed by the applet's destroy() to unblock the receive thread.
   */
  public final Socket getSocket()
  {
    return socket;
  }

  /**
   * Only stored here, for getSocket.
   */
  public final void setSocket(Socket socket)
  {
    this.socket = socket;
  }

  /**
   * False once close() has closed both streams.
   */
  public final boolean isOpen()
  {
    return !closed;
  }

  /**
   * The revision byte of the handshake, which AbstractPhone.rotationFor reads as the device type.
   */
  public final int getDeviceType()
  {
    return serverRevision;
  }

  /**
   * The phone's whole screen, as the last screen message gave it; 0 until the first one arrives.
   */
  public final int getScreenWidth()
  {
    return maxX;
  }

  public final int getScreenHeight()
  {
    return maxY;
  }

  public final boolean isReady()
  {
    return initialized;
  }

  /**
   * The socket's stream, also while a compressed update is decoded, so that its byte count and
   * available() are the network's.
   */
  public final synchronized LoggingInputStream getReader()
  {
    return socketReader;
  }

  /**
   * The stream frames are decoded from: the socket, or the inflated data of a compressed update.
   */
  public final synchronized LoggingInputStream getInput()
  {
    return reader;
  }

  public final synchronized LoggingOutputStream getWriter()
  {
    return writer;
  }

  public final String getProtocolVersion()
  {
    return protocolVersion;
  }

  public final String getServerName()
  {
    return serverName;
  }

  public final String getServerTag()
  {
    return serverTag;
  }

  public final String getSessionInfo()
  {
    return sessionInfo;
  }

  /**
   * The skin code of the last screen message, -1 until the first one arrives.
   */
  public final int getSkinCode()
  {
    return skinCode;
  }

  public final int getMaxY()
  {
    return maxY;
  }

  public final int getMaxX()
  {
    return maxX;
  }

  public final int getOrientation()
  {
    return orientation;
  }

  public final int getFramebufferHeight()
  {
    return framebufferHeight;
  }

  public final int getFramebufferWidth()
  {
    return framebufferWidth;
  }

  public final boolean isReduceResolutionOffered()
  {
    return reduceResolutionOffered;
  }

  public final boolean isPalette4BitOffered()
  {
    return palette4BitOffered;
  }

  public final boolean isPalette8BitOffered()
  {
    return palette8BitOffered;
  }

  public final boolean isColor8BitOffered()
  {
    return color8BitOffered;
  }

  public final boolean isColor12BitOffered()
  {
    return color12BitOffered;
  }

  public final boolean isColor16BitOffered()
  {
    return color16BitOffered;
  }

  public final boolean isColor24BitOffered()
  {
    return color24BitOffered;
  }

  public final boolean isColor32BitOffered()
  {
    return color32BitOffered;
  }

  /**
   * From the last readServerMessage; 0 before the first one.
   */
  public final int getPixelBits()
  {
    return pixelBits;
  }

  public final int getBlueShift()
  {
    return this.greenShift;
  }

  public final int getRedShift()
  {
    return this.redShift;
  }

  public final int getGreenShift()
  {
    return this.blueShift;
  }

  /**
   * Read as a signed int, so a header value with its top bit set shows up here as negative.
   */
  public final int getUncompressedLength()
  {
    return uncompressedLength;
  }

  /**
   * The stored byte widens with its sign, so a byte 0x80 returns -128.
   */
  public final int getSecurityType()
  {
    return this.securityType;
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
