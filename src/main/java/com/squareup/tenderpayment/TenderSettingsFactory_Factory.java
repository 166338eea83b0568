/*
 * Builds TenderSettingsFactory from five providers: ApiTransactionState, a TenderSettingsManager,
 * CustomerManagementSettings, an InvoiceTenderSetting and the Transaction. Nothing is resolved
 * when this factory is constructed or made through create(). get() resolves each provider once and
 * passes the values to newInstance(), which calls TenderSettingsFactory's constructor in the same
 * order.
 */
package com.squareup.tenderpayment;

import com.squareup.api.ApiTransactionState;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.Transaction;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TenderSettingsFactory.
 */
public final class TenderSettingsFactory_Factory implements Factory<TenderSettingsFactory> {
  /**
   * Fields are numbered by constructor position, from arg0 for ApiTransactionState to arg4 for the
   * Transaction, and the numbering must stay in step across the fields, create() and
   * newInstance().
   */
  private final Provider<ApiTransactionState> arg0Provider;
  private final Provider<TenderSettingsManager> arg1Provider;
  private final Provider<CustomerManagementSettings> arg2Provider;
  private final Provider<InvoiceTenderSetting> arg3Provider;
  private final Provider<Transaction> arg4Provider;

  public TenderSettingsFactory_Factory(Provider<ApiTransactionState> arg0Provider,
      Provider<TenderSettingsManager> arg1Provider,
      Provider<CustomerManagementSettings> arg2Provider,
      Provider<InvoiceTenderSetting> arg3Provider,
      Provider<Transaction> arg4Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  @Override
  public TenderSettingsFactory get() {
    // The values are taken at get() time, so each TenderSettingsFactory keeps whichever instances
    // it was given when it was built.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get());
  }

  public static TenderSettingsFactory_Factory create(Provider<ApiTransactionState> arg0Provider,
      Provider<TenderSettingsManager> arg1Provider,
      Provider<CustomerManagementSettings> arg2Provider,
      Provider<InvoiceTenderSetting> arg3Provider,
      Provider<Transaction> arg4Provider) {
    return new TenderSettingsFactory_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  public static TenderSettingsFactory newInstance(ApiTransactionState arg0,
      TenderSettingsManager arg1,
      CustomerManagementSettings arg2,
      InvoiceTenderSetting arg3,
      Transaction arg4) {
    return new TenderSettingsFactory(arg0, arg1, arg2, arg3, arg4);
  }
}
