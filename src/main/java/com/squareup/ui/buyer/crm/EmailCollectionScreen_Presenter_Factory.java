/*
 * Keeps nine providers and builds one EmailCollectionScreen.Presenter per get(). It reads every
 * provider once, in the order of the presenter constructor's parameters, and passes the values to
 * newInstance(), the only call site of that constructor. create() is a static form of the
 * constructor and, like it, just stores the providers.
 */
package com.squareup.ui.buyer.crm;

import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger;
import com.squareup.payment.Transaction;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class EmailCollectionScreen_Presenter_Factory implements Factory<EmailCollectionScreen.Presenter> {
  /**
   * Provider fields in constructor-parameter order; each one is read only inside get().
   */
  private final Provider<EventStreamAnalytics> analyticsProvider;
  private final Provider<BuyerScopeRunner> runnerProvider;
  private final Provider<RealCheckoutInformationEventLogger> checkoutLoggerProvider;
  private final Provider<Res> resProvider;
  private final Provider<RetrofitQueue> tasksProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;
  private final Provider<TopScreenChecker> topScreenCheckerProvider;

  public EmailCollectionScreen_Presenter_Factory(Provider<EventStreamAnalytics> analyticsProvider,
      Provider<BuyerScopeRunner> runnerProvider,
      Provider<RealCheckoutInformationEventLogger> checkoutLoggerProvider,
      Provider<Res> resProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<Transaction> transactionProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.runnerProvider = runnerProvider;
    this.checkoutLoggerProvider = checkoutLoggerProvider;
    this.resProvider = resProvider;
    this.tasksProvider = tasksProvider;
    this.transactionProvider = transactionProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.topScreenCheckerProvider = topScreenCheckerProvider;
  }

  @Override
  public EmailCollectionScreen.Presenter get() {
    // Every call reads all nine providers, analytics included, and returns a fresh presenter whose
    // thanks latch starts out null. A provider that throws stops the build.
    return newInstance(analyticsProvider.get(), runnerProvider.get(), checkoutLoggerProvider.get(), resProvider.get(), tasksProvider.get(), transactionProvider.get(), mainSchedulerProvider.get(), threadEnforcerProvider.get(), topScreenCheckerProvider.get());
  }

  /**
   * Static twin of the constructor; it adds no caching or checks.
   */
  public static EmailCollectionScreen_Presenter_Factory create(Provider<EventStreamAnalytics> analyticsProvider,
      Provider<BuyerScopeRunner> runnerProvider,
      Provider<RealCheckoutInformationEventLogger> checkoutLoggerProvider,
      Provider<Res> resProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<Transaction> transactionProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider) {
    return new EmailCollectionScreen_Presenter_Factory(analyticsProvider, runnerProvider, checkoutLoggerProvider, resProvider, tasksProvider, transactionProvider, mainSchedulerProvider, threadEnforcerProvider, topScreenCheckerProvider);
  }

  public static EmailCollectionScreen.Presenter newInstance(EventStreamAnalytics analytics,
      BuyerScopeRunner runner,
      RealCheckoutInformationEventLogger checkoutLogger,
      Res res,
      RetrofitQueue tasks,
      Transaction transaction,
      Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer,
      TopScreenChecker topScreenChecker) {
    return new EmailCollectionScreen.Presenter(analytics, runner, checkoutLogger, res, tasks, transaction, mainScheduler, threadEnforcer, topScreenChecker);
  }
}
