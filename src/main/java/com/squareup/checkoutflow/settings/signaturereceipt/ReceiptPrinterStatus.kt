package com.squareup.checkoutflow.settings.signaturereceipt

/**
 * Whether a printer that prints receipts is set up, which the paper signature settings need.
 */
enum class ReceiptPrinterStatus {
  RECEIPT_PRINTER_AVAILABLE,
  NO_RECEIPT_PRINTER
}
