/*
 * A Dagger factory for the issue receipt runner. It holds one provider for each of the runner's
 * thirteen constructor parameters, and on each get it asks every provider for a value and passes
 * them to a new runner. The constructor, create, newInstance and get all list the parameters in
 * the same order, so a change to the runner's parameters must be carried through the fields, the
 * constructor and both static methods.
 */
package com.squareup.ui.activity;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receipt.ReceiptAnalytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new IssueReceiptScreenRunner.
 */
public final class IssueReceiptScreenRunner_Factory implements Factory<IssueReceiptScreenRunner> {
  /**
   * Four providers are typed with ? extends: Features, MerchantCountryCodeProvider,
   * PrinterStations and BuyerLocaleOverride. This lets a binding of a subtype be supplied, while
   * get still yields the declared type the runner's constructor takes.
   */
  private final Provider<? extends Features> featuresProvider;
  private final Provider<BillHistoryFlow> billHistoryFlowProvider;
  private final Provider<ReceiptAnalytics> receiptAnalyticsProvider;
  private final Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider;
  /**
   * The runner's Main and Tasks qualifiers are not repeated on these fields. Which scheduler,
   * enforcer and queue arrive depends only on which providers are passed in.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<RetrofitQueue> tasksProvider;
  private final Provider<? extends PrinterStations> printerStationsProvider;
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<Res> resProvider;
  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;
  private final Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public IssueReceiptScreenRunner_Factory(Provider<? extends Features> featuresProvider,
      Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<ReceiptAnalytics> receiptAnalyticsProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    // The constructor only stores the providers and calls none of them, so building the factory
    // creates no dependency.
    this.featuresProvider = featuresProvider;
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.receiptAnalyticsProvider = receiptAnalyticsProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.settingsProvider = settingsProvider;
    this.tasksProvider = tasksProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.resProvider = resProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public IssueReceiptScreenRunner get() {
    // Each call asks all thirteen providers and builds a new runner; this factory caches nothing
    // between calls.
    return newInstance(featuresProvider.get(), billHistoryFlowProvider.get(), receiptAnalyticsProvider.get(), countryCodeProviderProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get(), settingsProvider.get(), tasksProvider.get(), printerStationsProvider.get(), orderPrintingDispatcherProvider.get(), resProvider.get(), phoneNumberHelperProvider.get(), buyerLocaleOverrideProvider.get());
  }

  public static IssueReceiptScreenRunner_Factory create(Provider<? extends Features> featuresProvider,
      Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<ReceiptAnalytics> receiptAnalyticsProvider,
      Provider<? extends MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<RetrofitQueue> tasksProvider,
      Provider<? extends PrinterStations> printerStationsProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<Res> resProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    // Makes a new factory on each call, since it must hold this call's providers, unlike the
    // stateless factory that shares one instance.
    return new IssueReceiptScreenRunner_Factory(featuresProvider, billHistoryFlowProvider, receiptAnalyticsProvider, countryCodeProviderProvider, mainSchedulerProvider, mainThreadEnforcerProvider, settingsProvider, tasksProvider, printerStationsProvider, orderPrintingDispatcherProvider, resProvider, phoneNumberHelperProvider, buyerLocaleOverrideProvider);
  }

  public static IssueReceiptScreenRunner newInstance(Features features,
      BillHistoryFlow billHistoryFlow,
      ReceiptAnalytics receiptAnalytics,
      MerchantCountryCodeProvider countryCodeProvider,
      Scheduler mainScheduler,
      ThreadEnforcer mainThreadEnforcer,
      AccountStatusSettings settings,
      RetrofitQueue tasks,
      PrinterStations printerStations,
      OrderPrintingDispatcher orderPrintingDispatcher,
      Res res,
      PhoneNumberHelper phoneNumberHelper,
      BuyerLocaleOverride buyerLocaleOverride) {
    // Passes the values to the runner's constructor in the same order, for callers that already
    // hold every dependency; get delegates here after asking its providers.
    return new IssueReceiptScreenRunner(features, billHistoryFlow, receiptAnalytics, countryCodeProvider, mainScheduler, mainThreadEnforcer, settings, tasks, printerStations, orderPrintingDispatcher, res, phoneNumberHelper, buyerLocaleOverride);
  }
}
