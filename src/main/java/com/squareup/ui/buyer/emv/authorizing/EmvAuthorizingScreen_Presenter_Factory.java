/*
 * Builds EmvAuthorizingScreen.Presenter objects for dependency injection. The constructor, or
 * create(), stores five providers: runner, NFC processor, tender in edit, dip screen handler and
 * amount text. Each get() takes one value from each provider and passes them to newInstance(),
 * which calls the presenter's constructor in the same order. No presenter is cached, so each get()
 * yields a new one whose collaborators are shared only as far as their providers are scoped.
 */
package com.squareup.ui.buyer.emv.authorizing;

import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.TenderInEdit;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.emv.EmvScope;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class EmvAuthorizingScreen_Presenter_Factory implements Factory<EmvAuthorizingScreen.Presenter> {
  /**
   * All providers are held unresolved; the first value is read in get().
   */
  private final Provider<EmvScope.Runner> runnerProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  /**
   * Supplies the total amount text that the presenter shows on load.
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider;

  public EmvAuthorizingScreen_Presenter_Factory(Provider<EmvScope.Runner> runnerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider) {
    this.runnerProvider = runnerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.buyerAmountTextProviderProvider = buyerAmountTextProviderProvider;
  }

  @Override
  public EmvAuthorizingScreen.Presenter get() {
    // Each of the five provider types is different, so a misordered argument list fails to compile
    // instead of mixing up dependencies.
    return newInstance(runnerProvider.get(), nfcProcessorProvider.get(), tenderInEditProvider.get(), emvDipScreenHandlerProvider.get(), buyerAmountTextProviderProvider.get());
  }

  public static EmvAuthorizingScreen_Presenter_Factory create(Provider<EmvScope.Runner> runnerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider) {
    // The static form of the constructor, calling no provider.
    return new EmvAuthorizingScreen_Presenter_Factory(runnerProvider, nfcProcessorProvider, tenderInEditProvider, emvDipScreenHandlerProvider, buyerAmountTextProviderProvider);
  }

  public static EmvAuthorizingScreen.Presenter newInstance(EmvScope.Runner runner,
      NfcProcessor nfcProcessor,
      TenderInEdit tenderInEdit,
      EmvDipScreenHandler emvDipScreenHandler,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    // Builds the presenter straight from values; get() funnels through here, so any change to the
    // presenter's constructor only has to be mirrored in this call and its callers.
    return new EmvAuthorizingScreen.Presenter(runner, nfcProcessor, tenderInEdit, emvDipScreenHandler, buyerAmountTextProvider);
  }
}
