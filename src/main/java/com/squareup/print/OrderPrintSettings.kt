package com.squareup.print

import com.squareup.checkout.CartItem
import com.squareup.payment.Order
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt

/** What a payment or an order prints, and on which stations, as the seller's settings say. */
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

  /** A slip for the buyer to sign, when paper signatures are on and the tender asks for one. */
  fun shouldPrintAuthSlip(receipt: PaymentReceipt): Boolean

  fun shouldPrintAuthSlipCopy(receipt: PaymentReceipt): Boolean

  /** A formal (Japanese) printed receipt may be asked for this payment. */
  fun isFormalReceiptPrintingAvailable(receipt: PaymentReceipt): Boolean
}
