/*
 * Lets Dagger build BillPayment.Factory objects from six providers. The constructor only stores
 * the providers. get() resolves each one at call time, in the order the BillPayment.Factory
 * constructor takes them, and hands the results to newInstance. newInstance is also the entry
 * point for code that already holds the resolved values.
 */
package com.squareup.payment;

import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new bill payment factory over the tasks queue, settings,
 * the tender in edit, the bill service and the dangling authorization.
 */
public final class BillPayment_Factory_Factory implements Factory<BillPayment.Factory> {
  private final Provider<RetrofitQueue> tasksProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<BillCreationService> billCreationServiceProvider;
  private final Provider<DanglingAuth> danglingAuthProvider;
  private final Provider<PaymentReceipt.Factory> receiptFactoryProvider;

  public BillPayment_Factory_Factory(Provider<RetrofitQueue> tasksProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<PaymentReceipt.Factory> receiptFactoryProvider) {
    // The order of these assignments has no effect, since each provider is only stored and not
    // resolved until get() runs.
    this.receiptFactoryProvider = receiptFactoryProvider;
    this.tasksProvider = tasksProvider;
    this.settingsProvider = settingsProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.billCreationServiceProvider = billCreationServiceProvider;
    this.danglingAuthProvider = danglingAuthProvider;
  }

  @Override
  public BillPayment.Factory get() {
    // Whatever each provider returns at the moment of this call is used, and nothing is cached
    // here, so repeated calls may see different dependencies.
    return newInstance(tasksProvider.get(), settingsProvider.get(), tenderInEditProvider.get(),
        billCreationServiceProvider.get(), danglingAuthProvider.get(),
        receiptFactoryProvider.get());
  }

  public static BillPayment_Factory_Factory create(Provider<RetrofitQueue> tasksProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<PaymentReceipt.Factory> receiptFactoryProvider) {
    // Wraps the providers without resolving any of them, so resolution waits for get().
    return new BillPayment_Factory_Factory(tasksProvider, settingsProvider, tenderInEditProvider,
        billCreationServiceProvider, danglingAuthProvider, receiptFactoryProvider);
  }

  public static BillPayment.Factory newInstance(RetrofitQueue tasks,
      AccountStatusSettings settings, TenderInEdit tenderInEdit,
      BillCreationService billCreationService, DanglingAuth danglingAuth,
      PaymentReceipt.Factory receiptFactory) {
    // Takes values that are already resolved, so callers outside Dagger can build the factory
    // directly with the same argument order.
    return new BillPayment.Factory(tasks, settings, tenderInEdit, billCreationService,
        danglingAuth, receiptFactory);
  }
}
