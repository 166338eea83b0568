/*
 * Sets the presenter, phone-number scrubber and resources fields of a CustomerLookupView that
 * already exists. injectMembers takes one value from each provider held since construction and
 * passes it to the matching static setter, which writes the view's field directly. The static
 * setters can also be called on their own with values already in hand.
 */
package com.squareup.ui.crm.cards.lookup;

import com.squareup.text.scrubber.PhoneNumberScrubber;
import com.squareup.util.Res;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CustomerLookupView}.
 */
public final class CustomerLookupView_MembersInjector implements MembersInjector<CustomerLookupView> {
  private final Provider<CustomerLookupPresenter> presenterProvider;
  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;
  private final Provider<Res> resProvider;

  public CustomerLookupView_MembersInjector(Provider<CustomerLookupPresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<CustomerLookupView> create(Provider<CustomerLookupPresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider,
      Provider<Res> resProvider) {
    return new CustomerLookupView_MembersInjector(presenterProvider, phoneNumberScrubberProvider, resProvider);
  }

  @Override
  public void injectMembers(CustomerLookupView instance) {
    // Each provider is asked again on every injection, so whether two views share one presenter
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPhoneNumberScrubber(instance, phoneNumberScrubberProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * Writes the field directly, so the field has to stay visible to this package.
   */
  public static void injectPresenter(CustomerLookupView instance, CustomerLookupPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhoneNumberScrubber(CustomerLookupView instance, PhoneNumberScrubber phoneNumberScrubber) {
    instance.phoneNumberScrubber = phoneNumberScrubber;
  }

  public static void injectRes(CustomerLookupView instance, Res res) {
    instance.res = res;
  }
}
