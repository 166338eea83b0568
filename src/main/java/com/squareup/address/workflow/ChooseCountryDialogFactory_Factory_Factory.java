/*
 * Supplies ChooseCountryDialogFactory.Factory instances to Dagger. The factory keeps providers for
 * the supported-countries source and the merchant country code, and get() resolves both and hands
 * them to newInstance, which calls the constructor with them in that order.
 */
package com.squareup.address.workflow;

import com.squareup.country.SupportedCountriesProvider;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked") public final class ChooseCountryDialogFactory_Factory_Factory
    implements Factory<ChooseCountryDialogFactory.Factory> {
 private final Provider<SupportedCountriesProvider> countryProvider;

 private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

 public ChooseCountryDialogFactory_Factory_Factory(
     Provider<SupportedCountriesProvider> countryProvider,
     Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
  this.countryProvider = countryProvider;
  this.merchantCountryCodeProvider = merchantCountryCodeProvider;
 }

 /**
  * Both providers are queried on each call, countries first, so this class reuses no instance from
  * an earlier get().
  */
 @Override public ChooseCountryDialogFactory.Factory get() {
  return newInstance(countryProvider.get(), merchantCountryCodeProvider.get());
 }

 public static ChooseCountryDialogFactory_Factory_Factory create(
     Provider<SupportedCountriesProvider> countryProvider,
     Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
  return new ChooseCountryDialogFactory_Factory_Factory(countryProvider,
      merchantCountryCodeProvider);
 }

 /**
  * Static entry point that skips the providers and needs the two dependencies already built.
  */
 public static ChooseCountryDialogFactory.Factory newInstance(
     SupportedCountriesProvider countryProvider,
     MerchantCountryCodeProvider merchantCountryCodeProvider) {
  return new ChooseCountryDialogFactory.Factory(countryProvider, merchantCountryCodeProvider);
 }
}
