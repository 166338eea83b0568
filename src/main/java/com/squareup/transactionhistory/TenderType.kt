package com.squareup.transactionhistory

/** How a tender was paid. */
enum class TenderType {
  UNKNOWN,
  CARD,
  CASH,
  OTHER,
  PUSH
}
