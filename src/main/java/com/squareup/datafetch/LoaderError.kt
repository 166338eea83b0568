package com.squareup.datafetch

/** Why an [AbstractLoader] could not load a page. */
sealed class LoaderError {
  /** The server answered with a failure to show. */
  object ShowFailureError : LoaderError()

  /** The request failed with [throwable]. */
  data class ThrowableError(val throwable: Throwable) : LoaderError()
}
