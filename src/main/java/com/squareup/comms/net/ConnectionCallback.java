package com.squareup.comms.net;

/** Told what a {@link Connection} reads, and of its end. */
public interface ConnectionCallback {
  void onReceive(byte[] buffer, int offset, int count);

  void onError(Exception e);

  /** The other end closed the connection. */
  void onDisconnect();

  /** Drops everything, for a connection that has no callback yet. */
  final class Null implements ConnectionCallback {
    @Override public void onReceive(byte[] buffer, int offset, int count) {
    }

    @Override public void onError(Exception e) {
    }

    @Override public void onDisconnect() {
    }
  }
}
