/*
 * A Dagger factory that builds a new ModelObjectsByTypeStore on each get call. It pulls the
 * database and the file scheduler from its providers at that moment and passes them to the
 * constructor in that order. The static create method builds the factory itself.
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.storage.SyncDatabase;

public final class ModelObjectsByTypeStore_Factory implements Factory<ModelObjectsByTypeStore> {
  private final Provider<SyncDatabase> syncDatabaseProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  public ModelObjectsByTypeStore_Factory(
      Provider<SyncDatabase> syncDatabaseProvider, Provider<Scheduler> fileSchedulerProvider) {
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
  }

  @Override
  public ModelObjectsByTypeStore get() {
    // Each call asks both providers again, so instances are shared only if the providers are
    // scoped to share them.
    return new ModelObjectsByTypeStore(syncDatabaseProvider.get(), fileSchedulerProvider.get());
  }

  public static ModelObjectsByTypeStore_Factory create(
      Provider<SyncDatabase> syncDatabaseProvider, Provider<Scheduler> fileSchedulerProvider) {
    return new ModelObjectsByTypeStore_Factory(syncDatabaseProvider, fileSchedulerProvider);
  }
}
