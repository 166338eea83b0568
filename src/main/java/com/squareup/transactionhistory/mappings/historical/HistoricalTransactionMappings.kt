/*
 * Two functions turn processed and pending summaries into the one row type the history lists. Each
 * maps its list element by element and keeps the list's order. Whether a row counts as pending
 * rests only on the storeAndForwardState each function fills in.
 */
package com.squareup.transactionhistory.mappings.historical

import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.transactionhistory.processed.ProcessedTransactionSummary

fun fromProcessedToHistoricalTransactionSummaries(
  summaries: List<ProcessedTransactionSummary>
): List<HistoricalTransactionSummary> = summaries.map {
  // storeAndForwardState is set to null, so isPending is false for every row made here. hasRefund
  // is carried over, and the tip flags keep their false defaults.
  HistoricalTransactionSummary(
      clientId = it.clientId,
      serverId = it.serverId,
      unitToken = it.unitToken,
      date = it.date,
      amount = it.amount,
      description = it.description,
      transactionType = it.transactionType,
      tenderInformation = it.tenderInformation,
      storeAndForwardState = null,
      hasRefund = it.hasRefund
  )
}

/** Pending summaries as the history lists them: no unit yet. */
fun fromPendingToHistoricalTransactionSummaries(
  summaries: List<PendingTransactionSummary>
): List<HistoricalTransactionSummary> = summaries.map {
  // hasRefund and the tip flags take their false defaults. A pending summary whose
  // storeAndForwardState is null yields a row with isPending false.
  HistoricalTransactionSummary(
      clientId = it.clientId,
      serverId = it.serverId,
      unitToken = null,
      date = it.date,
      amount = it.amount,
      description = it.description,
      transactionType = it.transactionType,
      tenderInformation = it.tenderInformation,
      storeAndForwardState = it.storeAndForwardState
  )
}
