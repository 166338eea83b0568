/*
 * Describes one EMV card interaction as a transaction type, a clock reading in milliseconds and an
 * authorized amount, which is also passed to the PaymentInteraction base constructor.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentTransactionType
import com.squareup.cardreader.lcr.CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE
import com.squareup.cardreader.lcr.CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_REFUND

data class EmvPaymentInteraction(
  val transactionType: CrPaymentTransactionType,
  val currentTimeMillis: Long,
  override val amountAuthorized: Long
) : PaymentInteraction(amountAuthorized) {

  /**
   * The factories fix the transaction type to purchase or refund, so callers supply only time and
   * amount.
   */
  companion object {
    fun startPayment(currentTimeMillis: Long, amountAuthorized: Long) = EmvPaymentInteraction(
        CR_PAYMENT_TRANSACTION_TYPE_PURCHASE, currentTimeMillis, amountAuthorized
    )

    fun startRefund(currentTimeMillis: Long, amountAuthorized: Long) = EmvPaymentInteraction(
        CR_PAYMENT_TRANSACTION_TYPE_REFUND, currentTimeMillis, amountAuthorized
    )
  }
}
