/*
 * Builds ReaderHudManager from ten providers. get() fetches every value at once, with none wrapped
 * as Lazy, and passes them in constructor order to newInstance, which calls the manager's
 * constructor. The factory stores only providers, so it can exist before these dependencies do,
 * but all of them must resolve when get() runs.
 */
package com.squareup.cardreader.dipper;

import android.app.Application;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReaderHudManager.
 */
public final class ReaderHudManager_Factory implements Factory<ReaderHudManager> {
  /**
   * Android's Application, the process-wide context, rather than an activity.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<CardReaderHub> cardReaderHubProvider;
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<PaymentCounter> paymentCounterProvider;
  /**
   * Asking this provider yields a ReaderBatteryStatusHandler during the manager's construction;
   * ReaderBatteryStatusHandler_Factory builds that handler with its Flow left unfetched until
   * first use.
   */
  private final Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider;
  /**
   * This is com.squareup.log.ReaderEventLogger, a different type from the
   * com.squareup.cardreader.ReaderEventLogger that DipperEventHandler takes; the two cannot be
   * swapped in the wiring.
   */
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<Res> resProvider;
  private final Provider<StoredCardReaders> storedCardReadersProvider;
  private final Provider<Cardreaders> cardreadersProvider;

  /**
   * Unlike the three same-typed Preference providers of DipperEventHandler_Factory, each parameter
   * here has its own declared type.
   */
  public ReaderHudManager_Factory(Provider<Application> applicationProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<Features> featuresProvider,
      Provider<Res> resProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Cardreaders> cardreadersProvider) {
    this.applicationProvider = applicationProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.readerBatteryStatusHandlerProvider = readerBatteryStatusHandlerProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.cardreadersProvider = cardreadersProvider;
  }

  @Override
  public ReaderHudManager get() {
    // The providers are asked left to right. An exception from one leaves the rest unasked, and no
    // manager is returned.
    return newInstance(applicationProvider.get(), cardReaderHubProvider.get(), hudToasterProvider.get(), paymentCounterProvider.get(), readerBatteryStatusHandlerProvider.get(), readerEventLoggerProvider.get(), featuresProvider.get(), resProvider.get(), storedCardReadersProvider.get(), cardreadersProvider.get());
  }

  public static ReaderHudManager_Factory create(Provider<Application> applicationProvider,
      Provider<CardReaderHub> cardReaderHubProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<ReaderBatteryStatusHandler> readerBatteryStatusHandlerProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<Features> featuresProvider,
      Provider<Res> resProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Cardreaders> cardreadersProvider) {
    return new ReaderHudManager_Factory(applicationProvider, cardReaderHubProvider, hudToasterProvider, paymentCounterProvider, readerBatteryStatusHandlerProvider, readerEventLoggerProvider, featuresProvider, resProvider, storedCardReadersProvider, cardreadersProvider);
  }

  /**
   * Direct construction path: callers supply all ten values themselves, with no providers
   * involved.
   */
  public static ReaderHudManager newInstance(Application application,
      CardReaderHub cardReaderHub,
      HudToaster hudToaster,
      PaymentCounter paymentCounter,
      ReaderBatteryStatusHandler readerBatteryStatusHandler,
      ReaderEventLogger readerEventLogger,
      Features features,
      Res res,
      StoredCardReaders storedCardReaders,
      Cardreaders cardreaders) {
    return new ReaderHudManager(application, cardReaderHub, hudToaster, paymentCounter, readerBatteryStatusHandler, readerEventLogger, features, res, storedCardReaders, cardreaders);
  }
}
