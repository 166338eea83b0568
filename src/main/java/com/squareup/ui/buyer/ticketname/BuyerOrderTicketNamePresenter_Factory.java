/*
 * Supplies BuyerOrderTicketNamePresenter instances from fourteen providers. Together they cover
 * the buyer scope runner, transaction, resources, card reader hookups, cardholder-name fetching,
 * the payment starters, tipping and amount text. The constructor and create() only store the
 * providers. get() calls each provider once, in constructor order, and newInstance passes the
 * fourteen values to the presenter's constructor. Nothing is cached here, so every get() builds a
 * fresh presenter over whatever instances the bindings return at that moment.
 */
package com.squareup.ui.buyer.ticketname;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Res;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BuyerOrderTicketNamePresenter from what the providers return at that time.
 */
public final class BuyerOrderTicketNamePresenter_Factory implements Factory<BuyerOrderTicketNamePresenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Res> resProvider;
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;
  private final Provider<CardholderNameProcessor> cardholderNameProcessorProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;
  /**
   * NameFetchInfo is a type nested in CardholderNameProcessor but is provided separately from the
   * processor, so the two values come from their own bindings.
   */
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<CardReaderHubScoper> readerHubScoperProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<BadMaybeSquareDeviceCheck> x2ScreenRunnerProvider;
  /**
   * RealBillSignatureWorkflow also takes a TipDeterminerFactory; whether both presenters get the
   * same instance depends on that binding's scope.
   */
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  /**
   * RetryTenderPresenter uses this same type to show the formatted total on its connection-error
   * screen.
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider;

  public BuyerOrderTicketNamePresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<CardReaderHubScoper> readerHubScoperProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BadMaybeSquareDeviceCheck> x2ScreenRunnerProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider) {
    // Only assignments happen here, so a dependency that cannot be built shows up at the first
    // get() and not when the factory is made.
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.cardholderNameProcessorProvider = cardholderNameProcessorProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.readerHubScoperProvider = readerHubScoperProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.buyerAmountTextProviderProvider = buyerAmountTextProviderProvider;
  }

  @Override
  public BuyerOrderTicketNamePresenter get() {
    // Fourteen provider calls, made in the presenter's constructor order. If one throws, no
    // presenter is made and the providers after it are not called.
    return newInstance(buyerScopeRunnerProvider.get(), transactionProvider.get(), resProvider.get(), emvDipScreenHandlerProvider.get(), readerIssueScreenRequestSinkProvider.get(), cardholderNameProcessorProvider.get(), smartPaymentFlowStarterProvider.get(), emvPaymentStarterProvider.get(), nameFetchInfoProvider.get(), readerHubScoperProvider.get(), activeCardReaderProvider.get(), x2ScreenRunnerProvider.get(), tipDeterminerFactoryProvider.get(), buyerAmountTextProviderProvider.get());
  }

  /**
   * Wraps the fourteen providers without calling them; each later get() asks them again.
   */
  public static BuyerOrderTicketNamePresenter_Factory create(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<CardReaderHubScoper> readerHubScoperProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<BadMaybeSquareDeviceCheck> x2ScreenRunnerProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider) {
    return new BuyerOrderTicketNamePresenter_Factory(buyerScopeRunnerProvider, transactionProvider, resProvider, emvDipScreenHandlerProvider, readerIssueScreenRequestSinkProvider, cardholderNameProcessorProvider, smartPaymentFlowStarterProvider, emvPaymentStarterProvider, nameFetchInfoProvider, readerHubScoperProvider, activeCardReaderProvider, x2ScreenRunnerProvider, tipDeterminerFactoryProvider, buyerAmountTextProviderProvider);
  }

  /**
   * For callers that already hold all fourteen values. Every parameter type differs from the
   * others, so a reordered call fails to compile rather than passing a dependency to the wrong
   * parameter.
   */
  public static BuyerOrderTicketNamePresenter newInstance(BuyerScopeRunner buyerScopeRunner,
      Transaction transaction,
      Res res,
      EmvDipScreenHandler emvDipScreenHandler,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      CardReaderHubScoper readerHubScoper,
      ActiveCardReader activeCardReader,
      BadMaybeSquareDeviceCheck x2ScreenRunner,
      TipDeterminerFactory tipDeterminerFactory,
      BuyerAmountTextProvider buyerAmountTextProvider) {
    return new BuyerOrderTicketNamePresenter(buyerScopeRunner, transaction, res, emvDipScreenHandler, readerIssueScreenRequestSink, cardholderNameProcessor, smartPaymentFlowStarter, emvPaymentStarter, nameFetchInfo, readerHubScoper, activeCardReader, x2ScreenRunner, tipDeterminerFactory, buyerAmountTextProvider);
  }
}
