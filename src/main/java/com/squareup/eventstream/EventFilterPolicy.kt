package com.squareup.eventstream

/** Decides which of the app's events are logged. */
fun interface EventFilterPolicy<T> {
  fun shouldLog(event: T): Boolean
}
