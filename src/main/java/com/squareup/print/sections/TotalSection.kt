package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.payload.LabelAmountPair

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
}
