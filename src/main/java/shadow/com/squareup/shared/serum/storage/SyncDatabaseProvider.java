package shadow.com.squareup.shared.serum.storage;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.utils.PreconditionUtils;

/**
 * Public API for item store that returns the store when needed and initializes and opens the
 * storage when necessary, transparently.
 */
public class SyncDatabaseProvider {
  private final Storage storage;
  /**
   * Set only after both initialize() and open() succeed. If either throws, it stays false and the
   * next call retries.
   */
  private final AtomicBoolean initialized = new AtomicBoolean(false);
  /**
   * This class only ever sets it to true and never clears it.
   */
  private final AtomicBoolean closeEnqueued = new AtomicBoolean(false);

  private final ThreadsEnforcer threadsEnforcer;

  @Inject
  public SyncDatabaseProvider(Storage storage, ThreadsEnforcer threadsEnforcer) {
    this.storage = PreconditionUtils.nonNull(storage, "storage");
    this.threadsEnforcer = threadsEnforcer;
  }

  /** Returns sync database, creating storage and initializing lazily if necessary, so callers can just call 'get'. */
  public SyncDatabase get() {
    return getStorage().syncDatabase();
  }

  /** Closes storage, initializing it first if necessary. */
  public void close() {
    // initialized stays true after a close, so a later get() throws "Serum store is closed" and
    // does not reopen.
    getStorage().close();
  }

  /** Purges storage if it exists. */
  public void purgeIfExists(String reason) {
    // Skips getStorage(), so purging never triggers initialization. Storage still checks the
    // thread.
    storage.purgeIfExists(reason);
  }

  /** Clears all storage and throws. */
  public void resetAndThrow(String error, Exception exception) {
    getStorage().resetAndThrow(error, exception);
  }

  public boolean isCloseEnqueued() {
    return closeEnqueued.get();
  }

  /** Marks a close as enqueued. */
  public void setCloseEnqueued() {
    closeEnqueued.set(true);
  }

  /** Returns whether or not storage has been initialized. */
  public boolean isInitialized() {
    return initialized.get();
  }

  private Storage getStorage() {
    // The thread check runs before the lazy initialization, so initialization only happens on the
    // file thread.
    threadsEnforcer.enforceFileThread("Cannot perform operation outside of the file I/O thread.");
    if (!initialized.get()) {
      initialize();
    }
    return storage;
  }

  /** Initializes and opens the storage, creating new storage if necessary. */
  private void initialize() {
    this.storage.initialize();
    this.storage.open();
    this.initialized.set(true);
  }
}
