/*
 * Builds AutoCaptureTimerStarter from providers of the transaction, the bus and the auto-capture
 * control; get() reads all three and passes them to newInstance(), which calls the constructor.
 */
package com.squareup.autocapture;

import com.squareup.badbus.BadBus;
import com.squareup.payment.Transaction;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AutoCaptureTimerStarter.
 */
public final class AutoCaptureTimerStarter_Factory implements Factory<AutoCaptureTimerStarter> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  public AutoCaptureTimerStarter_Factory(Provider<Transaction> transactionProvider,
      Provider<BadBus> busProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider) {
    this.transactionProvider = transactionProvider;
    this.busProvider = busProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
  }

  @Override
  public AutoCaptureTimerStarter get() {
    // The providers are read when the starter is made, but the starter only subscribes to the bus
    // once it enters its scope, so building it sets no timer going.
    return newInstance(transactionProvider.get(), busProvider.get(), autoCaptureControlProvider.get());
  }

  public static AutoCaptureTimerStarter_Factory create(Provider<Transaction> transactionProvider,
      Provider<BadBus> busProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider) {
    return new AutoCaptureTimerStarter_Factory(transactionProvider, busProvider, autoCaptureControlProvider);
  }

  public static AutoCaptureTimerStarter newInstance(Transaction transaction,
      BadBus bus,
      AutoCaptureControl autoCaptureControl) {
    // The starter drives only the control handed in here: its start and stop calls reach that
    // instance's timers and alarm and no other's.
    return new AutoCaptureTimerStarter(transaction, bus, autoCaptureControl);
  }
}
