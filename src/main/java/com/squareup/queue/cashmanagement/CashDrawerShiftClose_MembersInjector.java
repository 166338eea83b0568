/*
 * Sets the one injected field of a CashDrawerShiftClose, its CashManagementService. The provider
 * is stored at construction. injectMembers fetches a value from it each time it runs and passes
 * that value to the static setter, which writes the field directly and can also be called on its
 * own.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.server.cashmanagement.CashManagementService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CashDrawerShiftClose}.
 */
public final class CashDrawerShiftClose_MembersInjector implements MembersInjector<CashDrawerShiftClose> {
  private final Provider<CashManagementService> cashManagementServiceProvider;

  public CashDrawerShiftClose_MembersInjector(Provider<CashManagementService> cashManagementServiceProvider) {
    this.cashManagementServiceProvider = cashManagementServiceProvider;
  }

  public static MembersInjector<CashDrawerShiftClose> create(Provider<CashManagementService> cashManagementServiceProvider) {
    return new CashDrawerShiftClose_MembersInjector(cashManagementServiceProvider);
  }

  @Override
  public void injectMembers(CashDrawerShiftClose instance) {
    // Calling injectMembers again replaces the field with whatever get returns at that time.
    injectCashManagementService(instance, cashManagementServiceProvider.get());
  }

  public static void injectCashManagementService(CashDrawerShiftClose instance, CashManagementService cashManagementService) {
    instance.cashManagementService = cashManagementService;
  }
}
