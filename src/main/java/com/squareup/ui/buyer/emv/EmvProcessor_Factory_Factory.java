/*
 * Builds EmvProcessor.Factory objects from nineteen Providers, one for each parameter of the
 * Kotlin Factory constructor. Nothing is fetched when the factory is built; get() asks each
 * provider once, in parameter order, and passes the values to newInstance. Several providers are
 * declared with "? extends", so a provider of a subtype, such as a specific HudToaster or
 * TenderStarter, is accepted and its value is passed on as the base type. The resulting Factory
 * later passes eight of these values into every EmvProcessor it creates.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.securetouch.SecureTouchFeature;
import com.squareup.settings.server.Features;
import com.squareup.sonicbranding.SonicBrandingAudioPlayer;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.tender.TenderStarter;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class EmvProcessor_Factory_Factory implements Factory<EmvProcessor.Factory> {
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;
  /**
   * Declared with "? extends", so a provider of any CardReaderHub subtype fits.
   */
  private final Provider<? extends CardReaderHub> cardReaderHubProvider;
  /**
   * Becomes the processor's reader. Its id decides which reader results are accepted, and server
   * answers go to it through processARPC.
   */
  private final Provider<CardReader> cardReaderProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  /**
   * The processor tells this monitor when a payment is approved or declined by its reader.
   */
  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;
  /**
   * The processor reads the bill payment from this for approvals and the payment's client id for
   * sounds.
   */
  private final Provider<Transaction> transactionProvider;
  /**
   * Used by the processor for the short card-error toast.
   */
  private final Provider<? extends HudToaster> hudToasterProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  /**
   * The registry the processor puts itself into on scope entry and removes itself from on exit.
   */
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  /**
   * Holds the smart card tender that card data and auth bytes are written onto.
   */
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<? extends TenderStarter> tenderStarterProvider;
  private final Provider<? extends EmvPaymentStarter> emvPaymentStarterProvider;
  /**
   * Reset by each processor when its scope ends.
   */
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider;
  private final Provider<SecureTouchFeature> secureTouchFeatureProvider;
  /**
   * Plays the sound for a reader's audio-visual request while a payment exists.
   */
  private final Provider<? extends SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider;
  private final Provider<? extends Features> featuresProvider;

  /**
   * Only stores the providers; a provider that would fail does so at get(), not here.
   */
  public EmvProcessor_Factory_Factory(Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<CardReader> cardReaderProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<Transaction> transactionProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<SecureTouchFeature> secureTouchFeatureProvider,
      Provider<? extends SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider,
      Provider<? extends Features> featuresProvider) {
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderProvider = cardReaderProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.emvSwipePassthroughEnablerProvider = emvSwipePassthroughEnablerProvider;
    this.transactionProvider = transactionProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.emvPaymentStarterProvider = emvPaymentStarterProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.secureTouchFeatureProvider = secureTouchFeatureProvider;
    this.sonicBrandingAudioPlayerProvider = sonicBrandingAudioPlayerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public EmvProcessor.Factory get() {
    // Each call fetches all nineteen values and builds a new Factory. The values are fixed inside
    // that Factory, so every processor it creates gets the same reader, registry and tender
    // objects.
    return newInstance(readerEventLoggerProvider.get(), cardReaderHubProvider.get(), cardReaderProvider.get(), activeCardReaderProvider.get(), cardReaderPowerMonitorProvider.get(), dippedCardTrackerProvider.get(), emvSwipePassthroughEnablerProvider.get(), transactionProvider.get(), hudToasterProvider.get(), mainSchedulerProvider.get(), cardReaderListenersProvider.get(), tenderInEditProvider.get(), tenderStarterProvider.get(), emvPaymentStarterProvider.get(), nameFetchInfoProvider.get(), buyerLocaleOverrideProvider.get(), secureTouchFeatureProvider.get(), sonicBrandingAudioPlayerProvider.get(), featuresProvider.get());
  }

  /**
   * Static equivalent of the constructor. Each call returns a new factory around the given
   * providers.
   */
  public static EmvProcessor_Factory_Factory create(Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<? extends CardReaderHub> cardReaderHubProvider,
      Provider<CardReader> cardReaderProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider,
      Provider<Transaction> transactionProvider,
      Provider<? extends HudToaster> hudToasterProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<? extends TenderStarter> tenderStarterProvider,
      Provider<? extends EmvPaymentStarter> emvPaymentStarterProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<SecureTouchFeature> secureTouchFeatureProvider,
      Provider<? extends SonicBrandingAudioPlayer> sonicBrandingAudioPlayerProvider,
      Provider<? extends Features> featuresProvider) {
    return new EmvProcessor_Factory_Factory(readerEventLoggerProvider, cardReaderHubProvider, cardReaderProvider, activeCardReaderProvider, cardReaderPowerMonitorProvider, dippedCardTrackerProvider, emvSwipePassthroughEnablerProvider, transactionProvider, hudToasterProvider, mainSchedulerProvider, cardReaderListenersProvider, tenderInEditProvider, tenderStarterProvider, emvPaymentStarterProvider, nameFetchInfoProvider, buyerLocaleOverrideProvider, secureTouchFeatureProvider, sonicBrandingAudioPlayerProvider, featuresProvider);
  }

  /**
   * Builds a Factory from values already in hand, in the same positional order as the Kotlin
   * constructor. Several parameters share no type, so a swap of those would not compile, but the
   * order must still follow the constructor.
   */
  public static EmvProcessor.Factory newInstance(ReaderEventLogger readerEventLogger,
      CardReaderHub cardReaderHub,
      CardReader cardReader,
      ActiveCardReader activeCardReader,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      DippedCardTracker dippedCardTracker,
      EmvSwipePassthroughEnabler emvSwipePassthroughEnabler,
      Transaction transaction,
      HudToaster hudToaster,
      Scheduler mainScheduler,
      CardReaderListeners cardReaderListeners,
      TenderInEdit tenderInEdit,
      TenderStarter tenderStarter,
      EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      BuyerLocaleOverride buyerLocaleOverride,
      SecureTouchFeature secureTouchFeature,
      SonicBrandingAudioPlayer sonicBrandingAudioPlayer,
      Features features) {
    return new EmvProcessor.Factory(readerEventLogger, cardReaderHub, cardReader, activeCardReader, cardReaderPowerMonitor, dippedCardTracker, emvSwipePassthroughEnabler, transaction, hudToaster, mainScheduler, cardReaderListeners, tenderInEdit, tenderStarter, emvPaymentStarter, nameFetchInfo, buyerLocaleOverride, secureTouchFeature, sonicBrandingAudioPlayer, features);
  }
}
