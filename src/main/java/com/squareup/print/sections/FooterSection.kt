package com.squareup.print.sections

import com.squareup.deviceid.DeviceIdProvider
import com.squareup.payment.Order
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features

/**
 * The foot of a receipt: the note on items printed without tax (in Australia, when a sale mixes
 * taxed and untaxed items), which copy it is, the reprint mark, and the device and app it came
 * from. Each null line is left out.
 */
data class FooterSection(
  val nonTaxableNote: String?,
  val whichCopy: String?,
  val reprint: String?,
  val deviceId: String?,
  val appVersion: String?
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    builder.mediumSpace()
    nonTaxableNote?.let { builder.fullWidthText(it) }
    whichCopy?.let { builder.centeredText(it) }
    reprint?.let { builder.reprintBlock(it) }
    deviceId?.let { builder.centeredText(it) }
    appVersion?.let { builder.centeredText(it) }
  }

  companion object {
    /**
     * [isCopy] marks the seller's copy of a receipt the buyer also gets; [isReprint] a receipt
     * printed again.
     */
    @JvmStatic fun fromOrder(
      settings: AccountStatusSettings,
      formatter: ReceiptFormatter,
      order: Order,
      @Suppress("UNUSED_PARAMETER") features: Features,
      isCopy: Boolean,
      isReprint: Boolean,
      deviceIdProvider: DeviceIdProvider,
      posVersion: String?
    ): FooterSection {
      val nonTaxableNote = if (SectionUtils.isAustralia(settings) &&
          SectionUtils.hasBothTaxedAndUntaxedItems(order.items)) {
        "* " + formatter.nonTaxableItemLabel()
      } else {
        null
      }
      return FooterSection(
          nonTaxableNote,
          if (isCopy) formatter.whichCopy(false) else null,
          if (isReprint) formatter.reprint() else null,
          formatter.deviceIdWithLabel(deviceIdProvider.deviceId.id),
          formatter.appVersionWithLabel(posVersion)
      )
    }
  }
}
