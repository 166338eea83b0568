package com.squareup.comms;

import com.squareup.wire.Message;
import java.util.List;

/** Turns messages into bytes for a connection, and the bytes received back into messages. */
public interface Serializer {
  byte[] serialize(Message message);

  /** Takes received bytes; returns the messages they complete, keeping any partial one. */
  List<Message> consume(byte[] data, int offset, int length);

  /** Drops any partial message, for a new connection. */
  void reset();
}
