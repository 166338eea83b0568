package shadow.com.squareup.common.truststore;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The certificates that the app's TLS connections trust, with a socket factory that trusts only
 * them. The app ships no certificates of its own, so these are the platform's trusted CAs.
 */
public final class SquareTruststore {
  private final SSLSocketFactory sslSocketFactory;
  private final X509TrustManager trustManager;

  private SquareTruststore(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
    this.sslSocketFactory = sslSocketFactory;
    this.trustManager = trustManager;
  }

  /** Loads the trusted certificates; the context is where bundled ones would come from. */
  public static SquareTruststore create(Context context) {
    try {
      TrustManagerFactory factory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null key store makes the factory load the platform's trusted CAs.
      factory.init((KeyStore) null);
      X509TrustManager trustManager = null;
      for (TrustManager candidate : factory.getTrustManagers()) {
        if (candidate instanceof X509TrustManager) {
          trustManager = (X509TrustManager) candidate;
          break;
        }
      }
      if (trustManager == null) {
        throw new IllegalStateException("The platform offers no X.509 trust manager.");
      }
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[] {trustManager}, null);
      return new SquareTruststore(sslContext.getSocketFactory(), trustManager);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Unable to load the trusted certificates.", e);
    }
  }

  public SSLSocketFactory getSslSocketFactory() {
    return sslSocketFactory;
  }

  public X509TrustManager getTrustManager() {
    return trustManager;
  }
}
