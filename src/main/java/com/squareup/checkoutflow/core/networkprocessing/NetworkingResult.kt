/*
 * Describes how a network call ended: either a success carrying a typed response, or one of three
 * errors. The errors are a client error, a remote error flagged as retryable or not, and a
 * rejection carrying a title and message.
 */
package com.squareup.checkoutflow.core.networkprocessing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NetworkingResult<T : NetworkingSuccessfulResponse> : Parcelable {
  sealed class NetworkingResultError : NetworkingResult<Nothing>() {
    @Parcelize
    object ClientError : NetworkingResultError()
    @Parcelize
    data class RemoteError(val retryable: Boolean) : NetworkingResultError()

    @Parcelize
    data class Rejected(val title: String, val message: String) : NetworkingResultError()
  }

  @Parcelize
  data class NetworkingResultSuccess<T : NetworkingSuccessfulResponse>(val successfulResponse: T) : NetworkingResult<T>()
}
