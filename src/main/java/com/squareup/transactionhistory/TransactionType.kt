package com.squareup.transactionhistory

/** What a transaction was: a sale, a refund of one, or an exchange of items. */
enum class TransactionType {
  SALE,
  REFUND,
  EXCHANGE
}
