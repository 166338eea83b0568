package com.squareup.invoices

/** Whether an invoice date is when a payment is due, or when a card on file is charged. */
enum class DateType {
  DUE,
  CHARGE
}
