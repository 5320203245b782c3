/*
 * Runs on its own thread and waits for one link: either a TCP client accepted on a listening port,
 * or a serial port that starts delivering data. It then hands the opened streams to registered
 * RfbClient listeners. The constructor that is used fixes the mode. run() opens and configures the
 * link, fills the input and output fields, and reports status code 0 on success or code 1 when a
 * serial port is already in use. Another thread may call shutdown() to abort a pending accept or
 * serial wait. After being notified, listeners read the streams back through the getters.
 */
package com.tornebex.smartcontrol.viewer.application;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Vector;

import org.apache.log4j.Logger;

public class PortConnection extends Thread {
    private static Logger logger = Logger.getLogger (PortConnection.class);
    private AppConfig settings;
    private CommPortIdentifier portId;
    private int port;
    private short mode = MODE_SERIAL;
    private ServerSocket serverSocket;
    private  Socket socket;
    private SerialPort serialPort;
    /**
     * Receivers of status callbacks, which are called synchronously on this connection's thread;
     * addListener rejects duplicates.
     */
    private Vector<RfbClient> listeners = new Vector<RfbClient> ();
    private DataInputStream input = null;
    private OutputStream output = null;
    /**
     * Volatile because shutdown() sets it from another thread while run() polls it in the serial
     * wait loop.
     */
    private volatile boolean stopRequested = false;
    public static final short MODE_SERIAL = 0;
    public static final short MODE_SOCKET = 1;

    public PortConnection(AppConfig settings, CommPortIdentifier portId) {
        this.settings = settings;
        this.portId = portId;
        this.mode = MODE_SERIAL;
    }

    public PortConnection(AppConfig settings, int port) {
        this.settings = settings;
        this.port = port;
        this.mode = MODE_SOCKET;
    }

    // perform a blocking wait for an incoming connection
    public void run() {
        boolean listenSuccessful = false;
        serialPort = null;
        socket = null;
        if (mode == MODE_SOCKET) {
            try {
                serverSocket = new ServerSocket(this.port);
                logger.info("listening on port " + this.port);
                socket = serverSocket.accept();
                socket.setReceiveBufferSize(settings.getRfbReceiveBufferSize());
                input = new DataInputStream (
                        new BufferedInputStream (socket.getInputStream(), settings.getRfbReceiveBufferSize()));
                output = socket.getOutputStream();
                // The server socket is closed right after the first accept, so each instance
                // accepts exactly one client.
                serverSocket.close();
                logger.info("accepted connection from " + socket);
                listenSuccessful = true;
            } catch (SocketException e) {
                // listenSuccessful stays false on this path, so the success notification at the
                // end of run() is skipped.
                logger.info("server socket closed");
                // this is expected as we close the socket abortively via shutdown()
            } catch (IOException e) {
                e.printStackTrace();
                // Any other I/O failure ends the thread without notifying listeners.
                return;
            }
        } else if (mode == MODE_SERIAL) {
            if(portId.getPortType() != CommPortIdentifier.PORT_SERIAL) {
                logger.error("port to monitor is not a serial port: " + portId.getName());
                return;
            } else {
                try {
                    // Waits up to 5000 ms for the port to be released. A PortInUseException is
                    // then reported to listeners as code 1.
                    serialPort = (SerialPort)portId
                            .open("smartControl", 5000);
                } catch (PortInUseException e) {
                    notifyListeners((short) 1);
                    return;
                }
                try {
                    // Reads block for at most 4400 ms. Hardware RTS/CTS flow control is set in
                    // both directions, and the line runs at 4,000,000 baud, 8 data bits, 1 stop
                    // bit and no parity.
                    serialPort.enableReceiveTimeout(4400);
                    int newFlowControlMode = 0;
                    serialPort.setFlowControlMode(newFlowControlMode | SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT);
                    serialPort.setSerialPortParams(4000000, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
                } catch (UnsupportedCommOperationException uce) {
                    logger.info("port " + portId.getName() + " could not be configured, skipping");
                    // Closing on every failure path keeps the port from staying held by this
                    // process.
                    serialPort.close();
                    return;
                }
                try {
                    output = serialPort.getOutputStream();
                    input = new DataInputStream (
                            new BufferedInputStream (serialPort.getInputStream(), settings.getRfbReceiveBufferSize()));
                } catch (IOException e) {
                    e.printStackTrace();
                    serialPort.close();
                    return;
                }

                logger.info("listening on serial port " + portId.getName());

                // wait until at least 12 bytes have arrived, or until shutdown() is called
                try  {
                    // Polls available() every 100 ms instead of blocking on a read, so
                    // stopRequested is checked between sleeps; the waiting bytes stay buffered in
                    // input for the protocol to read later.
                    while (input.available()<12) {
                        if (stopRequested) {
                            logger.info("stopping listen on serial port " + portId.getName());
                            serialPort.close();
                            return;
                        } else {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                } catch(IOException e) {
                    e.printStackTrace();
                    serialPort.close();
                    return;
                }
            }
        }

        // attach listeners and notify UI
        if (mode == PortConnection.MODE_SERIAL) {
            // Serial mode reaches this point only after the byte wait, because every failing
            // serial path returned. Socket mode can also arrive here after a SocketException,
            // which is why it also checks listenSuccessful.
            logger.info("got connection on serial port " + portId.getName());
            notifyListeners((short) 0);
        } else if (mode == PortConnection.MODE_SOCKET && listenSuccessful) {
            logger.info("got connection on tcp/ip port " + port);
            notifyListeners((short) 0);
        }
    }

    /**
     * A blocked accept() throws SocketException once the server socket is closed. An already
     * accepted socket or an opened serial port is not closed here.
     */
    public final void shutdown() {
        // if there is a serverSocket, shut it down
        stopRequested=true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch(Exception e) {
            // ignore
        }
    }

    public final void addListener(RfbClient listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * For code 1 the message is the serial port name, or the TCP port number in socket mode; every
     * other code sends an empty message. This connection is passed along so listeners can fetch
     * its streams.
     */
    private void notifyListeners(short code) {
        for (int i=0; i<listeners.size(); i++) {
            RfbClient listener = (RfbClient)listeners.get(i);
            if (code==1) {
                if (mode == MODE_SERIAL) {
                    listener.onStatus(new ResponseHolder(this, this, code, portId.getName()));
                } else if (mode == MODE_SOCKET) {
                    listener.onStatus(new ResponseHolder(this, this, code, String.valueOf(port)));
                }
            } else {
                listener.onStatus(new ResponseHolder(this, this, code, ""));
            }
        }
    }

    /**
     * Null until run() has opened the link.
     */
    public final OutputStream getOutput() {
        return output;
    }

    public final DataInputStream getInput() {
        return input;
    }

    /**
     * Reset to null at the start of run(); it stays null in socket mode, as the socket does in
     * serial mode.
     */
    public final SerialPort getSerialPort() {
        return serialPort;
    }

    public final Socket getSocket() {
        return socket;
    }

    public final short getMode() {
        return mode;
    }

}
