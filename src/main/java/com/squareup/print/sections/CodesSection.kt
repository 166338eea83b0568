package com.squareup.print.sections

import com.squareup.payment.Order
import com.squareup.print.ReceiptFormatter
import com.squareup.print.ThermalBitmapBuilder
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.VAT_ID_FROM_ACCOUNT_STATUS
import com.squareup.util.Strings

/**
 * The numbers a receipt is found by: its ticket, receipt number, authorization code and tender
 * (invoice) number, and the seller's tax ids. Blank lines are left out.
 */
data class CodesSection(
  val ticketName: String?,
  val receiptNumber: String?,
  val authorizationCode: String?,
  val tenderNumber: String?,
  val taxIds: List<String>
) {
  fun renderBitmap(builder: ThermalBitmapBuilder) {
    listOf(ticketName, receiptNumber, authorizationCode, tenderNumber)
        .plus(taxIds)
        .filterNot { Strings.isBlank(it) }
        .forEach { builder.fullWidthText(it!!) }
    builder.mediumSpace()
  }

  companion object {
    /** The seller's tax ids print when the account's own tax ids are to be used on receipts. */
    @JvmStatic fun fromOrder(
      settings: AccountStatusSettings,
      formatter: ReceiptFormatter,
      @Suppress("UNUSED_PARAMETER") order: Order,
      receiptNumber: String?,
      authorizationCode: String?,
      tenderNumber: String?,
      ticketName: String?,
      features: Features
    ): CodesSection {
      val taxIds = if (features.isEnabled(VAT_ID_FROM_ACCOUNT_STATUS)) {
        settings.taxIds.orEmpty().map { formatter.taxId(it.name, it.number) }
      } else {
        emptyList()
      }
      return CodesSection(
          formatter.ticketNameOrNull(ticketName), receiptNumber, authorizationCode, tenderNumber,
          taxIds
      )
    }
  }
}
