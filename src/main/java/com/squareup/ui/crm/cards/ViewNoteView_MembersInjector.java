/*
 * Dagger members injector that sets ViewNoteView's presenter field, reading its provider once per
 * injectMembers call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Dagger members injector of {@link ViewNoteView}: hands the view its screen's presenter. */
public final class ViewNoteView_MembersInjector implements MembersInjector<ViewNoteView> {
  private final Provider<ViewNoteScreen.Presenter> presenterProvider;

  public ViewNoteView_MembersInjector(Provider<ViewNoteScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ViewNoteView> create(
      Provider<ViewNoteScreen.Presenter> presenterProvider) {
    return new ViewNoteView_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(ViewNoteView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so a caller must pass a ViewNoteScreen.Presenter or get a
   * ClassCastException.
   */
  public static void injectPresenter(ViewNoteView instance, Object presenter) {
    instance.presenter = (ViewNoteScreen.Presenter) presenter;
  }
}
