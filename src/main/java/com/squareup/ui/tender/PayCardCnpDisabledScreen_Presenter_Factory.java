/*
 * Builds PayCardCnpDisabledScreen.Presenter from five providers, one for each constructor
 * argument. get() pulls a value from every provider on each call, in constructor order, and passes
 * them to newInstance, which calls the constructor directly. create is a static form of the public
 * constructor. Whether dependencies are shared between presenters depends on each provider's
 * binding, not on this factory.
 */
package com.squareup.ui.tender;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class PayCardCnpDisabledScreen_Presenter_Factory implements Factory<PayCardCnpDisabledScreen.Presenter> {
  /**
   * The upper-bounded wildcards accept a provider of any subtype of each dependency.
   */
  private final Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<? extends NfcProcessor> nfcProcessorProvider;
  private final Provider<? extends SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<? extends CardReaderHubUtils> cardReaderHubUtilsProvider;
  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;

  public PayCardCnpDisabledScreen_Presenter_Factory(Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends NfcProcessor> nfcProcessorProvider,
      Provider<? extends SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<? extends CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  /**
   * Every provider is asked again on each call, so an unscoped binding gives each new presenter
   * its own dependencies.
   */
  @Override
  public PayCardCnpDisabledScreen.Presenter get() {
    return newInstance(emvDipScreenHandlerProvider.get(), nfcProcessorProvider.get(), smartPaymentFlowStarterProvider.get(), cardReaderHubUtilsProvider.get(), tenderScopeRunnerProvider.get());
  }

  public static PayCardCnpDisabledScreen_Presenter_Factory create(Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends NfcProcessor> nfcProcessorProvider,
      Provider<? extends SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<? extends CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    return new PayCardCnpDisabledScreen_Presenter_Factory(emvDipScreenHandlerProvider, nfcProcessorProvider, smartPaymentFlowStarterProvider, cardReaderHubUtilsProvider, tenderScopeRunnerProvider);
  }

  /**
   * Lets a caller that already holds the five values build a presenter without going through
   * providers.
   */
  public static PayCardCnpDisabledScreen.Presenter newInstance(EmvDipScreenHandler emvDipScreenHandler,
      NfcProcessor nfcProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      CardReaderHubUtils cardReaderHubUtils,
      TenderScopeRunner tenderScopeRunner) {
    return new PayCardCnpDisabledScreen.Presenter(emvDipScreenHandler, nfcProcessor, smartPaymentFlowStarter, cardReaderHubUtils, tenderScopeRunner);
  }
}
