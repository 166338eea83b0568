/*
 * Fills ChooseCardOnFileRowView's presenter from a provider and asks the provider again on each
 * injectMembers call. Rows therefore get separate presenters or one shared presenter according to
 * the provider's binding.
 */
package com.squareup.ui.tender;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link ChooseCardOnFileRowView}.
 */
public final class ChooseCardOnFileRowView_MembersInjector implements MembersInjector<ChooseCardOnFileRowView> {
  private final Provider<ChooseCardOnFileScreen.Presenter> presenterProvider;

  public ChooseCardOnFileRowView_MembersInjector(Provider<ChooseCardOnFileScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCardOnFileRowView> create(Provider<ChooseCardOnFileScreen.Presenter> presenterProvider) {
    return new ChooseCardOnFileRowView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseCardOnFileRowView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be assigned without a MembersInjector instance.
   */
  public static void injectPresenter(ChooseCardOnFileRowView instance, ChooseCardOnFileScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
