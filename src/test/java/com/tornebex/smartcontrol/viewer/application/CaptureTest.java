/*
 * Checks the three capture paths: a screenshot saved from the phone panel, a recording of a plain
 * Swing component, and a recording that ends before its first frame. The desktop tests start the
 * application through DesktopFixture and stop it in a finally block, so a failed assertion still
 * closes the window and the connection. The movie test needs no application, because
 * CaptureSession is given the component to record directly.
 */
package com.tornebex.smartcontrol.viewer.application;

import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.onEdt;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.Test;

import app.capture.CaptureSession;

public class CaptureTest {

  @Test
  public void aScreenshotHoldsTheWholeFramebuffer() throws Exception {
    // The screenshotSaveDir setting points screenshots at a "shots" folder under the working
    // directory. The test expects that folder to hold only this one file, and deletes the file at
    // the end.
    DesktopFixture app = new DesktopFixture(false, "screenshotSaveDir", new File("shots").getAbsolutePath());
    try {
      app.connectPhone("--model", "0x2000060b");
      // A screenshot is only taken after more than two updates have arrived, so a framebuffer
      // exists when it is saved.
      waitFor("frames", () -> app.frame.monitor.getUpdateCount() > 2);
      onEdt(app.frame.getPhonePanel()::saveScreenshot);
      File[] shots = new File("shots").listFiles();
      assertEquals(1, shots.length);
      BufferedImage shot = ImageIO.read(shots[0]);
      // The image must match the protocol's framebuffer width and height, not the size of the
      // panel it is drawn in.
      assertEquals(app.frame.monitor.protocol.getFbWidth(), shot.getWidth());
      assertEquals(app.frame.monitor.protocol.getFbHeight(), shot.getHeight());
      shots[0].delete();
    } finally {
      app.stop();
    }
  }

  @Test
  public void aShortRecordingBecomesAQuickTimeMovie() throws Exception {
    JLabel component = new JLabel("recorded");
    component.setOpaque(true);
    component.setBackground(Color.ORANGE);
    component.setSize(120, 80);
    File movie = new File("short.mov").getAbsoluteFile();
    // Any movie left from an earlier run is removed, so the check below reads only this run's
    // output.
    movie.delete();
    CaptureSession session = new CaptureSession(component, 5, 1, "file://" + movie.getPath(), (short) 0);
    session.start();
    waitFor("the movie", () -> !session.isRunning());
    byte[] head = Files.readAllBytes(movie.toPath());
    // ISO_8859_1 maps each byte to exactly one char, so the four-letter atom name can be found
    // anywhere in the binary file.
    assertTrue(new String(head, StandardCharsets.ISO_8859_1).contains("moov"));
  }

  @Test
  public void aRecordingEndedBeforeItsFirstFrameReportsAnError() throws Exception {
    DesktopFixture app = new DesktopFixture(false);
    try {
      // a time limit of 0 ends the recording before any frame is grabbed
      JLabel component = new JLabel();
      component.setSize(40, 40);
      CaptureSession session = new CaptureSession(component, 5, 0, "file://" + new File("none.mov").getAbsolutePath(), (short) 0);
      // With the frame registered as a listener, the error report shows up as text in a JTextArea
      // in the frame's content pane.
      session.addListener(app.frame);
      session.start();
      waitFor("the end of the recording", () -> !session.isRunning());
      waitFor("the error line", () -> DesktopFixture.find(app.frame.getContentPane(), JTextArea.class,
          t -> t.getText().contains("An error occcurred during video recording.")) != null);
    } finally {
      app.stop();
    }
  }
}
