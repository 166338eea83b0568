package com.squareup.invoicesappletapi

/** Where fetching the invoice templates stands. */
enum class FetchStatus {
  FETCHING,
  FETCHED,
  FAILED
}
