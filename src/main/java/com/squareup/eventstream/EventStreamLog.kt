package com.squareup.eventstream

/** Where the event stream tells what it does, and reports what went wrong. */
interface EventStreamLog {
  fun log(message: String, vararg args: Any?)

  fun report(throwable: Throwable)

  companion object {
    /** Tells nothing. */
    @JvmField val NONE: EventStreamLog = object : EventStreamLog {
      override fun log(message: String, vararg args: Any?) = Unit

      override fun report(throwable: Throwable) = Unit
    }
  }
}
