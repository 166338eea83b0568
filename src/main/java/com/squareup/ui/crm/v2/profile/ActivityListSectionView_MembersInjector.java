/*
 * Sets the presenter field of ActivityListSectionView from a provider when Dagger injects the
 * view's members.
 */
package com.squareup.ui.crm.v2.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link ActivityListSectionView}.
 */
public final class ActivityListSectionView_MembersInjector implements MembersInjector<ActivityListSectionView> {
  private final Provider<ActivityListSectionPresenter> presenterProvider;

  public ActivityListSectionView_MembersInjector(Provider<ActivityListSectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivityListSectionView> create(Provider<ActivityListSectionPresenter> presenterProvider) {
    return new ActivityListSectionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivityListSectionView instance) {
    // The provider is asked once for each view that is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so a value that is not an ActivityListSectionPresenter fails here
   * with ClassCastException.
   */
  public static void injectPresenter(ActivityListSectionView instance, Object presenter) {
    instance.presenter = (ActivityListSectionPresenter) presenter;
  }
}
