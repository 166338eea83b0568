package com.squareup.util;

import java.io.Closeable;

/** A list read from a database cursor: sized, read by position or in order, then closed. */
public interface ReadOnlyCursorList<T> extends Iterable<T>, Closeable {
  int size();

  T get(int position);

  @Override void close();
}
