package com.squareup.transactionhistory.processed

import com.squareup.protos.common.Money
import com.squareup.transactionhistory.TenderInfo
import com.squareup.transactionhistory.TransactionType
import java.util.Date

/** A transaction the server has processed, as a search of the history finds it. */
data class ProcessedTransactionSummary(
  val clientId: String,
  val serverId: String,
  val unitToken: String,
  val date: Date,
  /** What the transaction came to; a refund's is negative. */
  val amount: Money,
  val description: String,
  val transactionType: TransactionType,
  val tenderInformation: List<TenderInfo>,
  val hasRefund: Boolean
)
