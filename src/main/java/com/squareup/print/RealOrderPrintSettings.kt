/*
 * Decides whether kitchen tickets, ticket stubs, void tickets, auth slips and formal receipts
 * print for an order or payment. Ticket and stub checks match the order's not-voided, unlocked
 * items against the target stations through ticketItemClassifier. Payment variants also require a
 * complete payment. Auth slip checks depend on paper signature settings and the receipt's tender,
 * and formal receipts depend on a feature flag and the payment type.
 */
package com.squareup.print

import com.squareup.checkout.CartItem
import com.squareup.papersignature.PaperSignatureSettings
import com.squareup.payment.BillPayment
import com.squareup.payment.InvoicePayment
import com.squareup.payment.Order
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.print.payload.PaymentReceiptPayloadFactory
import com.squareup.receipt.PrintedReceiptSettings
import com.squareup.settings.server.Features
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.SquareCollections
import javax.inject.Inject

/**
 * Determines which tickets and stubs should be printed to which printers based on which items
 * should be printed.
 *
 * [ticketItemClassifier] specifies which items should be printed to which printers.
 */
class RealOrderPrintSettings @Inject constructor(
  private val features: Features,
  private val paperSignatureSettings: PaperSignatureSettings,
  private val voidCompSettings: VoidCompSettings
) : OrderPrintSettings {
  /**
   * Being a var, replacing it changes the outcome of every ticket, stub and void check made
   * afterwards.
   */
  var ticketItemClassifier =
    SquareCollections.Classifier<PrinterStation, CartItem> { station, item ->
      if (item.isUncategorized) {
        // Uncategorized items skip the category lookup and depend only on the station's
        // uncategorized setting.
        station.printsUncategorizedItems()
      } else {
        station.isEnabledForCategoryId(item.categoryId())
      }
    }

  override fun shouldPrintTicketStubForOrder(
    targetStation: Collection<PrinterStation>,
    order: Order
  ): Boolean {
    // The cheap emptiness checks short-circuit before the nested station and item scan.
    return (targetStation.isNotEmpty()
        && order.getNotVoidedUnlockedItems().isNotEmpty()
        && canDispatchStubForOrder(targetStation, order))
  }

  override fun shouldPrintTicketStubForPayment(
    targetStation: Collection<PrinterStation>,
    order: Order,
    payment: Payment
  ): Boolean {
    return (targetStation.isNotEmpty()
        && order.getNotVoidedUnlockedItems().isNotEmpty()
        && payment.isComplete
        && canDispatchStubForOrder(targetStation, order))
  }

  override fun shouldPrintTicketForOrder(
    targetStation: Collection<PrinterStation>,
    order: Order,
    isPrintingSavedTicket: Boolean
  ): Boolean {
    if (targetStation.isEmpty()) {
      return false
    }
    val items = order.getNotVoidedUnlockedItems()
    // A ticket prints when classifying these items across the stations with ticketItemClassifier
    // yields anything.
    val itemsToPrint =
      SquareCollections.classify(targetStation, items, ticketItemClassifier)
    return itemsToPrint.isNotEmpty()
  }

  override fun shouldPrintTicketForPayment(
    targetStation: Collection<PrinterStation>,
    order: Order,
    isPrintingSavedTicket: Boolean,
    payment: Payment
  ): Boolean {
    // An incomplete payment returns false before any station or item is examined.
    if (!payment.isComplete) return false
    return if (targetStation.isEmpty()) false else shouldPrintTicketForOrder(
      targetStation,
      order,
      isPrintingSavedTicket
    )
  }

  override fun shouldPrintVoidTicketForTransaction(
    targetStation: Collection<PrinterStation>,
    voidedItems: List<CartItem>
  ): Boolean {
    // Uses the voided items passed in, not the order's, and needs voiding enabled in settings.
    return if (targetStation.isEmpty() || !voidCompSettings.isVoidEnabled) {
      false
    } else {
      SquareCollections.classify(targetStation, voidedItems, ticketItemClassifier)
          .isNotEmpty()
    }
  }

  override fun shouldPrintAuthSlip(receipt: PaymentReceipt): Boolean {
    // Both the receipt-to-sign setting and the receipt's printable tender must call for a printed
    // receipt.
    return if (!paperSignatureSettings.shouldPrintReceiptToSign()) {
      false
    } else PrintedReceiptSettings.tenderRequiresPrintedReceipt(
      PaymentReceiptPayloadFactory.getTenderForPrinting(
        receipt
      )
    )
  }

  override fun shouldPrintAuthSlipCopy(receipt: PaymentReceipt): Boolean {
    // A copy is only printed when the original slip also prints.
    return shouldPrintAuthSlip(receipt) && paperSignatureSettings.isPrintAdditionalAuthSlipEnabled()
  }

  override fun isFormalReceiptPrintingAvailable(receipt: PaymentReceipt): Boolean {
    val payment = receipt.payment
    // With the feature on, an InvoicePayment qualifies regardless of tenders, while a BillPayment
    // with two tenders does not.
    return features.isEnabled(Features.Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS) && (
        (payment is InvoicePayment) ||
            ((payment is BillPayment) && payment.isSingleTender))
  }

  private fun canDispatchStubForOrder(
    targetStations: Collection<PrinterStation>,
    order: Order
  ): Boolean {
    // Returns on the first station and item pair the classifier accepts, so with no stations or no
    // items it is false.
    for (station in targetStations) {
      for (item in order.getNotVoidedUnlockedItems()) {
        if (ticketItemClassifier.classContains(station, item)) return true
      }
    }
    return false
  }
}
