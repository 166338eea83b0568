package com.squareup.shared.catalog.sync;

public final class SyncResults {
  private SyncResults() {
  }

  /** A successful result holding the value. */
  public static <T> SyncResult<T> of(T result) {
    return new SyncResult<>(result, null);
  }

  /** A successful result with no value. */
  public static <T> SyncResult<T> empty() {
    return new SyncResult<>(null, null);
  }

  /** A failed result carrying the error. */
  public static <T> SyncResult<T> error(SyncError error) {
    return new SyncResult<>(null, error);
  }
}
