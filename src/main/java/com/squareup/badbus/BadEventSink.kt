package com.squareup.badbus

/** Where events are posted for whoever listens on the app's event bus. */
interface BadEventSink {
  fun post(event: Any)
}
