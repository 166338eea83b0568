package com.squareup.ui.buyer.checkoutcomplete

import com.squareup.CountryCode
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.ui.model.resources.TextModel

/** The checkout complete screen after the receipt choice [receiptSelectionMade]. */
data class BillCheckoutCompleteProps(
  val merchantCountryCode: CountryCode,
  val receipt: PaymentReceipt,
  val payment: Payment?,
  val displayName: TextModel<CharSequence>?,
  val receiptSelectionMade: ReceiptResult.ReceiptSelectionMade,
  val autoCompleteTimeout: Long?,
  val isPaymentComplete: Boolean,
  val showCustomerButton: Boolean,
  val canClickAnywhereToContinue: Boolean
)
