// Stand-in for the Star printer SDK (shadow.com.starmicronics): told when a printer connects or disconnects.
package shadow.com.starmicronics.starioextension;

public interface IConnectionCallback {
  enum ConnectResult {
    Success,
    Failure,
    AlreadyConnected,
  }

  void onConnected(ConnectResult result);

  void onDisconnected();
}
