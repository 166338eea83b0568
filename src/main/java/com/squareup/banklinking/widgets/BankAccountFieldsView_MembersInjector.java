/*
 * Fills a BankAccountFieldsView's merchantCountryCodeProvider field after the view exists.
 * injectMembers takes a value from the provider held since construction and hands it to the static
 * injectMerchantCountryCodeProvider, which writes the field directly. create builds an injector
 * from a provider.
 */
package com.squareup.banklinking.widgets;

import com.squareup.user.MerchantCountryCodeProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/** Dagger members injector of {@link BankAccountFieldsView}: hands the view the merchant's country. */
public final class BankAccountFieldsView_MembersInjector
    implements MembersInjector<BankAccountFieldsView> {
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public BankAccountFieldsView_MembersInjector(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  public static MembersInjector<BankAccountFieldsView> create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new BankAccountFieldsView_MembersInjector(merchantCountryCodeProvider);
  }

  @Override public void injectMembers(BankAccountFieldsView instance) {
    // The provider is asked on each injection, so each view gets whatever it supplies at that
    // moment.
    injectMerchantCountryCodeProvider(instance, merchantCountryCodeProvider.get());
  }

  public static void injectMerchantCountryCodeProvider(BankAccountFieldsView instance,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    // This is a direct field write from another class, so the field cannot be private to the view.
    instance.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }
}
