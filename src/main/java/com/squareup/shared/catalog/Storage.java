package com.squareup.shared.catalog;

import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.utils.PreconditionUtils;

import java.io.File;

/**
 * Catalog data storage. This is a layer that does disk access. Disk access are never allowed from the main thread.
 *
 */
public class Storage {
  /**
   * Part of the stored metadata. Changing it makes the metadata written with the old value compare
   * unequal, so initialize wipes and recreates the storage directory.
   */
  static final long VERSION = 22;

  private final Locations locations;

  private final CatalogStore.Factory catalogStoreFactory;
  private final CatalogThreadsEnforcer threadsEnforcer;
  private final CatalogFile<StorageMetadata> storageMetadataFile;

  /**
   * {@code null} means we're closed.
   */
  private CatalogStore userCatalogStore;

  /**
   * The metadata this build expects on disk. initialize compares the stored file against it, and
   * resetStorage writes it.
   */
  private final StorageMetadata metadata;

  Storage(CatalogStore.Factory catalogStoreFactory,
      CatalogFile<StorageMetadata> storageMetadataFile, CatalogThreadsEnforcer threadsEnforcer,
      File baseDirectory, CatalogEndpoint catalogEndpoint) {
    this.catalogStoreFactory = catalogStoreFactory;
    this.storageMetadataFile = storageMetadataFile;
    this.threadsEnforcer = threadsEnforcer;
    metadata = new StorageMetadata(VERSION, catalogEndpoint.getSupportedFeatures());

    File storageDir = new File(baseDirectory, catalogEndpoint.getDatabasePath());
    File objectsDir = new File(storageDir, Locations.OBJECTS_DIRECTORY_NAME);
    File metadataFile = new File(storageDir, Locations.STORAGE_METADATA_FILE_NAME);
    locations = new Locations(storageDir, objectsDir, metadataFile);
  }

  /**
   * Must run on the file thread. Any failure resets the storage and is rethrown as a
   * RuntimeException.
   */
  void initialize() {
    enforceOnFileThread();

    try {
      if (userCatalogStore != null) {
        close();
      }
      // If the storage directory does not exist or its version is outdated, reset it.
      makeDirectory(locations.storageDir);
      makeDirectory(locations.objectsDir);

      boolean isUpToDate = false;
      try {
        File metadataFile = locations.metadataFile;
        if (metadataFile.exists()) {
          StorageMetadata readMetadata = storageMetadataFile.readValue(metadataFile);
          // Equality covers both the version and the feature set, so a change in either one counts
          // as outdated.
          isUpToDate = metadata.equals(readMetadata);
        }
      } catch (Exception ex) {
        // If there was a problem reading the value, the file is corrupt. Discard the storage directory.
        // Nothing to do, the value stays false.
      }

      if (!isUpToDate) {
        String reason = "The storage directory version file doesn't exist "
            + "or was written with an outdated version.";
        resetStorage(reason);

        // The purge deletes the whole storage directory, objects included, so the objects
        // directory has to be made again.
        makeDirectory(locations.objectsDir);
      }
    } catch (Exception ex) {
      resetAndThrow("There was an error initializing the storage directory or reading version.", ex);
    }
  }

  void open() {
    enforceOnFileThread();

    if (userCatalogStore != null) {
      throw new IllegalStateException("Storage is already open.");
    }
    try {
      userCatalogStore = catalogStoreFactory.open(locations.objectsDir);
    } catch (Exception ex) {
      resetAndThrow("There was an error opening the item store.", ex);
    }
  }

  /**
   * The store reference is cleared before the store closes, so the storage counts as closed
   * afterwards even if closing failed, and the reset after a failed close doesn't close it again.
   */
  void close() {
    enforceOnFileThread();
    try {
      if (userCatalogStore == null) {
        throw new IllegalStateException("Attempted to close Storage when it is not open.");
      }
      CatalogStore store = userCatalogStore;
      userCatalogStore = null;
      try {
        store.close();
      } catch (Exception ex) {
        resetAndThrow("There was an error closing the item store.", ex);
      }
    } finally {
      userCatalogStore = null;
    }
  }

