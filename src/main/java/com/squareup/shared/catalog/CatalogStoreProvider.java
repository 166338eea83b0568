package com.squareup.shared.catalog;

import com.squareup.shared.catalog.utils.PreconditionUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands out the catalog store, initializing and opening the storage the first time, on the file
 * thread.
 */
public class CatalogStoreProvider {
  private final Storage storage;
  private final CatalogThreadsEnforcer threadsEnforcer;
  /** Set only once both initialize and open succeeded; a failure leaves it false to retry. */
  private final AtomicBoolean initialized = new AtomicBoolean(false);
  private final AtomicBoolean closeEnqueued = new AtomicBoolean(false);

  public CatalogStoreProvider(Storage storage, CatalogThreadsEnforcer threadsEnforcer) {
    this.storage = PreconditionUtils.nonNull(storage, "storage");
    this.threadsEnforcer = threadsEnforcer;
  }

  /** The catalog store, initializing the storage first when needed. */
  public CatalogStore get() {
    return getStorage().catalogStore();
  }

  public void close() {
    getStorage().close();
  }

  /** Deletes the storage if it exists, without initializing it first. */
  public void purgeIfExists(String reason) {
    storage.purgeIfExists(reason);
  }

  /** Resets the storage and throws. */
  public void resetAndThrow(String reason, Exception exception) {
    getStorage().resetAndThrow(reason, exception);
  }

  public boolean isCloseEnqueued() {
    return closeEnqueued.get();
  }

  public void setCloseEnqueued() {
    closeEnqueued.set(true);
  }

  public boolean isInitialized() {
    return initialized.get();
  }

  private Storage getStorage() {
    threadsEnforcer.enforceFileThread("Cannot perform operation outside of the file I/O thread.");
    if (!initialized.get()) {
      storage.initialize();
      storage.open();
      initialized.set(true);
    }
    return storage;
  }
}
