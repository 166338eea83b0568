package com.squareup.ui.buyer.receipt

import com.squareup.CountryCode
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt

/** The receipt screen of a bill payment's [receipt]. */
data class BillReceiptProps(
  val receipt: PaymentReceipt,
  val payment: Payment,
  val merchantCountryCode: CountryCode,
  val displayName: String?,
  val supportsSms: Boolean,
  val businessName: String,
  val isPaymentComplete: Boolean,
  val canClickAnywhereToContinue: Boolean,
  val showCustomerButton: Boolean
)
