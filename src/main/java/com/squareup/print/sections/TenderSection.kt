package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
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
}