  /**
   * Destroys the entire storage.
   *
   * @param reason The reason why we are purging the storage.
   */
  void purgeIfExists(String reason) {
    enforceOnFileThread();
    if (locations.storageDir.exists()) {
      // An open store is closed before its directory is deleted.
      if (!isClosed()) {
        close();
      }
      CatalogLogger.Logger.debug("Catalog: Purging storage. %s", reason);
      deleteDir(locations.storageDir);
    }
  }

  /**
   * Initializes storage from scratch, and provides a reason for the reset. Delete all data and
   * recreate the file structures.
   *
   * @param reason The reason why we are resetting the storage.
   */
  void resetStorage(String reason) {
    purgeIfExists(reason);
    CatalogLogger.Logger.debug("Catalog: Recreating storage due to reset. %s", reason);
    makeDirectory(locations.storageDir);
    storageMetadataFile.writeValue(locations.metadataFile, metadata);
  }

  /**
   * Depth-first: children are removed before the directory itself, because a non-empty directory
   * cannot be deleted.
   */
  private static void deleteDir(File dir) {
    if (!dir.isDirectory()) {
      throw new IllegalArgumentException("Not a directory: " + dir);
    }

    for (File file : dir.listFiles()) {
      if (file.isDirectory()) {
        deleteDir(file);
      } else {
        delete(file);
      }
    }

    delete(dir);
  }

  /**
   * Whenever a catalog store operation fails, reset the storage and throw an error.
   *
   * @param reason The reason why we might want to reset the storage.
   * @param ex The exception that the reset is stemming from.
   */
  void resetAndThrow(String reason, Exception ex) {
    // Never returns normally, and callers in catch blocks rely on it to throw. A failure during
    // the reset is swallowed so that the original exception stays the cause.
    enforceOnFileThread();
    CatalogLogger.Logger.remoteLog(ex, "Catalog: " + reason);
    try {
      resetStorage(reason);
    } catch (Exception e) {
      // Nothing to do, we want to throw the main error.
    }
    String message = "Catalog: Error encountered while interacting with storage: " + reason;
    throw new RuntimeException(message, ex);
  }

  /**
   * Throws IllegalStateException unless open has succeeded and the store has not been closed
   * since.
   */
  CatalogStore catalogStore() {
    if (isClosed()) {
      throw new IllegalStateException("Catalog store is closed.");
    }

    return userCatalogStore;
  }

  private void enforceOnFileThread() {
    threadsEnforcer.enforceFileThread("All storage operations must be executed on the file thread.");
  }

  private boolean isClosed() {
    return userCatalogStore == null;
  }

  /**
   * Returns true when the file is gone afterwards, including when it never existed.
   */
  private static boolean delete(final File file) {
    PreconditionUtils.nonNull(file, "Cannot delete a null file.");
    return !file.exists() || file.delete();
  }

  /**
   * mkdirs also creates missing parents. A path that exists as a plain file is rejected rather
   * than reused.
   */
  private void makeDirectory (File dir) {
    threadsEnforcer.enforceFileThread("Makes directory on the file thread.");
    boolean exists = dir.exists();

    if (!exists) {
      boolean succeeded = dir.mkdirs();
      if (!succeeded) {
        throw new IllegalArgumentException("Unable to create " + dir);
      }
    } else if (! dir.isDirectory()) {
      throw new IllegalArgumentException(dir + " exists but is not a directory.");
    }
  }

  /*
   * For tests.
   */

  File getStorageDirForTests() {
    return locations.storageDir;
  }

  private static final class Locations {
    private static final String OBJECTS_DIRECTORY_NAME = "objects";
    private static final String STORAGE_METADATA_FILE_NAME = "storage_metadata";

    final File storageDir;
    final File objectsDir;
    final File metadataFile;

    private Locations(File storageDir, File objectsDir, File metadataFile) {
      this.storageDir = storageDir;
      this.objectsDir = objectsDir;
      this.metadataFile = metadataFile;
    }
  }
}
