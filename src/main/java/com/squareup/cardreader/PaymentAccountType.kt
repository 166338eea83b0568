package com.squareup.cardreader

import kotlinx.serialization.Serializable

/** The account a buyer pays from, as the POS names it (the reader's CrPaymentAccountType). */
@Serializable
enum class PaymentAccountType {
  PAYMENT_ACCOUNT_TYPE_DEFAULT,
  PAYMENT_ACCOUNT_TYPE_SAVINGS,
  PAYMENT_ACCOUNT_TYPE_DEBIT,
  PAYMENT_ACCOUNT_TYPE_CREDIT
}
