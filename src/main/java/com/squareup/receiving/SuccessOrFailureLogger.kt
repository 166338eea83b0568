package com.squareup.receiving

import com.squareup.receiving.ReceivedResponse.Error
import com.squareup.receiving.ReceivedResponse.Okay
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import shadow.timber.log.Timber

/**
 * Logs the kind of failure at debug level.
 *
 * @param usage a context such as "'add payment' request".
 */
fun <T> SuccessOrFailure<T>.logFailure(usage: String) {
    // Successes are never logged.
    if (this !is ShowFailure) return

    // Error kinds without a branch here are not logged. ClientError logs the whole response
    // object, not just a status code.
    when (val received = this.received) {
        is Okay.Rejected -> Timber.tag("SuccessOrFailureLogger").d("Response rejected during $usage")
        is Error.SessionExpired -> Timber.tag("SuccessOrFailureLogger").d("Session expired during $usage")
        is Error.NetworkError -> Timber.tag("SuccessOrFailureLogger").d("Network error during $usage")
        is Error.ClientError -> Timber.tag("SuccessOrFailureLogger").d("Response object during $usage: ${received.response}")
        is Error.ServerError -> Timber.tag("SuccessOrFailureLogger").d("Server error during $usage: ${received.statusCode}")
        else -> Unit
    }
}

/** For callers that name the logger: Java, and Kotlin code written against it. */
object SuccessOrFailureLogger {
  @JvmStatic fun <T> logFailure(result: SuccessOrFailure<T>, usage: String) = result.logFailure(usage)
}
