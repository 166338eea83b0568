package com.squareup.shared.catalog.sync;

import com.squareup.shared.catalog.CatalogException;

/**
 * Result object for sync operations. It has two fields, a result and an error. When the error is
 * not {@code null} then the result is expected to be {@code null} and the error should be used.
 */
public class SyncResult<T> {
  private final T result;

  /**
   * Holds the error produced by this action, or {@code null} if there was none.
   */
  public final SyncError error;

  public SyncResult(T result, SyncError error) {
    this.error = error;
    this.result = result;
  }

  /**
   * Returns the stored result without looking at error, so check error first.
   * SyncTasks.SyncFailure overrides this to throw.
   */
  public T get() throws CatalogException {
    return result;
  }

}
