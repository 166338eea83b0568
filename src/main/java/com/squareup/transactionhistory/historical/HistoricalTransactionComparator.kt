package com.squareup.transactionhistory.historical

/** The history's own order: the newest first; at the same time, by client id. */
object HistoricalTransactionComparator : Comparator<HistoricalTransactionSummary> by
(compareByDescending<HistoricalTransactionSummary> { it.date }.thenBy { it.clientId })
