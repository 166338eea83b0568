/*
 * Sets the view's presenter field from a provider when the view is injected. injectPresenter
 * writes the field directly. This works because a Kotlin lateinit property exposes its backing
 * field with the setter's visibility, which is public here.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PayCreditCardScreenView}.
 */
public final class PayCreditCardScreenView_MembersInjector implements MembersInjector<PayCreditCardScreenView> {
  private final Provider<PayCreditCardPresenter> presenterProvider;

  public PayCreditCardScreenView_MembersInjector(Provider<PayCreditCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayCreditCardScreenView> create(Provider<PayCreditCardPresenter> presenterProvider) {
    return new PayCreditCardScreenView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayCreditCardScreenView instance) {
    // Asks the provider once for each injected view.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayCreditCardScreenView instance, PayCreditCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
