package com.squareup.receiving

/**
 * What came back from a server call: an [Okay] answer the server gave (accepted, or rejected by
 * the response's own success rule), or an [Error] of HTTP or the network.
 */
sealed class ReceivedResponse<out T> {

  sealed class Okay<out T> : ReceivedResponse<T>() {
    abstract val response: T

    data class Accepted<out T>(override val response: T) : Okay<T>()

    data class Rejected<out T>(override val response: T) : Okay<T>()
  }

  /**
   * [retryable] tells whether asking again may help: it does for server and network errors, not
   * for client errors or an expired session.
   */
  sealed class Error<out T>(val retryable: Boolean) : ReceivedResponse<T>() {
    /** A 4xx answer other than 401, with its body when it could be read. */
    data class ClientError<out T>(val response: T?, val statusCode: Int) : Error<T>(false)

    /** A 401 answer: the session is no longer valid. */
    data class SessionExpired<out T>(val response: T?) : Error<T>(false)

    /** A 5xx answer. */
    data class ServerError(val statusCode: Int) : Error<Nothing>(true)

    /** No answer: the call failed on its way. */
    object NetworkError : Error<Nothing>(true) {
      override fun toString() = "NetworkError"
    }
  }

  /** The same outcome with [mapper] applied to the response it holds, if any. */
  fun <S> map(mapper: (T) -> S): ReceivedResponse<S> = when (this) {
    is Okay.Accepted -> Okay.Accepted(mapper(response))
    is Okay.Rejected -> Okay.Rejected(mapper(response))
    is Error.ClientError -> Error.ClientError(response?.let(mapper), statusCode)
    is Error.SessionExpired -> Error.SessionExpired(response?.let(mapper))
    is Error.ServerError -> this
    Error.NetworkError -> Error.NetworkError
  }

  /** What [mapper] makes of this outcome. */
  fun <R> map(mapper: ReceivedMapper<T, R>): R = when (this) {
    is Okay.Accepted -> mapper.isAccepted(response)
    is Okay.Rejected -> mapper.isRejected(response)
    is Error.ClientError -> mapper.isClientError(response, statusCode)
    is Error.SessionExpired -> mapper.isSessionExpired()
    is Error.ServerError -> mapper.isServerError(statusCode)
    Error.NetworkError -> mapper.isNetworkError()
  }

  companion object {
    /** Turns an [Okay.Accepted] whose response fails [isSuccessful] into [Okay.Rejected]. */
    @JvmStatic
    fun <T> ReceivedResponse<T>.rejectIfNot(isSuccessful: (T) -> Boolean): ReceivedResponse<T> =
      if (this is Okay.Accepted && !isSuccessful(response)) Okay.Rejected(response) else this
  }
}
