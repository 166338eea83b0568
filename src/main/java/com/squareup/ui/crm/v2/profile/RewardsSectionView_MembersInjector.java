/*
 * Sets a RewardsSectionView's presenter: injectMembers takes one presenter from the provider per
 * view and passes it to injectPresenter.
 */
package com.squareup.ui.crm.v2.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link RewardsSectionView}.
 */
public final class RewardsSectionView_MembersInjector implements MembersInjector<RewardsSectionView> {
  private final Provider<RewardsSectionPresenter> presenterProvider;

  public RewardsSectionView_MembersInjector(Provider<RewardsSectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RewardsSectionView> create(Provider<RewardsSectionPresenter> presenterProvider) {
    return new RewardsSectionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RewardsSectionView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RewardsSectionView instance, Object presenter) {
    // The parameter is typed Object and cast here, so passing anything but a
    // RewardsSectionPresenter throws ClassCastException.
    instance.presenter = (RewardsSectionPresenter) presenter;
  }
}
