/*
 * Dagger factory for RealCardReaderHub. Each get call asks the provider for a ThreadEnforcer and
 * builds a new hub. newInstance builds a hub directly from an enforcer already in hand.
 */
package com.squareup.cardreader;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealCardReaderHub_Factory implements Factory<RealCardReaderHub> {
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public RealCardReaderHub_Factory(Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public RealCardReaderHub get() {
    return newInstance(threadEnforcerProvider.get());
  }

  public static RealCardReaderHub_Factory create(Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new RealCardReaderHub_Factory(threadEnforcerProvider);
  }

  public static RealCardReaderHub newInstance(ThreadEnforcer threadEnforcer) {
    return new RealCardReaderHub(threadEnforcer);
  }
}
