/*
 * Sets a CustomerSaveCardView's presenter field from the provider, taking one value per
 * injectMembers call.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Dagger members injector of {@link CustomerSaveCardView}: hands the view its screen's presenter. */
public final class CustomerSaveCardView_MembersInjector implements MembersInjector<CustomerSaveCardView> {
  private final Provider<CustomerSaveCardScreen.Presenter> presenterProvider;

  public CustomerSaveCardView_MembersInjector(Provider<CustomerSaveCardScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerSaveCardView> create(
      Provider<CustomerSaveCardScreen.Presenter> presenterProvider) {
    return new CustomerSaveCardView_MembersInjector(presenterProvider);
  }

  @Override public void injectMembers(CustomerSaveCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The value comes in as Object and is cast to the presenter type, so any other type fails with
   * ClassCastException at injection time.
   */
  public static void injectPresenter(CustomerSaveCardView instance, Object presenter) {
    instance.presenter = (CustomerSaveCardScreen.Presenter) presenter;
  }
}
