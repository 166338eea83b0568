package com.squareup.comms;

import com.squareup.wire.Message;

/** Sends a message to the other end. */
public interface MessagePoster {
  void post(Message message);
}
