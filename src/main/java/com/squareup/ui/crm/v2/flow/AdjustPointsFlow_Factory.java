/*
 * Builds AdjustPointsFlow for Dagger from providers of the Flow, the LoyaltyServiceHelper and
 * Features. get() asks each provider once and passes the three values, in constructor order, to
 * newInstance.
 */
package com.squareup.ui.crm.v2.flow;

import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new AdjustPointsFlow.
 */
public final class AdjustPointsFlow_Factory implements Factory<AdjustPointsFlow> {
  /**
   * The providers are only stored here; they are asked for values in get().
   */
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends LoyaltyServiceHelper> loyaltyProvider;
  private final Provider<? extends Features> featuresProvider;

  public AdjustPointsFlow_Factory(Provider<? extends Flow> flowProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<? extends Features> featuresProvider) {
    this.flowProvider = flowProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public AdjustPointsFlow get() {
    // Every call asks the providers again, so each AdjustPointsFlow starts with fresh lateinit
    // state unless a scope shares one.
    return newInstance(flowProvider.get(), loyaltyProvider.get(), featuresProvider.get());
  }

  public static AdjustPointsFlow_Factory create(Provider<? extends Flow> flowProvider,
      Provider<? extends LoyaltyServiceHelper> loyaltyProvider,
      Provider<? extends Features> featuresProvider) {
    return new AdjustPointsFlow_Factory(flowProvider, loyaltyProvider, featuresProvider);
  }

  /**
   * Lets a caller that already holds the three values build the flow without providers.
   */
  public static AdjustPointsFlow newInstance(Flow flow,
      LoyaltyServiceHelper loyalty,
      Features features) {
    return new AdjustPointsFlow(flow, loyalty, features);
  }
}
