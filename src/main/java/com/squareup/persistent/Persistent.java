package com.squareup.persistent;

/** A value kept in a file: read and written either on the calling thread or on the file thread. */
public interface Persistent<T> {
  /** Writes the value now, flushed to the device. */
  void setSynchronous(T data);

  /** Writes the value now; only flushed to the device when {@code flush} is true. */
  void setSynchronous(T data, boolean flush);

  /** The value, read now; null when there is none. */
  T getSynchronous();

  /** Writes the value on the file thread, then tells the callback (which may be null). */
  void set(T data, AsyncCallback<T> callback);

  /** Reads the value on the file thread, then hands it to the callback. */
  void get(AsyncCallback<T> callback);
}
