/*
 * Builds FirmwareUpdateDispatcher for Dagger. get() pulls a ThreadEnforcer from its provider and
 * passes it to newInstance, which calls the constructor; create() wraps a provider in a new
 * factory.
 */
package com.squareup.cardreader.dipper;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirmwareUpdateDispatcher_Factory implements Factory<FirmwareUpdateDispatcher> {
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public FirmwareUpdateDispatcher_Factory(Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public FirmwareUpdateDispatcher get() {
    // The factory keeps no instance, so each call yields a new dispatcher with its own empty
    // listener set.
    return newInstance(threadEnforcerProvider.get());
  }

  public static FirmwareUpdateDispatcher_Factory create(
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new FirmwareUpdateDispatcher_Factory(threadEnforcerProvider);
  }

  public static FirmwareUpdateDispatcher newInstance(ThreadEnforcer threadEnforcer) {
    return new FirmwareUpdateDispatcher(threadEnforcer);
  }
}
