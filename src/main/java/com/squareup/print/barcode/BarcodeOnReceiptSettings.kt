package com.squareup.print.barcode

/** Whether receipts end with their receipt number as a barcode, and the text the barcode holds. */
interface BarcodeOnReceiptSettings {
  fun shouldPrintBarcodes(): Boolean

  fun formatBarcodeForReceiptNumber(receiptNumber: String): String
}
