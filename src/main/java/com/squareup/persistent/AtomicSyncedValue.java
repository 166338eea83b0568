package com.squareup.persistent;

/** A value kept on disk, read and written whole and at once. */
public interface AtomicSyncedValue<T> {
  void set(T value);

  T get();
}
