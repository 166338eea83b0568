package com.squareup.comms;

import java.util.concurrent.Executor;

/** A message bus to the device at the other end of a channel, once it is healthy. */
public interface RemoteBus {
  /** Starts connecting; {@code connectionListener} is called on {@code callbackExecutor}. */
  void start(ConnectionListener connectionListener, Executor callbackExecutor);

  void stop();
}
