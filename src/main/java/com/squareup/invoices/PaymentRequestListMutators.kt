package com.squareup.invoices

import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.PaymentRequest

typealias AmountType = PaymentRequest.AmountType

/**
 * Given a list of payment requests, add a deposit to the front of the list and return it.
 * Copies the payment method, automatic payment source and instrument token of the first payment
 * request, and builds the deposit's reminders from the given reminder configs.
 */
fun List<PaymentRequest>.addDeposit(
  reminderConfigs: List<InvoiceReminderConfig>
): List<PaymentRequest> {
  // first() throws NoSuchElementException on an empty list, so there must be at least one request
  // to copy from.
  val deposit = PaymentRequest.Builder()
      .amount_type(AmountType.PERCENTAGE_DEPOSIT)
      .payment_method(first().payment_method)
      .automatic_payment_source(first().automatic_payment_source)
      .instrument_token(first().instrument_token)
      .percentage_amount(0L)
      // Newly added deposit should not have tipping enabled.
      .tipping_enabled(false)
      // Default the deposit relative due date to today.
      .relative_due_on(0L)
      .reminders(reminderConfigs.map(InvoiceReminderConfig::toInstance))
      .build()
  // This returns a new list with the deposit at index 0. The receiver is left unchanged.
  return toMutableList().apply { add(0, deposit) }
}

/**
 * Convert a list of payment requests to a list of installment plans.
 *
 * Given a list of [PaymentRequest]s, append a configurable number of copies of the last list item
 * (defaulting to 2) and remove all remainders. A copy of a percentage or fixed installment is
 * due 30 days after the item it was copied from.
 *
 * If the last item in the list is percentage or fixed, it will be treated as an installment. If it
 * is a remainder, its copies will be percentage installments and the remainder itself is removed.
 *
 * @throws IllegalStateException when the list of payment requests does not end in an installment
 * or remainder.
 */
fun List<PaymentRequest>.addDefaultInstallments(
  installmentCount: Int = 2,
  reminderConfigs: List<InvoiceReminderConfig>
): List<PaymentRequest> {
  val mutableList = toMutableList()
  // With a count of zero or less nothing is appended. A trailing remainder is still removed below.
  repeat(times = installmentCount) {
    // Each copy is taken from the current last item, which after the first pass is the previous
    // copy. Due dates therefore step by 30: a last item due on day 10 yields copies due on days 40
    // and 70.
    val new = mutableList.last()
        .newBuilder()
        .apply {
          // New installments have no token until they are persisted.
          token = null
          reminders = reminderConfigs.map(InvoiceReminderConfig::toInstance)
          // We assume the last item in the list has a valid due date so we simply + 30.
          when (amount_type) {
            AmountType.PERCENTAGE_INSTALLMENT -> {
              percentage_amount = 0L
              relative_due_on = relative_due_on + 30
            }
            AmountType.FIXED_INSTALLMENT -> {
              fixed_amount = fixed_amount.newBuilder()
                  .amount(0L)
                  .build()
              relative_due_on = relative_due_on + 30
            }
            // The remainder's first copy keeps its due date. Later copies are made from that
            // percentage installment, so they step by 30.
            AmountType.REMAINDER -> {
              // Change the remainder copy to a percentage installment, defaulting to 0.
              amount_type = AmountType.PERCENTAGE_INSTALLMENT
              percentage_amount = 0L
              fixed_amount = null
            }
            AmountType.FIXED_DEPOSIT,
            AmountType.PERCENTAGE_DEPOSIT ->
              throw IllegalStateException("Cannot add installment(s) directly after deposit. List " +
                  "must either end in an installment or remainder.")
            else -> throw IllegalStateException("payment requests must have amount type")
          }
        }
        .build()
    mutableList.add(new)
  }
  // Drop every remainder; the installments added above take its place.
  mutableList.removeAll { it.amount_type == AmountType.REMAINDER }
  return mutableList
}

/** Returns a new list of payment requests with any deposits in this one removed. */
fun List<PaymentRequest>.removeDeposit(): List<PaymentRequest> =
  toMutableList().apply { removeAll { it.isDepositRequest } }

/**
 * Returns a new list of payment requests with all the installments in this one removed. If this
 * list contains no installments, this list will be returned unchanged. If the list contains
 * installments and does not already contain a REMAINDER, a REMAINDER request will be added to the
 * list.
 */
fun List<PaymentRequest>.removeInstallments(): List<PaymentRequest> {
  // This returns the same instance, not a copy, when there is nothing to remove.
  if (none { it.isInstallment }) return this
  // "First" is in list order, and this must be captured before installments are removed.
  val firstInstallment = first { it.isInstallment }
  val mutableList = toMutableList().apply { removeAll { it.isInstallment } }
  val includesRemainder = mutableList.any { it.amount_type == AmountType.REMAINDER }
  if (!includesRemainder) {
    val remainder = PaymentRequest.Builder()
        .amount_type(AmountType.REMAINDER)
        .payment_method(firstInstallment.payment_method)
        .automatic_payment_source(firstInstallment.automatic_payment_source)
        .instrument_token(firstInstallment.instrument_token)
        // The added remainder never has tipping enabled.
        .tipping_enabled(false)
        // The remainder keeps the due date of the first installment.
        .relative_due_on(firstInstallment.relative_due_on)
        .reminders(
            // Copy the first installment's reminders but set token to null so they are created
            // on the server.
            firstInstallment.reminders.map { it.newBuilder().token(null).build() }
        )
        .build()
    // The new remainder always goes at the end of the list.
    mutableList.add(remainder)
  }

  return mutableList
}
