/*
 * Supplies RealDisplaysWarningScreen to Dagger, handing each instance its own Lazy over the flow
 * provider, so the Flow is looked up only when a warning is first shown.
 */
package com.squareup.ui;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new RealDisplaysWarningScreen.
 */
public final class RealDisplaysWarningScreen_Factory implements Factory<RealDisplaysWarningScreen> {
  private final Provider<Flow> flowProvider;

  public RealDisplaysWarningScreen_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealDisplaysWarningScreen get() {
    // DoubleCheck caches the first Flow it obtains, so later warnings from the same instance reuse
    // it; another get() starts a fresh Lazy.
    return newInstance(DoubleCheck.lazy(flowProvider));
  }

  public static RealDisplaysWarningScreen_Factory create(Provider<Flow> flowProvider) {
    return new RealDisplaysWarningScreen_Factory(flowProvider);
  }

  public static RealDisplaysWarningScreen newInstance(Lazy<Flow> flow) {
    return new RealDisplaysWarningScreen(flow);
  }
}
