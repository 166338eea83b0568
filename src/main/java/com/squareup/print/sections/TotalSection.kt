package com.squareup.print.sections

import com.squareup.checkout.SubtotalType
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.util.TaxBreakdown

/**
 * The total of a receipt, and the line telling the taxes it includes when there is one to tell
 * (null otherwise).
 */
data class TotalSection(
  val total: LabelAmountPair,
  val inclusiveTaxes: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.mediumSpace()
    builder.bigTitleAndAmount(total.label, total.amount)
    inclusiveTaxes?.let { builder.fullWidthText(it) }
  }

  companion object {
    /**
     * The [total] of [order], and the taxes it includes, unless the tax breakdown table shows
     * them.
     */
    @JvmStatic fun fromOrder(
      formatter: ReceiptFormatter,
      order: Order,
      taxBreakdown: TaxBreakdown,
      total: Money,
      settings: AccountStatusSettings,
      features: Features
    ): TotalSection {
      val inclusiveTaxes = order.orderTaxAdjustments.filter { it.subtotalType == SubtotalType.INCLUSIVE_TAX }
      val inclusiveLine = if (SectionUtils.canShowTaxBreakDownTable(settings, features)) {
        null
      } else {
        formatter.inclusiveTaxTitleAndAmount(
            taxBreakdown.taxBreakdownType, inclusiveTaxes, emptyList(),
            MoneyBuilder.of(order.inclusiveTaxesAmount, total.currency_code)
        )
      }
      return TotalSection(formatter.total(total), inclusiveLine)
    }
  }
}
