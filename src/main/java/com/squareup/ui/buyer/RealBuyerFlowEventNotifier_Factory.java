package com.squareup.ui.buyer;

import dagger.internal.Factory;

/**
 * Dagger factory. The notifier has no dependencies, so every get() builds a fresh one; the
 * component memoizes it per activity.
 */
public final class RealBuyerFlowEventNotifier_Factory implements Factory<RealBuyerFlowEventNotifier> {
  private static final RealBuyerFlowEventNotifier_Factory INSTANCE =
      new RealBuyerFlowEventNotifier_Factory();

  @Override
  public RealBuyerFlowEventNotifier get() {
    return newInstance();
  }

  public static RealBuyerFlowEventNotifier_Factory create() {
    return INSTANCE;
  }

  public static RealBuyerFlowEventNotifier newInstance() {
    return new RealBuyerFlowEventNotifier();
  }
}
