/*
 * Dagger factory that produces the cash drawer shift store. It pulls the Application and user
 * directory from their providers and passes them to
 * CashDrawerShiftsModule.provideCashDrawerShiftStore. The static create method builds the factory,
 * and get repeats the provider lookups on every call.
 */
package com.squareup.cashmanagement;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CashDrawerShiftsModule_ProvideCashDrawerShiftStoreFactory implements Factory<CashDrawerShiftStore> {
  private final Provider<Application> contextProvider;

  private final Provider<File> userDirProvider;

  public CashDrawerShiftsModule_ProvideCashDrawerShiftStoreFactory(
      Provider<Application> contextProvider, Provider<File> userDirProvider) {
    this.contextProvider = contextProvider;
    this.userDirProvider = userDirProvider;
  }

  @Override
  public CashDrawerShiftStore get() {
    return provideCashDrawerShiftStore(contextProvider.get(), userDirProvider.get());
  }

  public static CashDrawerShiftsModule_ProvideCashDrawerShiftStoreFactory create(
      Provider<Application> contextProvider, Provider<File> userDirProvider) {
    return new CashDrawerShiftsModule_ProvideCashDrawerShiftStoreFactory(contextProvider, userDirProvider);
  }

  public static CashDrawerShiftStore provideCashDrawerShiftStore(Application context, File userDir) {
    // Throws instead of returning if the module method yields null, so a null store never reaches
    // injection sites.
    return Preconditions.checkNotNullFromProvides(CashDrawerShiftsModule.provideCashDrawerShiftStore(context, userDir));
  }
}
