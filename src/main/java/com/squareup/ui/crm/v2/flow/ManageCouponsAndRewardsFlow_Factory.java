/*
 * Builds ManageCouponsAndRewardsFlow for Dagger from providers of the Flow and Res. get() asks
 * both providers once and passes the values, in constructor order, to newInstance.
 */
package com.squareup.ui.crm.v2.flow;

import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new ManageCouponsAndRewardsFlow.
 */
public final class ManageCouponsAndRewardsFlow_Factory implements Factory<ManageCouponsAndRewardsFlow> {
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends Res> resProvider;

  public ManageCouponsAndRewardsFlow_Factory(Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public ManageCouponsAndRewardsFlow get() {
    // Every call asks both providers again, so each flow gets its own coupon relay unless a scope
    // shares one.
    return newInstance(flowProvider.get(), resProvider.get());
  }

  public static ManageCouponsAndRewardsFlow_Factory create(Provider<? extends Flow> flowProvider,
      Provider<? extends Res> resProvider) {
    return new ManageCouponsAndRewardsFlow_Factory(flowProvider, resProvider);
  }

  /**
   * Lets a caller that already holds the Flow and Res build the flow without providers.
   */
  public static ManageCouponsAndRewardsFlow newInstance(Flow flow,
      Res res) {
    return new ManageCouponsAndRewardsFlow(flow, res);
  }
}
