/*
 * Builds ReceiptEmailCollectionHelper instances for Dagger from six providers. The constructor and
 * create() only store the providers, and none is asked for a value until get(). get() then pulls
 * one value from each provider in turn and hands them to newInstance, which calls the helper's
 * constructor. Whether two helpers share a transaction, scheduler or other dependency depends on
 * how each provider is scoped, not on anything held here.
 */
package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings;
import com.squareup.payment.Transaction;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ReceiptEmailCollectionHelper.
 */
public final class ReceiptEmailCollectionHelper_Factory implements Factory<ReceiptEmailCollectionHelper> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;
  private final Provider<EmailCollectionSettings> emailCollectionSettingsProvider;
  private final Provider<RolodexServiceHelper> rolodexServiceHelperProvider;
  /**
   * The scheduler and the thread enforcer are typed only as Scheduler and ThreadEnforcer, so their
   * main-thread meaning comes from the field names and from the bindings that fill these
   * providers.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public ReceiptEmailCollectionHelper_Factory(Provider<Transaction> transactionProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<EmailCollectionSettings> emailCollectionSettingsProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.transactionProvider = transactionProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.emailCollectionSettingsProvider = emailCollectionSettingsProvider;
    this.rolodexServiceHelperProvider = rolodexServiceHelperProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public ReceiptEmailCollectionHelper get() {
    // Values are read in the helper's constructor order. If a provider throws, get() stops before
    // any helper is built, and the providers after it are not called.
    return newInstance(transactionProvider.get(), skipReceiptScreenSettingsProvider.get(), emailCollectionSettingsProvider.get(), rolodexServiceHelperProvider.get(), mainSchedulerProvider.get(), mainThreadEnforcerProvider.get());
  }

  /**
   * Only wraps the providers, without calling any of them, so a dependency that cannot be built
   * shows up at the first get() rather than here.
   */
  public static ReceiptEmailCollectionHelper_Factory create(Provider<Transaction> transactionProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<EmailCollectionSettings> emailCollectionSettingsProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new ReceiptEmailCollectionHelper_Factory(transactionProvider, skipReceiptScreenSettingsProvider, emailCollectionSettingsProvider, rolodexServiceHelperProvider, mainSchedulerProvider, mainThreadEnforcerProvider);
  }

  /**
   * Lets code that already holds the six values build a helper without going through providers.
   * All six parameter types differ, so a reordered call fails to compile rather than passing a
   * value to the wrong parameter.
   */
  public static ReceiptEmailCollectionHelper newInstance(Transaction transaction,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      EmailCollectionSettings emailCollectionSettings,
      RolodexServiceHelper rolodexServiceHelper,
      Scheduler mainScheduler,
      ThreadEnforcer mainThreadEnforcer) {
    return new ReceiptEmailCollectionHelper(transaction, skipReceiptScreenSettings, emailCollectionSettings, rolodexServiceHelper, mainScheduler, mainThreadEnforcer);
  }
}
