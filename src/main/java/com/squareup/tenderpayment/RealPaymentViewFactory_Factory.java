/*
 * Assembles RealPaymentViewFactory from ten providers: view factories for select payment method,
 * solo seller cash received, separate tender, select tender, blocked by buyer-facing display, pay
 * cash, pay other, order payment and buyer terminal checkout, plus a Set of PosViewBuilder. The
 * fields keep these providers under positional names, arg0Provider to arg9Provider, matching the
 * parameter order of RealPaymentViewFactory's constructor. get() resolves all ten and hands them
 * to newInstance(). create() is the static entry point for callers holding providers, and
 * newInstance() for callers holding resolved values.
 */
package com.squareup.tenderpayment;

import com.squareup.buyerterminalcheckout.BuyerTerminalCheckoutViewFactory;
import com.squareup.checkoutflow.BlockedByBuyerFacingDisplayViewFactory;
import com.squareup.checkoutflow.core.cash.PayCashViewFactory;
import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewFactory;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodViewFactory;
import com.squareup.checkoutflow.payother.PayOtherViewFactory;
import com.squareup.checkoutflow.selecttender.SelectTenderViewFactory;
import com.squareup.checkoutflow.separatetender.SeparateTenderViewFactory;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedViewFactory;
import com.squareup.workflow.pos.PosViewBuilder;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPaymentViewFactory.
 */
public final class RealPaymentViewFactory_Factory implements Factory<RealPaymentViewFactory> {
  /**
   * The argN number is the only link between a field and its constructor slot: arg0 is the select
   * payment method factory and arg9 the buyer terminal checkout factory. Adding or reordering a
   * dependency means renumbering every field, parameter and call below in step.
   */
  private final Provider<SelectPaymentMethodViewFactory> arg0Provider;
  private final Provider<SoloSellerCashReceivedViewFactory> arg1Provider;
  private final Provider<SeparateTenderViewFactory> arg2Provider;
  /**
   * arg3Provider yields a whole Set of PosViewBuilder rather than one object, so its contents come
   * from whatever the graph contributes to that set, and it may be empty.
   */
  private final Provider<Set<PosViewBuilder>> arg3Provider;
  private final Provider<SelectTenderViewFactory> arg4Provider;
  private final Provider<BlockedByBuyerFacingDisplayViewFactory> arg5Provider;
  private final Provider<PayCashViewFactory> arg6Provider;
  private final Provider<PayOtherViewFactory> arg7Provider;
  private final Provider<OrderPaymentViewFactory> arg8Provider;
  private final Provider<BuyerTerminalCheckoutViewFactory> arg9Provider;

  public RealPaymentViewFactory_Factory(Provider<SelectPaymentMethodViewFactory> arg0Provider,
      Provider<SoloSellerCashReceivedViewFactory> arg1Provider,
      Provider<SeparateTenderViewFactory> arg2Provider,
      Provider<Set<PosViewBuilder>> arg3Provider,
      Provider<SelectTenderViewFactory> arg4Provider,
      Provider<BlockedByBuyerFacingDisplayViewFactory> arg5Provider,
      Provider<PayCashViewFactory> arg6Provider,
      Provider<PayOtherViewFactory> arg7Provider,
      Provider<OrderPaymentViewFactory> arg8Provider,
      Provider<BuyerTerminalCheckoutViewFactory> arg9Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.arg8Provider = arg8Provider;
    this.arg9Provider = arg9Provider;
  }

  @Override
  public RealPaymentViewFactory get() {
    // All ten providers are called, in argument order, before the constructor runs; if any of them
    // throws, no RealPaymentViewFactory is built.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get(), arg8Provider.get(), arg9Provider.get());
  }

  public static RealPaymentViewFactory_Factory create(Provider<SelectPaymentMethodViewFactory> arg0Provider,
      Provider<SoloSellerCashReceivedViewFactory> arg1Provider,
      Provider<SeparateTenderViewFactory> arg2Provider,
      Provider<Set<PosViewBuilder>> arg3Provider,
      Provider<SelectTenderViewFactory> arg4Provider,
      Provider<BlockedByBuyerFacingDisplayViewFactory> arg5Provider,
      Provider<PayCashViewFactory> arg6Provider,
      Provider<PayOtherViewFactory> arg7Provider,
      Provider<OrderPaymentViewFactory> arg8Provider,
      Provider<BuyerTerminalCheckoutViewFactory> arg9Provider) {
    return new RealPaymentViewFactory_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, arg8Provider, arg9Provider);
  }

  public static RealPaymentViewFactory newInstance(SelectPaymentMethodViewFactory arg0,
      SoloSellerCashReceivedViewFactory arg1,
      SeparateTenderViewFactory arg2,
      Set<PosViewBuilder> arg3,
      SelectTenderViewFactory arg4,
      BlockedByBuyerFacingDisplayViewFactory arg5,
      PayCashViewFactory arg6,
      PayOtherViewFactory arg7,
      OrderPaymentViewFactory arg8,
      BuyerTerminalCheckoutViewFactory arg9) {
    return new RealPaymentViewFactory(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
  }
}
