package com.squareup.ui.login

import com.squareup.protos.register.api.Unit
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.ui.login.AuthenticationCallResult.Failure
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.AccountStatusErrorText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.NetworkErrorText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.ServerErrorText
import com.squareup.util.Preconditions

/**
 * Returns false if [Unit.merchant_token]s aren't equal for all [units].
 * [units] must not be empty.
 */
internal fun allSameMerchant(units: List<Unit>): Boolean {
  // Fails early so that an empty list gets a clear message instead of failing on index 0.
  Preconditions.nonEmpty(units, "units")
  val token = units[0].merchant_token
  // The first unit always matches itself, so a single unit returns true. Null tokens count as
  // equal to each other.
  return units.all { it.merchant_token == token }
}

/**
 * Maps [ReceivedResponse] to [AuthenticationCallResult]:
 * - [ReceivedResponse.Okay.Accepted] becomes [AuthenticationCallResult.Success].
 * - Anything else becomes an [AuthenticationCallResult.Failure].
 *
 * The [parser] function builds the [AuthenticationCallResult.Failure] for rejected and
 * client error responses that carry a body.
 */
internal fun <T> ReceivedResponse<T>.toAuthenticationCallResult(
  parser: (T) -> Failure
): AuthenticationCallResult<T> = when (this) {
  is ReceivedResponse.Okay.Accepted -> AuthenticationCallResult.Success(
      this.response
  )
  else -> this.toAuthenticationFailure(parser)
}

/**
 * Maps [ReceivedResponse] to [AuthenticationCallResult.Failure].
 * The success case [ReceivedResponse.Okay.Accepted] is not a failure and throws an error.
 */
private fun <T> ReceivedResponse<T>.toAuthenticationFailure(
  parser: (T) -> Failure
): Failure = when (this) {
  is ReceivedResponse.Okay.Rejected -> getFailureFromResponse(this.response, parser)
  is ReceivedResponse.Error.ClientError -> getFailureFromResponse(this.response,
      parser)
  is ReceivedResponse.Error.SessionExpired -> getFailureFromResponse(this.response,
      parser)
  // NetworkError is matched by equality, not by type, so it is a single object. It carries no
  // body, so the parser is never called and the warning text is fixed.
  NetworkError -> Failure.FailureWithWarning(
      NetworkErrorText
  )
  is ReceivedResponse.Error.ServerError -> Failure.FailureWithWarning(
      ServerErrorText
  )
  is ReceivedResponse.Okay.Accepted -> throw AssertionError("Accepted is not a failure.")
}

/**
 * Returns corresponding [AuthenticationCallResult.Failure].
 * If [response] is null, an [AuthenticationCallResult.Failure.FailureWithWarning] with
 * [AccountStatusErrorText] is returned.
 * If [response] is not null, returns corresponding [AuthenticationCallResult.Failure] using [parser]
 * function.
 */
private fun <T> getFailureFromResponse(
  response: T?,
  parser: (T) -> Failure
): Failure {
  return when (response) {
    // A rejected, client error or session expired response with no body can't be parsed, so the
    // account status warning is shown instead.
    null -> Failure.FailureWithWarning(
        ShowWarning.WarningText.AccountStatusErrorText
    )
    else -> parser(response)
  }
}
