/*
 * Dagger Factory for RealSyncClient that holds one Provider for each of the six constructor
 * dependencies. get() resolves every provider on each call and passes the values to the
 * constructor in its declared order. The static create builds the factory from providers, while
 * newRealSyncClient skips providers and takes resolved instances.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider;

public final class RealSyncClient_Factory implements Factory<RealSyncClient> {
  /**
   * Both scheduler providers have the same type, so only their position tells them apart. The
   * first feeds mainScheduler and the second feeds fileScheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<ThreadsEnforcer> threadsEnforcerProvider;

  private final Provider<SyncDatabaseProvider> syncDatabaseProvider;

  private final Provider<SerumSync> serumSyncProvider;

  /**
   * Supplies the SyncClient.Local that RealSyncClient hands to every execute callback.
   */
  private final Provider<SyncClient.Local> serumLocalProvider;

  public RealSyncClient_Factory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<SyncDatabaseProvider> syncDatabaseProvider,
      Provider<SerumSync> serumSyncProvider,
      Provider<SyncClient.Local> serumLocalProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.threadsEnforcerProvider = threadsEnforcerProvider;
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.serumSyncProvider = serumSyncProvider;
    this.serumLocalProvider = serumLocalProvider;
  }

  /**
   * Each call returns a distinct RealSyncClient object, even if the providers return shared
   * dependency instances.
   */
  @Override
  public RealSyncClient get() {
    // Argument order must match the constructor exactly. Swapping the two Scheduler arguments
    // would still compile, but callback work would run on the main scheduler and results would
    // arrive on the file scheduler.
    return new RealSyncClient(
        mainSchedulerProvider.get(),
        fileSchedulerProvider.get(),
        threadsEnforcerProvider.get(),
        syncDatabaseProvider.get(),
        serumSyncProvider.get(),
        serumLocalProvider.get());
  }

  public static RealSyncClient_Factory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<ThreadsEnforcer> threadsEnforcerProvider,
      Provider<SyncDatabaseProvider> syncDatabaseProvider,
      Provider<SerumSync> serumSyncProvider,
      Provider<SyncClient.Local> serumLocalProvider) {
    return new RealSyncClient_Factory(
        mainSchedulerProvider,
        fileSchedulerProvider,
        threadsEnforcerProvider,
        syncDatabaseProvider,
        serumSyncProvider,
        serumLocalProvider);
  }

  public static RealSyncClient newRealSyncClient(
      Scheduler mainScheduler,
      Scheduler fileScheduler,
      ThreadsEnforcer threadsEnforcer,
      SyncDatabaseProvider syncDatabaseProvider,
      SerumSync serumSync,
      SyncClient.Local syncLocal) {
    // Same argument order as get(), but it uses values the caller supplies instead of provider
    // lookups.
    return new RealSyncClient(
        mainScheduler, fileScheduler, threadsEnforcer, syncDatabaseProvider, serumSync, syncLocal);
  }
}
