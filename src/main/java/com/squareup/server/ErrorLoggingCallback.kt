package com.squareup.server

import shadow.timber.log.Timber

/**
 * A callback for calls whose outcome only matters when it fails: answers are dropped and
 * failures logged, tagged with [usage].
 */
class ErrorLoggingCallback<T>(private val usage: String) : SquareCallback<T>() {
  override fun call(response: T) = Unit

  override fun clientError(response: T, statusCode: Int) {
    Timber.tag(TAG).w("%s: client error %d, %s", usage, statusCode, response)
  }

  override fun serverError(statusCode: Int) {
    Timber.tag(TAG).w("%s: server error %d", usage, statusCode)
  }

  override fun networkError() {
    Timber.tag(TAG).w("%s: network error", usage)
  }

  override fun sessionExpired() {
    Timber.tag(TAG).w("%s: session expired", usage)
  }

  override fun unexpectedError(e: Throwable) {
    Timber.tag(TAG).e(e, "%s: unexpected error", usage)
  }

  private companion object {
    const val TAG = "ErrorLoggingCallback"
  }
}
