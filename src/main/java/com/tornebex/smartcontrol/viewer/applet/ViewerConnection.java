/*
 * Owns one RFB session with the phone gateway. The startup thread calls open to create the socket,
 * either directly or through a local tunnel, then authenticate to check the version and licence,
 * then sendSettings to exchange init messages and the colour mode. start then launches run on a
 * new thread, which reads server messages until stopped and renders plain updates, compressed
 * updates and screen-info changes into the control's remote screen. requestUpdate,
 * getFramesReceived and disconnect are called from other threads and share the updateRequested,
 * framesReceived and stopped fields with that loop.
 */
package com.tornebex.smartcontrol.viewer.applet;

import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.zip.Inflater;

import app.log.Logger;
import com.tornebex.smartcontrol.viewer.protocol.RfbClient;
import com.tornebex.smartcontrol.viewer.io.LoggingInputStream;
import com.tornebex.smartcontrol.viewer.io.LoggingOutputStream;
import com.tornebex.smartcontrol.viewer.tunnel.ConnectionSetup;

public class ViewerConnection implements Runnable {

  private static Logger logger = Logger.getInstance();
  
  /**
   * Public RFB client that other classes read directly, for example the gateway handshake's writer
   * and the byte counters shown in the status labels.
   */
  public RfbClient connection;
  private ControlSettings settings;
  private SmartControl control;
  private Thread thread;
  /**
   * Kept so run can set the read timeout before each message and disconnect can shut the socket
   * down.
   */
  public Socket channel;
  private ConnectionSetup tunnel;
  private LicenseInfo licenseInfo;

  /**
   * Set by disconnect; the receive loop checks it before reading each message.
   */
  private boolean stopped = false;
  private long framesReceived = 0;
  /**
   * Set by requestUpdate and cleared by renderFrame after it applies the new pixel format.
   */
  private boolean updateRequested = false;
  /**
   * Set once the version string has arrived and never cleared in this class.
   */
  private boolean connected = false;

  public ViewerConnection(SmartControl control, ControlSettings settings) {
    this.control = control;
    this.settings = settings;
    licenseInfo = new LicenseInfo();
  }

  /**
   * Must run before every other method, since it creates connection and channel; a failed connect
   * surfaces to the caller as an IOException.
   */
  public final void open() throws IOException {
    if (settings.getUseHttpTunnel()) {
      tunnel = new ConnectionSetup(control);
      tunnel.start();
      channel = new Socket("127.0.0.1", tunnel.getPort());
    } else {
      channel = new Socket(settings.getProxyHost(), settings.getProxyPortRfb());
    }
    // The same size serves as the socket receive buffer and as the buffer of the stream wrapped
    // around it.
    channel.setReceiveBufferSize(settings.getRfbReceiveBufferSize());
    DataInputStream in = new DataInputStream(new BufferedInputStream(channel.getInputStream(),
        settings.getRfbReceiveBufferSize()));
    OutputStream out = channel.getOutputStream();
		LoggingInputStream loggingInputStream = new LoggingInputStream(in, control
				.getSettings().getLogData());
		LoggingOutputStream loggingOutputStream = new LoggingOutputStream(out, control
				.getSettings().getLogData());
		connection = new RfbClient(loggingInputStream, loggingOutputStream, settings	);
		connection.setSocket(channel);
  
  }

