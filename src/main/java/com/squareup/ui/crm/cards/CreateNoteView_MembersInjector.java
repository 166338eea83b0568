/*
 * Stores a CreateNoteScreen presenter in CreateNoteView's injected field; injectMembers draws one
 * presenter from the provider per call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Dagger members injector of {@link CreateNoteView}: hands the view its screen's presenter. */
public final class CreateNoteView_MembersInjector implements MembersInjector<CreateNoteView> {
  private final Provider<CreateNoteScreen.Presenter> presenterProvider;

  public CreateNoteView_MembersInjector(Provider<CreateNoteScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateNoteView> create(
      Provider<CreateNoteScreen.Presenter> presenterProvider) {
    return new CreateNoteView_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(CreateNoteView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * It takes Object and casts it back, so a wrongly typed value fails here with a
   * ClassCastException.
   */
  public static void injectPresenter(CreateNoteView instance, Object presenter) {
    instance.presenter = (CreateNoteScreen.Presenter) presenter;
  }
}
