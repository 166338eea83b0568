package com.squareup.transactionhistory.historical

import com.squareup.protos.common.Money
import com.squareup.transactionhistory.TenderInfo
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionType
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import com.squareup.transactionhistory.pending.StoreAndForwardState
import java.util.Date

/** A row of the transaction history: a transaction the server has processed, or a pending one. */
data class HistoricalTransactionSummary(
  val clientId: String,
  val serverId: String,
  /** The unit that took it; null for a pending transaction. */
  val unitToken: String?,
  val date: Date,
  /** What the transaction came to, tips included; a refund's is negative. */
  val amount: Money,
  val description: String,
  val transactionType: TransactionType,
  val tenderInformation: List<TenderInfo>,
  /** Where a payment taken offline is; null once the server has processed it. */
  val storeAndForwardState: StoreAndForwardState?,
  /** Some of it has been refunded. */
  val hasRefund: Boolean = false,
  val isAwaitingTipBackingField: Boolean = false,
  val hasExpiringTip: Boolean = false
)

val HistoricalTransactionSummary.transactionIds: TransactionIds
  get() = TransactionIds(clientId, serverId)

/** The server has yet to process it. */
val HistoricalTransactionSummary.isPending: Boolean
  get() = storeAndForwardState != null

/** Whether [other] is the same transaction: the same client id, or the same server id. */
fun HistoricalTransactionSummary.sameIdentityAs(other: TransactionIds): Boolean =
  transactionIds.atLeastOneIdIsEqual(other)
