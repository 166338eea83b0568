/*
 * Builds a VoidingCouponsPresenter from five providers, one for each constructor argument. get
 * draws a fresh value from every provider and passes them in order through newInstance. create is
 * the static entry used for wiring. newInstance can also be called directly with values already in
 * hand.
 */
package com.squareup.ui.crm.cards.loyalty;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new VoidingCouponsPresenter.
 */
public final class VoidingCouponsPresenter_Factory implements Factory<VoidingCouponsPresenter> {
  private final Provider<ManageCouponsAndRewardsFlow> flowProvider;
  private final Provider<Res> resProvider;
  /**
   * The wildcard lets a provider of any LoyaltyServiceHelper subtype be passed in.
   */
  private final Provider<? extends LoyaltyServiceHelper> loyaltyProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public VoidingCouponsPresenter_Factory(Provider<ManageCouponsAndRewardsFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public VoidingCouponsPresenter get() {
    // The argument order must match the presenter's constructor: flow, res, loyalty, scheduler,
    // thread enforcer. The scheduler and enforcer are not marked as main-thread by their type
    // here, so the wiring must pass the ones the constructor's @Main expects.
    return newInstance(flowProvider.get(), resProvider.get(), loyaltyProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get());
  }

  public static VoidingCouponsPresenter_Factory create(Provider<ManageCouponsAndRewardsFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new VoidingCouponsPresenter_Factory(flowProvider, resProvider, loyaltyProvider, mainSchedulerProvider, threadEnforcerProvider);
  }

  public static VoidingCouponsPresenter newInstance(ManageCouponsAndRewardsFlow flow,
      Res res,
      LoyaltyServiceHelper loyalty,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new VoidingCouponsPresenter(flow, res, loyalty, mainScheduler, threadEnforcer);
  }
}
