/*
 * Maps a proto transaction type to TransactionType via TransactionTypeMapping, throwing
 * IllegalStateException for any value with no mapping entry.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.transactionhistory.TransactionType

fun ListTransactionsResponse.Transaction.Type.toTransactionType(): TransactionType =
  TransactionTypeMapping.values().find { it.protoTransactionType == this }?.transactionHistoryTransactionType
    ?: error("Unrecognized transaction type: $this")
