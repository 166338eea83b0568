/*
 * Holds a fulfillment's recipient details and writes them to either a thermal bitmap builder or an
 * impact text builder. Both renderers write a divider, then the label, then whichever of name,
 * address and phone are non-null, in that order.
 */
package com.squareup.print.sections

import com.squareup.print.ThermalBitmapBuilder
import com.squareup.print.text.ImpactTextBuilder

data class FulfillmentSection(
  val recipientAddressLabel: String,
  val recipientName: String?,
  val recipientAddress: String?,
  val recipientPhoneNumber: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    // Spacing on both sides of the divider separates this block from the content above it.
    builder.mediumSpace()
    builder.thinDivider()
    builder.mediumSpace()

    builder.fullWidthMediumText(recipientAddressLabel)

    recipientName?.let { builder.fullWidthText(it) }
    recipientAddress?.let { builder.fullWidthText(it) }
    recipientPhoneNumber?.let { builder.fullWidthText(it) }
  }

  fun renderText(builder: ImpactTextBuilder) {
    builder.divider()

    builder.fullWidthLeftAlignedWrappedText(recipientAddressLabel)

    recipientName?.let { builder.fullWidthLeftAlignedWrappedText(it) }
    recipientAddress?.let { builder.fullWidthLeftAlignedWrappedText(it) }
    recipientPhoneNumber?.let { builder.fullWidthLeftAlignedWrappedText(it) }
  }
}
