package com.squareup.transactionhistory

/** Whether a loader has further pages to load. */
enum class LoadingSequenceState {
  MORE_TO_LOAD,
  ALL_LOADED
}
