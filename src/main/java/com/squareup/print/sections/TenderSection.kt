package com.squareup.print.sections

import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.print.payload.LabelAmountPair

/**
 * How a receipt's payment was made: the tender and what it paid, then, where they apply, what
 * was handed over and the change, the tip, the balance left on the card, and the card's holder and
 * account. Each null line is left out.
 */
data class TenderSection(
  /** The tender's name (such as "Visa 1111 (Chip)") and the amount it paid. */
  val tender: LabelAmountPair,
  /** The tender's short name, for receipts that name the way of paying alone. */
  val tenderTypeName: String?,
  val amountTendered: LabelAmountPair?,
  val change: LabelAmountPair?,
  val tip: LabelAmountPair?,
  val remainingBalance: LabelAmountPair?,
  val cardholderName: String?,
  val accountNumberSuffix: String?,
  /** An e-money card's line of its own, such as its terminal id. */
  val felicaLabelAndAmount: LabelAmountPair?,
  /** Where an e-money ID card was used, in the words printed for it. */
  val felicaIdPurchaseLocation: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.mediumSpace()
    builder.titleAndAmount(tender)
    cardholderName?.let { builder.fullWidthText(it) }
    accountNumberSuffix?.let { builder.fullWidthText(it) }
    amountTendered?.let { builder.titleAndAmount(it) }
    change?.let { builder.titleAndAmount(it) }
    tip?.let { builder.titleAndAmount(it) }
    remainingBalance?.let { builder.titleAndAmount(it) }
    felicaLabelAndAmount?.let { builder.titleAndAmount(it) }
    felicaIdPurchaseLocation?.let { builder.fullWidthText(it) }
  }

  companion object {
    /**
     * [amount] is what the tender paid (for cash, what was handed over); [tenderedAmount], given
     * only when the bill was split, the tender's share of it. Change prints, zero included, when
     * [showChange] is set; a zero tip does not print.
     */
    @JvmStatic fun createTenderSection(
      formatter: ReceiptFormatter,
      currencyCode: CurrencyCode,
      remainingBalance: Money?,
      tip: Money?,
      showChange: Boolean,
      change: Money?,
      tenderName: String?,
      tenderTypeName: String?,
      amount: Money,
      tenderedAmount: Money?,
      cardholderName: String?,
      accountNumberSuffix: String?,
      felicaIdPurchaseLocation: String?,
      felicaLabelAndAmount: LabelAmountPair?
    ): TenderSection = TenderSection(
        formatter.formatMoney(tenderName.orEmpty(), amount),
        tenderTypeName,
        tenderedAmount?.let { formatter.amountToTender(it) },
        if (showChange) formatter.changeOrZero(change, currencyCode) else null,
        formatter.tipOrNullIfZero(tip),
        formatter.remainingBalance(remainingBalance),
        cardholderName,
        accountNumberSuffix,
        felicaLabelAndAmount,
        felicaIdPurchaseLocation
    )
  }
}
