package com.squareup.sdk.reader.core;

/** A registered {@link Callback}; {@link #clear()} unregisters it. */
public interface CallbackReference {
  void clear();
}
