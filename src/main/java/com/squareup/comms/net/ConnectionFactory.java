package com.squareup.comms.net;

/** Makes connections to the other end, one each time one is requested. */
public interface ConnectionFactory {
  void setCallback(Callback callback);

  void requestConnection();

  void close();

  interface Callback {
    void onNewConnection(Connection connection, Device remoteDevice);
  }
}
