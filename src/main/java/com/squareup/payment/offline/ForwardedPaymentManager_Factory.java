/*
 * Builds ForwardedPaymentManager for Dagger from six providers: get() reads each one and passes
 * the values, in constructor order, to newInstance. Building a manager does work at once, because
 * its constructor asks the forwarded-payments provider for this user's record.
 */
package com.squareup.payment.offline;

import com.squareup.badbus.BadBus;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new manager for the provided user.
 */
public final class ForwardedPaymentManager_Factory implements Factory<ForwardedPaymentManager> {
  /**
   * The Rx Scheduler and the MainThread executor are separate dependencies: the manager observes
   * replies on the first and posts its delayed checks on the second.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider;
  /**
   * A provider of the forwarded-payments provider; the manager uses it only in its constructor,
   * together with the user id below.
   */
  private final Provider<ForwardedPaymentsProvider> forwardedPaymentsProviderProvider;
  /**
   * This String decides which user's record the new manager reads and which bus events it accepts.
   */
  private final Provider<String> userIdProvider;

  public ForwardedPaymentManager_Factory(Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProviderProvider,
      Provider<String> userIdProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.busProvider = busProvider;
    this.storeAndForwardBillServiceProvider = storeAndForwardBillServiceProvider;
    this.forwardedPaymentsProviderProvider = forwardedPaymentsProviderProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ForwardedPaymentManager get() {
    return newInstance(mainSchedulerProvider.get(),
      mainThreadProvider.get(),
      busProvider.get(),
      storeAndForwardBillServiceProvider.get(),
      forwardedPaymentsProviderProvider.get(),
      userIdProvider.get());
  }

  public static ForwardedPaymentManager_Factory create(Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> busProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProviderProvider,
      Provider<String> userIdProvider) {
    return new ForwardedPaymentManager_Factory(mainSchedulerProvider,
      mainThreadProvider,
      busProvider,
      storeAndForwardBillServiceProvider,
      forwardedPaymentsProviderProvider,
      userIdProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; no provider is involved.
   */
  public static ForwardedPaymentManager newInstance(Scheduler mainScheduler,
      MainThread mainThread,
      BadBus bus,
      StoreAndForwardBillService storeAndForwardBillService,
      ForwardedPaymentsProvider forwardedPaymentsProvider,
      String userId) {
    return new ForwardedPaymentManager(mainScheduler,
      mainThread,
      bus,
      storeAndForwardBillService,
      forwardedPaymentsProvider,
      userId);
  }
}
