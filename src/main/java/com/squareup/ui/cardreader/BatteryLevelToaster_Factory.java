/*
 * Builds BatteryLevelToaster objects for dependency injection. The constructor and create store
 * the application and heads-up toaster providers. get asks them in that order and passes the
 * results to newInstance, which just calls the toaster's constructor.
 */
package com.squareup.ui.cardreader;

import android.app.Application;
import com.squareup.hudtoaster.RealHudToaster;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BatteryLevelToaster_Factory implements Factory<BatteryLevelToaster> {
  private final Provider<Application> applicationProvider;
  private final Provider<RealHudToaster> hudToasterProvider;

  public BatteryLevelToaster_Factory(Provider<Application> applicationProvider, Provider<RealHudToaster> hudToasterProvider) {
    this.applicationProvider = applicationProvider;
    this.hudToasterProvider = hudToasterProvider;
  }

  @Override
  public BatteryLevelToaster get() {
    // If the application provider throws, the toaster provider is never asked.
    return newInstance(applicationProvider.get(), hudToasterProvider.get());
  }

  public static BatteryLevelToaster_Factory create(Provider<Application> applicationProvider, Provider<RealHudToaster> hudToasterProvider) {
    return new BatteryLevelToaster_Factory(applicationProvider, hudToasterProvider);
  }

  public static BatteryLevelToaster newInstance(Application application, RealHudToaster hudToaster) {
    return new BatteryLevelToaster(application, hudToaster);
  }
}
