package com.squareup.print.sections

import com.squareup.checkout.SubtotalType
import com.squareup.payment.Order
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair
import com.squareup.protos.common.Money

/**
 * Between the items and the total: the subtotal, the taxes added on top, the tip and the rounding.
 * Each null line is left out.
 */
data class SubtotalAndAdjustmentsSection(
  val subtotal: LabelAmountPair,
  val additiveTaxes: List<LabelAmountPair>,
  val tip: LabelAmountPair?,
  val swedishRounding: LabelAmountPair?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.titleAndAmount(subtotal)
    additiveTaxes.forEach { builder.titleAndAmount(it) }
    tip?.let { builder.titleAndAmount(it) }
    swedishRounding?.let { builder.titleAndAmount(it) }
  }

  companion object {
    /**
     * A sale with a return shows its subtotal as the purchase's. A bill from history
     * ([fromBillHistory]) lists the taxes it recorded; a sale in progress the additive taxes it
     * calculates now.
     */
    @JvmStatic fun fromOrder(
      formatter: ReceiptFormatter,
      order: Order,
      tip: Money?,
      swedishRounding: Money?,
      fromBillHistory: Boolean
    ): SubtotalAndAdjustmentsSection {
      val subtotal = if (order.hasReturn()) {
        formatter.purchaseSubtotal(order.subtotal)
      } else {
        formatter.subtotal(order.subtotal)
      }
      val taxes = if (fromBillHistory) {
        order.orderAdjustments.filter { it.subtotalType == SubtotalType.TAX }
      } else {
        order.additiveTaxOrderAdjustments
      }
      return SubtotalAndAdjustmentsSection(
          subtotal,
          taxes.map { formatter.formatAdditiveTax(it) },
          formatter.tipOrNullIfZero(tip),
          formatter.swedishRoundingOrNullIfZero(swedishRounding)
      )
    }
  }
}
