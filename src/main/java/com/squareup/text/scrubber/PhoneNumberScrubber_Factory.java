/*
 * Builds PhoneNumberScrubber for Dagger from a provider of MerchantCountryCodeProvider. The
 * factory keeps the provider and asks it once per get, handing the result straight to the
 * constructor, while create only stores the provider.
 */
package com.squareup.text.scrubber;

import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberScrubber_Factory implements Factory<PhoneNumberScrubber> {
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public PhoneNumberScrubber_Factory(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public PhoneNumberScrubber get() {
    // Each scrubber is fixed to the merchant's country as it is when the scrubber is built.
    return newInstance(merchantCountryCodeProvider.get());
  }

  public static PhoneNumberScrubber_Factory create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new PhoneNumberScrubber_Factory(merchantCountryCodeProvider);
  }

  /**
   * newInstance takes an already resolved MerchantCountryCodeProvider, so a caller holding that
   * value can build a scrubber without going through a Provider.
   */
  public static PhoneNumberScrubber newInstance(
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new PhoneNumberScrubber(merchantCountryCodeProvider);
  }
}
