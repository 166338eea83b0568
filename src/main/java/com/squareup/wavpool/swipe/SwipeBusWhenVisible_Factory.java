package com.squareup.wavpool.swipe;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SwipeBusWhenVisible.
 */
public final class SwipeBusWhenVisible_Factory implements Factory<SwipeBusWhenVisible> {
  private final Provider<SwipeBus> swipeBusProvider;

  public SwipeBusWhenVisible_Factory(Provider<SwipeBus> swipeBusProvider) {
    this.swipeBusProvider = swipeBusProvider;
  }

  @Override
  public SwipeBusWhenVisible get() {
    return newInstance(swipeBusProvider.get());
  }

  public static SwipeBusWhenVisible_Factory create(Provider<SwipeBus> swipeBusProvider) {
    return new SwipeBusWhenVisible_Factory(swipeBusProvider);
  }

  public static SwipeBusWhenVisible newInstance(SwipeBus swipeBus) {
    return new SwipeBusWhenVisible(swipeBus);
  }
}
