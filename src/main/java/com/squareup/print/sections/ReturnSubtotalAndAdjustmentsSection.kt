package com.squareup.print.sections

import com.squareup.checkout.ReturnCart
import com.squareup.money.MoneyMath
import com.squareup.payment.OrderAdjustment
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair
import com.squareup.protos.common.Money

/**
 * Under the returned items: what they come to, the taxes and the tip given back, all as money
 * going back to the buyer (negative).
 */
data class ReturnSubtotalAndAdjustmentsSection(
  val returnSubtotal: LabelAmountPair,
  val returnTaxes: List<LabelAmountPair>,
  val returnTip: LabelAmountPair?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.titleAndAmount(returnSubtotal)
    returnTaxes.forEach { builder.titleAndAmount(it) }
    returnTip?.let { builder.titleAndAmount(it) }
    builder.mediumSpace()
  }

  companion object {
    /** The subtotal is the items' collected amounts less their taxes, one line per tax. */
    @JvmStatic fun fromReturnCart(
      formatter: ReceiptFormatter,
      returnCart: ReturnCart
    ): ReturnSubtotalAndAdjustmentsSection {
      val currency = returnCart.currencyCode
      val taxes = returnCart.returnTaxes.groupBy { it.tax.id }.values.map { same ->
        OrderAdjustment.fromTax(same[0].tax, Money(-same.sumOf { it.appliedAmount }, currency))
      }
      val collected = returnCart.returnItems.sumOf { it.totalAmountCollected.amount }
      val taxTotal = taxes.sumOf { it.appliedMoney.amount }
      return ReturnSubtotalAndAdjustmentsSection(
          formatter.returnSubtotal(Money(-collected - taxTotal, currency)),
          taxes.map { formatter.formatAdditiveTax(it) },
          formatter.tipOrNullIfZero(MoneyMath.negate(returnCart.tipAmount))
      )
    }
  }
}
