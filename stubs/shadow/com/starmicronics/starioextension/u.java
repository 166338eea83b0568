// Stand-in for the Star printer SDK (shadow.com.starmicronics): the two callbacks a connection reports to.
package shadow.com.starmicronics.starioextension;

/** The connection's callbacks: a() in the older form with a status code, b() the current one. */
final class u {
  /** The older callback: success and a negative code on failure. */
  interface a {
    void onConnected(boolean connected, int code);

    void onDisconnected();
  }

  private final a statusCallback;
  private final IConnectionCallback callback;

  u(a statusCallback, IConnectionCallback callback) {
    this.statusCallback = statusCallback;
    this.callback = callback;
  }

  a a() {
    return statusCallback;
  }

  IConnectionCallback b() {
    return callback;
  }
}
