/*
 * Sets the one injected field of a CashDrawerShiftUpdate, its CashManagementService, from a
 * provider stored at construction. injectMembers fetches a value on each call and passes it to the
 * static setter, which writes the @JvmField property directly.
 */
package com.squareup.queue.cashmanagement;

import com.squareup.server.cashmanagement.CashManagementService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CashDrawerShiftUpdate}.
 */
public final class CashDrawerShiftUpdate_MembersInjector implements MembersInjector<CashDrawerShiftUpdate> {
  private final Provider<CashManagementService> cashManagementServiceProvider;

  public CashDrawerShiftUpdate_MembersInjector(Provider<CashManagementService> cashManagementServiceProvider) {
    this.cashManagementServiceProvider = cashManagementServiceProvider;
  }

  public static MembersInjector<CashDrawerShiftUpdate> create(Provider<CashManagementService> cashManagementServiceProvider) {
    return new CashDrawerShiftUpdate_MembersInjector(cashManagementServiceProvider);
  }

  @Override
  public void injectMembers(CashDrawerShiftUpdate instance) {
    // The task reads this field with !! in receivedResponse, so injection must run before the
    // update is sent, or that call throws.
    injectCashManagementService(instance, cashManagementServiceProvider.get());
  }

  public static void injectCashManagementService(CashDrawerShiftUpdate instance, CashManagementService cashManagementService) {
    instance.cashManagementService = cashManagementService;
  }
}
