package com.squareup.persistent;

import com.google.gson.Gson;

import java.io.File;

/**
 * An atomic, synchronous representation of a value of a given {@code Type}.
 *
 * Holds a hot cache so that we hit disk only when necessary, otherwise treat it as an atomic cache.
 * When using this class, it is important to note that writes go to disk and are therefore expensive
 * operations.
 */
public class RealAtomicSyncedValue<T> implements AtomicSyncedValue<T> {

  /** Used to persist the JSON representation of an object representing any object of a given type. */
  private final SyncedString syncedString;
  /** Used to generate our JSON string before calling {@code #set(String)} on {@link #syncedString}. */
  private final Gson gson;
  /** The type we'd like {@link #gson} to convert {@link #syncedString} back into. */
  private final Class<T> type;
  /** A boolean tracking whether {@link #value} is "set". */
  private boolean hotCache;
  /** The value representation of whatever the JSON serialization of {@link #syncedString} is. */
  private T value;

  public RealAtomicSyncedValue(File file, Gson gson, Class<T> type) {
    this.syncedString = new SyncedString(file);
    this.gson = gson;
    this.type = type;
  }

  /**
   * Sets our {@link #value} and writes, as JSON, {@link #value} to disk. Sets {@link #hotCache} to
   * {@code true}.
   */
  @Override public final synchronized void set(T value) {
    // The disk write comes first. If serialization or the write throws, value and hotCache keep
    // their previous state.
    syncedString.set(gson.toJson(value));
    this.value = value;
    hotCache = true;
  }

  /** If {@link #hotCache} is {@code true} we return {@link #value}. */
  @Override public final synchronized T get() {
    // The hotCache flag, rather than a null check, lets a stored null be cached too, so disk is
    // read only once. Both methods are synchronized, so a get never sees a half-finished set.
    if (hotCache) {
      return value;
    }
    value = gson.fromJson(syncedString.get(), type);
    hotCache = true;
    return value;
  }
}
