package com.squareup.checkoutflow.receipt

/**
 * Provides print capabilities as well as whether or not we can support these capabilities.
 */
interface PaperReceiptSender {
  /**
   * Each supports method reports whether the matching maybePrint call can print.
   */
  fun supportsPaper(): Boolean
  fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?)
  fun supportsFormalPaper(): Boolean
  fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?)
}
