package com.tornebex.smartcontrol.viewer.applet;

import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.mark;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.onEdt;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitFor;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitForLine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Test;

import com.tornebex.smartcontrol.viewer.phone.NoPhone;
import com.tornebex.smartcontrol.viewer.phone.Nokia_N95;

import standin.StandInPhone;

/** The applet's menu, input and status jobs, each as init() joins its parts, against the stand-in. */
public class AppletJobsTest {
  /**
   * Replaced on each connectTo; the After method stops whichever fixture is current.
   */
  AppletFixture fixture;
  SmartControl applet;

  @After
  public void stop() throws Exception {
    fixture.stop();
  }

  void connectTo(String[] phone, String... parameters) throws Exception {
    fixture = new AppletFixture(phone);
    applet = fixture.start(parameters);
    // More than 2 frames received means the handshake and session set-up are done and the screen
    // is updating.
    long frames = 2;
    waitFor("frames", () -> applet.connection.getFramesReceived() > frames);
  }

  void connect(String... parameters) throws Exception {
    connectTo(new String[] {"--model", "0x2000060b"}, parameters);
  }

  /** Waits for two more frames, so that the screen shows what the phone sends now. */
  void nextFrames() throws InterruptedException {
    long now = applet.connection.getFramesReceived();
    // Two frames beyond the count at the call, so at least one frame was requested after any
    // change. For example, a count of 10 waits until 13.
    waitFor("the next frames", () -> applet.connection.getFramesReceived() > now + 2);
  }

  static MouseEvent mouse(Component c, int id, long when, int x, int y, int button) {
    // Button 1 gets BUTTON1_DOWN_MASK and any other button BUTTON3_DOWN_MASK; the click count is 1
    // and the event is not a popup trigger.
    int mask = button == 1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    return new MouseEvent(c, id, when, mask, x, y, 1, false, button);
  }

  @Test
  public void skinKeysSendTheirEventAndLightUp() throws Exception {
    // Key boundaries are switched on so the painted skin shows the outline checked at the end.
    connect("SHOW_KEY_BOUNDARIES=true");
    waitFor("auto-detect", () -> applet.getPhone() instanceof Nokia_N95);
    Component canvas = applet.getScreen();
    // The canvas's first mouse listener is called directly on the event thread, so no real mouse
    // is needed.
    MouseListener clicks = canvas.getMouseListeners()[0];
    int m = mark();
    // the "5" key of the N95, a short click and one held for 1.2 s
    onEdt(() -> {
      // The press times 1000 to 1250 (250 ms) and 5000 to 6200 (1.2 s) make the short and the long
      // press; they produce the type=2 and type=12 lines awaited below.
      clicks.mousePressed(mouse(canvas, MouseEvent.MOUSE_PRESSED, 1000, 188, 687, 1));
      clicks.mouseReleased(mouse(canvas, MouseEvent.MOUSE_RELEASED, 1250, 188, 687, 1));
      clicks.mousePressed(mouse(canvas, MouseEvent.MOUSE_PRESSED, 5000, 188, 687, 1));
    });
    BufferedImage skin = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
    // Painted while the long press is still held, so the key is drawn highlighted.
    onEdt(() -> canvas.paint(skin.getGraphics()));
    onEdt(() -> clicks.mouseReleased(mouse(canvas, MouseEvent.MOUSE_RELEASED, 6200, 188, 687, 1)));
    waitForLine(m, "key: down=0 type=2 scan=53 key=53");
    waitForLine(m, "key: down=0 type=12 scan=53 key=53");
    int pressed = skin.getRGB(188, 687);
    // Highlighted means the red channel exceeds the blue one by more than 50 at the key's centre.
    assertTrue("highlighted", (pressed >> 16 & 0xFF) > (pressed & 0xFF) + 50);
    int boundary = skin.getRGB(151, 690);
    // With boundaries shown, a pixel on the key's outline is pure red.
    assertEquals("key boundary", 0xFF0000, boundary & 0xFFFFFF);
  }

