/*
 * Builds RealEmoneyTenderOptionFactory for Dagger from seven providers, arg0Provider through
 * arg6Provider, in the order the constructor takes them. The constructor and create() only store
 * them. Each get() reads six of them at once and wraps arg1Provider, the tender payment result
 * handler, in a Lazy. newInstance takes ready values and passes them to the constructor in the
 * same order.
 */
package com.squareup.checkoutflow.emoney;

import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.TenderPaymentResultHandler;
import com.squareup.util.Res;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmoneyTenderOptionFactory.
 */
public final class RealEmoneyTenderOptionFactory_Factory implements Factory<RealEmoneyTenderOptionFactory> {
  private final Provider<Res> arg0Provider;
  /**
   * Kept as a provider because get() turns it into a Lazy instead of fetching the handler right
   * away.
   */
  private final Provider<TenderPaymentResultHandler> arg1Provider;
  private final Provider<EmoneyWorkflow> arg2Provider;
  private final Provider<CardReaderHub> arg3Provider;
  private final Provider<CardReaderHubUtils> arg4Provider;
  private final Provider<AccountStatusSettings> arg5Provider;
  private final Provider<Features> arg6Provider;

  public RealEmoneyTenderOptionFactory_Factory(Provider<Res> arg0Provider,
      Provider<TenderPaymentResultHandler> arg1Provider,
      Provider<EmoneyWorkflow> arg2Provider,
      Provider<CardReaderHub> arg3Provider,
      Provider<CardReaderHubUtils> arg4Provider,
      Provider<AccountStatusSettings> arg5Provider,
      Provider<Features> arg6Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
  }

  @Override
  public RealEmoneyTenderOptionFactory get() {
    // The arguments keep their index order, from arg0 first to arg6 last. DoubleCheck.lazy puts
    // off reading arg1Provider until the first get() on the Lazy, then keeps that one handler.
    return newInstance(arg0Provider.get(), DoubleCheck.lazy(arg1Provider), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get());
  }

  public static RealEmoneyTenderOptionFactory_Factory create(Provider<Res> arg0Provider,
      Provider<TenderPaymentResultHandler> arg1Provider,
      Provider<EmoneyWorkflow> arg2Provider,
      Provider<CardReaderHub> arg3Provider,
      Provider<CardReaderHubUtils> arg4Provider,
      Provider<AccountStatusSettings> arg5Provider,
      Provider<Features> arg6Provider) {
    return new RealEmoneyTenderOptionFactory_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider);
  }

  public static RealEmoneyTenderOptionFactory newInstance(Res arg0,
      Lazy<TenderPaymentResultHandler> arg1,
      EmoneyWorkflow arg2,
      CardReaderHub arg3,
      CardReaderHubUtils arg4,
      AccountStatusSettings arg5,
      Features arg6) {
    // Each argument goes to the constructor parameter at the same place. Since every type differs,
    // reordering them would fail to compile.
    return new RealEmoneyTenderOptionFactory(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }
}
