package com.tornebex.smartcontrol.viewer.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

import com.tornebex.smartcontrol.viewer.phone.Nokia_N95;

public class AppletSessionTest {
  AppletFixture fixture;

  @After
  public void stop() throws Exception {
    fixture.stop();
  }

  /** Grey level of a pixel. */
  static int grey(BufferedImage img, int x, int y) {
    // The blue channel; grey modes give equal channels, so it is the level.
    return img.getRGB(x, y) & 0xFF;
  }

  @Test
  public void connectsAndShowsThePhoneScreen() throws Exception {
    fixture = new AppletFixture("--model", "0x2000060b", "--licensee", "Tester");
    SmartControl applet = fixture.start();
    AppletFixture.waitFor("a few frames", () -> applet.connection.getFramesReceived() > 2);
    // State 2 once frames are coming in.
    assertEquals(2, applet.state);
    AppletFixture.waitFor("auto-detect", () -> applet.getPhone() instanceof Nokia_N95);
    AppletFixture.waitFor("the next frames", () -> applet.connection.getFramesReceived() > 5);
    BufferedImage screen = fixture.remoteScreen();
    // At the default zoom the remote screen is 240 pixels wide.
    assertEquals(240, screen.getWidth());
    // the stand-in's colour bars in 16 greys: white at the left, black at the right, under a
    // black band with the frame counter
    assertEquals(255, grey(screen, 10, 200));
    assertEquals(0, grey(screen, 235, 200));
    assertTrue(grey(screen, 100, 200) > 0 && grey(screen, 100, 200) < 255);
    assertEquals(0, grey(screen, 200, 5));
  }
}
