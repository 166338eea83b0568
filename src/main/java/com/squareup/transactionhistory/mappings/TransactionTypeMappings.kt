package com.squareup.transactionhistory.mappings

import com.squareup.protos.transactionsfe.ListTransactionsResponse
import com.squareup.transactionhistory.TransactionType

/** One kind of transaction under the transactions proto's and the transaction history's names. */
enum class TransactionTypeMapping(
  val protoTransactionType: ListTransactionsResponse.Transaction.Type,
  val transactionHistoryTransactionType: TransactionType
) {
  SALE(ListTransactionsResponse.Transaction.Type.SALE, TransactionType.SALE),
  REFUND(ListTransactionsResponse.Transaction.Type.REFUND, TransactionType.REFUND),
  EXCHANGE(ListTransactionsResponse.Transaction.Type.EXCHANGE, TransactionType.EXCHANGE)
}