  /**
   * Returns true only for auth scheme 1. A rejected server version disconnects and returns false,
   * and any other scheme throws.
   */
  public final boolean authenticate() throws Exception {
    int authScheme;

      // read the Version String
      connection.readVersion();
      // State 2 is set right after the version is read and before any check, which releases the
      // wait loop in GatewayConnector.
      control.setState((short) 2);
      connected = true;
     
		// compare incoming version string with supported versions
			boolean versionSupported = false;
			// The match ignores case and scans the whole list, even after a hit.
			for (int i = 0; i < RfbClient.SUPPORTED_VERSIONS.length; i++) {
				if (RfbClient.SUPPORTED_VERSIONS[i].equalsIgnoreCase(connection.getProtocolVersion())) {
					versionSupported = true;
				}
			}

      // These two versions are refused by exact, case-sensitive comparison before the general
      // check, so they get their own message even if the list contains them.
      if (connection.getProtocolVersion().equals("SCP 001.000")
          || connection.getProtocolVersion().equals("SCP 001.001")) {
        control.appendLog("sorry, this viewer is compatible only with smartControl version 3.0 or higher");
        disconnect();
        return false;
      }

      if (!versionSupported) {
        control.appendLog("protocol version not supported, please upgrade your viewer");
        disconnect();
        return false;
      }
      
      // set licensee name and expiry date
      licenseInfo.setExpiryDate(connection.getServerTag()); 
      // Expiry comes from the server tag and licensee from the session info. A null or empty
      // licensee is not logged; expiry 00000101 or 19700101 is not logged, 30000101 is logged as
      // lifetime, and any other value is printed unchanged.
      licenseInfo.setLicensee(connection.getSessionInfo());
      
      // display licensee information
      if (licenseInfo.getLicensee() != null && !licenseInfo.getLicensee().equals("")) {
        control.appendLog("Licensed to " + licenseInfo.getLicensee());
      }
      
      // display license expiry date
      if (!licenseInfo.getExpiryDate().equals("00000101") && !licenseInfo.getExpiryDate().equals("19700101")) {
        if (licenseInfo.getExpiryDate().equals("30000101")) {
          control.appendLog("License has lifetime validity");        
        } else {
          control.appendLog("License valid until " + licenseInfo.getExpiryDate());        
        }
      }

      
			// send our version
			connection.sendVersion();

      // read the authorization status
      authScheme = connection.readAuthScheme();

      switch (authScheme) {

        case 1:
          return true;

        default:
          throw new Exception("unsupported authentication scheme " + authScheme);
      }
  }

  /**
   * Client init goes first, then the server init reply is read. Its offered modes are handed to
   * the menus, and the configured colour mode is sent after a 200 ms pause.
   */
  public final void sendSettings() throws IOException {
    connection.sendClientInit();
    connection.readServerInit();
    control.getMenus().setRemoteOptions(connection.isReduceResolutionOffered(), connection.isPalette4BitOffered(), 
    		connection.isPalette8BitOffered(), connection.isColor8BitOffered(), connection.isColor12BitOffered(), 
    		connection.isColor16BitOffered(), connection.isColor24BitOffered(), connection.isColor32BitOffered());

    try {
    	Thread.sleep(200);
    } catch (InterruptedException e) {
    	// ignore
    }
    
    connection.setColorMode(settings.getColorModes());
  }

  public final void start() {
    thread = new Thread(this);
    thread.start();
  }

  /**
   * Only sets the flag; the change takes effect when renderFrame finishes the next update.
   */
  public final void requestUpdate() {
    updateRequested = true;
  }

  /**
   * Re-fetches the screen with new settings. The receive loop applies them between two frames, so
   * no update that is already on its way is decoded in the new format.
   */
  public final void refreshScreen() {
    requestUpdate();
  }

  /**
   * Sets stopped first so the receive loop leaves at its next check; closing the socket also makes
   * a blocked read fail, which run answers by calling disconnect again. channel and tunnel end up
   * null, so a repeated call skips them but still hides the screen and logs.
   */
  public final synchronized void disconnect() {
    this.stopped = true;
    if (this.connection != null) {
      this.connection.close();
    }
    // Input and output are shut down before close; an IOException here is printed and the rest of
    // the teardown continues.
    if (null != this.channel && !this.channel.isClosed()) {
      try {
        this.channel.shutdownInput();
        this.channel.shutdownOutput();
        this.channel.close();
      } catch (IOException e) {
        e.printStackTrace();
      }

      this.channel = null;
    }
    if (this.tunnel != null) {
      this.tunnel.stop();
    }
    this.tunnel = null;
    control.getRemoteScreen().setVisible(false);
    control.appendLog("Disconnected");
  }

  /**
   * Closes only the RFB client and leaves the socket and tunnel as they are.
   */
  public final synchronized void flushConnection() {
    if (connection != null) {
      connection.close();
    }
  }

  /**
   * Always false here, so GatewayConnector's check before flushing never skips the flush.
   */
  public final synchronized boolean isBusy() {
    return false;
  }

  /**
   * Counts framebuffer updates, one per renderFrame call.
   */
  public final long getFramesReceived() {
    return framesReceived;
  }

  public final boolean isConnected() {
    return connected;
  }