  @Test
  public void pointerEventsFollowTheZoom() throws Exception {
    // At zoom 200, viewer coordinates are halved: (200,300) becomes (100,150), (260,340) becomes
    // (130,170) and the right-button press at (20,40) becomes (10,20).
    connect("ZOOMFACTOR=200");
    Component screen = applet.getRemoteScreen();
    MouseListener mouse = (MouseListener) screen.getMouseListeners()[0];
    MouseMotionListener motion = screen.getMouseMotionListeners()[0];
    MouseWheelListener wheel = screen.getMouseWheelListeners()[0];
    int m = mark();
    onEdt(() -> {
      mouse.mousePressed(mouse(screen, MouseEvent.MOUSE_PRESSED, 1, 200, 300, 1));
      motion.mouseDragged(mouse(screen, MouseEvent.MOUSE_DRAGGED, 2, 260, 340, 1));
      mouse.mouseReleased(mouse(screen, MouseEvent.MOUSE_RELEASED, 3, 260, 340, 1));
      mouse.mousePressed(mouse(screen, MouseEvent.MOUSE_PRESSED, 4, 20, 40, 3));
      wheel.mouseWheelMoved(new MouseWheelEvent(screen, MouseEvent.MOUSE_WHEEL, 5, 0, 20, 40, 0, false,
          MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
    });
    waitForLine(m, "pointer: mask=1 x=100 y=150");
    waitForLine(m, "pointer: mask=1 x=130 y=170");
    waitForLine(m, "pointer: mask=0 x=130 y=170");
    waitForLine(m, "pointer: mask=3 x=10 y=20");
    waitForLine(m, "pointer: mask=4 x=20 y=40");
  }

  @Test
  public void keyboardInputOnceEnabled() throws Exception {
    connect();
    Component pane = applet.getContentPane();
    // No key listener exists until the option is switched on from the menu.
    assertEquals(0, pane.getKeyListeners().length);
    fixture.click("Options", "Enable keyboard input");
    KeyListener keys = pane.getKeyListeners()[0];
    int m = mark();
    onEdt(() -> {
      keys.keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 1, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_A, 'A'));
      keys.keyReleased(new KeyEvent(pane, KeyEvent.KEY_RELEASED, 2, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_A, 'A'));
      keys.keyPressed(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 3, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
    });
    // Shift is sent as a key of its own: pressed before the letter and released after it. The
    // order is shift down, A down, A up, shift up.
    waitForLine(m, "key: down=1 type=0 scan=0 key=65505");
    waitForLine(m, "key: down=1 type=0 scan=0 key=65");
    waitForLine(m, "key: down=0 type=0 scan=0 key=65");
    waitForLine(m, "key: down=0 type=0 scan=0 key=65505");
    waitForLine(m, "key: down=1 type=0 scan=0 key=63497");
  }

  @Test
  public void everyPhoneOfTheMenuShowsItsSkin() throws Exception {
    connect();
    waitFor("auto-detect", () -> applet.getPhone() instanceof Nokia_N95);
    // Choosing "none" also switches auto-detect off, which the next assertion checks.
    fixture.click("Phone", "none");
    waitFor("no phone", () -> applet.getPhone() instanceof NoPhone);
    assertFalse(applet.getSettings().getPhoneAutodetect());
    int items = 0;
    // Visits every item of the three submenus; separators and other non-items are skipped.
    for (String submenu : new String[] {"Symbian", "Windows Mobile", "BlackBerry"}) {
      for (Component c : ((JMenu) fixture.item("Phone", submenu)).getMenuComponents()) {
        if (!(c instanceof JMenuItem)) {
          continue;
        }
        Component before = applet.getScreen();
        onEdt(((JMenuItem) c)::doClick);
        // A phone switch is complete once the screen component has been replaced and the clicked
        // item is enabled again.
        waitFor(((JMenuItem) c).getText(), () -> applet.getScreen() != before && c.isEnabled());
        // A phone with a skin name must show a skin image; one without must not.
        assertEquals(applet.getPhone().getSkinName() != null, applet.getScreen().hasSkinImage());
        items++;
      }
    }
    // The three submenus together hold 41 phone items.
    assertEquals(41, items);
    fixture.click("Phone", "auto detect");
    waitFor("auto-detect", () -> applet.getPhone() instanceof Nokia_N95);
  }

  /** The colour at the middle of a bar of the stand-in's picture (white, yellow, cyan, ...). */
  int bar(int index) throws Exception {
    // Bars are 30 pixels wide, so bar i is sampled at x = 30i + 15 on row 200; bar 4, for example,
    // at x = 135.
    return fixture.remoteScreen().getRGB(index * 30 + 15, 200) & 0xFFFFFF;
  }

  @Test
  public void everyColourModeIsDecodedAsTheStandInSendsIt() throws Exception {
    connect();
    int grey = bar(4);
    // The default 16-grey mode shows bar 4 as a grey that is neither black nor white, with equal
    // red and blue.
    assertTrue(grey != 0 && grey != 0xFFFFFF && (grey & 0xFF) == grey >> 16);
    String[][] modes = {
      {"256 greyscales", "8 bpp, true colour 0"},
      {"256 colors", "8 bpp, true colour 1"},
      {"4096 colors", "12 bpp, true colour 1"},
      {"65536 colors", "16 bpp, true colour 1"},
      {"16.7M colors", "24 bpp, true colour 1"},
      {"16 greyscales", "4 bpp, true colour 0"}};
    for (String[] mode : modes) {
      int m = mark();
      fixture.click("Options", "Color mode", mode[0]);
      waitForLine(m, "pixel format: " + mode[1] + ", reduce false");
      nextFrames();
      int yellow = bar(1), magenta = bar(4);
      // Greyscale formats (true colour 0) must give yellow equal red and blue. Colour formats are
      // checked with thresholds that allow for rounding at low depths.
      if (mode[1].endsWith("0")) {
        assertEquals(mode[0], yellow & 0xFF, yellow >> 16);
      } else {
        assertTrue(mode[0], (yellow >> 16) > 0xC0 && (yellow >> 8 & 0xFF) > 0xC0 && (yellow & 0xFF) < 0x40);
        assertTrue(mode[0], (magenta >> 16) > 0xC0 && (magenta >> 8 & 0xFF) < 0x40 && (magenta & 0xFF) > 0xC0);
        assertEquals(mode[0], 0, bar(2) >> 16);
      }
      // White bar 0 and black bar 7 must survive every mode unchanged.
      assertEquals(mode[0], 0xFFFFFF, bar(0));
      assertEquals(mode[0], 0, bar(7));
    }
    int m = mark();
    fixture.click("Options", "Color mode", "Reduce resolution");
    waitForLine(m, "pixel format: 4 bpp, true colour 0, reduce true");
    nextFrames();
    // With reduce on, the framebuffer the connection reports is 120 pixels wide.
    assertEquals(120, applet.connection.connection.getFramebufferWidth());
    assertEquals(0xFFFFFF, bar(0));
  }

  @Test
  public void aTwelveBitScreenOfOddWidthIsDecodedToItsLastColumn() throws Exception {
    // A width of 239 is odd; at 12 bpp the white bar at x=15 and the blue bar at x=195 must still
    // decode.
    connectTo(new String[] {"--screen", "239x320"}, "COLORMODE=1", "COLORDEPTH=12");
    nextFrames();
    assertEquals(0xFFFFFF, bar(0));
    assertEquals(0x0000FF, bar(6));
  }

  @Test
  public void modesTheServerDoesNotOfferAreDisabled() throws Exception {
    connectTo(new String[] {"--flags", "00000011"}, "COLORMODE=1", "COLORDEPTH=32");
    assertFalse(fixture.item("Options", "Color mode", "16 greyscales").isEnabled());
    assertFalse(fixture.item("Options", "Color mode", "Reduce resolution").isEnabled());
    assertTrue(fixture.item("Options", "Color mode", "16.7M colors").isEnabled());
    nextFrames();
    assertEquals(0xFFFF00, bar(1));
    // Stopped here because the test reconnects; the After method stops only the last fixture.
    fixture.stop();
    // the 16 greys of the default are not offered: the lowest mode offered is taken
    int m = mark();
    connectTo(new String[] {"--flags", "00000010"});
    waitForLine(m, "pixel format: 24 bpp, true colour 1, reduce false");
    nextFrames();
    assertEquals(0x00FFFF, bar(2));
    fixture.stop();
    // only 32 bits, which has no menu item: the mode asked for stays
    connectTo(new String[] {"--flags", "00000001"});
    // Frames must keep arriving in the mode that was asked for.
    nextFrames();
  }

  @Test
  public void imagesComeFromABaseUrlEndingInASlashOrAreDoneWithout() throws Exception {
    fixture = new AppletFixture("--model", "0x2000060b");
    // A base URL that ends in a slash must still load the skin image.
    applet = fixture.start("IMAGE_RESOURCE_BASE_URL=http://127.0.0.1:" + fixture.images.getAddress().getPort() + "/");
    waitFor("the skin", () -> applet.getPhone() instanceof Nokia_N95 && applet.getScreen().hasSkinImage());
    fixture.stop();
    fixture = new AppletFixture("--model", "0x2000060b");
    // A base that is not a URL leaves the phone without a skin, while frames keep arriving.
    applet = fixture.start("IMAGE_RESOURCE_BASE_URL=no URL");
    waitFor("frames without skin", () -> applet.getPhone() instanceof Nokia_N95 && applet.connection.getFramesReceived() > 4);
    assertFalse(applet.getScreen().hasSkinImage());
  }

  @Test
  public void aFailedHandshakeEndsTheConnectingState() throws Exception {
    fixture = new AppletFixture("--version", "RFB 003.008");
    applet = fixture.start();
    waitFor("proxy disconnected", () -> applet.state == -3);
  }

  @Test
  public void maximumFrameRateSetsThePace() throws Exception {
    connect();
    long before = applet.connection.getFramesReceived();
    Thread.sleep(2000);
    // At the default rate, at most 6 frames may arrive in 2 s; the high setting must more than
    // triple the count.
    long few = applet.connection.getFramesReceived() - before;
    fixture.click("Options", "Maximum framerate", "high (more data)");
    assertEquals(50, applet.getSettings().getMaxFbuPerSecond());
    before = applet.connection.getFramesReceived();
    Thread.sleep(2000);
    long many = applet.connection.getFramesReceived() - before;
    assertTrue(few + " then " + many, few <= 6 && many > 3 * few);
  }

  @Test
  public void zoomAndInfoPanelResizeTheApplet() throws Exception {
    connect();
    waitFor("auto-detect", () -> applet.getPhone() instanceof Nokia_N95 && applet.getScreen().hasSkinImage());
    // the size the layout asks for, the phone canvas's width and the info panel's; the host's
    // later pack stretches the canvas, which lies in the centre of the content pane
    fixture.click("View", "Zoom", "100%");
    // The preferred width at 100%. Each 50% step changes it by 163 pixels, and the remote screen
    // goes from 120 to 360 pixels, which puts 100% at 240.
    int width = applet.getPreferredSize().width;
    fixture.click("View", "Zoom", "50%");
    assertEquals(width - 163, applet.getPreferredSize().width);
    assertEquals(120, applet.getRemoteScreen().getWidth());
    fixture.click("View", "Zoom", "150%");
    assertEquals(width + 163, applet.getPreferredSize().width);
    assertEquals(360, applet.getRemoteScreen().getWidth());
    fixture.click("View", "Zoom", "100%");
    assertEquals(width, applet.getPreferredSize().width);
    fixture.click("View", "Show info");
    // Toggling the info panel off must narrow the preferred width.
    assertTrue(applet.getPreferredSize().width < width);
  }

  @Test
  public void statusShowsStateTimeTrafficAndFrameRateAndTracesTheData() throws Exception {
    int m = mark();
    connect("PHONE_NAME=Test phone", "LOG_DATA=true");
    // the version block, byte by byte and as text
    waitForLine(m, "readFully(): 83 67 80 32 48 48 51 46 48 48 49  (SCP 003.001)");
    // The counters count as live once the received label has left 0.00 MB, the rate no longer
    // starts with "---", and the duration lies between one and nine seconds.
    waitFor("counters", () -> !applet.receivedLabel.getText().equals("0.00 MB")
        && !applet.fpsLabel.getText().startsWith("---") && applet.durationValue.getText().startsWith("00:00:0")
        && !applet.durationValue.getText().equals("00:00:00"));
  }

  @Test
  public void aboutAndTheGermanMenus() throws Exception {
    connect("DISPLAY_LANGUAGE=de");
    // With the German language, the first menu is titled Telefon.
    assertEquals("Telefon", applet.getMenus().getMenuBar().getMenu(0).getText());
    int frames = java.awt.Frame.getFrames().length;
    // The first item of the fourth menu opens About, seen as one more frame in the frame list.
    JMenuItem about = (JMenuItem) ((JMenu) applet.getMenus().getMenuBar().getMenu(3)).getMenuComponent(0);
    onEdt(about::doClick);
    waitFor("the About window", () -> java.awt.Frame.getFrames().length > frames);
  }

  @Test
  public void theKeepAliveDialogEndsTheSessionWhenItsCountdownRunsOut() throws Exception {
    // The dialog appears every 0.5 s with a 1.5 s countdown; with nobody answering, the session
    // must end with state -4 and a closed channel.
    connect("TIMEOUT_DIALOG_INTERVAL=500", "TIMEOUT_DIALOG_TIMEOUT=1500");
    waitFor("disconnected", () -> applet.state == -4 && applet.connection.channel.isClosed());
  }

  @Test
  public void aScreenMessageSwitchesTheSkinAndIsEchoed() throws Exception {
    connectTo(new String[] {"--model", "0x20002496", "--code", "1"});
    waitFor("closed E90", () -> "nokia_e90.jpg".equals(applet.getPhone().getSkinName()));
    int m = mark();
    StandInPhone phone = StandInPhone.current;
    phone.skinCode = 0;
    phone.orientation = 1;
    phone.sendScreenMessage();
    waitForLine(m, "screen info echo: code=0 orientation=1");
    waitFor("open E90", () -> "nokia_e90_open.jpg".equals(applet.getPhone().getSkinName()));
    assertEquals(800, applet.getPhone().getWidth());
  }

  @Test
  public void theSessionEndsWhenTheHostClosesThePhoneClosesOrTimeOut() throws Exception {
    connect();
    int m = mark();
    applet.destroy();
    // Cleared so that fixture.stop does not stop and destroy the applet a second time.
    fixture.applet = null;
    waitForLine(m, "viewer closed the connection");
    fixture.stop();

    connect();
    // Closing the gateway and the phone's output ends the session from the phone's side.
    fixture.gateway.close();
    StandInPhone.current.out.close();
    waitFor("disconnected", () -> applet.state == -4 && applet.connection.channel.isClosed());
    fixture.stop();

    connect("RFB_SOCKET_TIMEOUT=1000");
    StandInPhone.current.paused = true;
    waitFor("time-out", () -> applet.state == -4 && applet.connection.channel.isClosed());
    assertNotEquals(0, applet.connection.getFramesReceived());
  }
}
