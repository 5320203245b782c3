/*
 * Drives a viewer session over a serial or TCP link. connect() starts a PortConnection per
 * candidate port, plus a PortScanner for serial ports that appear later. Each connection that
 * reports success through onStatus builds the RfbProtocol used from then on. authenticate() and
 * then initSession() continue the handshake on that protocol, and startAsync() runs the receive
 * loop on a new thread. The loop dispatches plain updates, deflated updates and screen info
 * messages to the viewer's phone panel. disconnect() stops the loop and releases the port, socket,
 * scanner and pending connections.
 */
package com.tornebex.smartcontrol.viewer.application;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.SerialPort;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.Inflater;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

import rfb.RfbProtocol;
import io.trace.TracingInputStream;
import io.trace.TracingOutputStream;

public class RfbClient implements Runnable {
    private static Logger logger = Logger.getLogger (RfbClient.class);
    private ViewerFrame viewer;
    private AppConfig settings;
    /**
     * Null until a connection reports code 0, and replaced if another connection succeeds later.
     */
    public RfbProtocol protocol;
    private PortScanner portScanner;
    /**
     * Every PortConnection started by connect() or onPortFound(). The Vector is raw, so elements
     * are cast on use.
     */
    private Vector connections = new Vector ();
    private long updateCount = 0;
    private boolean connected = false;
    private boolean stopped = false;
    /**
     * Set by updateColorMode() and cleared in handleUpdate() once the new pixel format has been
     * sent.
     */
    private boolean pixelFormatPending = false;
    private ViewerState licenseInfo;
    private SerialPort serialPort;
    private Socket socket;
    /**
     * Written every 4000 ms by run() through the output stream's periodic write.
     */
    private static final byte[] keepAlivePayload = new byte[]{(byte)0x7f, (byte)0x01};

    public RfbClient (ViewerFrame viewer, AppConfig settings) {
        this.viewer = viewer;
        this.settings = settings;
        licenseInfo = new ViewerState();
    }

    /**
     * Returns right away; success arrives later through onStatus. Socket and serial modes can both
     * be enabled at once. In serial mode every serial port gets its own PortConnection, started
     * 400 ms apart, and a PortScanner polling every 300 ms covers ports that appear later.
     */
    public final void connect() {
        connections.clear();

        if (settings.isSocketMode()) {
            PortConnection connection = new PortConnection(settings, settings.getSocketListenPort());
            connection.addListener(this);
            connection.start();
            connections.add(connection);
        }

        if (settings.isSerialPortMode()) {
            viewer.setConnectionState((short) 3);
            Enumeration portEnum = CommPortIdentifier.getPortIdentifiers();
            while (portEnum.hasMoreElements()) {
                CommPortIdentifier portIdentifier =
                        (CommPortIdentifier)portEnum.nextElement();
                if (portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                    PortConnection connection = new PortConnection(settings, portIdentifier);
                    connection.addListener(this);
                    connection.start();
                    connections.add(connection);
                    try {
                        Thread.sleep(400);
                    } catch(InterruptedException exce) { }
                }
            }
            portScanner = new PortScanner(300);
            portScanner.addListener(this);
            portScanner.start();
        }
        viewer.setConnectionState((short) 4);
    }