  /**
   * Draws every rectangle of one update, then waits to keep the rate within the maximum and asks
   * for the next full-screen update; frameStart -1 means the time is taken now.
   */
  private void renderFrame(long frameStart) throws Exception {
    // Compressed updates pass their own start time so that reading and inflating count toward the
    // wait; plain updates pass -1.
    if (frameStart == -1) {
      frameStart = System.currentTimeMillis();
    }

    // increment number of received framebuffer updates
    framesReceived++;

    // rectEncoding selects raw (0) or copy (1).
    for (int i = 0; i < connection.rectCount; i++) {
      // The draw call below takes the rectangle's position, size and encoding from the client's
      // fields after this read.
      connection.readFramebufferUpdate();

      switch (connection.rectEncoding) {
        case 0:
          control.getRemoteScreen().drawRaw(connection.rectX, connection.rectY, connection.rectWidth, connection.rectHeight);
          break;
        case 1:
          control.getRemoteScreen().drawCopy(connection.rectX, connection.rectY, connection.rectWidth, connection.rectHeight);
          break;
        default:
          throw new Exception("Unknown RFB rectangle encoding " + connection.rectEncoding);
      }
    }

    // An update with no rectangles skips the flush but still counts as a frame and still requests
    // the next update.
    if (connection.rectCount > 0) {
      control.getRemoteScreen().flush();
    }

    if (updateRequested) {
      control.getRemoteScreen().applyPixelFormat();

      updateRequested = false;
    }

    // throttle to the configured maximum of framebuffer updates per second
    long timeWaited = System.currentTimeMillis() - frameStart;
    int screenUpdateInterval = 75;
    // The wait is the target period minus a fixed 75 ms minus the time already spent. At 5 updates
    // per second with 40 ms spent, 200 - 75 - 40 = 85 ms; at 10 per second the result, -15, is
    // raised to 25.
    int waitTime = (int) ((1000 / settings.getMaxFbuPerSecond() - screenUpdateInterval) - timeWaited);
    if (waitTime < 25)
      waitTime = 25;
    // It waits only while less time has passed than waitTime and no input is buffered; in the
    // 10-per-second case 40 ms is not below 25, so the next request goes out at once.
    if ((timeWaited < waitTime) && (0 == connection.getReader().available())) {
      synchronized (connection) {
        try {
          connection.wait(waitTime);
        } catch (InterruptedException e) {
          // ignore
        }
      }
    }

    // Each follow-up request covers the full screen and is non-incremental, like the first request
    // in run.
    connection.requestFramebufferUpdate(0, 0, connection.getFramebufferWidth(),
        connection.getFramebufferHeight(), false);
  }

