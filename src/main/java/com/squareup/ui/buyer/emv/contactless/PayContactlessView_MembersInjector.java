/*
 * Sets the presenter field of a PayContactlessView from a provider. injectMembers asks the
 * provider for a presenter on each call and writes it through injectPresenter, which assigns the
 * package-private field directly.
 */
package com.squareup.ui.buyer.emv.contactless;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PayContactlessView}.
 */
public final class PayContactlessView_MembersInjector implements MembersInjector<PayContactlessView> {
  private final Provider<PayContactlessScreen.Presenter> presenterProvider;

  public PayContactlessView_MembersInjector(Provider<PayContactlessScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayContactlessView> create(Provider<PayContactlessScreen.Presenter> presenterProvider) {
    return new PayContactlessView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayContactlessView instance) {
    // The provider is asked again on every injection, so whether views share one presenter depends
    // on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayContactlessView instance, PayContactlessScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
