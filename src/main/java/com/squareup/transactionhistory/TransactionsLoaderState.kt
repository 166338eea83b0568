package com.squareup.transactionhistory

/** Where a loader of the transaction history is with its pages. */
enum class TransactionsLoaderState {
  /** Nothing asked for yet. */
  START,
  LOADING_INITIAL_REQUEST,
  LOADING_NEXT_REQUEST,
  /** The last page asked for is in. */
  LOADED,
  /** The last page asked for failed. */
  ERROR
}

fun isLoading(state: TransactionsLoaderState): Boolean =
  state == TransactionsLoaderState.LOADING_INITIAL_REQUEST ||
      state == TransactionsLoaderState.LOADING_NEXT_REQUEST
