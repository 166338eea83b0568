package com.squareup.transactionhistory.pending

import com.squareup.protos.common.Money
import com.squareup.transactionhistory.TenderInfo
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionType
import java.util.Date

/** A transaction the server does not have yet, as the transaction history lists it. */
data class PendingTransactionSummary(
  val clientId: String,
  val serverId: String,
  val date: Date,
  /** What the transaction came to; a refund's is negative. */
  val amount: Money,
  val description: String,
  val transactionType: TransactionType,
  val tenderInformation: List<TenderInfo>,
  /** Where a payment taken offline is; null for one taken online. */
  val storeAndForwardState: StoreAndForwardState?
)

val PendingTransactionSummary.transactionIds: TransactionIds
  get() = TransactionIds(clientId, serverId)
