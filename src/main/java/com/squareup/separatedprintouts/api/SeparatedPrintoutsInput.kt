package com.squareup.separatedprintouts.api

import com.squareup.separatedprintouts.print.PaperReceiptType

/**
 * What separated printouts print for the transaction [uniqueKey] of the order [orderDisplayName]:
 * with a paper receipt of [paperReceiptType], or none when it is null.
 */
data class SeparatedPrintoutsInput(
  val orderDisplayName: String?,
  val uniqueKey: String,
  val paperReceiptType: PaperReceiptType?
) {
  companion object {
    @JvmStatic fun withPaperReceipt(
      orderDisplayName: String?,
      uniqueKey: String,
      paperReceiptType: PaperReceiptType
    ) = SeparatedPrintoutsInput(orderDisplayName, uniqueKey, paperReceiptType)

    @JvmStatic fun noPaperReceipt(orderDisplayName: String?, uniqueKey: String) =
      SeparatedPrintoutsInput(orderDisplayName, uniqueKey, null)
  }
}
