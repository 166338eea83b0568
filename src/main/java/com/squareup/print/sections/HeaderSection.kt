package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder

/**
 * The top of a receipt: who sold (the business, where and how to reach it) and when, who served,
 * and what kind of transaction it was. Each null line is left out.
 */
data class HeaderSection(
  val businessName: String?,
  val addressLines: List<String>,
  val phoneNumber: String?,
  val twitter: String?,
  /** The business's tax number line, where receipts must show it. */
  val businessAbn: String?,
  val date: String,
  val time: String,
  val employee: String?,
  /** Whether it was a purchase or a refund, on receipts that tell it. */
  val transactionType: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    businessName?.let { builder.centeredText(it) }
    addressLines.forEach { builder.centeredText(it) }
    phoneNumber?.let { builder.centeredText(it) }
    twitter?.let { builder.centeredText(it) }
    businessAbn?.let { builder.centeredText(it) }
    builder.mediumSpace()
    builder.twoColumnsLeftExpandingText(date, time)
    employee?.let { builder.fullWidthText(it) }
    transactionType?.let {
      builder.mediumSpace()
      builder.fullWidthMediumText(it)
    }
    builder.mediumSpace()
    builder.thinDivider()
  }
}
