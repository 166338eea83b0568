/*
 * Builds PostReceiptOperations for Dagger from six providers, one per constructor parameter.
 * create() wraps the providers in a factory. get() pulls a fresh value from each provider and
 * passes them through newInstance(), the only place the constructor is called. The argument order
 * in newInstance() must match the Kotlin constructor: transaction, analytics, tutorial core, ad
 * analytics, account settings, experiments client.
 */
package com.squareup.payment;

import com.squareup.adanalytics.AdAnalytics;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.experiments.ExperimentsClient;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tutorialv2.TutorialCore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PostReceiptOperations.
 */
public final class PostReceiptOperations_Factory implements Factory<PostReceiptOperations> {
  /**
   * Providers are kept rather than their values, so each get() asks them again. Whether that
   * yields a shared object depends on each binding's scope.
   */
  private final Provider<Transaction> transactionProvider;
  private final Provider<EventStreamAnalytics> analyticsProvider;
  private final Provider<TutorialCore> tutorialCoreProvider;
  private final Provider<AdAnalytics> adAnalyticsProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<ExperimentsClient> experimentsClientProvider;

  public PostReceiptOperations_Factory(Provider<Transaction> transactionProvider,
      Provider<EventStreamAnalytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.transactionProvider = transactionProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.settingsProvider = settingsProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public PostReceiptOperations get() {
    // Each provider is called once per get(), in constructor order. A provider that throws aborts
    // the build, and no PostReceiptOperations is made.
    return newInstance(transactionProvider.get(), analyticsProvider.get(), tutorialCoreProvider.get(), adAnalyticsProvider.get(), settingsProvider.get(), experimentsClientProvider.get());
  }

  public static PostReceiptOperations_Factory create(Provider<Transaction> transactionProvider,
      Provider<EventStreamAnalytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new PostReceiptOperations_Factory(transactionProvider, analyticsProvider, tutorialCoreProvider, adAnalyticsProvider, settingsProvider, experimentsClientProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the object directly, without going
   * through the providers.
   */
  public static PostReceiptOperations newInstance(Transaction transaction,
      EventStreamAnalytics analytics,
      TutorialCore tutorialCore,
      AdAnalytics adAnalytics,
      AccountStatusSettings settings,
      ExperimentsClient experimentsClient) {
    return new PostReceiptOperations(transaction, analytics, tutorialCore, adAnalytics, settings, experimentsClient);
  }
}
