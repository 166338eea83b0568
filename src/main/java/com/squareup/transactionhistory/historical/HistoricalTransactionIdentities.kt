package com.squareup.transactionhistory.historical

import com.squareup.transactionhistory.TransactionIds

fun getTransactionIds(summary: HistoricalTransactionSummary): TransactionIds = summary.transactionIds

/** Whether both summaries are of the same transaction (see [sameIdentityAs]). */
fun HistoricalTransactionSummary.sameIdentities(other: HistoricalTransactionSummary): Boolean =
  sameIdentityAs(other.transactionIds)
