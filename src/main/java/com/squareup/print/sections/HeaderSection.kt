package com.squareup.print.sections

import com.squareup.permissions.Employee
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import java.util.Date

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

  companion object {
    /**
     * The business from the account's location settings. A receipt that tells its transaction type
     * says refund or purchase; an e-money (FeliCa) receipt gives the time to the second.
     */
    @JvmStatic fun createSection(
      settings: AccountStatusSettings,
      formatter: ReceiptFormatter,
      date: Date,
      employee: Employee?,
      showTransactionType: Boolean,
      isRefund: Boolean,
      isFelica: Boolean,
      @Suppress("UNUSED_PARAMETER") features: Features
    ): HeaderSection {
      val location = settings.merchantLocationSettings
      val transactionType = when {
        !showTransactionType -> null
        isRefund -> formatter.refundTransactionTypeHeader
        else -> formatter.purchaseTransactionTypeHeader
      }
      return HeaderSection(
          location.businessName,
          formatter.addressLines(location),
          null,
          null,
          formatter.businessAbn(location).takeIf { it.isNotEmpty() },
          formatter.getDateDetailString(date),
          if (isFelica) {
            formatter.getTimeDetailStringWithSeconds(date)
          } else {
            formatter.getTimeDetailStringWithoutSeconds(date)
          },
          formatter.employee(employee),
          transactionType
      )
    }
  }
}
