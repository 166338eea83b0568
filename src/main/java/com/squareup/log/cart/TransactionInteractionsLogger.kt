package com.squareup.log.cart

/** Logs how the seller and the app worked on a transaction's cart. */
interface TransactionInteractionsLogger {
  /** Logs how the order's tax rules applied; [event] is null when the order has no tax rules. */
  fun logTaxRuleApplied(event: TaxRuleAppliedInTransactionEvent?)
}
