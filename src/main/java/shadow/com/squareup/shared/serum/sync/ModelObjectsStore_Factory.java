/*
 * A Dagger factory that builds a new ModelObjectsStore on each get call. It draws a SyncDatabase,
 * a Scheduler and a SyncClient from its providers and passes them to the constructor in that
 * order. The static create method is the other way to build the factory from those providers.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.storage.SyncDatabase;

public final class ModelObjectsStore_Factory implements Factory<ModelObjectsStore> {
  private final Provider<SyncDatabase> syncDatabaseProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<SyncClient> syncClientProvider;

  public ModelObjectsStore_Factory(
      Provider<SyncDatabase> syncDatabaseProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<SyncClient> syncClientProvider) {
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.syncClientProvider = syncClientProvider;
  }

  @Override
  public ModelObjectsStore get() {
    // The providers are queried on every call, so a new store is built each time, while the
    // dependencies may still be shared if their providers are scoped.
    return new ModelObjectsStore(
        syncDatabaseProvider.get(), fileSchedulerProvider.get(), syncClientProvider.get());
  }

  public static ModelObjectsStore_Factory create(
      Provider<SyncDatabase> syncDatabaseProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<SyncClient> syncClientProvider) {
    return new ModelObjectsStore_Factory(
        syncDatabaseProvider, fileSchedulerProvider, syncClientProvider);
  }
}
