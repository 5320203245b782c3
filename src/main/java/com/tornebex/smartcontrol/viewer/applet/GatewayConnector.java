/*
 * Runs the gateway handshake on its own thread. It opens the socket through the shared
 * SmartControl's connection and sends one framed session string naming the target and its options.
 * It then reads a one-byte reply into the control's state, runs RFB authentication and the
 * settings exchange, starts the remote screen, and finally starts the connection's receive thread.
 * Progress and every failure are reported only through control.setState and control.logError, so
 * callers watch the state rather than a return value.
 */
package com.tornebex.smartcontrol.viewer.applet;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.security.AccessControlException;

import com.tornebex.smartcontrol.viewer.protocol.MessageFramer;
import com.tornebex.smartcontrol.viewer.io.LoggingInputStream;

final class GatewayConnector extends Thread {

  final SmartControl control;

  GatewayConnector(SmartControl control) {
    super();

    this.control = control;
  }

  // try to connect to proxy
  public final void run() {
    try {
      control.connection.open();

      // State 1 is set only once the socket is open; a failure inside open() lands in the catches
      // below and ends in state -3.
      control.setState((short) 1);

      // before calling authenticate() for RFB we need to send the
      // service that the proxy should connect us to.
      String info = "" + control.settings.getPhoneNumber() + "/" + System.currentTimeMillis();

      // With phone P, time T, customer id C, customer name N, user U and askapn value A, the
      // string reads P/T__C__N__U__askapn=A; the tunnel and setapn options follow, each after a
      // single space.
      info += "__" + control.settings.getCustomerId();

      info += "__" + control.settings.getCustomerName();
      info += "__" + control.settings.getUserName();
      info += "__askapn=" + control.settings.getAskApn();

      if (control.settings.getUseClientHttpTunnel()) {
        info += " SOHT=";
        info += control.settings.getHttpTunnelServerUrl();
      }
      
      // setapn is sent only when the setting is non-empty.
      if (control.settings.getSetApn().length() > 0) {
        info += " setapn=";
        info += control.settings.getSetApn();
      }

      byte[] bytesToTransmit = MessageFramer.frameMessage(info);
      // transmit message
      control.connection.connection.getWriter().write(bytesToTransmit);

      // read response
      LoggingInputStream loggingInputStream = control.connection.connection.getReader();
      // readByte blocks until the gateway replies; its value is published as the state unchanged,
      // and state 4 then replaces it.
      byte datum = loggingInputStream.readByte();

      control.setState((short) datum);

      control.setState((short) 4);
      // try connecting

      control.connection.authenticate();

      // authenticate sets state 2 as soon as it has read the version. This loop polls every 500 ms
      // and holds startup here while any other state is current; interrupts are swallowed, so only
      // the state ends the wait.
      while (control.state != 2) {
        try {
          Thread.sleep(500);
        } catch (InterruptedException e) {
          // ignore
        }
      }

      control.connection.sendSettings();

      // A failure while starting the remote screen is printed and startup continues.
      try {
        control.remoteScreen.start();
      } catch (Exception e) {
        e.printStackTrace();
      }

      control.updateKeyListener();

      // Phone detection runs only when autodetect is enabled, and before the receive thread
      // starts.
      if (control.settings.getPhoneAutodetect()) {
        control.detectPhone();
      }

      // decode the network traffic in the connection's own thread
      control.connection.start();
    } catch (AccessControlException e) {
      control.logError(
          "untrusted execution --> not allowed to connect to gateway: " + control.settings.getProxyHost(), e);

      control.setState((short) -3);
    } catch (NoRouteToHostException e) {
      control.logError("Network error: no route to gateway: " + control.settings.getProxyHost(), e);
      control.setState((short) -3);
    } catch (UnknownHostException e) {
      control.logError("Network error: proxy name unknown: " + control.settings.getProxyHost(), e);
      control.setState((short) -3);
    } catch (ConnectException e) {
      control.logError("Network error: could not connect to gateway: " + control.settings.getProxyHost() + ":"
          + control.settings.getProxyPortRfb(), e);
      // A refused connection reports -6 and then -3, so observers see both states in that order.
      control.setState((short) -6);
      control.setState((short) -3);
    } catch (EOFException e) {
      e.printStackTrace();
      System.out.println("Network error: remote side closed connection");
      control.setState((short) -3);

      // isBusy returns false in ViewerConnection, so the flush runs whenever a connection object
      // exists.
      if ((null != control.connection) && (!control.connection.isBusy())) {
        control.connection.flushConnection();
      }
    } catch (IOException e) {
      String msg = e.getMessage();

      // An exception without a message is logged through toString, so the log still names its
      // type.
      if ((msg == null) || (msg.length() == 0)) {
        control.logError(e.toString(), e);
      } else {
        control.logError("Network Error: " + msg, e);
      }
      control.setState((short) -3);
    } catch (Exception e) {
      String msg = e.getMessage();

      if ((msg == null) || (msg.length() == 0)) {
        control.logError(e.toString(), e);
      } else {
        control.logError("Error: " + msg, e);
      }
      control.setState((short) -3);
    }
  }
}
