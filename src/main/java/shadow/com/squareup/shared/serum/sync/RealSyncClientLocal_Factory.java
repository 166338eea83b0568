/*
 * Dagger Factory for RealSyncClientLocal. Each get() builds a new instance and draws all three
 * dependencies from their Providers at that moment. The static create wraps providers into a
 * factory, and newRealSyncClientLocal builds directly from already resolved values.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider;

public final class RealSyncClientLocal_Factory implements Factory<RealSyncClientLocal> {
  private final Provider<SyncDatabaseProvider> syncDatabaseProvider;

  private final Provider<SerumSyncLocal> serumSyncLocalProvider;

  private final Provider<String> writableServiceNameProvider;

  public RealSyncClientLocal_Factory(
      Provider<SyncDatabaseProvider> syncDatabaseProvider,
      Provider<SerumSyncLocal> serumSyncLocalProvider,
      Provider<String> writableServiceNameProvider) {
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.serumSyncLocalProvider = serumSyncLocalProvider;
    this.writableServiceNameProvider = writableServiceNameProvider;
  }

  @Override
  public RealSyncClientLocal get() {
    return new RealSyncClientLocal(
        syncDatabaseProvider.get(),
        serumSyncLocalProvider.get(),
        writableServiceNameProvider.get());
  }

  public static RealSyncClientLocal_Factory create(
      Provider<SyncDatabaseProvider> syncDatabaseProvider,
      Provider<SerumSyncLocal> serumSyncLocalProvider,
      Provider<String> writableServiceNameProvider) {
    return new RealSyncClientLocal_Factory(
        syncDatabaseProvider, serumSyncLocalProvider, writableServiceNameProvider);
  }

  /**
   * The second argument is cast to SerumSyncLocal on use, so passing any other type throws
   * ClassCastException here.
   */
  public static RealSyncClientLocal newRealSyncClientLocal(
      SyncDatabaseProvider syncDatabaseProvider,
      Object serumSyncLocal,
      String writableServiceName) {
    return new RealSyncClientLocal(
        syncDatabaseProvider, (SerumSyncLocal) serumSyncLocal, writableServiceName);
  }
}
