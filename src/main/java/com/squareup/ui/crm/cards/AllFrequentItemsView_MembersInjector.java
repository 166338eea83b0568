/*
 * Sets AllFrequentItemsView's presenter field. injectMembers takes one presenter from the provider
 * on each call and hands it to the static injectPresenter, which casts its Object argument to
 * AllFrequentItemsScreen.Presenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link AllFrequentItemsView}.
 */
public final class AllFrequentItemsView_MembersInjector implements MembersInjector<AllFrequentItemsView> {
  private final Provider<AllFrequentItemsScreen.Presenter> presenterProvider;

  public AllFrequentItemsView_MembersInjector(Provider<AllFrequentItemsScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllFrequentItemsView> create(Provider<AllFrequentItemsScreen.Presenter> presenterProvider) {
    return new AllFrequentItemsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllFrequentItemsView instance) {
    // Runs from the view's init, before onFinishInflate uses the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AllFrequentItemsView instance, Object presenter) {
    instance.presenter = (AllFrequentItemsScreen.Presenter) presenter;
  }
}
