package com.squareup.comms.net.socket;

/** Told of each failed attempt to connect a client socket, with the attempt's number. */
public interface SocketConnectionFailureListener {
  void onError(String error, int retry);

  /** Ignores the failures; the factory keeps retrying. */
  final class NoSocketConnectionErrorListener implements SocketConnectionFailureListener {
    @Override public void onError(String error, int retry) {
    }
  }
}
