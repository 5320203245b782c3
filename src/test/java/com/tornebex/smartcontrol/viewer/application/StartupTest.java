/*
 * Tests how the desktop application starts and how it keeps its settings. Two tests start the
 * application through DesktopFixture: one checks the menus and the waiting state, the other fills
 * in the setup dialog and reads the saved values back through a fresh AppConfig. A third test uses
 * AppConfig.setValue alone to check which names and values it accepts.
 */
package com.tornebex.smartcontrol.viewer.application;

import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.onEdt;
import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import files.SetupDialog;

public class StartupTest {

  /**
   * Scans the top-level menus for an exact text match.
   */
  static boolean hasMenu(JMenuBar bar, String text) {
    for (int i = 0; i < bar.getMenuCount(); i++) {
      if (bar.getMenu(i).getText().equals(text)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void mainBuildsTheWindowWaitingForThePhone() throws Exception {
    // The "touch" argument is the case that gets a DEBUG menu; the plain start further down must
    // not have one.
    DesktopFixture app = new DesktopFixture(true);
    try {
      assertTrue(app.frame.isShowing());
      assertTrue(hasMenu(app.frame.getJMenuBar(), "DEBUG"));
      JMenu phone = app.frame.getJMenuBar().getMenu(0);
      // The sixth entry of the first menu must be a submenu, or the cast fails.
      assertEquals("BlackBerry", ((JMenu) phone.getMenuComponent(5)).getText());
      // The wait's label names the value 4 as waiting for the phone.
      waitFor("waiting for the phone", () -> app.frame.state == 4);
    } finally {
      app.stop();
    }
    DesktopFixture plain = new DesktopFixture(false);
    assertFalse(hasMenu(plain.frame.getJMenuBar(), "DEBUG"));
    plain.stop();
  }

  @Test
  public void whatSetupSavesIsReadUnderTheOtherNameAfterAReload() throws Exception {
    DesktopFixture app = new DesktopFixture(false);
    try {
      SetupDialog[] setup = new SetupDialog[1];
      onEdt(() -> setup[0] = new SetupDialog(app.frame));
      // The port field is found by its text, the free port the fixture wrote into the
      // configuration.
      JTextField port = DesktopFixture.find(setup[0], JTextField.class, f -> f.getText().equals("" + app.port));
      // The field is cleared, yet after the reload below the port still reads back as the
      // fixture's port.
      onEdt(() -> port.setText(""));
      JList<?> sections = DesktopFixture.find(setup[0], JList.class, l -> true);
      // Index 3 is the section the test expects to hold the field showing the default server URL.
      onEdt(() -> sections.setSelectedIndex(3));
      JTextField server = DesktopFixture.find(setup[0], JTextField.class, f -> f.getText().equals("http://localhost:8089/"));
      onEdt(() -> server.setText("http://updates.example:9999/"));
      JButton ok = DesktopFixture.find(setup[0], JButton.class, b -> b.getText().equals("Ok"));
      // The click is queued without waiting, so the test thread stays free to find and close the
      // Information window that follows.
      SwingUtilities.invokeLater(ok::doClick);
      waitFor("the saved message", () -> DesktopFixture.window("Information") != null);
      Window message = DesktopFixture.window("Information");
      onEdt(() -> DesktopFixture.find(message, JButton.class, b -> true).doClick());
      // A new AppConfig is built on each poll until the saved server URL appears.
      waitFor("the saved file", () -> new AppConfig().getServerUrl().equals("http://updates.example:9999/"));
      AppConfig reloaded = new AppConfig();
      assertEquals(app.port, reloaded.getSocketListenPort());
    } finally {
      app.stop();
    }
  }

  @Test
  public void setValueTakesOnlyKnownNamesAndFittingValues() {
    AppConfig config = new AppConfig();
    // Unknown names are refused, as are non-numeric zoom values and "yes" for a flag.
    assertFalse(config.setValue("noSuchSetting", "1"));
    assertFalse(config.setValue("zoomFactor", "big"));
    assertFalse(config.setValue("alwaysOnTop", "yes"));
    assertTrue(config.setValue("zoomFactor", "150"));
    assertEquals(150, config.getZoomFactor());
    // Setting enableSoundOutput to false is read back through isClickSoundEnabled.
    assertTrue(config.setValue("enableSoundOutput", "false"));
    assertFalse(config.isClickSoundEnabled());
  }
}