  /**
   * Runs on the thread from start. The first update request is sent here; every later one is sent
   * by renderFrame after an update has been drawn.
   */
  @Override
	public void run() {
		try {

			// short pause before the first update request
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// ignore
			}

			// first framebuffer update request is non-incremental
			connection.requestFramebufferUpdate(0, 0, connection.getFramebufferWidth(),
					connection.getFramebufferHeight(), false);

			// now just receive the data from the proxy
			try {
				while (!stopped) {
					// If no byte arrives within the configured timeout, readU8 throws
					// SocketTimeoutException, which ends the session with state -4.
					channel.setSoTimeout(settings.getRfbSocketTimeout());

					// Read the message type
					int messageType = connection.readU8();

					// Type 0 is a plain framebuffer update, 128 carries screen info, and 22 is a
					// zlib-compressed update; any other type ends the session through the outer
					// catch.
					switch (messageType) {

					// Framebuffer Update
					case 0:
						connection.readRectHeader();
						renderFrame(-1);
						break;

					// Server message with new screen info
					case 128:
						connection.readServerMessage();
                        			
						// For these server names, screen info is echoed back only when the
						// orientation is 1; the first name sends a derived product where the others
						// send 8192.
						if (connection.getServerName().equals("0x20002496")) {
							if (connection.getOrientation() == 1) {
								connection.sendScreenInfo(connection.getSkinCode(), connection.getPixelBits(), 
										connection.getMaxX(), connection.getMaxY(), connection.getRedShift(), 
										connection.getBlueShift(), connection.getRedShift() * connection.getGreenShift(), 
										(byte)connection.getGreenShift(), (byte)connection.getOrientation());
							}
						}
						if (connection.getServerName().equals("0x2000249d")) {
							if (connection.getOrientation() == 1) {
								logger.logInfo("sending new screenInfo back to phone");
								connection.sendScreenInfo(connection.getSkinCode(), connection.getPixelBits(), 
										connection.getMaxX(), connection.getMaxY(), connection.getRedShift(), 
										connection.getBlueShift(), 8192, 
										(byte)connection.getGreenShift(), (byte)connection.getOrientation());
							}
						}
						if (connection.getServerName().equals("0x20014dcc")) {
							if (connection.getOrientation() == 1) {
								logger.logInfo("sending new screenInfo back to phone");
								connection.sendScreenInfo(connection.getSkinCode(), connection.getPixelBits(), 
										connection.getMaxX(), connection.getMaxY(), connection.getRedShift(), 
										connection.getBlueShift(), 8192, 
										(byte)connection.getGreenShift(), (byte)connection.getOrientation());
							}
						}
						// A skin code of -1 ends handling here, leaving the phone, framebuffer
						// size and layout unchanged.
						if (-1 == connection.getSkinCode()) {
							break;
						}
						
						final int deviceSelCode = connection.getSkinCode();

						// After the phone switch, the framebuffer takes the remote screen's size;
						// maxX and maxY are used only when the phone has no dimension.
						control.switchPhone(control.getSettings().getPhoneClass(), deviceSelCode);
						Dimension newDimension = control.getRemoteScreen().getScreenSize();
						connection.setFramebufferSize(newDimension.width, newDimension.height);
						control.getRemoteScreen().refresh();

						// take the resolution from the server info when the phone has no dimension
						int newWidth = connection.getMaxX();
						int newHeight = connection.getMaxY();
						if (control.getPhone().getDimension() == null) {
							control.getPhone().setWidth(newWidth);
							control.getPhone().setHeight(newHeight);
							control.updateLayout();
						}
						break;

					// Compressed framebuffer update
					case 22:         
						connection.readRectHeader();
						// Timing starts before the compressed data is read, so reading and
						// inflating both count toward renderFrame's wait.
						long frameStart = System.currentTimeMillis();
						connection.readCompressedHeader();

						byte[] data = connection.readCompressedData();
						Inflater zlib = new Inflater();
						zlib.setInput(data, 0, data.length);
						int uncompressedLength = connection.getUncompressedLength();
						// A negative length is refused before any inflating, and the Inflater is
						// released first.
						if (uncompressedLength < 0) {
							zlib.end();
							throw new Exception("Invalid compressed update length " + uncompressedLength);
						}
						// inflate in chunks so memory grows only with the data actually produced
						ByteArrayOutputStream unpacked = new ByteArrayOutputStream();
						byte[] chunk = new byte[8192];
						while (unpacked.size() < uncompressedLength) {
							// Each call asks for at most 8192 bytes and never more than is still
							// missing; for 20,000 bytes the chunks are 8192, 8192 and 3616. A
							// return of 0 means the inflater needs more input or has finished, and
							// the loop stops with whatever was produced.
							int n = zlib.inflate(chunk, 0, Math.min(chunk.length, uncompressedLength - unpacked.size()));
							if (n == 0) {
								break;
							}
							unpacked.write(chunk, 0, n);
						}
						// A new Inflater is made for each update, and end releases its resources
						// once the data is unpacked.
						zlib.end();

						// The unpacked bytes are handed to the client as a second reader;
						// useAltReader and useReader switch to it around renderFrame and then back
						// to the socket reader.
						LoggingInputStream newLoggingInputStream = 
						  new LoggingInputStream(new ByteArrayInputStream(unpacked.toByteArray()), control.getSettings().getLogData());
						connection.setReader(newLoggingInputStream);
						connection.useAltReader();
						renderFrame(frameStart);
						// If renderFrame throws, this switch back is skipped and the outer catch
						// ends the session.
						connection.useReader();
						break;

					// Any other type - exception
					default:
						throw new Exception("Unknown message type " + messageType);
					}
				}
			} catch (SocketTimeoutException e) {
				// A read timeout ends the session like any other error, except that the remote
				// screen is not hidden here before disconnect.
				control.setState((short) -4);
				disconnect();
			}

		} catch (Exception e) {
			
			// hide the remote screen
			control.getRemoteScreen().setVisible(false);

			control.setState((short) -4);
			// close the socket as the time-out path does, so the session really ends
			disconnect();
			
			logger.logInfoWithStackTrace("an internal error occurred, retry later", e);
		}
	}

}
