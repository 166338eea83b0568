/*
 * Builds a SwipeBusWhenVisible from two providers. get reads both and hands them to newInstance,
 * which calls the constructor; create only stores the providers.
 */
package com.squareup.wavpool.swipe;

import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SwipeBusWhenVisible.
 */
public final class SwipeBusWhenVisible_Factory implements Factory<SwipeBusWhenVisible> {
  /**
   * Read again on every get, so two instances share one bus only if the provider returns the same
   * one.
   */
  private final Provider<SwipeBus> swipeBusProvider;
  private final Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider;

  public SwipeBusWhenVisible_Factory(Provider<SwipeBus> swipeBusProvider,
      Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider) {
    this.swipeBusProvider = swipeBusProvider;
    this.activityVisibilityPresenterProvider = activityVisibilityPresenterProvider;
  }

  @Override
  public SwipeBusWhenVisible get() {
    // Arguments follow the constructor's order: bus first, then the visibility presenter.
    return newInstance(swipeBusProvider.get(), activityVisibilityPresenterProvider.get());
  }

  public static SwipeBusWhenVisible_Factory create(Provider<SwipeBus> swipeBusProvider,
      Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider) {
    return new SwipeBusWhenVisible_Factory(swipeBusProvider, activityVisibilityPresenterProvider);
  }

  public static SwipeBusWhenVisible newInstance(SwipeBus swipeBus,
      ActivityVisibilityPresenter activityVisibilityPresenter) {
    return new SwipeBusWhenVisible(swipeBus, activityVisibilityPresenter);
  }
}
