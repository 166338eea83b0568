package com.squareup.activity

/** Which list the transaction history shows: all of it, or the results of a search. */
enum class SelectedLoader {
  ALL_HISTORY,
  SEARCH_RESULTS
}
