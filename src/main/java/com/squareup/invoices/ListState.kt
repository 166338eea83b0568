package com.squareup.invoices

/** What an invoice screen's content area shows: a spinner, the invoice, or why it failed. */
enum class ListState {
  SHOW_LOADING,
  SHOW_INVOICES,
  SHOW_ERROR
}
