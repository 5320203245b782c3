/*
 * Runs whole sessions between the desktop application and a phone connected through
 * DesktopFixture.connectPhone. Each test creates its own fixture in the field that @After stops.
 * Screen contents are checked by painting the phone panel into an image. Input is checked by
 * calling the panels' own listeners on the EDT and then waiting for the matching lines that follow
 * a mark.
 */
package com.tornebex.smartcontrol.viewer.application;

import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.mark;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.onEdt;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitFor;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitForLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

import com.tornebex.smartcontrol.viewer.phone.Nokia_N95;

/** The desktop application's sessions with the stand-in phone, started as main starts them. */
public class SessionTest {
  /**
   * Set by each test; a test that starts a second application must stop the first one itself.
   */
  DesktopFixture app;

  @After
  public void stop() throws Exception {
    app.stop();
  }

  /**
   * Builds a left-button event with a click count of 1; the caller supplies the timestamp and the
   * position.
   */
  static MouseEvent mouse(Component c, int id, long when, int x, int y) {
    return new MouseEvent(c, id, when, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
  }

  @Test
  public void aSessionReachesDeviceConnectedAndDrawsTheFrames() throws Exception {
    app = new DesktopFixture(false);
    app.connectPhone("--model", "0x2000060b");
    // The wait's label names the value 2 as the device-connected state.
    waitFor("device connected", () -> app.frame.state == 2);
    waitFor("auto-detect", () -> app.frame.getPhone() instanceof Nokia_N95);
    waitFor("frames", () -> app.frame.monitor.getUpdateCount() > 3);
    BufferedImage shot = shot();
    // the stand-in's bars in 16 greys: white at the left, black at the right
    assertEquals(0xFFFFFF, shot.getRGB(10, 200) & 0xFFFFFF);
    assertEquals(0, shot.getRGB(235, 200) & 0xFFFFFF);
  }

  @Test
  public void sixteenBitAndOddWidthTwelveBitScreensAreDecodedAsSent() throws Exception {
    // The same bar pattern is decoded twice. The first run uses colorMode 1 at a depth of 16; the
    // second uses a depth of 12 on a screen 239 pixels wide.
    app = new DesktopFixture(false, "colorMode", "1", "colorDepth", "16");
    app.connectPhone("--model", "0x2000060b");
    waitFor("frames", () -> app.frame.monitor.getUpdateCount() > 3);
    // cyan, the third bar, has no red
    assertEquals(0x00FFFF, shot().getRGB(75, 200) & 0xFFFFFF);
    // The first application is stopped here, because @After only stops the one left in the field.
    app.stop();
    app = new DesktopFixture(false, "colorMode", "1", "colorDepth", "12");
    app.connectPhone("--model", "0x2000060b", "--screen", "239x320");
    waitFor("frames", () -> app.frame.monitor.getUpdateCount() > 3);
    assertEquals(0x0000FF, shot().getRGB(195, 200) & 0xFFFFFF);
  }

  /**
   * Paints the phone panel on the EDT into an RGB image the size of the panel, so the pixel
   * coordinates are panel coordinates.
   */
  BufferedImage shot() throws Exception {
    Component screen = app.frame.getPhonePanel();
    BufferedImage shot = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> screen.paint(shot.getGraphics()));
    return shot;
  }

  @Test
  public void aSkinClickAndADragReachThePhone() throws Exception {
    app = new DesktopFixture(false);
    app.connectPhone("--model", "0x2000060b");
    // Waits for both the detected phone and at least two updates, so the skin and the screen panel
    // have their listeners in place.
    waitFor("auto-detect", () -> app.frame.getPhone() instanceof Nokia_N95 && app.frame.monitor.getUpdateCount() > 1);
    int m = mark();
    Component skin = app.frame.getScreenPanel();
    // The first registered listeners are called directly, so no real mouse or event dispatch is
    // needed.
    MouseListener keys = skin.getMouseListeners()[0];
    Component screen = app.frame.getPhonePanel();
    MouseListener mouse = screen.getMouseListeners()[0];
    MouseMotionListener drag = screen.getMouseMotionListeners()[0];
    onEdt(() -> {
      // Press and release fall on the same skin point, with timestamps 450 apart.
      keys.mousePressed(mouse(skin, MouseEvent.MOUSE_PRESSED, 1000, 188, 687));
      keys.mouseReleased(mouse(skin, MouseEvent.MOUSE_RELEASED, 1450, 188, 687));
      // Press, drag and release on the screen are expected to arrive as pointer lines: mask 1 at
      // 100,150, mask 1 at 120,170, and mask 0 at release.
      mouse.mousePressed(mouse(screen, MouseEvent.MOUSE_PRESSED, 1, 100, 150));
      drag.mouseDragged(mouse(screen, MouseEvent.MOUSE_DRAGGED, 2, 120, 170));
      mouse.mouseReleased(mouse(screen, MouseEvent.MOUSE_RELEASED, 3, 120, 170));
    });
    // Each line must appear after mark m, so lines from earlier in the session cannot satisfy the
    // wait.
    waitForLine(m, "key: down=0 type=4 scan=53 key=53");
    waitForLine(m, "pointer: mask=1 x=100 y=150");
    waitForLine(m, "pointer: mask=1 x=120 y=170");
    waitForLine(m, "pointer: mask=0 x=120 y=170");
  }

  @Test
  public void anOldProtocolVersionIsRefused() throws Exception {
    app = new DesktopFixture(false);
    app.connectPhone("--model", "0x2000060b", "--version", "SCP 001.001");
    waitFor("the refusal", () -> DesktopFixture.find(app.frame.getContentPane(), JTextArea.class,
        t -> t.getText().contains("sorry, this viewer is compatible with smartControl version 3.0 or higher only")) != null);
    // Once the refusal is shown, the state must not be 2, the device-connected value.
    assertFalse(app.frame.state == 2);
  }
}
