/*
 * Writes a RemovingCardOnFilePresenter into the dialog's lateinit field. injectMembers gets one
 * presenter from the provider per call and passes it to injectPresenter, which casts and assigns
 * it.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link RemovingCardOnFileDialog}.
 */
public final class RemovingCardOnFileDialog_MembersInjector implements MembersInjector<RemovingCardOnFileDialog> {
  private final Provider<RemovingCardOnFilePresenter> presenterProvider;

  public RemovingCardOnFileDialog_MembersInjector(Provider<RemovingCardOnFilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemovingCardOnFileDialog> create(Provider<RemovingCardOnFilePresenter> presenterProvider) {
    return new RemovingCardOnFileDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RemovingCardOnFileDialog instance) {
    // This must run before the dialog is attached; otherwise reading the lateinit presenter in
    // onAttachedToWindow throws.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RemovingCardOnFileDialog instance, Object presenter) {
    // The cast from Object throws a ClassCastException for any other type.
    instance.presenter = (RemovingCardOnFilePresenter) presenter;
  }
}
