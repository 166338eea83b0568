package shadow.com.squareup.shared.serum.storage;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.io.SerumFile;
import shadow.com.squareup.shared.serum.logging.SharedLogger;
import shadow.com.squareup.shared.utils.PreconditionUtils;

/**
 * Manages the storage layer. Do not call outside of this package. Instead use {@link
 * SyncDatabaseProvider}.
 *
 * <p>Call {@link #initialize()} after Storage has been created and {@link #resetAndThrow(String,
 * Exception)} if you discover that the stored items are incompatible with the current version of
 * Serum. That will throw, but reset the Storage and you can then allow the program to abort.
 */
public class Storage {

  /**
   * Version number for Serum storage. When the stored version differs from this number, the
   * storage is wiped and recreated.
   */
  static final long VERSION = 16;

  /**
   * Null means closed. open() sets it and close() always clears it.
   */
  private SyncDatabase userSyncDatabase;

  private final SerumFile<Long> serumVersionFile;
  private final ThreadsEnforcer threadsEnforcer;
  private final File databaseFile;
  private final File storageVersionFile;
  private final Provider<SyncDatabase> storeProvider;
  private final File storageDir;

  @Inject
  public Storage(
      SerumFile<Long> serumVersionFile,
      ThreadsEnforcer threadsEnforcer,
      File databaseFile,
      File storageDir,
      File storageVersionFile,
      Provider<SyncDatabase> storeProvider) {
    this.serumVersionFile = serumVersionFile;
    this.threadsEnforcer = threadsEnforcer;
    this.databaseFile = databaseFile;
    this.storageVersionFile = storageVersionFile;
    this.storeProvider = storeProvider;
    this.storageDir = storageDir;
  }

  /**
   * 1. Ensure storage directory exists 2. Read the version number 3. Reset the storage if the
   * version file is missing, unreadable or outdated
   *
   * <p>If an error occurs while doing so, we'll delete and reset everything and throw.
   * Whoever catches this should allow the app to reset and call #initialize() again.
   */
  void initialize() {
    enforceOnFileThread();
    try {
      if (userSyncDatabase != null) {
        close();
      }

      // create the storage dir if necessary
      makeDirectory(storageDir);

      // check versions
      String reason = null;
      // Every branch assigns this. A missing version file, a failed read and a different version
      // number all lead to a reset.
      boolean versionsMatch;
      try {
        if (storageVersionFile.exists()) {
          long storageVersion = serumVersionFile.readValue(storageVersionFile);
          versionsMatch = storageVersion == VERSION;
          if (!versionsMatch) {
            reason = "The current storage was written with an outdated version.";
          }
        } else {
          versionsMatch = false;
          reason = "The storage directory version file doesn't exist";
        }
      } catch (Exception e) {
        versionsMatch = false;
        // The exception message may be null, and it is passed on as the reset reason unchanged.
        reason = e.getMessage();
      }

      if (!versionsMatch) {
        resetStorage(reason);
      }
    } catch (Exception e) {
      resetAndThrow("There was an error initializing the storage directory or reading version.", e);
    }
  }

  /**
   * Requires a closed store. If the provider fails, the storage is wiped and a RuntimeException is
   * thrown.
   */
  void open() {
    enforceOnFileThread();
    if (userSyncDatabase != null) {
      throw new IllegalStateException("Storage is already open.");
    }

    try {
      userSyncDatabase = storeProvider.get();
    } catch (Exception e) {
      resetAndThrow("There was an error opening the item store.", e);
    }
  }

  void close() {
    enforceOnFileThread();
    // The reference is cleared before the store closes, so afterwards the store counts as closed
    // either way, and the reset after a failed close doesn't close it again.
    try {
      if (userSyncDatabase == null) {
        throw new IllegalStateException("Attempted to close Storage when it is not open.");
      }

      SyncDatabase database = userSyncDatabase;
      userSyncDatabase = null;
      try {
        database.close();
      } catch (Exception e) {
        resetAndThrow("There was an error closing the item store.", e);
      }
    } finally {
      userSyncDatabase = null;
    }
  }

  void purgeIfExists(String reason) {
    enforceOnFileThread();

    // The store is closed before its files are deleted.
    if (!isClosed()) {
      close();
    }

    SharedLogger.Logger.debug("Serum: Purging storage at %s and database at %s. Reason: %s",
        storageDir, databaseFile, reason);

    // The storage directory holds the version file, so deleting it also forces the next
    // initialize() to reset.
    deleteDir(storageDir);
    delete(databaseFile);
  }

  /** Delete all storage and set up a fresh version. Useful if we have bad version mismatches. */
  void resetStorage(String reason) {
    // clear out all storage
    purgeIfExists(reason);

    // The version file is written last. If any earlier step throws, no version file exists and the
    // next initialize() resets again.
    SharedLogger.Logger.debug("Serum: Recreating storage due to reset. %s", reason);

    // recreate the directory
    makeDirectory(storageDir);

    // reset the version file
    serumVersionFile.writeValue(storageVersionFile, VERSION);
  }

  /**
   * Deletes depth first, because File.delete only removes a directory once it is empty.
   */
  private static void deleteDir(File dirToDelete) {
    if (!dirToDelete.isDirectory()) {
      throw new IllegalArgumentException("Not a directory: " + dirToDelete);
    }

    for (File child : dirToDelete.listFiles()) {
      if (child.isDirectory()) {
        deleteDir(child);
      } else {
        delete(child);
      }
    }

    delete(dirToDelete);
  }

  /**
   * Called to clear out all the data from storage and throw a RuntimeException, that is, a
   * RuntimeException in the exception handler for a storage action where we realized we should
   * wipe the storage clean.
   */
  void resetAndThrow(String error, Exception ex) {
    enforceOnFileThread();
    SharedLogger.Logger.remoteLog(ex, "Serum: " + error);

    // A failed reset is swallowed so that the original exception ex stays the cause of the thrown
    // error.
    try {
      resetStorage(error);
    } catch (Exception ignored) {
      // reset has thrown, this storage is trash and there was nothing we could do
    }

    error = "Serum: Error encountered while interacting with storage: " + error;
    throw new RuntimeException(error, ex);
  }

  /**
   * Throws instead of returning null when the store is not open.
   */
  SyncDatabase syncDatabase() {
    if (isClosed()) {
      throw new IllegalStateException("Serum store is closed.");
    }

    return userSyncDatabase;
  }

  private void enforceOnFileThread() {
    threadsEnforcer.enforceFileThread("All storage operations must be executed on the file thread.");
  }

  private boolean isClosed() {
    return userSyncDatabase == null;
  }

  /**
   * Returns true when the file is already absent.
   */
  private static boolean delete(File fileOrDir) {
    PreconditionUtils.nonNull(fileOrDir, "Cannot delete a null file.");
    return !fileOrDir.exists() || fileOrDir.delete();
  }

  /**
   * mkdirs also creates missing parents. A path that exists but is not a directory is rejected.
   */
  private void makeDirectory(File dir) {
    threadsEnforcer.enforceFileThread("Makes directory on the file thread.");
    if (!dir.exists()) {
      boolean success = dir.mkdirs();
      if (!success) {
        throw new IllegalArgumentException("Unable to create " + dir);
      }
    } else if (!dir.isDirectory()) {
      throw new IllegalArgumentException(dir + " exists but is not a directory.");
    }
  }

  // region should only be used for tests.

  File getStorageDirForTests() {
    return storageDir;
  }
  // endregion
}
