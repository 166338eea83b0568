/*
 * Puts together the payment flow's view builder by passing many view factories to
 * CompoundPosViewBuilder. The factories include the @ForPayment injected set, plus screens for
 * method and tender selection, separate tenders, cash, other payments, order payment, buyer-facing
 * display blocking, buyer terminal checkout and solo seller cash received. It also answers whether
 * a screen key belongs to the select-method screens.
 */
package com.squareup.tenderpayment

import com.squareup.buyerterminalcheckout.BuyerTerminalCheckoutViewFactory
import com.squareup.checkoutflow.BlockedByBuyerFacingDisplayViewFactory
import com.squareup.checkoutflow.core.cash.PayCashViewFactory
import com.squareup.checkoutflow.core.orderpaymentui.OrderPaymentViewFactory
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodScreenKeys
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodViewFactory
import com.squareup.checkoutflow.payother.PayOtherViewFactory
import com.squareup.checkoutflow.selecttender.SelectTenderViewFactory
import com.squareup.checkoutflow.separatetender.SeparateTenderViewFactory
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedViewFactory
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.legacy.Screen

import javax.inject.Inject

/**
 * The spread operator turns the injected set into varargs placed ahead of the nine named
 * factories. The order of the set's own entries depends on the set implementation that is
 * injected.
 */
class RealPaymentViewFactory @Inject constructor(
  selectMethodFactory: SelectPaymentMethodViewFactory,
  soloSellerCashReceivedViewFactory: SoloSellerCashReceivedViewFactory,
  separateTenderViewFactory: SeparateTenderViewFactory,
  @ForPayment viewFactories: @JvmSuppressWildcards Set<PosViewBuilder>,
  selectTenderViewFactory: SelectTenderViewFactory,
  blockedByBuyerFacingDisplayViewFactory: BlockedByBuyerFacingDisplayViewFactory,
  payCashViewFactory: PayCashViewFactory,
  payOtherViewFactory: PayOtherViewFactory,
  orderPaymentViewFactory: OrderPaymentViewFactory,
  buyerTerminalCheckoutViewFactory: BuyerTerminalCheckoutViewFactory
) : CompoundPosViewBuilder(
    *viewFactories.toTypedArray(),
    selectMethodFactory,
    selectTenderViewFactory,
    separateTenderViewFactory,
    payCashViewFactory,
    payOtherViewFactory,
    orderPaymentViewFactory,
    blockedByBuyerFacingDisplayViewFactory,
    buyerTerminalCheckoutViewFactory,
    soloSellerCashReceivedViewFactory
), PaymentViewFactory {

  /**
   * Delegates to SelectMethodScreenKeys, so the PaymentViewFactory check uses the same key
   * matching as the select-payment-method screens.
   */
  override fun matchesSelectMethodKey(screenKey: Screen.Key<*, *>) = SelectMethodScreenKeys
      .matchesSelectMethodScreenKey(screenKey)
}
