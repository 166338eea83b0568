/*
 * Builds SqliteEmployeesStore instances for dependency injection from six providers: the
 * application, a user directory, SqlBrite, two schedulers and passcode settings. The constructor
 * and create only hold the providers. get() resolves each provider on every call and passes the
 * results to newInstance, which builds a new store each time.
 */
package com.squareup.permissions;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

import shadow.com.squareup.sqlbrite3.SqlBrite;

public final class SqliteEmployeesStore_Factory implements Factory<SqliteEmployeesStore> {
  private final Provider<Application> contextProvider;

  private final Provider<File> userDirProvider;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Has the same Scheduler type as the main scheduler provider, so only argument position keeps
   * the file scheduler from being passed as the main one.
   */
  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<PasscodesSettings> passcodesSettingsProvider;

  public SqliteEmployeesStore_Factory(
      Provider<Application> contextProvider,
      Provider<File> userDirProvider,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider) {
    this.contextProvider = contextProvider;
    this.userDirProvider = userDirProvider;
    this.sqlBriteProvider = sqlBriteProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.passcodesSettingsProvider = passcodesSettingsProvider;
  }

  @Override
  public SqliteEmployeesStore get() {
    // Fetches values in newInstance's parameter order, from the context first to the passcode
    // settings last.
    return newInstance(contextProvider.get(), userDirProvider.get(), sqlBriteProvider.get(),
        mainSchedulerProvider.get(), fileSchedulerProvider.get(),
        passcodesSettingsProvider.get());
  }

  public static SqliteEmployeesStore_Factory create(
      Provider<Application> contextProvider,
      Provider<File> userDirProvider,
      Provider<SqlBrite> sqlBriteProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider) {
    return new SqliteEmployeesStore_Factory(contextProvider, userDirProvider, sqlBriteProvider,
        mainSchedulerProvider, fileSchedulerProvider, passcodesSettingsProvider);
  }

  public static SqliteEmployeesStore newInstance(Application context, File userDir,
      SqlBrite sqlBrite, Scheduler mainScheduler, Scheduler fileScheduler,
      PasscodesSettings passcodesSettings) {
    // Calls the constructor directly, so no store instance is shared between calls.
    return new SqliteEmployeesStore(context, userDir, sqlBrite, mainScheduler,
        fileScheduler, passcodesSettings);
  }
}
