/*
 * Builds EmvScope.Runner objects from twenty providers, one for each constructor argument of the
 * Runner. get() resolves every provider and passes the results to newInstance, which calls the
 * Runner's constructor. create and the public constructor only store the providers, so nothing is
 * resolved until get() runs. Each Runner makes its own EmvProcessor from the factory with itself
 * as the listener, and it subscribes to readers, swipes and the PIN pad only once its scope is
 * entered.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.PosContainer;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new Runner.
 */
public final class EmvScope_Runner_Factory implements Factory<EmvScope.Runner> {
  /**
   * The Runner calls create on this factory with itself, so the processor's answers about the
   * reader come back to that same Runner.
   */
  private final Provider<EmvProcessor.Factory> emvProcessorFactoryProvider;
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;
  private final Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  /**
   * The Runner's cancelPayment reads isInPayment from this info: while the reader is in a payment
   * the reader is asked to cancel, otherwise the tender is dropped straight away.
   */
  private final Provider<CardReaderInfo> cardReaderInfoProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<PosContainer> containerProvider;
  /**
   * The Runner sets its handler on this sink when its scope is entered and unsets it on exit; each
   * request in between shows a HUD when it has warning parameters and then cancels the payment.
   */
  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;
  /**
   * The Runner turns each failed swipe from this bus into a short card error HUD, until its scope
   * exits and clears the subscription.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;
  /**
   * The Runner's attach listener is tied to its Mortar scope here, so reader removal reaches it
   * only while that scope is alive.
   */
  private final Provider<CardReaderHubScoper> cardReaderHubScoperProvider;
  private final Provider<HudToaster> hudToasterProvider;
  /**
   * authorize requires a bill payment from this transaction and sends at most one authorization at
   * a time, guarded by the Runner's authorizing flag.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  /**
   * The cardReaderId of this path filters reader removal: a removed reader with another id is
   * ignored, while this one drops the payment.
   */
  private final Provider<EmvScope> emvPathProvider;
  private final Provider<EmvPaymentStarter> emvPaymentStarterProvider;
  private final Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider;
  private final Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider;
  private final Provider<Features> featuresProvider;
  /**
   * Software PIN requests start this runner's workflow; its outputs are routed back to the reader,
   * and cancel or lost focus cancel the payment.
   */
  private final Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider;
  private final Provider<SecureTouchResultRelay> secureTouchResultRelayProvider;

  /**
   * Only keeps the providers; resolving them is left to get(), so constructing the factory has no
   * effect on readers or screens.
   */
  public EmvScope_Runner_Factory(Provider<EmvProcessor.Factory> emvProcessorFactoryProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<Flow> flowProvider,
      Provider<PosContainer> containerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvScope> emvPathProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<Features> featuresProvider,
      Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<SecureTouchResultRelay> secureTouchResultRelayProvider) {
    this.emvProcessorFactoryProvider = emvProcessorFactoryProvider;
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.emvSwipePassthroughEnablerProvider = emvSwipePassthroughEnablerProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.cardReaderInfoProvider = cardReaderInfoProvider;
    this.flowProvider = flowProvider;
    this.containerProvider = containerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.badBusProvider = badBusProvider;
    this.cardReaderHubScoperProvider = cardReaderHubScoperProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.transactionProvider = transactionProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.emvPathProvider = emvPathProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.secureTouchWorkflowLauncherProvider = secureTouchWorkflowLauncherProvider;
    this.featuresProvider = featuresProvider;
    this.pinPadWorkflowRunnerProvider = pinPadWorkflowRunnerProvider;
    this.secureTouchResultRelayProvider = secureTouchResultRelayProvider;
  }

  @Override
  public EmvScope.Runner get() {
    // Resolves the twenty providers left to right before the Runner exists, so a provider that
    // throws, such as one for the reader or its info, stops the build with no Runner left half
    // made.
    return newInstance(emvProcessorFactoryProvider.get(), buyerScopeRunnerProvider.get(), emvSwipePassthroughEnablerProvider.get(), activeCardReaderProvider.get(), cardReaderInfoProvider.get(), flowProvider.get(), containerProvider.get(), readerIssueScreenRequestSinkProvider.get(), badBusProvider.get(), cardReaderHubScoperProvider.get(), hudToasterProvider.get(), transactionProvider.get(), tenderInEditProvider.get(), emvPathProvider.get(), emvPaymentStarterProvider.get(), currentSecureTouchModeProvider.get(), secureTouchWorkflowLauncherProvider.get(), featuresProvider.get(), pinPadWorkflowRunnerProvider.get(), secureTouchResultRelayProvider.get());
  }

  /**
   * Static entry point that just calls the constructor with the same twenty providers in the same
   * order.
   */
  public static EmvScope_Runner_Factory create(Provider<EmvProcessor.Factory> emvProcessorFactoryProvider,
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderInfo> cardReaderInfoProvider,
      Provider<Flow> flowProvider,
      Provider<PosContainer> containerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<CardReaderHubScoper> cardReaderHubScoperProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Transaction> transactionProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<EmvScope> emvPathProvider,
      Provider<EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<Features> featuresProvider,
      Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<SecureTouchResultRelay> secureTouchResultRelayProvider) {
    return new EmvScope_Runner_Factory(emvProcessorFactoryProvider, buyerScopeRunnerProvider, emvSwipePassthroughEnablerProvider, activeCardReaderProvider, cardReaderInfoProvider, flowProvider, containerProvider, readerIssueScreenRequestSinkProvider, badBusProvider, cardReaderHubScoperProvider, hudToasterProvider, transactionProvider, tenderInEditProvider, emvPathProvider, emvPaymentStarterProvider, currentSecureTouchModeProvider, secureTouchWorkflowLauncherProvider, featuresProvider, pinPadWorkflowRunnerProvider, secureTouchResultRelayProvider);
  }

  /**
   * Builds a Runner from values already resolved, without providers. The arguments follow the
   * constructor's order; all twenty types differ, so a swapped pair fails to compile instead of
   * wiring the wrong object.
   */
  public static EmvScope.Runner newInstance(EmvProcessor.Factory emvProcessorFactory,
      BuyerScopeRunner buyerScopeRunner,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
      ActiveCardReader activeCardReader,
      CardReaderInfo cardReaderInfo,
      Flow flow,
      PosContainer container,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      SwipeBusWhenVisible badBus,
      CardReaderHubScoper cardReaderHubScoper,
      HudToaster hudToaster,
      Transaction transaction,
      TenderInEdit tenderInEdit,
      EmvScope emvPath,
      EmvPaymentStarter emvPaymentStarter,
      CurrentSecureTouchMode currentSecureTouchMode,
      SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
      Features features,
      PinPadWorkflowRunner pinPadWorkflowRunner,
      SecureTouchResultRelay secureTouchResultRelay) {
    return new EmvScope.Runner(emvProcessorFactory, buyerScopeRunner, emvSwipePassthroughEnabler, activeCardReader, cardReaderInfo, flow, container, readerIssueScreenRequestSink, badBus, cardReaderHubScoper, hudToaster, transaction, tenderInEdit, emvPath, emvPaymentStarter, currentSecureTouchMode, secureTouchWorkflowLauncher, features, pinPadWorkflowRunner, secureTouchResultRelay);
  }
}
