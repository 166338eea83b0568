/*
 * Creates SyncDatabaseProvider instances, resolving Storage and ThreadsEnforcer from their
 * providers at each get call.
 */
package shadow.com.squareup.shared.serum.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;

public final class SyncDatabaseProvider_Factory implements Factory<SyncDatabaseProvider> {
  private final Provider<Storage> storageProvider;

  private final Provider<ThreadsEnforcer> threadsEnforcerProvider;

  public SyncDatabaseProvider_Factory(Provider<Storage> storageProvider, Provider<ThreadsEnforcer> threadsEnforcerProvider) {  
    this.storageProvider = storageProvider;
    this.threadsEnforcerProvider = threadsEnforcerProvider;
  }

  @Override
  public SyncDatabaseProvider get() {  
    // Each call yields a new SyncDatabaseProvider whose initialized and close-enqueued flags start
    // false, so its first storage access runs initialize and open again.
    return new SyncDatabaseProvider(storageProvider.get(), threadsEnforcerProvider.get());
  }

  public static SyncDatabaseProvider_Factory create(Provider<Storage> storageProvider, Provider<ThreadsEnforcer> threadsEnforcerProvider) {  
    return new SyncDatabaseProvider_Factory(storageProvider, threadsEnforcerProvider);
  }
}
