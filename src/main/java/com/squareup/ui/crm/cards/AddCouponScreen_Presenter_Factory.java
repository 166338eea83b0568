/*
 * Builds AddCouponScreen.Presenter from four providers. The constructor and create only store the
 * providers, so nothing is read until get, which asks each provider once, in constructor order,
 * and passes the results to newInstance, which calls the presenter's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class AddCouponScreen_Presenter_Factory implements Factory<AddCouponScreen.Presenter> {
  /**
   * The wildcard lets a provider of any Runner subtype be passed.
   */
  private final Provider<? extends AddCouponScreen.Runner> runnerProvider;
  private final Provider<Res> resProvider;
  private final Provider<AddCouponState> stateProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public AddCouponScreen_Presenter_Factory(Provider<? extends AddCouponScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<AddCouponState> stateProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.stateProvider = stateProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public AddCouponScreen.Presenter get() {
    // Every get asks every provider again, so a provider that hands out new objects gives each
    // presenter its own dependencies.
    return newInstance(runnerProvider.get(), resProvider.get(), stateProvider.get(), threadEnforcerProvider.get());
  }

  public static AddCouponScreen_Presenter_Factory create(Provider<? extends AddCouponScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<AddCouponState> stateProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new AddCouponScreen_Presenter_Factory(runnerProvider, resProvider, stateProvider, threadEnforcerProvider);
  }

  public static AddCouponScreen.Presenter newInstance(AddCouponScreen.Runner runner,
      Res res,
      AddCouponState state,
      ThreadEnforcer threadEnforcer) {
    // The arguments are passed in the constructor's order: runner, res, state, threadEnforcer.
    return new AddCouponScreen.Presenter(runner, res, state, threadEnforcer);
  }
}
