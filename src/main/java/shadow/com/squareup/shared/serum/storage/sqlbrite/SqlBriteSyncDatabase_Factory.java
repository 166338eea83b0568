/*
 * Builds SqlBriteSyncDatabase instances for dependency injection by holding four providers and
 * pulling one value from each whenever get is called. The constructor and the static create method
 * take the providers in the same order. get hands the four values to the SqlBriteSyncDatabase
 * constructor in that order, so this order must match that constructor's parameter list.
 */
package shadow.com.squareup.shared.serum.storage.sqlbrite;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.logging.Clock;
import shadow.com.squareup.shared.serum.model.ModelObjectRegistry;
import shadow.com.squareup.shared.serum.shaded.sqlbrite3.BriteDatabase;
import shadow.com.squareup.shared.serum.storage.DatabaseTrigger;

public final class SqlBriteSyncDatabase_Factory implements Factory<SqlBriteSyncDatabase> {
  private final Provider<ModelObjectRegistry> modelObjectRegistryProvider;

  private final Provider<Set<DatabaseTrigger>> databaseTriggersProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BriteDatabase> databaseProvider;

  public SqlBriteSyncDatabase_Factory(
      Provider<ModelObjectRegistry> modelObjectRegistryProvider,
      Provider<Set<DatabaseTrigger>> databaseTriggersProvider,
      Provider<Clock> clockProvider,
      Provider<BriteDatabase> databaseProvider) {
    this.modelObjectRegistryProvider = modelObjectRegistryProvider;
    this.databaseTriggersProvider = databaseTriggersProvider;
    this.clockProvider = clockProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SqlBriteSyncDatabase get() {
    // Each call asks every provider again, so whether results share the same registry, trigger
    // set, clock or database depends on how those providers are scoped.
    return new SqlBriteSyncDatabase(
        modelObjectRegistryProvider.get(),
        databaseTriggersProvider.get(),
        clockProvider.get(),
        databaseProvider.get());
  }

  /**
   * Same as calling the constructor; no provider is asked for a value until get runs.
   */
  public static SqlBriteSyncDatabase_Factory create(
      Provider<ModelObjectRegistry> modelObjectRegistryProvider,
      Provider<Set<DatabaseTrigger>> databaseTriggersProvider,
      Provider<Clock> clockProvider,
      Provider<BriteDatabase> databaseProvider) {
    return new SqlBriteSyncDatabase_Factory(
        modelObjectRegistryProvider,
        databaseTriggersProvider,
        clockProvider,
        databaseProvider);
  }
}
