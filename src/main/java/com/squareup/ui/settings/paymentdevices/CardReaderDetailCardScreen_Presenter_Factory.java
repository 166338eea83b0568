/*
 * Supplies the reader-detail Presenter to Dagger. Ten providers are stored, and each get() pulls
 * one value from each of them and passes the values, in the presenter constructor's order, to
 * newInstance(). Nothing is provided before get(), so wiring the factory builds none of the reader
 * services.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.RealCardReaderHub;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.log.ReaderEventLogger;
import com.squareup.util.Res;
import com.squareup.util.RxWatchdog;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class CardReaderDetailCardScreen_Presenter_Factory implements Factory<CardReaderDetailCardScreen.Presenter> {
  /**
   * One provider per presenter constructor parameter, in order, since values are passed by
   * position through get() and newInstance().
   */
  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;
  private final Provider<Cardreaders> cardreadersProvider;
  private final Provider<RealCardReaderHub> cardReaderHubProvider;
  /**
   * The oracle's stream of reader states drives the screen: a state matching the screen's address
   * is shown, and a missing one sends the screen back.
   */
  private final Provider<RealCardReaderOracle> cardReaderOracleProvider;
  private final Provider<Res> resProvider;
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;
  private final Provider<DetailDelegate> detailDelegateProvider;
  /**
   * Forgets a saved reader that has no live reader info; a reader with live info is forgotten
   * through Cardreaders instead.
   */
  private final Provider<StoredCardReaders> storedCardReadersProvider;
  /**
   * The presenter goes back on this Flow when its reader disappears, when the forget watchdog
   * times out, or when back is tapped.
   */
  private final Provider<Flow> flowProvider;
  /**
   * The watchdog is parameterized by ReaderState, the address-and-state pair the presenter
   * restarts it with after a forget, for up to the screen's forget timeout.
   */
  private final Provider<RxWatchdog<ReaderState>> forgetWatchdogProvider;

  public CardReaderDetailCardScreen_Presenter_Factory(Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<RealCardReaderHub> cardReaderHubProvider,
      Provider<RealCardReaderOracle> cardReaderOracleProvider,
      Provider<Res> resProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<DetailDelegate> detailDelegateProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Flow> flowProvider,
      Provider<RxWatchdog<ReaderState>> forgetWatchdogProvider) {
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.resProvider = resProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
    this.detailDelegateProvider = detailDelegateProvider;
    this.storedCardReadersProvider = storedCardReadersProvider;
    this.flowProvider = flowProvider;
    this.forgetWatchdogProvider = forgetWatchdogProvider;
  }

  /**
   * Makes a new presenter from the current provider values on every call.
   */
  @Override
  public CardReaderDetailCardScreen.Presenter get() {
    return newInstance(apiReaderSettingsControllerProvider.get(), cardreadersProvider.get(), cardReaderHubProvider.get(), cardReaderOracleProvider.get(), resProvider.get(), readerEventLoggerProvider.get(), detailDelegateProvider.get(), storedCardReadersProvider.get(), flowProvider.get(), forgetWatchdogProvider.get());
  }

  /**
   * Returns a new factory holding the given providers.
   */
  public static CardReaderDetailCardScreen_Presenter_Factory create(Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<RealCardReaderHub> cardReaderHubProvider,
      Provider<RealCardReaderOracle> cardReaderOracleProvider,
      Provider<Res> resProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider,
      Provider<DetailDelegate> detailDelegateProvider,
      Provider<StoredCardReaders> storedCardReadersProvider,
      Provider<Flow> flowProvider,
      Provider<RxWatchdog<ReaderState>> forgetWatchdogProvider) {
    return new CardReaderDetailCardScreen_Presenter_Factory(apiReaderSettingsControllerProvider, cardreadersProvider, cardReaderHubProvider, cardReaderOracleProvider, resProvider, readerEventLoggerProvider, detailDelegateProvider, storedCardReadersProvider, flowProvider, forgetWatchdogProvider);
  }

  /**
   * Builds the presenter from ready values. Kotlin's non-null checks on the public constructor
   * reject a null for any of these parameters.
   */
  public static CardReaderDetailCardScreen.Presenter newInstance(ApiReaderSettingsController apiReaderSettingsController,
      Cardreaders cardreaders,
      RealCardReaderHub cardReaderHub,
      RealCardReaderOracle cardReaderOracle,
      Res res,
      ReaderEventLogger readerEventLogger,
      DetailDelegate detailDelegate,
      StoredCardReaders storedCardReaders,
      Flow flow,
      RxWatchdog<ReaderState> forgetWatchdog) {
    return new CardReaderDetailCardScreen.Presenter(apiReaderSettingsController, cardreaders, cardReaderHub, cardReaderOracle, res, readerEventLogger, detailDelegate, storedCardReaders, flow, forgetWatchdog);
  }
}
