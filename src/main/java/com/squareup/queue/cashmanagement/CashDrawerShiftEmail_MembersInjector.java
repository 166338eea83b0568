/*
 * Gives a CashDrawerShiftEmail its CashManagementService. The provider is kept from construction,
 * and injectMembers calls get on it each time, then passes the result to a static setter. That
 * setter writes the field directly and can also be called on its own.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.server.cashmanagement.CashManagementService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CashDrawerShiftEmail}.
 */
public final class CashDrawerShiftEmail_MembersInjector implements MembersInjector<CashDrawerShiftEmail> {
  private final Provider<CashManagementService> cashManagementServiceProvider;

  public CashDrawerShiftEmail_MembersInjector(Provider<CashManagementService> cashManagementServiceProvider) {
    this.cashManagementServiceProvider = cashManagementServiceProvider;
  }

  public static MembersInjector<CashDrawerShiftEmail> create(Provider<CashManagementService> cashManagementServiceProvider) {
    return new CashDrawerShiftEmail_MembersInjector(cashManagementServiceProvider);
  }

  @Override
  public void injectMembers(CashDrawerShiftEmail instance) {
    // A second injectMembers call overwrites the field with the provider's next result.
    injectCashManagementService(instance, cashManagementServiceProvider.get());
  }

  public static void injectCashManagementService(CashDrawerShiftEmail instance, CashManagementService cashManagementService) {
    instance.cashManagementService = cashManagementService;
  }
}
