package com.squareup.tmn

/** The kind of TMN transaction run on the reader. */
enum class TmnTransactionType {
  Payment,
  Refund,
  CheckBalance,
  Miryo,
  Test
}
