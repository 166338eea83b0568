/*
 * Builds GiftCardSelectPresenter from four providers, for settings, transaction, device and tender
 * scope runner. get() calls each provider once per presenter and passes the results, in
 * constructor order, to newInstance. Whether a presenter shares these objects with other code
 * depends on how each provider is bound.
 */
package com.squareup.ui.tender;

import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.util.Device;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new GiftCardSelectPresenter.
 */
public final class GiftCardSelectPresenter_Factory implements Factory<GiftCardSelectPresenter> {
  /**
   * The wildcard bounds let providers of subtypes be passed in.
   */
  private final Provider<? extends AccountStatusSettings> settingsProvider;
  private final Provider<? extends Transaction> transactionProvider;
  private final Provider<? extends Device> deviceProvider;
  private final Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider;

  /**
   * Stores the providers without calling them; nothing resolves until get().
   */
  public GiftCardSelectPresenter_Factory(Provider<? extends AccountStatusSettings> settingsProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends Device> deviceProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    this.settingsProvider = settingsProvider;
    this.transactionProvider = transactionProvider;
    this.deviceProvider = deviceProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public GiftCardSelectPresenter get() {
    return newInstance(settingsProvider.get(), transactionProvider.get(), deviceProvider.get(), tenderScopeRunnerProvider.get());
  }

  /**
   * Gives the same result as the constructor.
   */
  public static GiftCardSelectPresenter_Factory create(Provider<? extends AccountStatusSettings> settingsProvider,
      Provider<? extends Transaction> transactionProvider,
      Provider<? extends Device> deviceProvider,
      Provider<? extends TenderScopeRunner> tenderScopeRunnerProvider) {
    return new GiftCardSelectPresenter_Factory(settingsProvider, transactionProvider, deviceProvider, tenderScopeRunnerProvider);
  }

  /**
   * Arguments are positional and must follow the Kotlin constructor's order: settings,
   * transaction, device, tenderScopeRunner.
   */
  public static GiftCardSelectPresenter newInstance(AccountStatusSettings settings,
      Transaction transaction,
      Device device,
      TenderScopeRunner tenderScopeRunner) {
    return new GiftCardSelectPresenter(settings, transaction, device, tenderScopeRunner);
  }
}
