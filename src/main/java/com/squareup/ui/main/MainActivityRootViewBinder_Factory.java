/*
 * Builds MainActivityRootViewBinder for Dagger from three providers, one for each constructor
 * argument. get() asks every provider again on each call and passes the results to newInstance, so
 * each call yields a new binder. Whether the banner, popup binder or runner inside it is shared
 * depends on how those providers are scoped. The banner travels typed as Object and gets its real
 * type only in newInstance.
 */
package com.squareup.ui.main;

import com.squareup.payment.offline.EnqueueStoredPaymentRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainActivityRootViewBinder_Factory implements Factory<MainActivityRootViewBinder> {
  /**
   * Typed as Object, but the value it supplies must still be an ImpersonatingBanner, or the cast
   * in newInstance throws ClassCastException.
   */
  private final Provider<Object> impersonatingBannerProvider;
  private final Provider<PrintErrorPopupViewBinder> printErrorPopupViewBinderProvider;
  private final Provider<EnqueueStoredPaymentRunner> enqueueStoredPaymentRunnerProvider;

  public MainActivityRootViewBinder_Factory(Provider<Object> impersonatingBannerProvider,
      Provider<PrintErrorPopupViewBinder> printErrorPopupViewBinderProvider,
      Provider<EnqueueStoredPaymentRunner> enqueueStoredPaymentRunnerProvider) {
    this.impersonatingBannerProvider = impersonatingBannerProvider;
    this.printErrorPopupViewBinderProvider = printErrorPopupViewBinderProvider;
    this.enqueueStoredPaymentRunnerProvider = enqueueStoredPaymentRunnerProvider;
  }

  @Override public MainActivityRootViewBinder get() {
    return newInstance(impersonatingBannerProvider.get(), printErrorPopupViewBinderProvider.get(),
        enqueueStoredPaymentRunnerProvider.get());
  }

  public static MainActivityRootViewBinder_Factory create(
      Provider<Object> impersonatingBannerProvider,
      Provider<PrintErrorPopupViewBinder> printErrorPopupViewBinderProvider,
      Provider<EnqueueStoredPaymentRunner> enqueueStoredPaymentRunnerProvider) {
    return new MainActivityRootViewBinder_Factory(impersonatingBannerProvider,
        printErrorPopupViewBinderProvider, enqueueStoredPaymentRunnerProvider);
  }

  public static MainActivityRootViewBinder newInstance(Object impersonatingBanner,
      PrintErrorPopupViewBinder printErrorPopupViewBinder,
      EnqueueStoredPaymentRunner enqueueStoredPaymentRunner) {
    return new MainActivityRootViewBinder((ImpersonatingBanner) impersonatingBanner,
        printErrorPopupViewBinder, enqueueStoredPaymentRunner);
  }
}
