package com.squareup.print.barcode

import javax.inject.Inject

/** For apps whose receipts carry no barcode: the receipt number is printed as text only. */
class NoBarcodeOnReceiptSettings @Inject constructor() : BarcodeOnReceiptSettings {
  override fun shouldPrintBarcodes(): Boolean = false

  override fun formatBarcodeForReceiptNumber(receiptNumber: String): String = receiptNumber
}
