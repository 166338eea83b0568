/*
 * Builds RealReaderStateWorkflow from nine providers: the Transaction, Features, a
 * CardReaderOracle, ApiTransactionState, AccountStatusSettings, connectivity and offline mode
 * monitors, an NfcStateFactory and a MaybeX2SellerScreenRunner. The constructor and create() only
 * keep the providers, so nothing is resolved until get() runs. get() pulls one value from each
 * provider and passes them to newInstance(), which calls the workflow's constructor with the same
 * argument order.
 */
package com.squareup.tenderpayment;

import com.squareup.api.ApiTransactionState;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealReaderStateWorkflow.
 */
public final class RealReaderStateWorkflow_Factory implements Factory<RealReaderStateWorkflow> {
  /**
   * Fields are numbered arg0 to arg8 by constructor position, and the order must agree across the
   * fields, both constructors, create() and newInstance(). Because all nine types differ, a slip
   * in the order fails to compile rather than swapping two values.
   */
  private final Provider<Transaction> arg0Provider;
  private final Provider<Features> arg1Provider;
  private final Provider<CardReaderOracle> arg2Provider;
  private final Provider<ApiTransactionState> arg3Provider;
  private final Provider<AccountStatusSettings> arg4Provider;
  private final Provider<ConnectivityMonitor> arg5Provider;
  private final Provider<OfflineModeMonitor> arg6Provider;
  /**
   * NfcStateFactory is the one dependency taken from this same package.
   */
  private final Provider<NfcStateFactory> arg7Provider;
  private final Provider<MaybeX2SellerScreenRunner> arg8Provider;

  public RealReaderStateWorkflow_Factory(Provider<Transaction> arg0Provider,
      Provider<Features> arg1Provider,
      Provider<CardReaderOracle> arg2Provider,
      Provider<ApiTransactionState> arg3Provider,
      Provider<AccountStatusSettings> arg4Provider,
      Provider<ConnectivityMonitor> arg5Provider,
      Provider<OfflineModeMonitor> arg6Provider,
      Provider<NfcStateFactory> arg7Provider,
      Provider<MaybeX2SellerScreenRunner> arg8Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
  }

  @Override
  public RealReaderStateWorkflow get() {
    // Each get() resolves every provider again, so each call builds a new workflow from whatever
    // instances the providers return at that moment.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(), arg8Provider.get());
  }

  public static RealReaderStateWorkflow_Factory create(Provider<Transaction> arg0Provider,
      Provider<Features> arg1Provider,
      Provider<CardReaderOracle> arg2Provider,
      Provider<ApiTransactionState> arg3Provider,
      Provider<AccountStatusSettings> arg4Provider,
      Provider<ConnectivityMonitor> arg5Provider,
      Provider<OfflineModeMonitor> arg6Provider,
      Provider<NfcStateFactory> arg7Provider,
      Provider<MaybeX2SellerScreenRunner> arg8Provider) {
    return new RealReaderStateWorkflow_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider);
  }

  public static RealReaderStateWorkflow newInstance(Transaction arg0,
      Features arg1,
      CardReaderOracle arg2,
      ApiTransactionState arg3,
      AccountStatusSettings arg4,
      ConnectivityMonitor arg5,
      OfflineModeMonitor arg6,
      NfcStateFactory arg7,
      MaybeX2SellerScreenRunner arg8) {
    return new RealReaderStateWorkflow(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
  }
}
