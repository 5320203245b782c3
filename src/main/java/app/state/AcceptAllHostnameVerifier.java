package app.state;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Just a dummy hostname verifier, it always returns true.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
  /**
   * @see HostnameVerifier#verify(java.lang.String,SSLSession)
   * @return true
   */
  public final boolean verify(String hostname, SSLSession session) {
    return true;
  }
}
