/*
 * Configures TLS sockets on Android and reads back the result. configureSocket prepares sockets
 * the platform supports and sets the ALPN protocol list built from the given protocols.
 * getSelectedProtocol reports the negotiated protocol, returning null when there is none. Checked
 * exceptions are rethrown unchecked, so the overriding signatures need no throws clause.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter extends SocketAdapterBase {
  public AndroidSocketAdapter(
      final ComposeSource classRepository,
      final ComposeSource methodRepository,
      final ComposeSource methodNameRepository,
      final ComposeSource sessionDescriptorChoiceRepository) {
    super(
        classRepository,
        methodRepository,
        methodNameRepository,
        sessionDescriptorChoiceRepository);
  }

  @Override
  public void configureSocket(SSLSocket sslSocket, String adaptedTarget, List protocols) {
    try {
      try {
        if (SSLSockets.isSupportedSocket(sslSocket)) {
          SocketHelper.prepare(sslSocket);
        }
        final SSLParameters sslParameters = sslSocket.getSSLParameters();
        sslParameters.setApplicationProtocols(
            (String[]) AlpnProtocols.names(protocols).toArray(new String[] {}));
        sslSocket.setSSLParameters(sslParameters);
      } catch (IllegalArgumentException iae) {
        // An IllegalArgumentException from the platform is wrapped as an IOException. The outer
        // catch then passes it through sneakyThrow undeclared.
        throw new IOException("Android internal error", iae);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String getSelectedProtocol(final SSLSocket sslSocket) {
    String protocol = sslSocket.getApplicationProtocol();
    // An empty string and null both mean no protocol was negotiated, so callers only ever see null
    // for that case.
    if (protocol != null && protocol.isEmpty()) {
      protocol = null;
    }
    return protocol;
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
