package com.squareup.activity

/** Where the legacy transaction history is with its bills. */
enum class LoaderState {
  LOADING,
  LOADED,
  FAILED
}
