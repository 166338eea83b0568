package com.squareup.comms.net;

/** A link to the other end that carries bytes both ways once started. */
public interface Connection {
  void setCallback(ConnectionCallback callback);

  /** Starts reading; what is read goes to the callback. */
  void start();

  void send(byte[] buffer, int offset, int count);

  void close();
}
