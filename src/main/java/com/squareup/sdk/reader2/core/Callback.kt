package com.squareup.sdk.reader2.core

/**
 * Receives the result of an SDK call that completes later, on the main thread.
 */
fun interface Callback<T> {
  fun onResult(result: T)
}
