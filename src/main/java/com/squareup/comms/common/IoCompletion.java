package com.squareup.comms.common;

import java.io.IOException;
import java.nio.channels.SelectionKey;

/** Told when a channel registered with an {@link IoThread} is ready, or failed. */
public interface IoCompletion {
  void onReady(SelectionKey key) throws IOException;

  void onError(IOException e);
}
