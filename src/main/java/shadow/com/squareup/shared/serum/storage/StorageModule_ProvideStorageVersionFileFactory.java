/*
 * Exposes StorageModule's version-file method as a Factory, fetching the storage directory from
 * its provider at each get call and rejecting a null result.
 */
package shadow.com.squareup.shared.serum.storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class StorageModule_ProvideStorageVersionFileFactory implements Factory<File> {
  private final Provider<File> storageDirProvider;

  public StorageModule_ProvideStorageVersionFileFactory(Provider<File> storageDirProvider) {
    this.storageDirProvider = storageDirProvider;
  }

  @Override
  public File get() {
    // Each call builds a new File object, because neither the directory nor the result is cached
    // here; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(StorageModule.provideStorageVersionFile(storageDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StorageModule_ProvideStorageVersionFileFactory create(Provider<File> storageDirProvider) {
    return new StorageModule_ProvideStorageVersionFileFactory(storageDirProvider);
  }

  /**
   * Takes the directory itself instead of a provider, with the same null check.
   */
  public static File proxyProvideStorageVersionFile(File storageDir) {
    return Preconditions.checkNotNull(StorageModule.provideStorageVersionFile(storageDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
