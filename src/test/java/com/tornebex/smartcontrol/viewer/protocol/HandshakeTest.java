/*
 * Feeds the codec canned server bytes and checks two things: the version block, parsed with and
 * without its tag and rejected when it is not SCP, and the authentication scheme, where only
 * scheme 1 passes.
 */
package com.tornebex.smartcontrol.viewer.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import com.tornebex.smartcontrol.viewer.io.LoggingInputStream;
import com.tornebex.smartcontrol.viewer.io.LoggingOutputStream;

/** The applet codec's reading of the handshake: version block and authentication scheme. */
public class HandshakeTest {

  static RfbClient client(byte[] fromServer) {
    return new RfbClient(new LoggingInputStream(new ByteArrayInputStream(fromServer), false),
        new LoggingOutputStream(new ByteArrayOutputStream(), false), null);
  }

  static byte[] versionBlock(String version, boolean tag) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    DataOutputStream d = new DataOutputStream(b);
    // Writes the block in the order the codec reads it: 11 version bytes, a security byte, a model
    // string with a 16-bit length, the tag only when asked, a zero byte, the device type, an
    // 8-byte field and a session string with a 16-bit length.
    d.writeBytes(version);
    d.writeByte(1);
    d.writeShort(10);
    d.writeBytes("0x20002496");
    if (tag) {
      d.writeShort(3);
      d.writeBytes("tag");
    }
    d.writeByte(0);
    d.writeByte(51);
    d.writeBytes("20301231");
    d.writeShort(4);
    d.writeBytes("Acme");
    return b.toByteArray();
  }

  @Test
  public void readsTheVersionBlockWithTheTagFrom003001On() throws Exception {
    RfbClient old = client(versionBlock("SCP 003.000", false));
    old.readVersion();
    assertEquals("0x20002496", old.getServerName());
    // getServerTag returns the fixed 8-byte field, not the optional tag, which 003.000 blocks
    // lack.
    assertEquals("20301231", old.getServerTag());
    assertEquals("Acme", old.getSessionInfo());
    RfbClient tagged = client(versionBlock("SCP 003.002", true));
    tagged.readVersion();
    // With 003.002 the codec has to skip the 3-byte tag, or the session string and device type
    // would be read from the wrong offsets.
    assertEquals("Acme", tagged.getSessionInfo());
    assertEquals(51, tagged.getDeviceType());
    try {
      client(versionBlock("RFB 003.008", false)).readVersion();
      fail("not an SCP server");
    } catch (Exception e) {
      assertEquals("Connected host is not an SCP server", e.getMessage());
    }
  }

  @Test
  public void acceptsOnlyAuthenticationSchemeOne() throws Exception {
    // The scheme is a 4-byte big-endian integer; scheme 0 is followed by a 4-byte length and that
    // many bytes of reason text, which become the exception message.
    assertEquals(1, client(new byte[] {0, 0, 0, 1}).readAuthScheme());
    try {
      client(new byte[] {0, 0, 0, 0, 0, 0, 0, 6, 'b', 'u', 's', 'y', '!', '!'}).readAuthScheme();
      fail("scheme 0 carries the reason");
    } catch (Exception e) {
      assertEquals("busy!!", e.getMessage());
    }
    try {
      client(new byte[] {0, 0, 0, 2}).readAuthScheme();
      fail("unknown scheme");
    } catch (Exception e) {
      assertEquals("Unknown authentication scheme from RFB server: 2", e.getMessage());
    }
  }
}
