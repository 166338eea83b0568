package com.squareup.payment

import javax.inject.Inject

/** What follows a payment once its receipt is made, before the receipt screen shows. */
class PostReceiptOperations @Inject constructor(
  private val transaction: Transaction
) {
  /**
   * A paid transaction starts over (the receipt of its last payment stays for the screen); a split
   * tender bill with more to pay keeps its payment.
   */
  fun resetTransactionBeforeReceiptScreen() {
    val payment = transaction.payment ?: return
    if (payment.isComplete) transaction.reset("PostReceiptOperations#resetTransactionBeforeReceiptScreen")
  }
}
