/*
 * Builds the Presenter of ChooseCustomer2ScreenV2 for Dagger from five providers: the runner, the
 * recent-contact loader, Res, Analytics and the thread enforcer. get() asks each provider once, in
 * constructor order, and passes the five values to newInstance. newInstance calls the Presenter
 * constructor directly, and create() only wraps the providers in a new factory.
 */
package com.squareup.ui.crm.v2;

import com.squareup.analytics.Analytics;
import com.squareup.crm.RolodexRecentContactLoader;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class ChooseCustomer2ScreenV2_Presenter_Factory implements Factory<ChooseCustomer2ScreenV2.Presenter> {
  /**
   * The providers are only stored here; none is asked for a value until get() runs.
   */
  private final Provider<? extends ChooseCustomer2ScreenV2.Runner> runnerProvider;
  private final Provider<? extends RolodexRecentContactLoader> recentContactLoaderProvider;
  private final Provider<? extends Res> resProvider;
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<? extends ThreadEnforcer> threadEnforcerProvider;

  /**
   * Keeps the five providers in the same order that get() and newInstance use them.
   */
  public ChooseCustomer2ScreenV2_Presenter_Factory(Provider<? extends ChooseCustomer2ScreenV2.Runner> runnerProvider,
      Provider<? extends RolodexRecentContactLoader> recentContactLoaderProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.recentContactLoaderProvider = recentContactLoaderProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ChooseCustomer2ScreenV2.Presenter get() {
    // Every call asks every provider again, so an unscoped dependency is new for each Presenter,
    // while a scoped one is shared.
    return newInstance(runnerProvider.get(), recentContactLoaderProvider.get(), resProvider.get(), analyticsProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point for generated wiring.
   */
  public static ChooseCustomer2ScreenV2_Presenter_Factory create(Provider<? extends ChooseCustomer2ScreenV2.Runner> runnerProvider,
      Provider<? extends RolodexRecentContactLoader> recentContactLoaderProvider,
      Provider<? extends Res> resProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<? extends ThreadEnforcer> threadEnforcerProvider) {
    return new ChooseCustomer2ScreenV2_Presenter_Factory(runnerProvider, recentContactLoaderProvider, resProvider, analyticsProvider, threadEnforcerProvider);
  }

  /**
   * Lets a caller that already holds the five values build a Presenter without any providers; the
   * argument order matches the Presenter constructor.
   */
  public static ChooseCustomer2ScreenV2.Presenter newInstance(ChooseCustomer2ScreenV2.Runner runner,
      RolodexRecentContactLoader recentContactLoader,
      Res res,
      Analytics analytics,
      ThreadEnforcer threadEnforcer) {
    return new ChooseCustomer2ScreenV2.Presenter(runner, recentContactLoader, res, analytics, threadEnforcer);
  }
}
