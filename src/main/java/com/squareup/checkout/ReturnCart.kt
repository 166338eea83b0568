package com.squareup.checkout

import com.squareup.money.MoneyMath
import com.squareup.payment.OrderAdjustment
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/**
 * The items and tips of an earlier bill that a sale gives back (an exchange or a refund by items),
 * with the amount returned.
 */
data class ReturnCart(
  val sourceBillServerToken: String,
  val currencyCode: CurrencyCode,
  val totalReturnAmount: Money,
  val returnItems: List<ReturnCartItem>,
  val returnTips: List<ReturnTip>
) {
  val returnItemsAsCartItems: List<CartItem>
    get() = returnItems.map { it.cartItem }

  val returnTaxes: List<ReturnTax>
    get() = returnItems.flatMap { it.returnTaxes }

  val returnDiscounts: List<ReturnDiscount>
    get() = returnItems.flatMap { it.returnDiscounts }

  /** The returned discounts as adjustments, one per discount, with the amounts given back. */
  val returnDiscountsAsAdjustments: List<OrderAdjustment>
    get() = returnDiscounts.groupBy { it.discount.id }.values.map { same ->
      OrderAdjustment.fromDiscount(same[0].discount, Money(-same.sumOf { it.appliedAmount }, currencyCode))
    }

  /** The tips given back, added up. */
  val tipAmount: Money
    get() = returnTips.map { it.amount }.fold(Money(0L, currencyCode), MoneyMath::sum)

  fun toReturnLineItems(): Cart.ReturnLineItems = Cart.ReturnLineItems.Builder()
      .source_bill_server_id(sourceBillServerToken)
      .return_itemization(returnItems.map { it.toReturnItemizationProto() })
      .return_tip_line_item(returnTips.map { it.toReturnTipLineItem() })
      .build()
}
