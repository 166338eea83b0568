/*
 * Builds Storage instances from six providers. Five of them are resolved at each get call and
 * passed in as values. The SyncDatabase provider is handed over unresolved, so a database is
 * obtained only when Storage opens one. Each get returns a new Storage.
 */
package shadow.com.squareup.shared.serum.storage;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.io.SerumFile;

public final class Storage_Factory implements Factory<Storage> {
  private final Provider<SerumFile<Long>> serumVersionFileProvider;

  private final Provider<ThreadsEnforcer> threadsEnforcerProvider;

  private final Provider<File> databaseFileProvider;

  private final Provider<File> storageDirProvider;

  private final Provider<File> storageVersionFileProvider;

  private final Provider<SyncDatabase> storeProvider;

  /**
   * The providers are stored as given, with no null checks; a null one fails only when it is used.
   */
  public Storage_Factory(
      Provider<SerumFile<Long>> serumVersionFileProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<File> databaseFileProvider,
      Provider<File> storageDirProvider,
      Provider<File> storageVersionFileProvider,
      Provider<SyncDatabase> storeProvider) {  
    this.serumVersionFileProvider = serumVersionFileProvider;
    this.threadsEnforcerProvider = threadsEnforcerProvider;
    this.databaseFileProvider = databaseFileProvider;
    this.storageDirProvider = storageDirProvider;
    this.storageVersionFileProvider = storageVersionFileProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Storage get() {  
    // The argument order must match Storage's constructor. The three File providers share one
    // type, so swapping database file, storage directory or version file would still compile but
    // point Storage at the wrong paths.
    return new Storage(serumVersionFileProvider.get(), threadsEnforcerProvider.get(), databaseFileProvider.get(), storageDirProvider.get(), storageVersionFileProvider.get(), storeProvider);
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Storage_Factory create(
      Provider<SerumFile<Long>> serumVersionFileProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<File> databaseFileProvider,
      Provider<File> storageDirProvider,
      Provider<File> storageVersionFileProvider,
      Provider<SyncDatabase> storeProvider) {  
    return new Storage_Factory(serumVersionFileProvider, threadsEnforcerProvider, databaseFileProvider, storageDirProvider, storageVersionFileProvider, storeProvider);
  }
}
