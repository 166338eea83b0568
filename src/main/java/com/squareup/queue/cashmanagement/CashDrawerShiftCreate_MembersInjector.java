/*
 * Sets the single injected field of a CashDrawerShiftCreate, a CashManagementService. The
 * constructor only keeps the provider. Each injectMembers call asks it for a value and passes that
 * value to the static setter, which assigns the task's field directly.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.server.cashmanagement.CashManagementService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CashDrawerShiftCreate}.
 */
public final class CashDrawerShiftCreate_MembersInjector implements MembersInjector<CashDrawerShiftCreate> {
  private final Provider<CashManagementService> cashManagementServiceProvider;

  public CashDrawerShiftCreate_MembersInjector(Provider<CashManagementService> cashManagementServiceProvider) {
    this.cashManagementServiceProvider = cashManagementServiceProvider;
  }

  public static MembersInjector<CashDrawerShiftCreate> create(Provider<CashManagementService> cashManagementServiceProvider) {
    return new CashDrawerShiftCreate_MembersInjector(cashManagementServiceProvider);
  }

  @Override
  public void injectMembers(CashDrawerShiftCreate instance) {
    // The value is fetched at injection time, not when create is called, so the provider is not
    // read until a task is injected.
    injectCashManagementService(instance, cashManagementServiceProvider.get());
  }

  public static void injectCashManagementService(CashDrawerShiftCreate instance, CashManagementService cashManagementService) {
    instance.cashManagementService = cashManagementService;
  }
}
