package com.squareup.payment

import com.squareup.money.MoneyBuilder
import com.squareup.payment.tender.BaseTender

/** The bill payment's last tender as completed: the change it owes the buyer, none for a card. */
fun CompletedBillPayment(payment: BillPayment): CompletedPayment {
  val tender = payment.requireLastAddedTender()
  val change = (tender as? BaseTender.ReturnsChange)?.change
  return CompletedPayment(change ?: MoneyBuilder.of(0, payment.total.currency_code))
}
