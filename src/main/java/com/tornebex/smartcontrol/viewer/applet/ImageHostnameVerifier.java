/*
 * Hostname check that ImageLoader installs on HTTPS image downloads; the constructor does not
 * store its loader argument, so each instance holds no state.
 */
package com.tornebex.smartcontrol.viewer.applet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class ImageHostnameVerifier implements HostnameVerifier {

  ImageHostnameVerifier(ImageLoader loader) {
  }

  @Override
  public final boolean verify(String hostname, SSLSession session) {
    // delegate to the platform's standard hostname check
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
