package com.squareup.shared.catalog.sync;

/** Work CatalogSync runs against the local sync state, on the file thread. */
public abstract class SyncTask<T> {
  /** Returns the result, or null for an empty one. */
  public abstract SyncResult<T> perform(CatalogSyncLocal local);

  /** Whether CatalogSync rereads whether a server version was applied after this task. */
  public boolean shouldUpdateLastKnownServerVersion() {
    return false;
  }
}
