package com.squareup.comms.net;

/** Told what happens on a {@link Channel}: its connections, what they read, and errors. */
public interface ChannelCallback {
  void onConnected(Device device);

  void onDisconnected();

  void onReceive(byte[] data, int offset, int length);

  void onError(Exception e);
}
