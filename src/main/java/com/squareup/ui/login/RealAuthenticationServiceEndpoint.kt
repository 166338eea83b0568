package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.dagger.AppScope
import com.squareup.http.AuthorizationHeaders
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorRequest
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorRequest
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.Unit
import com.squareup.protos.register.api.UpgradeSessionTwoFactorRequest
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Companion.rejectIfNot
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.AuthenticationService
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.server.account.ForgotPasswordResponse
import com.squareup.server.account.PasswordService
import com.squareup.thread.Main
import com.squareup.ui.login.AuthenticationCallResult.Failure
import com.squareup.ui.login.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.AccountStatusErrorText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.CustomWarningText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.NetworkErrorText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.ServerErrorText
import com.squareup.util.Optional.Empty
import com.squareup.util.Optional.Present
import com.squareup.util.Preconditions
import com.squareup.util.rx2.delayEmission
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Lower bound, in milliseconds, on how soon a throttled sendVerificationCode may emit.
 */
private const val MIN_DELAY_MS = 750L

@ContributesBinding(AppScope::class)
class RealAuthenticationServiceEndpoint @Inject constructor(
  private val authenticationService: AuthenticationService,
  private val passwordService: PasswordService,
  @Main val mainScheduler: Scheduler
) : AuthenticationServiceEndpoint {
  override fun login(loginRequest: LoginRequest): Single<out AuthenticationCallResult<LoginResponse>> {
    // A token the caller already set is kept, so a caller that resends the same request reuses its
    // token. Only a missing token is replaced with a fresh random UUID.
    val idempotentLoginRequest = if (loginRequest.idempotence_token == null) {
      loginRequest.newBuilder().idempotence_token(UUID.randomUUID().toString()).build()
    } else loginRequest

    return authenticationService.login(idempotentLoginRequest)
       .receivedResponse()
       .map { it.rejectIfNot { it.error_alert == null && it.error_title.isNullOrBlank() } }
       // We can't use `SuccessOrFailure` because we need to handle SessionExpired specially.
       .map {
          // An error_alert takes precedence over the error title and message. The warning is built
          // only when no alert is present.
          it.toAuthenticationCallResult { response ->
            /**
             * The Login endpoint will return a 401 Unauthorized if the credentials are invalid,
             * along with a [LoginResponse] containing an error title and error message. This maps
             * the Exception to a [LoginResponse].
             */
            response.error_alert?.let { error_alert ->
              // When an error alert is present in the response, we actually want to show a more
              // advanced alert rather than the default title + message popup.
              AuthenticationCallResult.Failure.FailureWithAlert(error_alert)
            } ?: AuthenticationCallResult.Failure.FailureWithWarning(
               CustomWarningText(response.error_title, response.error_message)
            )
          }
       }
       .observeOn(mainScheduler)
  }

  override fun resetPassword(resetPasswordRequest: ForgotPasswordBody): Single<out SuccessOrFailure<ForgotPasswordResponse>> {
    // Unlike the other calls, this one does not observeOn mainScheduler.
    return passwordService.forgotPassword(resetPasswordRequest)
       .successOrFailure()
  }

  override fun enrollTwoFactor(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails,
    idempotenceToken: String?
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>> {
    // A null idempotenceToken gets a new UUID on every call, so callers that retry must pass the
    // same token back to reuse it.
    val request = EnrollTwoFactorRequest.Builder()
       .two_factor_details(twoFactorDetails)
       .idempotence_token(idempotenceToken ?: UUID.randomUUID().toString())
       .build()

    return authenticationService.enrollTwoFactor(sessionToken.asSessionHeader(), request)
       .receivedResponse()
       .map {
         it.toAuthenticationCallResult { response ->
           FailureWithWarning(CustomWarningText(response.error_title, response.error_message))
         }
       }
       .observeOn(mainScheduler)
  }

  /**
   * When throttle is true, the result is held until at least MIN_DELAY_MS has passed on
   * mainScheduler, and firstOrError turns the single emission back into a Single. When it is
   * false, the result is emitted as soon as it arrives.
   */
  override fun sendVerificationCode(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean,
    idempotenceToken: String?
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>> {
    val request = SendVerificationCodeTwoFactorRequest.Builder()
       .two_factor_details(twoFactorDetails)
       .idempotence_token(idempotenceToken ?: UUID.randomUUID().toString())
       .build()

    return authenticationService.sendVerificationCodeTwoFactor(sessionToken.asSessionHeader(), request)
       .receivedResponse()
       .map {
         // An error with no body throws from inside map, so the Single fails with an
         // IllegalStateException instead of emitting a Failure.
         it.toAuthenticationCallResult { errorResponse ->
           when (errorResponse) {
             is Present -> FailureWithWarning(
                CustomWarningText(
                   errorResponse.value.error_title,
                   errorResponse.value.error_message
                )
             )
             is Empty -> error(
                /**
                 * The response body should not be empty for any response other
                 * than 2XX.
                 */
                "A response in an error case is expected."
             )
           }
         }
       }
       // Unwraps the optional response of a success, so an empty body becomes a null response.
       .map {
         return@map when (it) {
           is AuthenticationCallResult.Success -> AuthenticationCallResult.Success(it.response.valueOrNull)
           is AuthenticationCallResult.Failure -> it
         }
       }
       .observeOn(mainScheduler)
       .run {
         // Don't emit anything until at least MIN_DELAY_MS milliseconds have passed.
         if (throttle) toObservable().delayEmission(MIN_DELAY_MS, MILLISECONDS, mainScheduler).firstOrError()
         else this
       }
  }

  override fun upgradeSession(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>> {
    // Unlike enrollment and verification, this request sets no idempotence token.
    val request = UpgradeSessionTwoFactorRequest.Builder()
       .two_factor_details(twoFactorDetails)
       .build()

    return authenticationService.upgradeSessionTwoFactor(sessionToken.asSessionHeader(), request)
       .receivedResponse()
       .map {
         it.toAuthenticationCallResult { response ->
           FailureWithWarning(
              CustomWarningText(
                 response.error_title,
                 response.error_message
              )
           )
         }
       }
       .observeOn(mainScheduler)
  }

  override fun selectUnit(
    sessionToken: SecretString,
    selectUnitRequest: SelectUnitRequest
  ): Single<out AuthenticationCallResult<SelectUnitResponse>> {
    // The caller's request is sent unchanged, so any idempotence token is up to the caller.
    return authenticationService.selectUnit(sessionToken.asSessionHeader(), selectUnitRequest)
       .receivedResponse()
       .map {
         // Most flows during login use Session Expired to represent a login error and should show
         // the server driven error message. However, it is possible to get an actual Session
         // Expired error during unit selection and we should handle it as such (see RA-33828).
         if (it is SessionExpired) FailureWithWarning(WarningText.SessionExpired)
         else it.toAuthenticationCallResult { response ->
           FailureWithWarning(
              CustomWarningText(
                 response.error_title,
                 response.error_message
              )
           )
         }
       }
       .observeOn(mainScheduler)
  }

  /**
   * Only the secret value is used to build the authorization header.
   */
  private fun SecretString.asSessionHeader() =
     AuthorizationHeaders.authorizationHeaderValueFrom(getSecretValue())
}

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
