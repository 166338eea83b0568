package com.squareup.checkoutflow.receipt

import com.squareup.CountryCode
import com.squareup.protos.client.bills.Cart
import com.squareup.sdk.reader2.payment.Payment
import java.util.Locale

/**
 * Contains receipt data needed by [PaperReceiptSender] to print a receipt.
 */
data class PrintedReceiptData(
  val payment: Payment,
  val buyerLocale: Locale,
  val billsCartProto: Cart?,
  val countryCode: CountryCode,
  val orderTicketName: String?,
  val orderId: String?
)
