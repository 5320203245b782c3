/*
 * Drives FileProvider.doGet with dynamic proxies: the servlet context serves files from
 * src/main/webapp, the request reports only its URI, and the response records its headers and
 * collects the body. A request under /images/smartControl/ must return the matching file from
 * WEB-INF/smartControl, with its length and an attachment header. Unknown or malformed names must
 * give status 404 or 400 and a short text body.
 */
package com.tornebex.smartcontrol.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/** FileProvider's doGet, with the web application folder as its servlet context. */
public class FileProviderTest {
  /**
   * The basedir property locates the project folder; without it, paths resolve from the working
   * directory.
   */
  static final File WEBAPP = new File(System.getProperty("basedir", "."), "src/main/webapp");

  /**
   * Per-instance state: each get appends to body and fills headers, so every request needs a fresh
   * test object.
   */
  final Map<String, String> headers = new HashMap<>();
  final ByteArrayOutputStream body = new ByteArrayOutputStream();

  @SuppressWarnings("unchecked")
  static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
  }

  String get(String uri) throws Exception {
    FileProvider servlet = new FileProvider();
    ServletContext context = proxy(ServletContext.class, (p, m, a) -> {
      File f = new File(WEBAPP, (String) a[0]);
      // a stream that, like one read from an archive, does not know how much is left
      return m.getName().equals("getResourceAsStream") && f.isFile() ? new BufferedInputStream(new FileInputStream(f)) {
        public int available() { return 0; }
      } : null;
    });
    servlet.init(proxy(ServletConfig.class, (p, m, a) -> m.getName().equals("getServletContext") ? context : null));
    HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getRequestURI") ? uri : null);
    ServletOutputStream out = new ServletOutputStream() {
      public void write(int b) { body.write(b); }
      public boolean isReady() { return true; }
      public void setWriteListener(WriteListener l) { }
    };
    HttpServletResponse response = proxy(HttpServletResponse.class, (p, m, a) -> {
      if (m.getName().equals("getOutputStream")) return out;
      if (m.getName().equals("setHeader")) headers.put((String) a[0], (String) a[1]);
      // Records every one-argument setter under its method name, so setStatus(404) shows as
      // "setStatus"="404" and setContentLength as the byte count in text.
      if (m.getName().startsWith("set") && a.length == 1) headers.put(m.getName(), "" + a[0]);
      return null;
    });
    servlet.doGet(request, response);
    // ISO-8859-1 maps each byte to one char, so a binary body survives and error texts compare as
    // plain strings.
    return body.toString("ISO-8859-1");
  }

  @Test
  public void servesAnImageOfTheResourceFolder() throws Exception {
    get("/images/smartControl/nokia_n95.jpg");
    byte[] file = Files.readAllBytes(new File(WEBAPP, "WEB-INF/smartControl/nokia_n95.jpg").toPath());
    assertArrayEquals(file, body.toByteArray());
    assertEquals("" + file.length, headers.get("setContentLength"));
    assertEquals("attachment; filename=\"nokia_n95.jpg\";", headers.get("Content-Disposition"));
  }

  @Test
  public void rejectsOtherNames() throws Exception {
    // Each case uses its own instance, so the body and status of one request cannot mix with
    // another's.
    FileProviderTest missing = new FileProviderTest();
    assertEquals("File not found.", missing.get("/images/smartControl/missing.jpg"));
    assertEquals("404", missing.headers.get("setStatus"));
    FileProviderTest invalid = new FileProviderTest();
    assertEquals("Invalid request.", invalid.get("/images/smartControl/web.xml"));
    assertEquals("400", invalid.headers.get("setStatus"));
    // A leading "..", a space and a missing leading slash each give the same 400 text as a
    // disallowed name.
    assertEquals("Invalid request.", new FileProviderTest().get("/images/smartControl/..nokia_n95.jpg"));
    assertEquals("Invalid request.", new FileProviderTest().get("/images/smartControl/a b.gif"));
    assertEquals("Invalid request.", new FileProviderTest().get("noslash.gif"));
  }
}
