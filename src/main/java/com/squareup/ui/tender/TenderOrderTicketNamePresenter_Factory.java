/*
 * Builds TenderOrderTicketNamePresenter instances for Dagger from twenty-one providers, one for
 * each presenter constructor argument. The constructor and the static create method only store the
 * providers, and nothing is resolved until get() is called. Each get() asks every provider for a
 * value in a fixed order and hands the results to newInstance, which passes them by position to
 * the presenter constructor. Because matching is by position, the fields, the get() calls and
 * newInstance's parameters must stay in step with the presenter's constructor whenever a
 * dependency is added, removed or moved.
 */
package com.squareup.ui.tender;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TenderOrderTicketNamePresenter_Factory implements Factory<TenderOrderTicketNamePresenter> {
  /**
   * Declared with a wildcard so that a provider of any Device subtype can be passed in, while
   * get() still yields a Device, which is what newInstance accepts. The same holds for the other ?
   * extends fields below.
   */
  private final Provider<? extends Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<SwipeHandler> swipeHandlerProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  /**
   * Accepts a provider of any EmvDipScreenHandler subtype. Its value becomes the eighth presenter
   * argument, just after the payment counter.
   */
  private final Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<CardReaderHubScoper> hubScoperProvider;

  private final Provider<CardholderNameProcessor> cardholderNameProcessorProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<? extends EmvPaymentStarter> emvPaymentStarterProvider;

  /**
   * Supplies the nested NameFetchInfo separately from the CardholderNameProcessor provider above.
   * Both values reach the presenter as distinct arguments, with the name fetch info as the
   * thirteenth.
   */
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<? extends HudToaster> hudToasterProvider;

  private final Provider<? extends BuyerFlowStarter> buyerFlowStarterProvider;

  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;

  /**
   * Resolved last in get(), so its Scheduler becomes the final presenter constructor argument,
   * after the tender scope runner.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Stores each provider as given, without calling it or checking it for null, so a missing
   * provider only surfaces when get() runs and dereferences it.
   */
  public TenderOrderTicketNamePresenter_Factory(Provider<? extends Device> deviceProvider,
      Provider<Res> resProvider, Provider<Transaction> transactionProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardReaderHubScoper> hubScoperProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<? extends EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<? extends HudToaster> hudToasterProvider, Provider<? extends BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // The assignments mirror the parameter list one to one. The fields are final, so a factory
    // keeps the same providers for its whole life.
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.hubScoperProvider = hubScoperProvider;
    this.cardholderNameProcessorProvider = cardholderNameProcessorProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.buyerFlowStarterProvider = buyerFlowStarterProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Every call resolves all twenty-one providers again and constructs a new presenter. Whether the
   * dependencies themselves are shared between presenters depends on how each provider was bound,
   * not on this factory.
   */
  @Override
  public TenderOrderTicketNamePresenter get() {
    // Provider calls run left to right in Java's evaluation order, so a provider that throws stops
    // construction before any later provider is asked.
    return newInstance(deviceProvider.get(), resProvider.get(), transactionProvider.get(), readerIssueScreenRequestSinkProvider.get(), x2ScreenRunnerProvider.get(), swipeHandlerProvider.get(), paymentCounterProvider.get(), emvDipScreenHandlerProvider.get(), hubScoperProvider.get(), cardholderNameProcessorProvider.get(), smartPaymentFlowStarterProvider.get(), emvPaymentStarterProvider.get(), nameFetchInfoProvider.get(), activeCardReaderProvider.get(), tipDeterminerFactoryProvider.get(), nfcProcessorProvider.get(), cardReaderHubUtilsProvider.get(), hudToasterProvider.get(), buyerFlowStarterProvider.get(), tenderScopeRunnerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order and returning a
   * new factory on each call.
   */
  public static TenderOrderTicketNamePresenter_Factory create(Provider<? extends Device> deviceProvider,
      Provider<Res> resProvider, Provider<Transaction> transactionProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardReaderHubScoper> hubScoperProvider,
      Provider<CardholderNameProcessor> cardholderNameProcessorProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<? extends EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<? extends HudToaster> hudToasterProvider, Provider<? extends BuyerFlowStarter> buyerFlowStarterProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Hands the providers to the constructor in the order they were received. No provider is
    // called yet, so creating the factory does not touch the dependencies.
    return new TenderOrderTicketNamePresenter_Factory(deviceProvider, resProvider, transactionProvider, readerIssueScreenRequestSinkProvider, x2ScreenRunnerProvider, swipeHandlerProvider, paymentCounterProvider, emvDipScreenHandlerProvider, hubScoperProvider, cardholderNameProcessorProvider, smartPaymentFlowStarterProvider, emvPaymentStarterProvider, nameFetchInfoProvider, activeCardReaderProvider, tipDeterminerFactoryProvider, nfcProcessorProvider, cardReaderHubUtilsProvider, hudToasterProvider, buyerFlowStarterProvider, tenderScopeRunnerProvider, mainSchedulerProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, skipping the providers.
   * get() delegates here, so both paths reach the presenter constructor through one place.
   */
  public static TenderOrderTicketNamePresenter newInstance(Device device, Res res,
      Transaction transaction,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      MaybeX2SellerScreenRunner x2ScreenRunner, SwipeHandler swipeHandler,
      PaymentCounter paymentCounter, EmvDipScreenHandler emvDipScreenHandler,
      CardReaderHubScoper hubScoper, CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter, EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, ActiveCardReader activeCardReader,
      TipDeterminerFactory tipDeterminerFactory, NfcProcessor nfcProcessor,
      CardReaderHubUtils cardReaderHubUtils, HudToaster hudToaster,
      BuyerFlowStarter buyerFlowStarter, TenderScopeRunner tenderScopeRunner,
      Scheduler mainScheduler) {
    // Arguments are forwarded in parameter order, with no null checks or conversions in between.
    return new TenderOrderTicketNamePresenter(device, res, transaction, readerIssueScreenRequestSink, x2ScreenRunner, swipeHandler, paymentCounter, emvDipScreenHandler, hubScoper, cardholderNameProcessor, smartPaymentFlowStarter, emvPaymentStarter, nameFetchInfo, activeCardReader, tipDeterminerFactory, nfcProcessor, cardReaderHubUtils, hudToaster, buyerFlowStarter, tenderScopeRunner, mainScheduler);
  }
}
