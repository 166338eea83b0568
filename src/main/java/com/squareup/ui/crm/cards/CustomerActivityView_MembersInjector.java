/*
 * Sets the presenter field of a CustomerActivityView to a value taken from the provider, with one
 * provider call per injectMembers.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CustomerActivityView}.
 */
public final class CustomerActivityView_MembersInjector implements MembersInjector<CustomerActivityView> {
  private final Provider<CustomerActivityScreen.Presenter> presenterProvider;

  public CustomerActivityView_MembersInjector(Provider<CustomerActivityScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerActivityView> create(Provider<CustomerActivityScreen.Presenter> presenterProvider) {
    return new CustomerActivityView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomerActivityView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast here, so a value of any other type fails with
   * ClassCastException at injection time rather than at compile time.
   */
  public static void injectPresenter(CustomerActivityView instance, Object presenter) {
    instance.presenter = (CustomerActivityScreen.Presenter) presenter;
  }
}
