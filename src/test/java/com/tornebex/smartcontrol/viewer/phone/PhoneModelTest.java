/*
 * Checks phone models: each registered class builds via its no-argument constructor with model
 * names, non-null keys and an existing skin file, and a slanted key hit-tests by its outline, also
 * when scaled.
 */
package com.tornebex.smartcontrol.viewer.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.tornebex.smartcontrol.viewer.canvas.PhoneKey;

public class PhoneModelTest {

  @Test
  public void everyRegisteredPhoneBuildsWithItsSkins() throws Exception {
    for (Class<?> c : PhoneRegistry.getPhoneClasses()) {
      Phone phone = (Phone) c.getDeclaredConstructor().newInstance();
      assertNotNull(c.getName(), phone.getModelNames());
      for (PhoneKey key : phone.getKeys()) {
        assertNotNull(c.getName() + " has a null key", key);
      }
      if (phone.getSkinName() != null) {
        assertTrue(phone.getSkinName(), new File(System.getProperty("basedir", "."), "src/main/webapp/WEB-INF/smartControl/" + phone.getSkinName()).isFile());
      }
    }
    Nokia_E90 e90 = new Nokia_E90();
    e90.setCurrentCode(1);
    assertEquals("nokia_e90.jpg", e90.getSkinName());
    // Skin code 0 gives the _open image, while codes 1 and -1 both give the plain one.
    e90.setCurrentCode(0);
    assertEquals("nokia_e90_open.jpg", e90.getSkinName());
    e90.setCurrentCode(-1);
    assertEquals("nokia_e90.jpg", e90.getSkinName());
    assertNull(new NoPhone().getDimension());
  }

  @Test
  public void aSlantedKeyContainsItsInsideOnly() {
    // Nokia N73 "Joystick Left": a trapezoid whose right edge slants.
    PhoneKey key = new PhoneKey("Joystick Left", 63495, (short) 14, 128, 464, 151, 483, 128, 529, 149, 513);
    assertTrue(key.contains(135, 495));
    // The point (150, 470) sits inside the corners' bounding box but above the edge from (128,
    // 464) to (151, 483), which is near y = 482 at x = 150, so the outline decides and not the
    // box.
    assertFalse(key.contains(150, 470));
    assertFalse(key.contains(127, 495));
    PhoneKey half = key.scale(50);
    // scale(50) halves the key: (67, 247) is inside, the old inside point (135, 495) now falls
    // outside, and the index and kind carry over unchanged.
    assertTrue(half.contains(67, 247));
    assertFalse(half.contains(135, 495));
    assertEquals(63495, half.getIndex());
    assertEquals(14, half.getKind());
  }
}
