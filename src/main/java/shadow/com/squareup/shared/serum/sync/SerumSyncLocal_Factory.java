/*
 * Dagger factory for SerumSyncLocal: get() pulls a SyncDatabaseProvider from its provider and
 * builds a new SerumSyncLocal on each call, while the static methods build the factory or the
 * object directly.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider;

public final class SerumSyncLocal_Factory implements Factory<SerumSyncLocal> {
  private final Provider<SyncDatabaseProvider> syncDatabaseProvider;

  public SerumSyncLocal_Factory(Provider<SyncDatabaseProvider> syncDatabaseProvider) {  
    this.syncDatabaseProvider = syncDatabaseProvider;
  }

  @Override public SerumSyncLocal get() {  
    // Each get() call constructs a separate instance, so lock and sync state are shared only when
    // callers hold the same SerumSyncLocal.
    return new SerumSyncLocal(syncDatabaseProvider.get());
  }

  public static SerumSyncLocal_Factory create(
      Provider<SyncDatabaseProvider> syncDatabaseProvider) {  
    return new SerumSyncLocal_Factory(syncDatabaseProvider);
  }

  /** Proxies {@link SerumSyncLocal#SerumSyncLocal} */
  public static SerumSyncLocal newSerumSyncLocal(SyncDatabaseProvider syncDatabaseProvider) {  
    return new SerumSyncLocal(syncDatabaseProvider);
  }
}
