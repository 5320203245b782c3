/*
 * Tests the online update. It covers choosing the newest entry from a version list, installing a
 * zip archive, and reporting a bad version file or a download that fails. Files are written to the
 * working directory and removed at the end of each test. Before the install and update steps run,
 * a ViewerFrame gets an AppConfig with saved defaults.
 */
package com.tornebex.smartcontrol.viewer.application;

import static com.tornebex.smartcontrol.viewer.applet.AppletFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JTextArea;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import app.state.UpdateDialog;
import app.state.UpdateInstaller;
import app.state.VersionInfoParser;

public class UpdateTest {

  @Test
  public void theNewestEntryIsTheGreatestVersionNumber() throws Exception {
    // "3.2.10" sorts below "3.2.7" as a string, so picking b.zip shows the comparison is numeric.
    String xml = "<updates><application version=\"3.2.7\" size=\"10\" file=\"a.zip\"/>"
        + "<application version=\"3.2.10\" size=\"20\" file=\"b.zip\"/>"
        + "<application version=\"3.2.5\" size=\"30\" file=\"c.exe\"/></updates>";
    VersionInfoParser parser = new VersionInfoParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.US_ASCII)));
    // versions compare part by part as numbers, so 3.2.10 is newer than 3.2.7
    assertEquals("b.zip", parser.findNewest().getFile());
    // The size comes from the same chosen entry, 20.
    assertEquals(20, parser.findNewest().getSize());
  }

  /**
   * Writes one US-ASCII text entry and closes it, so the next putNextEntry starts cleanly.
   */
  static void entry(ZipOutputStream zip, String name, String text) throws Exception {
    zip.putNextEntry(new ZipEntry(name));
    zip.write(text.getBytes(StandardCharsets.US_ASCII));
    zip.closeEntry();
  }

  @Test
  public void aZipUpdateRunsItsCommandsAndReplacesTheExecutable() throws Exception {
    File dir = new File(System.getProperty("user.dir"));
    // The executable is seeded with "old" so the test can check that it is replaced and that a
    // copy of it is kept.
    Files.write(new File(dir, "smartControl.exe").toPath(), "old".getBytes());
    File update = new File(dir, "hg_p.zip");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(update))) {
      // The script copies notes.txt from the unpacked files under tmp and sets zoomFactor to 175.
      // Both actions have onrestart set to false.
      entry(zip, "update.xml", "<update>"
          + "<action type=\"copy\" onrestart=\"false\"><p name=\"source\" value=\"tmp/docs/notes.txt\"/>"
          + "<p name=\"dest\" value=\"notes.txt\"/></action>"
          + "<action type=\"setcfgparam\" onrestart=\"false\"><p name=\"name\" value=\"zoomFactor\"/>"
          + "<p name=\"value\" value=\"175\"/></action></update>");
      // An explicit directory entry comes before the file placed in it.
      zip.putNextEntry(new ZipEntry("docs/"));
      entry(zip, "docs/notes.txt", "new notes");
      entry(zip, "smartControl.exe", "new");
    }
    // Defaults are saved before the install, so the setcfgparam result can be read back through a
    // new AppConfig.
    ViewerFrame viewer = new ViewerFrame();
    viewer.config = AppConfig.getInstance(viewer);
    viewer.config.saveDefaults();
    // The assertions follow at once, so install is expected to finish before it returns.
    new UpdateInstaller(viewer).install(update);
    assertEquals("new notes", Files.readString(new File(dir, "notes.txt").toPath()));
    assertEquals("new", Files.readString(new File(dir, "smartControl.exe").toPath()));
    // The replaced executable's old content is expected in hg_o.dat.
    assertEquals("old", Files.readString(new File(dir, "hg_o.dat").toPath()));
    assertEquals(175, new AppConfig().getZoomFactor());
    assertTrue(!update.exists());
    // Removes the installed files and the unpacked tmp tree, with each folder's contents deleted
    // before the folder itself.
    for (String name : new String[] {"notes.txt", "smartControl.exe", "hg_o.dat", "tmp/update.xml", "tmp/docs/notes.txt", "tmp/docs", "tmp"}) {
      new File(dir, name).delete();
    }
    viewer.dispose();
  }

  @Test
  public void anUnreadableVersionFileOrAFailedDownloadIsReported() throws Exception {
    // A one-element array lets the handler serve whatever text the test puts in later.
    String[] versionFile = {"no version file"};
    // Port 0 picks a free port; the URL below is built from the port actually bound.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/smartControl_3_02_06.xml", exchange -> {
      byte[] body = versionFile[0].getBytes(StandardCharsets.US_ASCII);
      exchange.getResponseHeaders().add("Content-Type", "text/xml");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    ViewerFrame viewer = new ViewerFrame();
    viewer.config = AppConfig.getInstance(viewer);
    viewer.config.saveDefaults();
    viewer.config.setValue("onlineUpdateServer", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    UpdateDialog dialog = new UpdateDialog(viewer);
    JTextArea log = DesktopFixture.find(dialog.getContentPane(), JTextArea.class, t -> true);
    dialog.performUpdate();
    // The first response is not XML and must end the log with the no-update line.
    assertTrue(log.getText().endsWith("no updated version available\n"));
    // a newer version whose file the server does not have
    versionFile[0] = "<updates><application version=\"3.2.7\" size=\"100\" file=\"missing.zip\"/></updates>";
    // The second response offers 3.2.7 as a file the server lacks, so the failure is awaited
    // instead of checked at once.
    dialog.performUpdate();
    waitFor("the failure", () -> log.getText().endsWith("the update could not be downloaded\n"));
    server.stop(0);
    // Removes any partial download left in the working directory.
    new File("hg_p.zip").delete();
    dialog.dispose();
    viewer.dispose();
  }
}
