package com.squareup.ui.buyer.receiptlegacy

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.payment.PaymentReceipt
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import io.reactivex.Completable

/** The buyer flow's receipt: whether its screen shows, what prints, and the separated printouts. */
interface BuyerFlowReceiptManager {
  fun willSeparatedPrintoutsLaunchForReceiptSelection(receiptSelection: ReceiptSelectionType): Boolean

  fun getSeparatedPrintoutsStartArgsForReceiptSelection(
    receiptSelection: ReceiptSelectionType,
    uniqueKey: String
  ): SeparatedPrintoutsInput

  fun willSeparatedPrintoutsLaunchWithPaperReceipt(): Boolean

  fun willSeparatedPrintoutsLaunchWithNoPaperReceipt(): Boolean

  /** The receipt screen is skipped (fast checkout) when no buyer screen came before it. */
  fun shouldSkipReceiptScreen(anyBuyerFacingScreenShown: Boolean): Boolean

  /** The receipt screen shows, but the buyer chooses no receipt on it. */
  fun shouldReceiptScreenSkipSelection(): Boolean

  /** Prints the receipt when the seller prints every receipt; completes when done or when not. */
  fun maybeAutoPrintReceipt(receipt: PaymentReceipt): Completable

  /** Prints the payment's receipt the buyer chose on paper, as [renderType]. */
  fun maybePrintReceipt(receipt: PaymentReceipt, renderType: com.squareup.print.payload.ReceiptPayload.RenderType): Completable

  /** Prints the order's stub and kitchen ticket for a paid transaction. */
  fun printOrderStubAndTicket()
}
