package com.squareup.logging

/** Reports problems worth knowing about remotely, without crashing. */
interface RemoteLogger {
  fun w(throwable: Throwable)

  fun w(
    throwable: Throwable,
    message: String?
  )
}
