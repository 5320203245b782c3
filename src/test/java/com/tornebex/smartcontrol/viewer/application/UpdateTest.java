package com.tornebex.smartcontrol.viewer.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

import app.state.UpdateInstaller;
import app.state.VersionInfoParser;

public class UpdateTest {

  @Test
  public void theNewestEntryIsTheGreatestVersionText() throws Exception {
    String xml = "<updates><application version=\"3.2.7\" size=\"10\" file=\"a.zip\"/>"
        + "<application version=\"3.2.10\" size=\"20\" file=\"b.zip\"/>"
        + "<application version=\"3.2.5\" size=\"30\" file=\"c.exe\"/></updates>";
    VersionInfoParser parser = new VersionInfoParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.US_ASCII)));
    // versions compare as text, so 3.2.7 is newer than 3.2.10
    assertEquals("a.zip", parser.findNewest().getFile());
    assertEquals(10, parser.findNewest().getSize());
  }

  static void entry(ZipOutputStream zip, String name, String text) throws Exception {
    zip.putNextEntry(new ZipEntry(name));
    zip.write(text.getBytes(StandardCharsets.US_ASCII));
    zip.closeEntry();
  }

  @Test
  public void aZipUpdateRunsItsCommandsAndReplacesTheExecutable() throws Exception {
    File dir = new File(System.getProperty("user.dir"));
    Files.write(new File(dir, "smartControl.exe").toPath(), "old".getBytes());
    File update = new File(dir, "hg_p.zip");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(update))) {
      entry(zip, "update.xml", "<update>"
          + "<action type=\"copy\" onrestart=\"false\"><p name=\"source\" value=\"tmp/notes.txt\"/>"
          + "<p name=\"dest\" value=\"notes.txt\"/></action>"
          + "<action type=\"setcfgparam\" onrestart=\"false\"><p name=\"name\" value=\"zoomFactor\"/>"
          + "<p name=\"value\" value=\"175\"/></action></update>");
      entry(zip, "notes.txt", "new notes");
      entry(zip, "smartControl.exe", "new");
    }
    ViewerFrame viewer = new ViewerFrame();
    viewer.config = AppConfig.getInstance(viewer);
    viewer.config.saveDefaults();
    new UpdateInstaller(viewer).install(update);
    assertEquals("new notes", Files.readString(new File(dir, "notes.txt").toPath()));
    assertEquals("new", Files.readString(new File(dir, "smartControl.exe").toPath()));
    assertEquals("old", Files.readString(new File(dir, "hg_o.dat").toPath()));
    assertEquals(175, new AppConfig().getZoomFactor());
    assertTrue(!update.exists());
    for (String name : new String[] {"notes.txt", "smartControl.exe", "hg_o.dat", "tmp/update.xml", "tmp"}) {
      new File(dir, name).delete();
    }
    viewer.dispose();
  }
}
