package com.squareup.comms;

import com.squareup.wire.Message;

/** Checks that the other end of a connection still answers, with messages of its own. */
public interface HealthChecker {
  /** Handles {@code message} if it is one of the checker's own; returns whether it did. */
  boolean tryConsumeMessage(MessagePoster poster, Message message);

  void start(MessagePoster poster, Callback callback);

  void stop();

  interface Callback {
    void onHealthy();

    void onUnhealthy();
  }
}
