/*
 * Turns bills held on the device into pending transaction records. A bill maps field by field to a
 * summary, forwarded payments are first turned into bills, and an optional bill becomes an
 * optional full pending transaction. A null client or server id becomes an empty string through
 * orEmpty, for summaries and for pending transactions alike.
 */
package com.squareup.transactionhistory.mappings.pending

import com.squareup.billhistory.model.BillHistory
import com.squareup.payment.offline.ForwardedPayment
import com.squareup.quantity.PerUnitFormatter
import com.squareup.sdk.reader.api.R
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.mappings.extractTenderInfo
import com.squareup.transactionhistory.mappings.summaryAmount
import com.squareup.transactionhistory.mappings.transactionType
import com.squareup.transactionhistory.pending.PendingTransaction
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.util.Optional
import com.squareup.util.Res

/** The ids of a bill, as the transaction history keeps them. */
private val BillHistory.transactionIds: TransactionIds
  get() = TransactionIds(id.id.client_id.orEmpty(), id.id.server_id.orEmpty())

/**
 * The bill as the transaction history lists it; a bill whose items have no description shows as
 * a custom amount.
 */
@Suppress("UNUSED_PARAMETER")
fun BillHistory.toPendingTransactionSummary(
  res: Res,
  perUnitFormatter: PerUnitFormatter
): PendingTransactionSummary = PendingTransactionSummary(
    clientId = transactionIds.clientId,
    serverId = transactionIds.serverId,
    date = time,
    amount = summaryAmount(),
    description = note?.text?.takeUnless { it.isBlank() }
        ?: res.getString(R.string.default_itemization_name),
    transactionType = transactionType(),
    tenderInformation = extractTenderInfo(),
    storeAndForwardState = storeAndForward
)

/**
 * Each payment becomes a bill through asBill and is then summarized as any bill is, giving one
 * summary per payment in list order.
 */
fun List<ForwardedPayment>.toPendingTransactionSummaries(
  res: Res,
  perUnitFormatter: PerUnitFormatter
): List<PendingTransactionSummary> =
  map { it.asBill(res).toPendingTransactionSummary(res, perUnitFormatter) }

/**
 * An empty optional stays empty. A present bill becomes a pending transaction that holds the bill
 * itself, together with the ids read from it.
 */
fun Optional<BillHistory>.toOptionalPendingTransaction(): Optional<PendingTransaction> =
  map { PendingTransaction(it.transactionIds, it) }
