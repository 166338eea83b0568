/*
 * Decides how the buyer flow handles the receipt on this device and does the printing. Separated
 * printouts launch only when the app has them, and for a receipt selection only when the choice is
 * not UNSET. Their start input takes the last payment's order name and asks for a normal, formal
 * or no paper receipt. Printing goes through the order printing dispatcher to the enabled receipt
 * stations. The print calls are wrapped in Completables that do nothing until subscribed.
 */
package com.squareup.ui.buyer.receiptlegacy

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.FORMAL_PAPER
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.PAPER
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType.UNSET
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings
import com.squareup.payment.AcceptsSignature
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.Transaction
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.print.PrinterStation.Role.RECEIPTS
import com.squareup.print.PrinterStations
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.receipt.RealReceiptSender
import com.squareup.receipt.ReceiptValidator
import com.squareup.separatedprintouts.api.HasSeparatedPrintouts
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.print.PaperReceiptType
import com.squareup.settings.server.Features
import io.reactivex.Completable
import javax.inject.Inject

/**
 * The buyer flow's receipt on this device: what prints on the receipt stations, whether the screen
 * asks the buyer, and the separated printouts the app may print with it.
 */
class RealBuyerFlowReceiptManager @Inject constructor(
  features: Features,
  private val transaction: Transaction,
  private val paperSignatureSettings: DeviceProfileOrLocalPaperSignatureSettings,
  private val orderPrintingDispatcher: OrderPrintingDispatcher,
  receiptSender: RealReceiptSender,
  receiptValidator: ReceiptValidator,
  private val printerStations: PrinterStations,
  private val separatedPrintouts: HasSeparatedPrintouts
) : BuyerFlowReceiptManager {
  /**
   * Example: PAPER with separated printouts present gives true, while UNSET gives false whatever
   * the printouts setting.
   */
  override fun willSeparatedPrintoutsLaunchForReceiptSelection(receiptSelection: ReceiptSelectionType) =
    receiptSelection != UNSET && separatedPrintouts.hasSeparatedPrintouts()

  override fun getSeparatedPrintoutsStartArgsForReceiptSelection(
    receiptSelection: ReceiptSelectionType,
    uniqueKey: String
  ): SeparatedPrintoutsInput {
    // The order name comes from the transaction's last payment receipt, not from uniqueKey, so
    // both are expected to belong to the same payment.
    val orderName = transaction.requireReceiptForLastPayment().orderDisplayName
    // Any selection other than PAPER and FORMAL_PAPER, UNSET included, gets the no-paper-receipt
    // input.
    return when (receiptSelection) {
      PAPER -> SeparatedPrintoutsInput.withPaperReceipt(orderName, uniqueKey, PaperReceiptType.NORMAL)
      FORMAL_PAPER -> SeparatedPrintoutsInput.withPaperReceipt(orderName, uniqueKey, PaperReceiptType.FORMAL)
      else -> SeparatedPrintoutsInput.noPaperReceipt(orderName, uniqueKey)
    }
  }

  /**
   * This check and the next ignore the receipt choice and both return the same
   * hasSeparatedPrintouts answer.
   */
  override fun willSeparatedPrintoutsLaunchWithPaperReceipt() = separatedPrintouts.hasSeparatedPrintouts()

  override fun willSeparatedPrintoutsLaunchWithNoPaperReceipt() = separatedPrintouts.hasSeparatedPrintouts()

  /**
   * Both conditions must hold: when a buyer-facing screen was shown (true), the result is false
   * even if the transaction asks to skip the receipt.
   */
  override fun shouldSkipReceiptScreen(anyBuyerFacingScreenShown: Boolean) =
    !anyBuyerFacingScreenShown && transaction.shouldSkipReceipt()

  /** The buyer signs a printed receipt, so it prints and there is nothing left to choose. */
  override fun shouldReceiptScreenSkipSelection() =
    paperSignatureSettings.shouldPrintReceiptToSign() &&
      (transaction.requireReceiptForLastPayment().payment as? AcceptsSignature)?.signOnPrintedReceipt() == true

  /**
   * fromAction defers the printing until subscription and runs it again on each subscribe. A
   * receipt with no tender completes without printing anything.
   */
  override fun maybeAutoPrintReceipt(receipt: PaymentReceipt): Completable = Completable.fromAction {
    receipt.tender?.let {
      // The receipt stations are looked up when the action runs, not when the Completable is made.
      orderPrintingDispatcher.autoPrintItemizedReceipt(receipt, it, printerStations.getEnabledStationsFor(RECEIPTS))
    }
  }

  /**
   * Works the same way as maybeAutoPrintReceipt, but calls the explicit print with the given
   * render type instead of the automatic one.
   */
  override fun maybePrintReceipt(receipt: PaymentReceipt, renderType: RenderType): Completable =
    Completable.fromAction {
      receipt.tender?.let {
        orderPrintingDispatcher.printItemizedReceipt(
            receipt, it, renderType, printerStations.getEnabledStationsFor(RECEIPTS)
        )
      }
    }

  override fun printOrderStubAndTicket() {
    // Uses the transaction's last payment receipt rather than a passed one, and prints its order
    // snapshot under its ticket name.
    val receipt = transaction.requireReceiptForLastPayment()
    orderPrintingDispatcher.printStubAndTicket(receipt.orderSnapshot, receipt.ticketName)
  }
}
