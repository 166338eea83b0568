/*
 * Fills AllNotesView's injected presenter field. injectMembers asks the provider for one presenter
 * per call and stores it through injectPresenter, whose Object parameter is cast back to the
 * presenter type.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Dagger members injector of {@link AllNotesView}: hands the view its screen's presenter. */
public final class AllNotesView_MembersInjector implements MembersInjector<AllNotesView> {
  private final Provider<AllNotesScreen.Presenter> presenterProvider;

  public AllNotesView_MembersInjector(Provider<AllNotesScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllNotesView> create(
      Provider<AllNotesScreen.Presenter> presenterProvider) {
    return new AllNotesView_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(AllNotesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A value of any other type fails here with a ClassCastException.
   */
  public static void injectPresenter(AllNotesView instance, Object presenter) {
    instance.presenter = (AllNotesScreen.Presenter) presenter;
  }
}
