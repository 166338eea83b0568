/*
 * A Dagger factory that builds a new ModelObjectStore on each get call. It draws a SyncDatabase, a
 * Scheduler and a SyncClient from its three providers and passes them in that order to the
 * constructor. The static create method is another way to build the factory from the same
 * providers.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.storage.SyncDatabase;

public final class ModelObjectStore_Factory implements Factory<ModelObjectStore> {
  private final Provider<SyncDatabase> syncDatabaseProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<SyncClient> syncClientProvider;

  public ModelObjectStore_Factory(
      Provider<SyncDatabase> syncDatabaseProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<SyncClient> syncClientProvider) {
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.syncClientProvider = syncClientProvider;
  }

  @Override
  public ModelObjectStore get() {
    // Each provider is asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    return new ModelObjectStore(
        syncDatabaseProvider.get(),
        fileSchedulerProvider.get(),
        syncClientProvider.get());
  }

  public static ModelObjectStore_Factory create(
      Provider<SyncDatabase> syncDatabaseProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<SyncClient> syncClientProvider) {
    return new ModelObjectStore_Factory(syncDatabaseProvider, fileSchedulerProvider, syncClientProvider);
  }
}
