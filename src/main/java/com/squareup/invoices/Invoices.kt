package com.squareup.invoices

import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import java.util.Calendar
import shadow.com.squareup.protos.common.time.YearMonthDay

/** How an invoice reaches its buyer and when its balance falls due. */
object Invoices {
  /** The payment-method names the invoice's payment requests carry. */
  const val EMAIL = "EMAIL"
  const val SHARE_LINK = "SHARE_LINK"
  const val CARD_ON_FILE = "CARD_ON_FILE"

  private fun Invoice.paymentMethod(): String? = payment_request.firstOrNull()?.payment_method

  @JvmStatic fun getDeliveryMethod(invoice: Invoice): DeliveryMethod =
    if (invoice.paymentMethod() == EMAIL) DeliveryMethod.EMAIL else DeliveryMethod.UNKNOWN_DELIVERY_METHOD

  /** The seller shares the invoice's link themselves instead of the server emailing it. */
  @JvmStatic fun isDeliveryMethodShare(invoice: Invoice): Boolean = invoice.paymentMethod() == SHARE_LINK

  /** The buyer's card on file is charged when the invoice falls due. */
  @JvmStatic fun isCardOnFile(invoice: Invoice): Boolean =
    invoice.paymentMethod() == CARD_ON_FILE || invoice.payment_request.any { it.instrument_token != null }

  /**
   * When the invoice's last payment request (the balance) falls due: its days after the day the
   * invoice is sent (its scheduled day, or today).
   */
  @JvmStatic fun getRemainderDueOn(details: InvoiceDisplayDetails, clock: Clock): YearMonthDay {
    val invoice = details.invoice
    val start = invoice.scheduled_at ?: InvoiceDateUtility.getToday(clock)
    val days = invoice.payment_request.lastOrNull()?.relative_due_on ?: 0L
    val due = ProtoDates.calendarFromYmd(start).apply { add(Calendar.DAY_OF_YEAR, days.toInt()) }
    return ProtoDates.calendarToYmd(due)
  }
}
