/*
 * Sets the three injected fields of a PayGiftCardScreenView after the view already exists, because
 * Dagger does not build the view through its constructor. injectMembers resolves the presenter and
 * the country code provider once per call. It hands the view the strategy Provider itself, so the
 * view decides when to get a strategy. Each static inject method sets a single field, so other
 * Dagger code can inject one field without going through this class.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.user.MerchantCountryCodeProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link PayGiftCardScreenView}.
 */
public final class PayGiftCardScreenView_MembersInjector implements MembersInjector<PayGiftCardScreenView> {
  private final Provider<PayGiftCardPresenter> presenterProvider;
  private final Provider<MerchantCountryCodeProvider> countryCodeProviderProvider;
  private final Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProviderProvider;

  public PayGiftCardScreenView_MembersInjector(Provider<PayGiftCardPresenter> presenterProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProviderProvider) {
    this.presenterProvider = presenterProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
    this.thirdPartyGiftCardStrategyProviderProvider = thirdPartyGiftCardStrategyProviderProvider;
  }

  public static MembersInjector<PayGiftCardScreenView> create(Provider<PayGiftCardPresenter> presenterProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProviderProvider) {
    return new PayGiftCardScreenView_MembersInjector(presenterProvider, countryCodeProviderProvider, thirdPartyGiftCardStrategyProviderProvider);
  }

  @Override
  public void injectMembers(PayGiftCardScreenView instance) {
    // Resolved here, so the view keeps this presenter instance until it is injected again.
    injectPresenter(instance, presenterProvider.get());
    injectCountryCodeProvider(instance, countryCodeProviderProvider.get());
    // Passes the Provider unresolved: no strategy is built here, and the view calls get() itself
    // each time it needs one.
    injectThirdPartyGiftCardStrategyProvider(instance, thirdPartyGiftCardStrategyProviderProvider);
  }

  public static void injectPresenter(PayGiftCardScreenView instance, PayGiftCardPresenter presenter) {
    // Because these are direct field writes, the target fields in the view cannot be private.
    instance.presenter = presenter;
  }

  public static void injectCountryCodeProvider(PayGiftCardScreenView instance, MerchantCountryCodeProvider countryCodeProvider) {
    instance.countryCodeProvider = countryCodeProvider;
  }

  public static void injectThirdPartyGiftCardStrategyProvider(PayGiftCardScreenView instance, Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider) {
    instance.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
  }
}
