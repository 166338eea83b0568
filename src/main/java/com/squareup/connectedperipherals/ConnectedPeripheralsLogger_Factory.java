/*
 * Dagger's factory for ConnectedPeripheralsLogger. It keeps one provider per constructor argument.
 * On each get() it fetches all six values and passes them to newInstance in constructor order. The
 * logging-provider set, main scheduler, thread enforcer, version name, version code and
 * installation id are all read fresh on each call, so each call builds a new logger.
 */
package com.squareup.connectedperipherals;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import java.util.Set;
import javax.inject.Provider;

public final class ConnectedPeripheralsLogger_Factory implements Factory<ConnectedPeripheralsLogger> {
  private final Provider<Set<ConnectedPeripheralsLoggingProvider>> providersProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * The version name and the installation id are both Strings, so only argument order keeps them
   * apart. Swapping these two providers would still compile and pass the wrong values.
   */
  private final Provider<String> versionNameProvider;

  /**
   * This is a boxed Integer, and get() unboxes it into newInstance's int parameter, so a null from
   * this provider throws NullPointerException.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> installationIdProvider;

  public ConnectedPeripheralsLogger_Factory(
      Provider<Set<ConnectedPeripheralsLoggingProvider>> providersProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider,
      Provider<String> installationIdProvider) {
    this.providersProvider = providersProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.installationIdProvider = installationIdProvider;
  }

  @Override
  public ConnectedPeripheralsLogger get() {
    // Each provider is asked once per call, in parameter order, before the logger is constructed.
    return newInstance(providersProvider.get(), mainSchedulerProvider.get(),
        threadEnforcerProvider.get(), versionNameProvider.get(), versionCodeProvider.get(),
        installationIdProvider.get());
  }

  /**
   * create only stores the six providers, and nothing is read until get().
   */
  public static ConnectedPeripheralsLogger_Factory create(
      Provider<Set<ConnectedPeripheralsLoggingProvider>> providersProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider,
      Provider<String> installationIdProvider) {
    return new ConnectedPeripheralsLogger_Factory(providersProvider, mainSchedulerProvider,
        threadEnforcerProvider, versionNameProvider, versionCodeProvider, installationIdProvider);
  }

  /**
   * Builds from values already in hand, bypassing the providers.
   */
  public static ConnectedPeripheralsLogger newInstance(
      Set<ConnectedPeripheralsLoggingProvider> providers, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer, String versionName, int versionCode, String installationId) {
    return new ConnectedPeripheralsLogger(providers, mainScheduler, threadEnforcer, versionName,
        versionCode, installationId);
  }
}
