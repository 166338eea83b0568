/*
 * Builds CustomerSaveCardScreen.Presenter instances for Dagger. The instance holds seven
 * providers, which match the presenter's constructor one for one. get() draws a value from each in
 * that order and passes them to newInstance, which calls the presenter's constructor.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.cardonfile.CustomerSaveCardDependencies;
import com.squareup.giftcard.GiftCards;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.QueueBertCardConverter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter. It takes the currency, analytics and features
 * in the component's order; the presenter needs none of them.
 */
public final class CustomerSaveCardScreen_Presenter_Factory implements Factory<CustomerSaveCardScreen.Presenter> {
  private final Provider<AddCardOnFileFlow> flowProvider;
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<GiftCards> giftCardsProvider;
  private final Provider<QueueBertCardConverter> cardConverterProvider;
  private final Provider<? extends HudToaster> hudToasterProvider;
  /**
   * The wildcard types let these providers hand out subtypes of HudToaster and
   * CustomerSaveCardDependencies. get() passes them on as the base types that newInstance takes.
   */
  private final Provider<? extends CustomerSaveCardDependencies> dependenciesProvider;

  public CustomerSaveCardScreen_Presenter_Factory(Provider<AddCardOnFileFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<QueueBertCardConverter> cardConverterProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<? extends CustomerSaveCardDependencies> dependenciesProvider) {
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public CustomerSaveCardScreen.Presenter get() {
    // Calls each provider once per get(), and the values are matched to the constructor by
    // position only.
    return newInstance(flowProvider.get(), resProvider.get(), settingsProvider.get(), giftCardsProvider.get(), cardConverterProvider.get(), hudToasterProvider.get(), dependenciesProvider.get());
  }

  /**
   * The argument order is fixed: flow, res, currency, settings, analytics, gift cards, card
   * converter, hud toaster, features, dependencies. The Provider<?> slots accept any provider, so
   * a shift in this order may still compile.
   */
  public static CustomerSaveCardScreen_Presenter_Factory create(Provider<AddCardOnFileFlow> flowProvider,
      Provider<Res> resProvider,
      Provider<?> currencyProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<?> analyticsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<QueueBertCardConverter> cardConverterProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<?> featuresProvider,
      Provider<? extends CustomerSaveCardDependencies> dependenciesProvider) {
    return new CustomerSaveCardScreen_Presenter_Factory(flowProvider, resProvider, settingsProvider, giftCardsProvider, cardConverterProvider, hudToasterProvider, dependenciesProvider);
  }

  public static CustomerSaveCardScreen.Presenter newInstance(AddCardOnFileFlow flow,
      Res res,
      AccountStatusSettings settings,
      GiftCards giftCards,
      QueueBertCardConverter cardConverter,
      HudToaster hudToaster,
      CustomerSaveCardDependencies dependencies) {
    // Builds one presenter directly from ready values, with no provider involved.
    return new CustomerSaveCardScreen.Presenter(flow, res, settings, giftCards, cardConverter, hudToaster, dependencies);
  }
}
