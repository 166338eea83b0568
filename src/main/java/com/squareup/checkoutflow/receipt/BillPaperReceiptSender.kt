/*
 * Prints paper receipts for the latest payment through the buyer-flow receipt manager, and reports
 * whether plain and formal receipt printing are available. Every method reads the receipt from
 * ReceiptForLastPayment and ignores the PrintedReceiptData argument.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.payment.PaymentReceipt
import com.squareup.payment.ReceiptForLastPayment
import com.squareup.print.OrderPrintSettings
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.print.payload.ReceiptPayload
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import javax.inject.Inject

class BillPaperReceiptSender @Inject constructor(
  private val receiptForLastPayment: ReceiptForLastPayment,
  private val printerStations: PrinterStations,
  private val orderPrintSettings: OrderPrintSettings,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager
) : PaperReceiptSender {
  /**
   * This is a getter, so requireReceiptForLastPayment runs on every access instead of once at
   * construction.
   */
  private val receipt: PaymentReceipt get() = receiptForLastPayment.requireReceiptForLastPayment()

  override fun supportsPaper(): Boolean =
    printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  override fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?) {
    // subscribe() with no handlers starts the print and passes no completion or error back to the
    // caller.
    buyerFlowReceiptManager.maybePrintReceipt(receipt, ReceiptPayload.RenderType.RECEIPT).subscribe()
  }

  /**
   * The && checks printer stations first, so the receipt is fetched only when a receipt station is
   * enabled.
   */
  override fun supportsFormalPaper(): Boolean =
    supportsPaper() && orderPrintSettings.isFormalReceiptPrintingAvailable(receipt)

  override fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?) {
    buyerFlowReceiptManager.maybePrintReceipt(receipt, ReceiptPayload.RenderType.FORMAL_RECEIPT).subscribe()
  }
}
