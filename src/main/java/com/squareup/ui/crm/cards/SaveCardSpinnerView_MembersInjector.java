/*
 * Sets the presenter field of a SaveCardSpinnerView for dependency injection: create wraps a
 * presenter provider, and each injectMembers call takes one presenter from it and stores it
 * through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Dagger members injector of {@link SaveCardSpinnerView}: hands the view its screen's presenter. */
public final class SaveCardSpinnerView_MembersInjector implements MembersInjector<SaveCardSpinnerView> {
  private final Provider<SaveCardSpinnerScreen.Presenter> presenterProvider;

  public SaveCardSpinnerView_MembersInjector(Provider<SaveCardSpinnerScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveCardSpinnerView> create(
      Provider<SaveCardSpinnerScreen.Presenter> presenterProvider) {
    return new SaveCardSpinnerView_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(SaveCardSpinnerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed as Object and then cast, so a value of any other type throws
   * ClassCastException here rather than failing to compile.
   */
  public static void injectPresenter(SaveCardSpinnerView instance, Object presenter) {
    instance.presenter = (SaveCardSpinnerScreen.Presenter) presenter;
  }
}
