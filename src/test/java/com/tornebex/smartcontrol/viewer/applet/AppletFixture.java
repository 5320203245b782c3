package com.tornebex.smartcontrol.viewer.applet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

import standin.AppletHost;
import standin.StandInGateway;

/**
 * The applet as its host example runs it, with its images served over HTTP from the web
 * application folder and the stand-in gateway and phone on local ports.
 */
public class AppletFixture {
  /** Everything printed, the stand-in's events among it. */
  static final StringBuffer printed = new StringBuffer();
  static {
    // The real console is kept so output still shows; each byte is also appended as one char, so
    // only ASCII lines match as text.
    PrintStream console = System.out;
    System.setOut(new PrintStream(new OutputStream() {
      public void write(int b) {
        console.write(b);
        printed.append((char) b);
      }
    }, true));
  }

  HttpServer images;
  ServerSocket gateway;
  JFrame frame;
  public SmartControl applet;

  /** Starts the image server and the stand-in with its options ("--name value" pairs). */
  public AppletFixture(String... phoneOptions) throws Exception {
    // Port 0 lets the system pick a free port; start() builds the parameters from the bound one.
    images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    images.createContext("/", exchange -> {
      // Only the last path segment is kept, so any prefix before the file name maps to the same
      // folder.
      String name = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
      byte[] body = Files.readAllBytes(new File(System.getProperty("basedir", "."), "src/main/webapp/WEB-INF/smartControl/" + name).toPath());
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    images.start();
    gateway = new ServerSocket(0);
    Map<String, String> options = StandInGateway.options(phoneOptions);
    Thread t = new Thread(() -> {
      try {
        StandInGateway.serve(gateway, options);
      } catch (Exception e) {
        // closed by stop()
      }
    });
    t.setDaemon(true);
    t.start();
  }

  /**
   * Starts the applet in its host example with these parameters ("NAME=VALUE") besides the image
   * and gateway ones.
   */
  public SmartControl start(String... parameters) throws Exception {
    List<String> p = new ArrayList<>(Arrays.asList(
        "IMAGE_RESOURCE_BASE_URL=http://127.0.0.1:" + images.getAddress().getPort() + "/images",
        "PROXYPORT_RFB=" + gateway.getLocalPort()));
    p.addAll(Arrays.asList(parameters));
    applet = AppletHost.show(p.toArray(new String[0]));
    frame = (JFrame) SwingUtilities.getWindowAncestor(applet);
    return applet;
  }

  public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
    // At most 300 tries of 50 ms, about 15 s; the condition is checked once more after the loop,
    // so a success on the last try is not reported as a time-out.
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out waiting for " + what);
    }
  }

  /** Waits until the stand-in prints this line after what was printed at the given mark. */
  public static void waitForLine(int mark, String line) throws InterruptedException {
    // The mark skips what earlier steps printed; the appended "\n" requires the line to end there,
    // so a longer line beginning with it does not count.
    waitFor(line, () -> printed.indexOf(line + "\n", mark) >= 0);
  }

  public static int mark() {
    return printed.length();
  }

  /** Runs a piece of UI work on the event thread. */
  public static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** The menu item at this path of texts, e.g. "Options", "Color mode", "65536 colors". */
  public javax.swing.JMenuItem item(String... path) {
    // A JMenu's sub element is its popup, whose children are the items, so popups are looked
    // through; if texts repeat, the last match wins.
    javax.swing.MenuElement e = applet.getMenus().getMenuBar();
    for (String text : path) {
      javax.swing.MenuElement found = null;
      for (javax.swing.MenuElement c : e.getSubElements()) {
        for (javax.swing.MenuElement m : c instanceof javax.swing.JPopupMenu ? c.getSubElements() : new javax.swing.MenuElement[] {c}) {
          if (m instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem) m).getText().equals(text)) {
            found = m;
          }
        }
      }
      if (found == null) {
        throw new AssertionError("no menu item " + text);
      }
      e = found;
    }
    return (javax.swing.JMenuItem) e;
  }

  public void click(String... path) throws Exception {
    javax.swing.JMenuItem i = item(path);
    onEdt(i::doClick);
  }

  /** What the remote screen shows now. */
  public BufferedImage remoteScreen() throws Exception {
    BufferedImage[] shot = new BufferedImage[1];
    SwingUtilities.invokeAndWait(() -> {
      java.awt.Component c = applet.getRemoteScreen();
      // Painted on the event thread into an opaque image; alpha is dropped.
      shot[0] = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
      c.paint(shot[0].getGraphics());
    });
    return shot[0];
  }

  public void stop() throws Exception {
    // Null when start() was never called or a test destroyed the applet itself.
    if (applet != null) {
      applet.stop();
      applet.destroy();
      SwingUtilities.invokeAndWait(frame::dispose);
    }
    gateway.close();
    images.stop(0);
  }
}
