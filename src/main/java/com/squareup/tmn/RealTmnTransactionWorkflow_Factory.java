/*
 * Builds RealTmnTransactionWorkflow for Dagger from eleven providers: the three FeliCa timeout
 * services, the card reader helper, the audio player, the reader event helper, the analytics
 * logger, the miryo delayer, the timings, a scheduler and the feature flags. The constructor only
 * keeps the providers, and nothing is resolved until get(). get() asks each provider once and
 * passes the results to newInstance. create() is the static way to build this factory, and
 * newInstance() builds the workflow straight from instances already in hand.
 */
package com.squareup.tmn;

import com.squareup.cardreader.felica.FelicaLongTimeoutService;
import com.squareup.cardreader.felica.FelicaMediumTimeoutService;
import com.squareup.cardreader.felica.FelicaShortTimeoutService;
import com.squareup.settings.server.Features;
import com.squareup.tmn.audio.TmnAudioPlayer;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RealTmnTransactionWorkflow_Factory implements Factory<RealTmnTransactionWorkflow> {
  /**
   * There is one provider per constructor parameter of the workflow, kept so that each get()
   * resolves them again.
   */
  private final Provider<FelicaShortTimeoutService> felicaShortTimeoutServiceProvider;

  private final Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider;

  private final Provider<FelicaLongTimeoutService> felicaLongTimeoutServiceProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<TmnAudioPlayer> tmnAudioPlayerProvider;

  private final Provider<TmnObservablesHelper> tmnObservablesHelperProvider;

  private final Provider<EmoneyAnalyticsLogger> analyticsProvider;

  private final Provider<MiryoWorkerDelayer> miryoWorkerDelayerProvider;

  private final Provider<TmnTimings> timingsProvider;

  /**
   * No qualifier appears on this parameter, so the workflow receives the graph's binding for an
   * unqualified Scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Only stores the providers. Calling get() on them here would build the dependencies once for
   * every workflow, not once per get().
   */
  public RealTmnTransactionWorkflow_Factory(Provider<FelicaShortTimeoutService> felicaShortTimeoutServiceProvider, Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider, Provider<FelicaLongTimeoutService> felicaLongTimeoutServiceProvider, Provider<CardReaderHelper> cardReaderHelperProvider, Provider<TmnAudioPlayer> tmnAudioPlayerProvider, Provider<TmnObservablesHelper> tmnObservablesHelperProvider, Provider<EmoneyAnalyticsLogger> analyticsProvider, Provider<MiryoWorkerDelayer> miryoWorkerDelayerProvider, Provider<TmnTimings> timingsProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Features> featuresProvider) {
    this.felicaShortTimeoutServiceProvider = felicaShortTimeoutServiceProvider;
    this.felicaMediumTimeoutServiceProvider = felicaMediumTimeoutServiceProvider;
    this.felicaLongTimeoutServiceProvider = felicaLongTimeoutServiceProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.tmnAudioPlayerProvider = tmnAudioPlayerProvider;
    this.tmnObservablesHelperProvider = tmnObservablesHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.miryoWorkerDelayerProvider = miryoWorkerDelayerProvider;
    this.timingsProvider = timingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealTmnTransactionWorkflow get() {
    // Each provider is asked on every call, in parameter order. A scoped provider hands back its
    // shared instance and an unscoped one hands back a fresh one, but the workflow itself is
    // always new.
    return newInstance(felicaShortTimeoutServiceProvider.get(), felicaMediumTimeoutServiceProvider.get(), felicaLongTimeoutServiceProvider.get(), cardReaderHelperProvider.get(), tmnAudioPlayerProvider.get(), tmnObservablesHelperProvider.get(), analyticsProvider.get(), miryoWorkerDelayerProvider.get(), timingsProvider.get(), mainSchedulerProvider.get(), featuresProvider.get());
  }

  /**
   * Static entry point that takes the same providers as the constructor, in the same order.
   */
  public static RealTmnTransactionWorkflow_Factory create(Provider<FelicaShortTimeoutService> felicaShortTimeoutServiceProvider, Provider<FelicaMediumTimeoutService> felicaMediumTimeoutServiceProvider, Provider<FelicaLongTimeoutService> felicaLongTimeoutServiceProvider, Provider<CardReaderHelper> cardReaderHelperProvider, Provider<TmnAudioPlayer> tmnAudioPlayerProvider, Provider<TmnObservablesHelper> tmnObservablesHelperProvider, Provider<EmoneyAnalyticsLogger> analyticsProvider, Provider<MiryoWorkerDelayer> miryoWorkerDelayerProvider, Provider<TmnTimings> timingsProvider, Provider<Scheduler> mainSchedulerProvider, Provider<Features> featuresProvider) {
    return new RealTmnTransactionWorkflow_Factory(felicaShortTimeoutServiceProvider, felicaMediumTimeoutServiceProvider, felicaLongTimeoutServiceProvider, cardReaderHelperProvider, tmnAudioPlayerProvider, tmnObservablesHelperProvider, analyticsProvider, miryoWorkerDelayerProvider, timingsProvider, mainSchedulerProvider, featuresProvider);
  }

  public static RealTmnTransactionWorkflow newInstance(FelicaShortTimeoutService felicaShortTimeoutService, FelicaMediumTimeoutService felicaMediumTimeoutService, FelicaLongTimeoutService felicaLongTimeoutService, CardReaderHelper cardReaderHelper, TmnAudioPlayer tmnAudioPlayer, TmnObservablesHelper tmnObservablesHelper, EmoneyAnalyticsLogger analytics, MiryoWorkerDelayer miryoWorkerDelayer, TmnTimings timings, Scheduler mainScheduler, Features features) {
    // Arguments reach the constructor by position, so this order must match
    // RealTmnTransactionWorkflow's parameter list. get() and any caller holding ready instances
    // both go through this one path.
    return new RealTmnTransactionWorkflow(felicaShortTimeoutService, felicaMediumTimeoutService, felicaLongTimeoutService, cardReaderHelper, tmnAudioPlayer, tmnObservablesHelper, analytics, miryoWorkerDelayer, timings, mainScheduler, features);
  }
}
