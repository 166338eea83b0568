/*
 * Sets the CashManagementService field of a CashDrawerShiftEnd. The provider is stored when the
 * injector is built. injectMembers reads it once per call and passes the value to the static
 * setter, which assigns the field directly.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.server.cashmanagement.CashManagementService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CashDrawerShiftEnd}.
 */
public final class CashDrawerShiftEnd_MembersInjector implements MembersInjector<CashDrawerShiftEnd> {
  private final Provider<CashManagementService> cashManagementServiceProvider;

  public CashDrawerShiftEnd_MembersInjector(Provider<CashManagementService> cashManagementServiceProvider) {
    this.cashManagementServiceProvider = cashManagementServiceProvider;
  }

  public static MembersInjector<CashDrawerShiftEnd> create(Provider<CashManagementService> cashManagementServiceProvider) {
    return new CashDrawerShiftEnd_MembersInjector(cashManagementServiceProvider);
  }

  @Override
  public void injectMembers(CashDrawerShiftEnd instance) {
    // If get throws, the field keeps the value it had before.
    injectCashManagementService(instance, cashManagementServiceProvider.get());
  }

  public static void injectCashManagementService(CashDrawerShiftEnd instance, CashManagementService cashManagementService) {
    instance.cashManagementService = cashManagementService;
  }
}
