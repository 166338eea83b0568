/*
 * Supplies the storage version file, a file named storage_version placed directly inside the
 * injected storage directory.
 */
package shadow.com.squareup.shared.serum.storage;

import dagger.Provides;

import java.io.File;

/** A Dagger module for the storage layer. */
@dagger.Module
public abstract class StorageModule {
  private static final String STORAGE_VERSION_FILE_NAME = "storage_version";

  @Provides
  public static File provideStorageVersionFile(File storageDir) {
    return new File(storageDir, STORAGE_VERSION_FILE_NAME);
  }
}
