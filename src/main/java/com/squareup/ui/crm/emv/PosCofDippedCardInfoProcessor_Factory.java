/*
 * Dagger factory for PosCofDippedCardInfoProcessor, with one provider per constructor argument,
 * from the active card reader through the card reader hub. The dip screen handler, the listener
 * registry and the hub come through wildcard providers, so providers of their subtypes fit. get()
 * and newInstance hand those objects to the processor as the base types. The constructor and
 * create only store providers, and nothing is resolved before get().
 */
package com.squareup.ui.crm.emv;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.log.ReaderSessionIds;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PosCofDippedCardInfoProcessor.
 */
public final class PosCofDippedCardInfoProcessor_Factory implements Factory<PosCofDippedCardInfoProcessor> {
  /**
   * Each provider field is set once in the constructor and never replaced.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<ReaderSessionIds> readerSessionIdsProvider;
  private final Provider<PaymentCounter> paymentCounterProvider;
  private final Provider<Clock> clockProvider;
  /**
   * Provider<? extends EmvDipScreenHandler> accepts a provider of any subtype, and get() still
   * yields something usable as the base type the processor's constructor takes.
   */
  private final Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<? extends CardReaderListeners> cardReaderListenersProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<? extends CardReaderHub> cardReaderHubProvider;

  /**
   * Stores the ten providers without calling any of them, so the dependencies are created only
   * when get() runs.
   */
  public PosCofDippedCardInfoProcessor_Factory(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ReaderSessionIds> readerSessionIdsProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Clock> clockProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends CardReaderListeners> cardReaderListenersProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.readerSessionIdsProvider = readerSessionIdsProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.clockProvider = clockProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public PosCofDippedCardInfoProcessor get() {
    // The ten providers are resolved in the exact order of the processor's constructor parameters
    // and newInstance forwards them unchanged. A new dependency therefore has to take the same
    // position in the fields, the constructor, create and newInstance, or two arguments of
    // different types would fail to compile in the wrong slot.
    return newInstance(activeCardReaderProvider.get(), nameFetchInfoProvider.get(), readerSessionIdsProvider.get(), paymentCounterProvider.get(), clockProvider.get(), emvDipScreenHandlerProvider.get(), cardReaderListenersProvider.get(), nfcProcessorProvider.get(), dippedCardTrackerProvider.get(), cardReaderHubProvider.get());
  }

  public static PosCofDippedCardInfoProcessor_Factory create(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ReaderSessionIds> readerSessionIdsProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Clock> clockProvider,
      Provider<? extends EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<? extends CardReaderListeners> cardReaderListenersProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider) {
    // create takes the same providers in the same order as the constructor and adds nothing else.
    return new PosCofDippedCardInfoProcessor_Factory(activeCardReaderProvider, nameFetchInfoProvider, readerSessionIdsProvider, paymentCounterProvider, clockProvider, emvDipScreenHandlerProvider, cardReaderListenersProvider, nfcProcessorProvider, dippedCardTrackerProvider, cardReaderHubProvider);
  }

  public static PosCofDippedCardInfoProcessor newInstance(ActiveCardReader activeCardReader,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      ReaderSessionIds readerSessionIds,
      PaymentCounter paymentCounter,
      Clock clock,
      EmvDipScreenHandler emvDipScreenHandler,
      CardReaderListeners cardReaderListeners,
      NfcProcessor nfcProcessor,
      DippedCardTracker dippedCardTracker,
      CardReaderHub cardReaderHub) {
    // Builds from values already in hand, bypassing the providers; get() goes through here too, so
    // both paths construct the processor alike.
    return new PosCofDippedCardInfoProcessor(activeCardReader, nameFetchInfo, readerSessionIds, paymentCounter, clock, emvDipScreenHandler, cardReaderListeners, nfcProcessor, dippedCardTracker, cardReaderHub);
  }
}
