/*
 * Builds PreparingPaymentScreen presenters for the dependency graph. The constructor holds one
 * provider per presenter dependency. get() asks each provider for a value and passes the values to
 * newInstance, which calls the presenter's injected constructor. The static create builds the
 * factory itself, and newInstance can be called directly to build a presenter without providers.
 */
package com.squareup.ui.buyer.emv.preparing;

import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.buyer.emv.EmvScope;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class PreparingPaymentScreen_Presenter_Factory implements Factory<PreparingPaymentScreen.Presenter> {
  /**
   * The providers are held unresolved and asked for a value only when get() runs, so each
   * provider's scope decides whether values are shared between presenters.
   */
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;
  private final Provider<EmvScope.Runner> runnerProvider;
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider;

  public PreparingPaymentScreen_Presenter_Factory(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<EmvScope.Runner> runnerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider) {
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.runnerProvider = runnerProvider;
    this.buyerAmountTextProviderProvider = buyerAmountTextProviderProvider;
  }

  @Override
  public PreparingPaymentScreen.Presenter get() {
    // The providers are read in the presenter constructor's parameter order: NFC processor, name
    // fetch info, payment starter, EMV runner, then amount text provider.
    return newInstance(nfcProcessorProvider.get(), nameFetchInfoProvider.get(), emvPaymentStarterProvider.get(), runnerProvider.get(), buyerAmountTextProviderProvider.get());
  }

  public static PreparingPaymentScreen_Presenter_Factory create(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<EmvScope.Runner> runnerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider) {
    return new PreparingPaymentScreen_Presenter_Factory(nfcProcessorProvider, nameFetchInfoProvider, emvPaymentStarterProvider, runnerProvider, buyerAmountTextProviderProvider);
  }

  public static PreparingPaymentScreen.Presenter newInstance(NfcProcessor nfcProcessor,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      EmvPaymentStarter emvPaymentStarter,
      EmvScope.Runner runner,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    // Passes the values straight through, with no null checks of its own.
    return new PreparingPaymentScreen.Presenter(nfcProcessor, nameFetchInfo, emvPaymentStarter, runner, buyerAmountTextProvider);
  }
}