    /**
     * Called on the PortScanner thread. After 100 ms it starts a PortConnection for the reported
     * name. A NoSuchPortException for that name is printed and otherwise ignored.
     */
    public final void onPortFound(PortDiscoveryEvent event) {
        if (event.getType() == PortDiscoveryEvent.EVENT_GENERIC) {
            try { Thread.sleep(100); } catch (InterruptedException e1) { }
            String portName = event.getName();
            logger.info("found new port: " + portName);
            try {
                CommPortIdentifier ci = CommPortIdentifier.getPortIdentifier(portName);
                // attach a new connection to that port
                PortConnection newConnection = new PortConnection(settings, ci);
                newConnection.addListener(this);
                newConnection.start();
                connections.add(newConnection);
            } catch (NoSuchPortException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the thread of the PortConnection that reported. For code 0 it keeps the serial port
     * or socket so disconnect() can close it. It then wraps the connection's streams in tracing
     * streams, passing the config's logData flag, and builds a new RfbProtocol. Code 1 only logs
     * the busy port.
     */
    public final void onStatus(ResponseHolder status) {
        if (status.getCode() == 0) {
            PortConnection connection = (PortConnection)status.getValue();
            if (connection.getMode() == PortConnection.MODE_SERIAL) {
                serialPort = connection.getSerialPort();
            } else if (connection.getMode() == PortConnection.MODE_SOCKET) {
                socket = connection.getSocket();
            }
            TracingInputStream tracingInputStream = new TracingInputStream(
                    connection.getInput(), viewer.getConfig().isLogData());
            TracingOutputStream tracingOutputStream = new TracingOutputStream(
                    connection.getOutput(), viewer.getConfig().isLogData());
            protocol = new RfbProtocol(
                    tracingInputStream,
                    tracingOutputStream,
                    settings
            );
            connected = true;
        } else if (status.getCode() == 1) {
            logger.info("port in use: " + status.getMessage());
        }
    }

    public final boolean isConnected() {
        return connected;
    }

    @SneakyThrows
    public final boolean authenticate() {
        int authScheme;

        // Init RFB connection
        protocol.handshake();

        logger.info("read device information: uid=" + protocol.getDesktopName() +
                ", firmware=\"" +
                protocol.getVendorString() +
                "\""
        );

        // kill all connections
        if (portScanner != null) {
            // Once the handshake has succeeded on this link, the scanner and all connection
            // threads are told to stop, so no further port is picked up.
            portScanner.shutdown();
        }
        for (int i=0; i<connections.size(); i++) {
            ((PortConnection)connections.elementAt(i)).shutdown();
        }

        // check if we support the SCP version
        boolean scpSupported = false;
        // The server version is matched case-insensitively against protocol.scpVersions. The
        // explicit SCP 001.000 and 001.001 checks are tested first, so those versions get the
        // version-3.0 message even if they are listed.
        for (int i = 0; i< protocol.scpVersions.length; i++) {
            if (protocol.scpVersions[i].equalsIgnoreCase(protocol.getServerProtocolVersion()))
                scpSupported = true;
        }
        if (protocol.getServerProtocolVersion().equals("SCP 001.000") ||
                protocol.getServerProtocolVersion().equals("SCP 001.001")) {
            viewer.appendLog("sorry, this viewer is compatible with smartControl version 3.0 or higher only");
            disconnect();
            return false;

        } else if (!scpSupported) {
            viewer.appendLog("protocol version not supported, please upgrade your viewer");
            disconnect();
            return false;
        }

        // read license information from server and report it
        licenseInfo.setLabel(String.valueOf(protocol.getSharedFlag()));
        licenseInfo.setHost(protocol.getSignature());
        licenseInfo.setLabel(protocol.getServerMessage());
        if ((licenseInfo.getLabel() != null) && (!licenseInfo.getLabel().equals(""))) viewer.appendLog("Licensed to " + licenseInfo.getLabel());
        // getHost() holds the signature read from the server. 00000101 and 19700101 log not
        // licensed, 30000101 logs lifetime validity, and any other value is printed as the end of
        // validity.
        if (licenseInfo.getHost().equals("00000101") || licenseInfo.getHost().equals("19700101")) {
            viewer.appendLog("Not licensed");
        } else {
            if (licenseInfo.getHost().equals("30000101")) {
                viewer.appendLog("License has lifetime validity");
            } else {
                viewer.appendLog("License valid until " + licenseInfo.getHost());
            }
        }

        // Init session
        protocol.sendProtocolVersion();
        authScheme = protocol.readAuthScheme();
        // Only scheme 1 is accepted. Any other scheme throws instead of returning false, so
        // callers must handle an exception as well as the false result.
        switch (authScheme) {
            case 1:
                break;
            default:
                throw new Exception("unsupported authentication scheme " + authScheme);
        }
        return true;
    }

    /**
     * Continues the exchange begun in authenticate(): it sends the shared flag and reads the
     * server init. It then lets the main menu reflect the color modes the server offered before
     * sending the encodings from the settings flags.
     */
    public final void initSession() throws IOException {
        protocol.sendSharedFlag();
        protocol.readServerInit();
        viewer.getMainMenu().syncColorSettings(
                protocol.isReduceResolutionOffered(),
                protocol.isPalette4BitOffered(),
                protocol.isPalette8BitOffered(),
                protocol.isColor8BitOffered(),
                protocol.isColor12BitOffered(),
                protocol.isColor16BitOffered(),
                protocol.isColor24BitOffered(),
                protocol.isColor32BitOffered()
        );
        protocol.sendSetEncodings(settings.getFlags());
    }

    public final void startAsync() {
        // Each call starts another thread running run() on the same protocol.
        new Thread(this).start();
    }

    /**
     * Schedules the keep-alive, requests a full update, then reads one message type at a time
     * until stopped is set. Any exception, including a timeout or a closed stream after
     * disconnect(), ends the loop, clears the phone panel and sets connection state -4.
     */
    public void run() {
        try {
            // cyclically send keep-alive bytes
            protocol.getOutput().schedulePeriodicWrite(4000, keepAlivePayload);

            // now start sync
            try { Thread.sleep(100); } catch (InterruptedException e2) { }
            // request the first full framebuffer update
            protocol.sendUpdateRequest(0, 0,
                protocol.getFbWidth(),
                protocol.getFbHeight(),
                false);

            // temporary variables for use in loop
            int msgType;

            // main loop: dispatch according to message type
            while(!stopped) {
                // adjust socket timeout in case we use an ip socket
                if (socket != null) {
                    // Applied before every read, so a read blocking longer than the configured RFB
                    // socket timeout throws SocketTimeoutException and ends the session through
                    // the catch below.
                    socket.setSoTimeout(settings.getRfbSocketTimeout());
                }
                // read message type and dispatch
                msgType = protocol.readMessageType();
                logger.debug("received block type " + msgType);
                switch (msgType) {
                    case 0: {
                        // skip trailing bytes
                        protocol.readUpdateHeader();
                        // Rectangles of type 0 are read straight from the link; -1 tells
                        // handleUpdate to start timing now.
                        handleUpdate(-1);
                        break;
                    }
                    case 22: {
                        // extract the bytes
                        // skip trailing bytes
                        protocol.readUpdateHeader();
                        // Type 22 carries the update deflated. The payload is inflated completely
                        // before handleUpdate reads rectangles, and timing starts before the
                        // inflate.
                        long startTime = System.currentTimeMillis();
                        protocol.readCompressedHeader();
                        byte[] compressedData = protocol.readPayload();
                        int uncompressedLength = protocol.getUncompressedLength();
                        // A negative length is rejected before it can set the bounds of the
                        // inflate loop.
                        if (uncompressedLength < 0) {
                            throw new IOException("invalid uncompressed length " + uncompressedLength);
                        }
                        // Example: 10,000 uncompressed and 2,500 compressed bytes log 100 - 25 =
                        // 75%. Math.max avoids division by zero when the announced length is 0.
                        logger.debug("received CFBU (uncompressed=" + uncompressedLength + " bytes, compressed=" + compressedData.length
                                + " bytes, saved " + (100-compressedData.length*100/Math.max(1, uncompressedLength)) + "%)");
                        // inflate into a buffer and publish only the inflated bytes as the input stream
                        Inflater inflater = new Inflater();
                        inflater.setInput(compressedData, 0, compressedData.length);
                        ByteArrayOutputStream inflated = new ByteArrayOutputStream();
                        byte[] chunk = new byte[8192];
                        // Each inflate call is capped so no more than uncompressedLength bytes are
                        // written. The loop also stops at stream end, or when the inflater
                        // produces nothing and needs input or a dictionary, so a truncated payload
                        // yields a shorter buffer.
                        while (inflated.size() < uncompressedLength && !inflater.finished()) {
                            int n = inflater.inflate(chunk, 0, Math.min(chunk.length, uncompressedLength - inflated.size()));
                            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                                break;
                            }
                            inflated.write(chunk, 0, n);
                        }
                        // end() releases the native zlib memory held by the Inflater.
                        inflater.end();
                        TracingInputStream inflaterInput = new TracingInputStream (
                                new ByteArrayInputStream(inflated.toByteArray()), viewer.getConfig().isLogData());
                        protocol.setDecompressedInput(inflaterInput);
                        // handleUpdate runs between useDecompressedInput() and useNormalInput().
                        // If it throws, the switch back is skipped, but the exception also ends
                        // the loop.
                        protocol.useDecompressedInput();
                        logger.debug("uncompressing took " + (System.currentTimeMillis() - startTime) + "ms");
                        handleUpdate(startTime);
                        protocol.useNormalInput();
                        break;
                    }
                    case 128: {
                        logger.info("received SetScreenInfo");
                        // read the screen info from the server
                        protocol.readScreenInfo();
                        // For these two desktop names with orientation 1, the received screen info
                        // is sent back through sendExtendedRequest. The first passes redMax times
                        // trueColour as the seventh value, and the second a fixed 8192.
                        if (protocol.getDesktopName().equals("0x20002496") &&
                                (protocol.getOrientation() == 1)) {
                            // send the screen info back with the values we got from the device
                            logger.info("sending new screenInfo back to phone");
                            protocol.sendExtendedRequest(
                                    protocol.getSkinCode(),
                                    protocol.getDepth(),
                                    protocol.getScreenWidth(),
                                    protocol.getScreenHeight(),
                                    protocol.getRedMax(),
                                    protocol.getGreenMax(),
                                    protocol.getRedMax() * protocol.getTrueColour(),
                                    (byte) protocol.getTrueColour(),
                                    (byte)protocol.getOrientation()
                            );
                        }
                        if (protocol.getDesktopName().equals("0x2000249d") &&
                                (protocol.getOrientation() == 1)) {
                            // send the screen info back with the values we got from the device
                            logger.info("sending new screenInfo back to phone");
                            protocol.sendExtendedRequest(
                                    protocol.getSkinCode(),
                                    protocol.getDepth(),
                                    protocol.getScreenWidth(),
                                    protocol.getScreenHeight(),
                                    protocol.getRedMax(),
                                    protocol.getGreenMax(),
                                    8192,
                                    (byte) protocol.getTrueColour(),
                                    (byte)protocol.getOrientation()
                            );
                        }
                        // With skin code -1 the phone and layout are left unchanged. Otherwise the
                        // viewer switches phone, and the protocol's framebuffer size is set to the
                        // local panel's screen size.
                        if (-1 != protocol.getSkinCode()) {
                            int skinCode = protocol.getSkinCode();
                            viewer.switchPhone(viewer.getConfig().getPhoneClass(), skinCode);
                            // set the remote size for update requests
                            Dimension localPhoneSize = viewer.getPhonePanel().getScreenSize();
                            protocol.setFramebufferSize(localPhoneSize.width, localPhoneSize.height);
                            viewer.getPhonePanel().resetBuffer();
                            int width = protocol.getScreenWidth();
                            int height = protocol.getScreenHeight();

                            // Only a phone without a skin name takes the device's screen size and
                            // triggers a relayout.
                            if (viewer.getPhone().getSkinName() == null) {
                                viewer.getPhone().setWidth(width);
                                viewer.getPhone().setHeight(height);
                                viewer.updateLayout();
                            }
                        }
                        break;
                    }
                    default:
                        // Any other type throws and ends the session through the catch.
                        throw new Exception("Unknown message type " + msgType);
                }
            }
        } catch (Exception e) {
            logger.error("exc: ", e);
            // handle exceptions, i.e. connnection closed
            viewer.getPhonePanel().clear();
            viewer.setConnectionState((short) -4);
            logger.error("an internal error occurred, most likely the connection has been shut down: " + e.getMessage());
        }
    }

    /**
     *
     * @param startTime Optional start time. In case of uncompressed data, just set this to -1 and we'll take the time
     *                  after header is transmitted. For compressed data, set the timestamp (System.currentTimeMillis()
     *                  before uncompressing
     */
    @SneakyThrows
    private void handleUpdate(long startTime) {
        // Reads protocol.rectCount rectangle headers and draws each one as raw or copy on the
        // phone panel. It then refreshes once, sends any pending pixel format and throttles.
        // Finally it requests the next full update, so each received update triggers exactly one
        // new request.
        int x, y, w, h;
        if (startTime == -1) startTime = System.currentTimeMillis();

        // stats
        updateCount++;

        logger.debug("received FBU containing " + protocol.rectCount + " rects");
        for (int i = 0; i < protocol.rectCount; i++) {
            // read rectangle header
            protocol.readRectangleHeader();
            // render to image
            x = protocol.rectX;
            y = protocol.rectY;
            w = protocol.rectWidth;
            h = protocol.rectHeight;
            switch (protocol.encodingType) {
                case 0:
                    viewer.getPhonePanel().drawRawRect(x, y, w, h);
                    break;
                case 1:
                    viewer.getPhonePanel().drawCopyRect(x, y, w, h);
                    break;
                default:
                    throw new Exception("Unknown RFB rectangle encoding " + protocol.encodingType);
            }
        }
        // The screen is refreshed only when at least one rectangle arrived.
        if (protocol.rectCount > 0) viewer.getPhonePanel().updateScreen();
        // switch to new pixel format when we have a pending request
        if (pixelFormatPending) {
            // send new pixel format
            viewer.getPhonePanel().sendPixelFormat();
            pixelFormatPending = false;
            logger.debug("setPixelFormat sent");
        }

        // If we are faster than the configured fps (plus some reserve), then wait for the remaining time,
        // unless there is already data available.
        long duration = System.currentTimeMillis() - startTime;
        int reserve = 75;
        // Example at 10 updates per second: expected = 100 - 75 = 25. A 5 ms update gives sleep
        // 20, which is raised to the 25 floor. At 2 per second a 25 ms update sleeps 400. A
        // configured rate of 0 throws ArithmeticException here.
        int expected = 1000 / settings.getMaxFbuPerSecond() - reserve;
        int sleep = (int) (expected - duration);
        // minimum sleep time
        if (sleep < 25) {
            sleep = 25;
        }
        // do not start delay if there is already data waiting in the input buffer
        if (duration < sleep) {
            // Bytes already buffered mean the next message has started, so there is no wait.
            if (protocol.getInput().available() == 0) {
                // use a synchronized wait here...
                synchronized (protocol) {
                    try {
                        // Waits at most sleep ms, and can end early if another thread calls notify
                        // on the protocol object.
                        protocol.wait(sleep);
                    } catch (InterruptedException e) { }
                }
            }
        }

        // send request for next data
        protocol.sendUpdateRequest(0, 0,
                protocol.getFbWidth(),
                protocol.getFbHeight(),
                false);
        logger.debug("FBUR sent");
    }

    public final void updateColorMode() {
        // Only sets the flag; handleUpdate sends the new pixel format after the next update.
        pixelFormatPending = true;
    }


    /**
     * Synchronized, so concurrent calls run one after another. The receive loop sees stopped only
     * after its current read returns or fails, and this method does not wait for that thread. The
     * 500 ms pause gives the connection threads time to stop before the list is cleared.
     */
    public final synchronized void disconnect() {
        stopped = true;
        if (protocol != null) {
            protocol.disconnect();
        }
        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }
        if (socket != null) {
            if (!socket.isClosed()) {
                try {
                    logger.info("closing socket");
                    // set a time for pending read() calls to unblock
                    socket.setSoTimeout(100);
                    // Each half is shut down only if it is still open, because shutting down a
                    // half twice throws a SocketException.
                    if (!socket.isInputShutdown())
                        socket.shutdownInput();
                    if (!socket.isOutputShutdown())
                        socket.shutdownOutput();
                    socket.close();
                } catch(IOException ioe) {
                    ioe.printStackTrace();
                }
                socket=null;
            }
        }
        if (portScanner != null) {
            portScanner.shutdown();
        }
        for (int i=0; i<connections.size(); i++) {
            ((PortConnection)connections.elementAt(i)).shutdown();
        }

        // wait for a moment for the connection to close down
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        connections.clear();

        connected = false;

        viewer.getPhonePanel().clear();
        viewer.appendLog("Disconnected");
    }

    public final void resetCounters() {
        // disconnect() leaves stopped true. Until it is cleared here, run() would skip its loop
        // and return right after the first update request.
        updateCount = 0;
        stopped = false;
        pixelFormatPending = false;
    }

    public final long getUpdateCount() {
        return updateCount;
    }

    public final ViewerState getLicenseInfo() {
        return licenseInfo;
    }

}
