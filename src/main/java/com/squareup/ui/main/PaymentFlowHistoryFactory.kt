package com.squareup.ui.main

import shadow.flow.History

/** Says what lies beneath a payment flow: the history it is shown over. */
interface PaymentFlowHistoryFactory {
  /** The background for a payment flow started from [currentHistory]. */
  fun historyToPaymentFlowBackground(currentHistory: History): History
}
