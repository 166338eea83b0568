package com.squareup.ui.buyer.receiptlegacy;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.crm.settings.emailcollection.EmailCollectionSettings;
import com.squareup.payment.Transaction;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new ReceiptEmailCollectionHelper from what the providers return at that time.
 */
public final class ReceiptEmailCollectionHelper_Factory implements Factory<ReceiptEmailCollectionHelper> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;
  private final Provider<EmailCollectionSettings> emailCollectionSettingsProvider;
  private final Provider<RolodexServiceHelper> rolodexServiceHelperProvider;
  private final Provider<Main private val mainScheduler: Scheduler> Provider;
  private final Provider<Main private val mainThreadEnforcer: ThreadEnforcer> Provider;

  public ReceiptEmailCollectionHelper_Factory(Provider<Transaction> transactionProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<EmailCollectionSettings> emailCollectionSettingsProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<Main private val mainScheduler: Scheduler> Provider,
      Provider<Main private val mainThreadEnforcer: ThreadEnforcer> Provider) {
    this.transactionProvider = transactionProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.emailCollectionSettingsProvider = emailCollectionSettingsProvider;
    this.rolodexServiceHelperProvider = rolodexServiceHelperProvider;
    this.Provider = Provider;
    this.Provider = Provider;
  }

  @Override
  public ReceiptEmailCollectionHelper get() {
    return newInstance(transactionProvider.get(), skipReceiptScreenSettingsProvider.get(), emailCollectionSettingsProvider.get(), rolodexServiceHelperProvider.get(), Provider.get(), Provider.get());
  }

  public static ReceiptEmailCollectionHelper_Factory create(Provider<Transaction> transactionProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<EmailCollectionSettings> emailCollectionSettingsProvider,
      Provider<RolodexServiceHelper> rolodexServiceHelperProvider,
      Provider<Main private val mainScheduler: Scheduler> Provider,
      Provider<Main private val mainThreadEnforcer: ThreadEnforcer> Provider) {
    return new ReceiptEmailCollectionHelper_Factory(transactionProvider, skipReceiptScreenSettingsProvider, emailCollectionSettingsProvider, rolodexServiceHelperProvider, Provider, Provider);
  }

  public static ReceiptEmailCollectionHelper newInstance(Transaction transaction,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      EmailCollectionSettings emailCollectionSettings,
      RolodexServiceHelper rolodexServiceHelper,
      Main private val mainScheduler: Scheduler ,
      Main private val mainThreadEnforcer: ThreadEnforcer ) {
    return new ReceiptEmailCollectionHelper(transaction, skipReceiptScreenSettings, emailCollectionSettings, rolodexServiceHelper, , );
  }
}
