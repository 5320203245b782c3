package com.tornebex.smartcontrol.viewer.application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.net.ServerSocket;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import standin.StandInGateway;
import standin.StandInPhone;

/**
 * The desktop application started as its main starts it, with the default configuration plus the
 * given settings and a free listen port, and the stand-in phone connecting to it.
 */
public class DesktopFixture {
  public ViewerFrame frame;
  public int port;

  /**
   * Settings come as name, value pairs; a last name without a value is ignored.
   */
  public DesktopFixture(boolean touch, String... settings) throws Exception {
    AppConfig config = AppConfig.getInstance(null);
    config.saveDefaults();
    // Port 0 picks a free port; the socket is closed at once so the application can listen on it.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    config.setValue("socketListenPort", "" + port);
    for (int i = 0; i + 1 < settings.length; i += 2) {
      config.setValue(settings[i], settings[i + 1]);
    }
    // Saved before main runs, so the application starts with these settings.
    config.save();
    ViewerFrame.main(touch ? new String[] {"touch"} : new String[0]);
    // Frames of earlier fixtures are disposed and so not displayable; of the rest, the last
    // ViewerFrame found is kept.
    for (Frame f : Frame.getFrames()) {
      if (f instanceof ViewerFrame && f.isDisplayable()) {
        frame = (ViewerFrame) f;
      }
    }
  }

  /** Connects a stand-in phone with these options ("--name", "value") to the application. */
  public void connectPhone(String... options) {
    // The connection lasts for the whole session, so it runs on a daemon thread that cannot hold
    // the JVM open.
    Thread t = new Thread(() -> {
      try {
        new StandInPhone(StandInGateway.options(options)).connect("localhost", port);
      } catch (Exception e) {
        // the session ended
      }
    });
    t.setDaemon(true);
    t.start();
  }

  /** The first component under the root of this type that matches. */
  @SuppressWarnings("unchecked")
  public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> match) {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c) && match.test((T) c)) {
        return (T) c;
      }
      if (c instanceof Container) {
        T found = find((Container) c, type, match);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The showing window whose title is this one. */
  public static Window window(String title) {
    // Only dialogs are matched, and only while they are showing.
    for (Window w : Window.getWindows()) {
      if (w.isShowing() && w instanceof java.awt.Dialog && title.equals(((java.awt.Dialog) w).getTitle())) {
        return w;
      }
    }
    return null;
  }

  public void stop() throws Exception {
    // The monitor is null when no phone ever connected.
    if (frame.monitor != null) {
      frame.monitor.disconnect();
    }
    SwingUtilities.invokeAndWait(frame::dispose);
  }
}
