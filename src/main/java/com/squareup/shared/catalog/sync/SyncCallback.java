package com.squareup.shared.catalog.sync;

/** Receives the result of a sync operation. */
public interface SyncCallback<T> {
  void call(SyncResult<T> result);
}
