/*
 * Answers whether each kind of paper prints: ticket stubs and tickets by order or by payment, void
 * tickets, auth slips and their copies, and whether formal receipts are available. Station-based
 * checks take the collection of stations a job could go to; payment variants add the payment,
 * ticket variants add a flag for printing a saved ticket, and receipt checks take only the
 * PaymentReceipt.
 */
package com.squareup.print

import com.squareup.checkout.CartItem
import com.squareup.payment.Order
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt

/** Which tickets, stubs and slips print, and at which of the given stations. */
interface OrderPrintSettings {
  fun shouldPrintTicketStubForOrder(targetStation: Collection<PrinterStation>, order: Order): Boolean

  fun shouldPrintTicketStubForPayment(
    targetStation: Collection<PrinterStation>,
    order: Order,
    payment: Payment
  ): Boolean

  fun shouldPrintTicketForOrder(
    targetStation: Collection<PrinterStation>,
    order: Order,
    isPrintingSavedTicket: Boolean
  ): Boolean

  fun shouldPrintTicketForPayment(
    targetStation: Collection<PrinterStation>,
    order: Order,
    isPrintingSavedTicket: Boolean,
    payment: Payment
  ): Boolean

  fun shouldPrintVoidTicketForTransaction(
    targetStation: Collection<PrinterStation>,
    voidedItems: List<CartItem>
  ): Boolean

  /** A slip for the buyer to sign. */
  fun shouldPrintAuthSlip(receipt: PaymentReceipt): Boolean

  fun shouldPrintAuthSlipCopy(receipt: PaymentReceipt): Boolean

  fun isFormalReceiptPrintingAvailable(receipt: PaymentReceipt): Boolean
}
