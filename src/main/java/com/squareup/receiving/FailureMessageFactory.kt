/*
 * Turns a failed request result into a FailureMessage. Transport errors get generic network or
 * server texts from resources, while a rejected response, or a client error that carries one, is
 * handed to a caller-supplied parser. If the parsed parts lack a title or body, the generic
 * default title or server error text fills the gap. The retry flag is always copied from the
 * failure.
 */
package com.squareup.receiving

import com.squareup.request.RequestMessages
import com.squareup.util.Res
import javax.inject.Inject

class FailureMessageFactory @Inject constructor(private val res: Res) {
  fun <T> get(
    failure: SuccessOrFailure.ShowFailure<T>,
    defaultTitle: Int,
    parser: (T) -> FailureMessage.Parts
  ): FailureMessage {
    val rm = RequestMessages(res, defaultTitle)
    val received = failure.received

    return when {
      // Accepted and session-expired results must never be wrapped in a ShowFailure, so reaching
      // either one is treated as a programming error.
      received is ReceivedResponse.Error.SessionExpired ||
          received is ReceivedResponse.Okay.Accepted ->
        throw AssertionError("ShowFailure cannot wrap Accepted or SessionExpired")
      received is ReceivedResponse.Okay.Rejected ->
        messageFromResponse(failure.retryable, received.response, rm, parser)
      received == ReceivedResponse.Error.NetworkError ->
        FailureMessage(
            rm.networkErrorTitle,
            rm.networkErrorMessage,
            failure.retryable)
      received is ReceivedResponse.Error.ServerError ->
        FailureMessage(
            rm.serverErrorTitle,
            rm.serverErrorMessage,
            failure.retryable)
      received is ReceivedResponse.Error.ClientError -> {
        // A client error may carry no decoded response; in that case the default failure title is
        // paired with the server error message.
        received.response?.let { messageFromResponse(failure.retryable, it, rm, parser) } ?:
            FailureMessage(
                rm.defaultFailureTitle,
                rm.serverErrorMessage,
                failure.retryable)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  private fun <T> messageFromResponse(
    retryable: Boolean,
    response: T,
    genericMessages: RequestMessages,
    parser: (T) -> FailureMessage.Parts
  ): FailureMessage {
    val parts = parser(response)
    return FailureMessage(
        parts.title ?: genericMessages.defaultFailureTitle,
        parts.body ?: genericMessages.serverErrorMessage,
        retryable)
  }
}
