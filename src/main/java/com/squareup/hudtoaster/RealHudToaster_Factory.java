/*
 * Dagger factory for RealHudToaster from three providers: the Application, the ToastFactory and
 * the HudToasterLogger. The providers are resolved in that order inside get(), never in create().
 */
package com.squareup.hudtoaster;

import android.app.Application;
import com.squareup.hudtoaster.log.HudToasterLogger;
import com.squareup.util.ToastFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger factory; every get() builds a new RealHudToaster on the providers' values. */
public final class RealHudToaster_Factory implements Factory<RealHudToaster> {
  private final Provider<Application> applicationProvider;
  private final Provider<ToastFactory> toastFactoryProvider;
  private final Provider<HudToasterLogger> loggerProvider;

  public RealHudToaster_Factory(Provider<Application> applicationProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<HudToasterLogger> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RealHudToaster get() {
    // RealHudToaster is @SingleIn(AppScope), yet this factory makes a new one on every get();
    // keeping one shared instance falls to whatever wraps this factory.
    return newInstance(applicationProvider.get(), toastFactoryProvider.get(), loggerProvider.get());
  }

  public static RealHudToaster_Factory create(Provider<Application> applicationProvider,
      Provider<ToastFactory> toastFactoryProvider, Provider<HudToasterLogger> loggerProvider) {
    return new RealHudToaster_Factory(applicationProvider, toastFactoryProvider, loggerProvider);
  }

  /**
   * For callers that already hold all three values; the argument order matches the constructor.
   */
  public static RealHudToaster newInstance(Application application, ToastFactory toastFactory,
      HudToasterLogger logger) {
    return new RealHudToaster(application, toastFactory, logger);
  }
}
