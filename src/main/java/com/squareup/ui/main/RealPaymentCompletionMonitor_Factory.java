/*
 * Builds a RealPaymentCompletionMonitor from six providers: auto void, the bus, the main thread, a
 * pause and resume registrar, a payment incomplete notifier and the transaction. None of them is
 * wrapped in a Lazy, so get() resolves all six at once and hands them to newInstance in
 * constructor order. The constructor stores the providers without reading them, and create() is
 * the static way to make the factory.
 */
package com.squareup.ui.main;

import com.squareup.badbus.BadBus;
import com.squareup.notifications.PaymentIncompleteNotifier;
import com.squareup.pauses.PauseAndResumeRegistrar;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.Transaction;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPaymentCompletionMonitor.
 */
public final class RealPaymentCompletionMonitor_Factory implements Factory<RealPaymentCompletionMonitor> {
  /**
   * There is one provider per constructor parameter of RealPaymentCompletionMonitor, in the same
   * order in which newInstance passes them on.
   */
  private final Provider<AutoVoid> autoVoidProvider;
  private final Provider<BadBus> badBusProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider;
  private final Provider<PaymentIncompleteNotifier> paymentIncompleteNotifierProvider;
  private final Provider<Transaction> transactionProvider;

  public RealPaymentCompletionMonitor_Factory(Provider<AutoVoid> autoVoidProvider,
      Provider<BadBus> badBusProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider,
      Provider<PaymentIncompleteNotifier> paymentIncompleteNotifierProvider,
      Provider<Transaction> transactionProvider) {
    this.autoVoidProvider = autoVoidProvider;
    this.badBusProvider = badBusProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.pauseAndResumeRegistrarProvider = pauseAndResumeRegistrarProvider;
    this.paymentIncompleteNotifierProvider = paymentIncompleteNotifierProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public RealPaymentCompletionMonitor get() {
    // Java evaluates these arguments left to right. If a provider throws, the ones after it are
    // not asked, and no monitor is built.
    return newInstance(autoVoidProvider.get(), badBusProvider.get(), mainThreadProvider.get(), pauseAndResumeRegistrarProvider.get(), paymentIncompleteNotifierProvider.get(), transactionProvider.get());
  }

  public static RealPaymentCompletionMonitor_Factory create(Provider<AutoVoid> autoVoidProvider,
      Provider<BadBus> badBusProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider,
      Provider<PaymentIncompleteNotifier> paymentIncompleteNotifierProvider,
      Provider<Transaction> transactionProvider) {
    return new RealPaymentCompletionMonitor_Factory(autoVoidProvider, badBusProvider, mainThreadProvider, pauseAndResumeRegistrarProvider, paymentIncompleteNotifierProvider, transactionProvider);
  }

  /**
   * Lets component code build the monitor from values it already holds, without going through the
   * providers.
   */
  public static RealPaymentCompletionMonitor newInstance(AutoVoid autoVoid,
      BadBus badBus,
      MainThread mainThread,
      PauseAndResumeRegistrar pauseAndResumeRegistrar,
      PaymentIncompleteNotifier paymentIncompleteNotifier,
      Transaction transaction) {
    return new RealPaymentCompletionMonitor(autoVoid, badBus, mainThread, pauseAndResumeRegistrar, paymentIncompleteNotifier, transaction);
  }
}
