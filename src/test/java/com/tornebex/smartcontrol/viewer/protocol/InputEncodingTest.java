/*
 * Checks the bytes the codec writes for key and pointer input, after it reads a canned handshake
 * and screen message for a 240 by 320 screen.
 */
package com.tornebex.smartcontrol.viewer.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import com.tornebex.smartcontrol.viewer.io.LoggingInputStream;
import com.tornebex.smartcontrol.viewer.io.LoggingOutputStream;
import com.tornebex.smartcontrol.viewer.phone.NoPhone;

/** The applet codec's key and pointer messages. */
public class InputEncodingTest {
  /**
   * Reading the handshake writes nothing here, so each assertion sees only the input messages.
   */
  final ByteArrayOutputStream sent = new ByteArrayOutputStream();

  /** A codec that has read the version block of a Symbian phone and a screen message. */
  RfbClient client(int orientation) throws Exception {
    byte[] fromServer = {
      'S', 'C', 'P', ' ', '0', '0', '3', '.', '0', '0', '0', 1, 0, 10, '0', 'x', '2', '0', '0', '0', '0', '6', '0', 'b',
      0, 0, '3', '0', '0', '0', '0', '1', '0', '1', 0, 0,
      0, 0, 0, 0, 0, 0, 0, (byte) 240, 1, 64, 0, 0, 0, 0, 0, 0, 0, (byte) orientation, 0, 0};
    RfbClient c = new RfbClient(new LoggingInputStream(new ByteArrayInputStream(fromServer), false),
        new LoggingOutputStream(sent, false), null);
    c.readVersion();
    c.readU8();
    // The 16-bit values 240 and 320 in the last row set the screen size used for clamping, and the
    // orientation byte near its end decides rotation.
    c.readServerMessage();
    return c;
  }

  static MouseEvent press(int id, int buttonMask, int x, int y) {
    return new MouseEvent(new Canvas(), id, 0, buttonMask, x, y, 1, false);
  }

  @Test
  public void aSkinKeyIsOneKeyMessage() throws Exception {
    RfbClient c = client(0);
    c.sendEvent(63554, (short) -92, false, (byte) 4);
    // Type 4, down 0, key type 4, scan -92, then 63554 as a big-endian 32-bit integer (0xF842),
    // all in a single message.
    assertArrayEquals(new byte[] {4, 0, 4, -92, 0, 0, (byte) 0xF8, 0x42}, sent.toByteArray());
    c.getWriter().write(1);
    // The writer's count includes the 8 bytes of the key message, so one more byte makes 9.
    assertEquals(9, c.getWriter().getBytesWritten());
  }

  @Test
  public void pointerMessagesAreClampedToTheScreenAndRotated() throws Exception {
    RfbClient c = client(0);
    c.sendMouseEvent(press(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 300, 20), new NoPhone());
    c.sendMouseEvent(press(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_MASK, 238, 22), new NoPhone());
    c.sendMouseEvent(press(MouseEvent.MOUSE_DRAGGED, InputEvent.BUTTON1_MASK, 230, 22), new NoPhone());
    c.sendMouseEvent(press(MouseEvent.MOUSE_RELEASED, InputEvent.BUTTON3_MASK, 230, 400), new NoPhone());
    // x 300 is clamped to 240 and y 400 to 320 (bytes 1, 64); the drag to 238 sends nothing while
    // the drag to 230 does, and the release with the third button carries mask 2.
    assertArrayEquals(new byte[] {5, 1, 0, (byte) 240, 0, 20, 5, 1, 0, (byte) 230, 0, 22, 5, 2, 0, (byte) 230, 1, 64},
        sent.toByteArray());
    sent.reset();
    // orientation 3 on a Symbian model id: (x, y) becomes (y, maxX - x)
    client(3).sendMouseEvent(press(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 40, 100), new NoPhone());
    // With maxX 240, the point (40, 100) becomes (100, 200).
    assertArrayEquals(new byte[] {5, 1, 0, 100, 0, (byte) 200}, sent.toByteArray());
  }
}
