/*
 * Builds the nested ContactBookLayoutRunner.Factory from a recycler factory and a merchant country
 * code provider. get draws fresh values from both providers and passes them through newInstance.
 * create is the static entry used for wiring.
 */
package com.squareup.ui.crm.edit.contactbook;

import com.squareup.recycler.RecyclerFactory;
import com.squareup.user.MerchantCountryCodeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class ContactBookLayoutRunner_Factory_Factory implements Factory<ContactBookLayoutRunner.Factory> {
  private final Provider<RecyclerFactory> recyclerFactoryProvider;
  /**
   * Each get yields a MerchantCountryCodeProvider object, not a country code.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProviderProvider;

  public ContactBookLayoutRunner_Factory_Factory(Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProviderProvider) {
    this.recyclerFactoryProvider = recyclerFactoryProvider;
    this.merchantCountryCodeProviderProvider = merchantCountryCodeProviderProvider;
  }

  @Override
  public ContactBookLayoutRunner.Factory get() {
    return newInstance(recyclerFactoryProvider.get(), merchantCountryCodeProviderProvider.get());
  }

  public static ContactBookLayoutRunner_Factory_Factory create(Provider<RecyclerFactory> recyclerFactoryProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProviderProvider) {
    return new ContactBookLayoutRunner_Factory_Factory(recyclerFactoryProvider, merchantCountryCodeProviderProvider);
  }

  public static ContactBookLayoutRunner.Factory newInstance(RecyclerFactory recyclerFactory,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new ContactBookLayoutRunner.Factory(recyclerFactory, merchantCountryCodeProvider);
  }
}
