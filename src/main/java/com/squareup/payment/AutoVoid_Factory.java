/*
 * Builds AutoVoid objects for Dagger from one provider per constructor argument. The providers are
 * kept as given and resolved only at get(), in the order of AutoVoid's constructor, so each get()
 * yields a new AutoVoid over whatever the providers return then. create() wraps the same seven
 * providers as the constructor; newInstance builds an AutoVoid from values already at hand,
 * without providers.
 */
package com.squareup.payment;

import com.squareup.cardreader.felica.FelicaMediumTimeoutService;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo;
import com.squareup.notifications.AutoVoidNotifier;
import com.squareup.protos.common.CurrencyCode;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AutoVoid_Factory implements Factory<AutoVoid> {
  /**
   * One field per AutoVoid constructor argument; none is read before get().
   */
  private final Provider<DanglingAuth> danglingAuthProvider;

  private final Provider<AutoVoidNotifier> notifierProvider;

  private final Provider<DanglingMiryo> danglingMiryoProvider;

  private final Provider<FelicaMediumTimeoutService> felicaServiceProvider;

  /**
   * Resolved at each get(); AutoVoid uses the currency for the zero amount it returns when nothing
   * was voided.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<OrdersCheckoutStatus> ordersCheckoutStatusProvider;

  private final Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueProvider;

  public AutoVoid_Factory(Provider<DanglingAuth> danglingAuthProvider,
      Provider<AutoVoidNotifier> notifierProvider, Provider<DanglingMiryo> danglingMiryoProvider,
      Provider<FelicaMediumTimeoutService> felicaServiceProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<OrdersCheckoutStatus> ordersCheckoutStatusProvider,
      Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueProvider) {
    this.danglingAuthProvider = danglingAuthProvider;
    this.notifierProvider = notifierProvider;
    this.danglingMiryoProvider = danglingMiryoProvider;
    this.felicaServiceProvider = felicaServiceProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.ordersCheckoutStatusProvider = ordersCheckoutStatusProvider;
    this.cancelCheckoutTaskQueueProvider = cancelCheckoutTaskQueueProvider;
  }

  @Override
  public AutoVoid get() {
    // Each of the seven providers is asked once per call; whether that returns a shared or a fresh
    // object depends on how its type is bound.
    return newInstance(danglingAuthProvider.get(), notifierProvider.get(),
        danglingMiryoProvider.get(), felicaServiceProvider.get(), currencyCodeProvider.get(),
        ordersCheckoutStatusProvider.get(), cancelCheckoutTaskQueueProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static AutoVoid_Factory create(Provider<DanglingAuth> danglingAuthProvider,
      Provider<AutoVoidNotifier> notifierProvider, Provider<DanglingMiryo> danglingMiryoProvider,
      Provider<FelicaMediumTimeoutService> felicaServiceProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<OrdersCheckoutStatus> ordersCheckoutStatusProvider,
      Provider<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueProvider) {
    return new AutoVoid_Factory(danglingAuthProvider, notifierProvider, danglingMiryoProvider,
        felicaServiceProvider, currencyCodeProvider, ordersCheckoutStatusProvider,
        cancelCheckoutTaskQueueProvider);
  }

  /**
   * Takes resolved values and passes them straight to AutoVoid's constructor in the same order;
   * get() goes through here.
   */
  public static AutoVoid newInstance(DanglingAuth danglingAuth, AutoVoidNotifier notifier,
      DanglingMiryo danglingMiryo, FelicaMediumTimeoutService felicaService,
      CurrencyCode currencyCode, OrdersCheckoutStatus ordersCheckoutStatus,
      CancelCheckoutTaskQueue cancelCheckoutTaskQueue) {
    return new AutoVoid(danglingAuth, notifier, danglingMiryo, felicaService, currencyCode,
        ordersCheckoutStatus, cancelCheckoutTaskQueue);
  }
}
