package com.squareup.customers.smsmarketing

import com.squareup.checkoutflow.receipt.ReceiptResult

import java.util.Locale

/**
 * shouldSkipPhoneNumberInputScreen is computed once at construction; all fields are vals, so it
 * always matches receiptSelection, even after copy().
 */
data class SmsMarketingProps(
  val showCustomerButton: Boolean,
  val hasCustomer: Boolean,
  val showAddCardButton: Boolean,
  val receiptSelection: ReceiptResult.ReceiptSelection,
  val acceptLanguage: String,
  val contactToken: String?,
  val paymentToken: String?,
  val buyerLocale: Locale
) {
  /**
   * We don't show the phone number entry screen if a customer has chosen to receive an SMS receipt.
   */
  val shouldSkipPhoneNumberInputScreen: Boolean =
    receiptSelection is ReceiptResult.ReceiptSelection.DigitalReceipt &&
      receiptSelection.digitalDestination is
        ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.SmsDestination
}
