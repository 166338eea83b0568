/*
 * Redeems a mobile authorization code for a Reader SDK session and reports the outcome to an
 * AuthorizeCallback, logging start, success and failure analytics events along the way. login
 * first rejects an attempt while another is running, or when the device is already logged in or
 * the code is null or empty. It then chains the redeem call into an account-status fetch, which
 * must show the pay SDK feature before the session is stored. Failures in the chain become
 * AuthorizationException values carrying an AuthorizeErrorResult, which the subscriber turns back
 * into a callback error. The in-progress flag, sequence id and start time are mutable state shared
 * by one attempt.
 */
package com.squareup.sdk.reader.authorization

import com.squareup.account.LegacyAuthenticator
import com.squareup.analytics.Analytics
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.AuthorizationHeaders
import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeRequest
import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeResponse
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.Companion.rejectIfNot
import com.squareup.sdk.reader.ClientIdProvider
import com.squareup.sdk.reader.ReaderSdkConversionUtils
import com.squareup.sdk.reader.checkout.Money
import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.accountstatus.getAccountStatusWithDefaults
import com.squareup.server.sdk.ReaderSdkAuthorizationService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Clock
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.Unique

import dagger.internal.Preconditions

import io.reactivex.exceptions.Exceptions
import io.reactivex.exceptions.OnErrorNotImplementedException

import javax.inject.Inject

import kotlin.NotImplementedError

/**
 * Scoped to one instance per app scope, so the in-progress flag guards every caller of login, not
 * just one screen.
 */
@SingleIn(AppScope::class)
class ReaderSdkAuthenticator @Inject constructor(
  private val authenticator: LegacyAuthenticator,
  private val res: Res,
  private val accountStatusService: AccountStatusService,
  private val unique: Unique,
  private val clock: Clock,
  private val analytics: Analytics,
  private val clientIdProvider: ClientIdProvider,
  private val readerSdkAuthorizationService: ReaderSdkAuthorizationService,
  private val accountStatusSettings: AccountStatusSettings
) {
  /**
   * Volatile so a reset made inside the Rx subscriber is seen by a later login call on another
   * thread.
   */
  @Volatile
  var isAuthenticationInProgress = false
    private set

  /**
   * Uptime at the start of the accepted attempt; passed to each login event so durations can be
   * derived from it.
   */
  private var requestStartTime: Long = 0
  /**
   * Id shared by all analytics events of the accepted attempt; empty until the first login that
   * gets past the in-progress check.
   */
  private var sequenceUuid = ""

  fun login(
    code: String?,
    callback: AuthorizeCallback
  ) {
    // Read once here for analytics; the redeem request reads the provider again separately.
    val clientId = clientIdProvider.clientId

    // Locals shadow the fields here so the running login keeps its own sequence and start time.
    // The failure event below is logged with these locals too.
    if (isAuthenticationInProgress) {
      // Client application has just begun this request.
      val sequenceUuid = unique.generate()
      val requestStartTime = clock.getUptimeMillis()
      analytics.logEvent(ReaderSdkLoginEvent(clock, sequenceUuid, clientId, requestStartTime))
      analytics.logEvent(
          ReaderSdkLoginFailureEvent(
              clock,
              sequenceUuid,
              clientId,
              AuthorizeErrorResult.ALREADY_IN_PROGRESS,
              requestStartTime
          )
      )
      callback.onResult(createLoginErrorResult(AuthorizeErrorResult.ALREADY_IN_PROGRESS))
      return
    }

    // Set before the remaining checks so a second login arriving now takes the already-in-progress
    // path instead of starting a parallel redeem.
    isAuthenticationInProgress = true

    // Client application has just begun this request.
    sequenceUuid = unique.generate()
    requestStartTime = clock.getUptimeMillis()
    analytics.logEvent(ReaderSdkLoginEvent(clock, sequenceUuid, clientId, requestStartTime))

    // Each early return clears the flag before reporting, otherwise every later login would be
    // rejected as already in progress.
    if (authenticator.isLoggedIn()) {
      isAuthenticationInProgress = false
      onLoginError(clientId, callback, AuthorizeErrorResult.DEVICE_ALREADY_AUTHORIZED)
      return
    }
    // A null code yields NULL_CODE while a zero-length code yields EMPTY_CODE, so callers can tell
    // the two apart.
    if (code == null) {
      isAuthenticationInProgress = false
      onLoginError(clientId, callback, AuthorizeErrorResult.NULL_CODE)
      return
    }
    if (code.isEmpty()) {
      isAuthenticationInProgress = false
      onLoginError(clientId, callback, AuthorizeErrorResult.EMPTY_CODE)
      return
    }

    val redeemRequest = RedeemMobileAuthorizationCodeRequest(code)
    val requestClientId = clientIdProvider.clientId

    // The lambda throws instead of returning a value, so any error still reaching this point fails
    // the Single with LOGIN_NOT_A_NETWORK_ERROR and is reported like other login failures.
    val redeemRequestSingle =
      readerSdkAuthorizationService.login(requestClientId, redeemRequest).receivedResponse()
        .onErrorReturn { throw AuthorizationException(AuthorizeErrorResult.LOGIN_NOT_A_NETWORK_ERROR) }

    redeemRequestSingle.flatMap { receivedResponse ->
      if (receivedResponse !is ReceivedResponse.Okay.Accepted<RedeemMobileAuthorizationCodeResponse>) {
        // onLoginError returns Nothing and always throws, failing the flatMap; past this point the
        // compiler treats receivedResponse as Accepted, which is what makes .response reachable.
        onLoginError(receivedResponse)
      }
      // A missing token raises a NullPointerException, which is not an AuthorizationException and
      // so goes to the rethrow branch of the subscriber.
      val sessionToken = receivedResponse.response.session_token!!

      accountStatusService.getAccountStatusWithDefaults(
          AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken)
      ).map { statusResponse ->
        statusResponse.rejectIfNot {
          // A null anywhere along this chain counts as false, so the accepted status is turned
          // into a failure that onAccountStatusError maps to ACCOUNT_NOT_SUPPORTED.
          it.features?.devplatmobile?.use_paysdk ?: false
        }
      }.map { statusResponse ->
        return@map when (statusResponse) {
          is SuccessOrFailure.HandleSuccess -> {
            // The session is stored only after the feature check passes, so a merchant without pay
            // SDK access is never left logged in.
            authenticator.loggedIn(sessionToken, statusResponse.response)
            statusResponse.response
          }

          is SuccessOrFailure.ShowFailure -> {
            // Always throws, which lets this branch satisfy the AccountStatusResponse type of the
            // map.
            onAccountStatusError(statusResponse.received)
          }
        }
      }
    }.subscribe { response, exception ->
      if (response != null) {
        // The fields still hold this attempt's id and start time, because the already-in-progress
        // path writes only locals.
        analytics.logEvent(
            ReaderSdkLoginSuccessEvent(
                clock, sequenceUuid, clientId, requestStartTime
            )
        )
        // Built after loggedIn has run, since it reads the account settings that the successful
        // status response provides.
        val result = buildLocation()
        // Cleared before the callback so a login started from inside the callback is not rejected
        // as already in progress.
        isAuthenticationInProgress = false
        callback.onResult(Result.newSuccess(result))
      } else if (exception != null) {
        when (exception) {
          is AuthorizationException -> try {
            // Any exception thrown while reporting, including one thrown by the callback, is
            // wrapped in OnErrorNotImplementedException with the original as cause.
            isAuthenticationInProgress = false
            onLoginError(clientId, callback, exception.errorResult)
          } catch (e: Exception) {
            throw OnErrorNotImplementedException(
                "Exception caught when handling Reader SDK login error.", e
            )
          }

          else -> throw Exceptions.propagate(exception)
        }
      }
    }
  }

  /**
   * Maps a failed redeem response to an AuthorizationException and throws it; it never returns
   * normally.
   */
  private fun onLoginError(receivedResponse: ReceivedResponse<RedeemMobileAuthorizationCodeResponse>): Nothing {
    val exception = when (receivedResponse) {
      is ReceivedResponse.Okay -> {
        throw NotImplementedError("Not an error $receivedResponse")
      }

      is ReceivedResponse.Error.NetworkError -> {
        AuthorizationException(AuthorizeErrorResult.LOGIN_NO_NETWORK)
      }

      is ReceivedResponse.Error.ServerError,
      is ReceivedResponse.Error.SessionExpired -> {
        AuthorizationException(AuthorizeErrorResult.LOGIN_UNEXPECTED_HTTP_ERROR)
      }

      is ReceivedResponse.Error.ClientError -> {
        // Only these codes get specific results; for example 410 gives EXPIRED_CODE, while 403
        // falls through to LOGIN_UNEXPECTED_HTTP_ERROR.
        val errorResult = when (receivedResponse.statusCode) {
          404 -> AuthorizeErrorResult.INVALID_CODE
          410 -> AuthorizeErrorResult.EXPIRED_CODE
          409 -> AuthorizeErrorResult.CODE_ALREADY_USED
          else -> AuthorizeErrorResult.LOGIN_UNEXPECTED_HTTP_ERROR
        }

        AuthorizationException(errorResult)
      }
    }

    throw exception
  }

  /**
   * Maps a failed account-status response to an AuthorizationException and throws it, mirroring
   * the redeem mapping.
   */
  private fun onAccountStatusError(receivedResponse: ReceivedResponse<AccountStatusResponse>): Nothing {
    val exception = when (receivedResponse) {
      is ReceivedResponse.Okay.Accepted<AccountStatusResponse> -> {
        throw NotImplementedError("Not an error $receivedResponse")
      }

      is ReceivedResponse.Okay.Rejected<AccountStatusResponse> -> {
        AuthorizationException(AuthorizeErrorResult.ACCOUNT_NOT_SUPPORTED)
      }

      is ReceivedResponse.Error.ClientError -> {
        val errorResult = when (receivedResponse.statusCode) {
          // For example 400 or 404 gives ACCOUNT_STATUS_NO_SERVER, while 401 gives
          // ACCOUNT_STATUS_UNKNOWN_ERROR.
          400, 404 -> AuthorizeErrorResult.ACCOUNT_STATUS_NO_SERVER
          else -> AuthorizeErrorResult.ACCOUNT_STATUS_UNKNOWN_ERROR
        }
        AuthorizationException(errorResult)
      }

      is ReceivedResponse.Error.NetworkError -> {
        AuthorizationException(AuthorizeErrorResult.ACCOUNT_STATUS_NO_NETWORK)
      }

      is ReceivedResponse.Error.SessionExpired -> {
        AuthorizationException(AuthorizeErrorResult.ACCOUNT_STATUS_UNKNOWN_ERROR)
      }

      is ReceivedResponse.Error.ServerError -> {
        val errorResult = when (receivedResponse.statusCode) {
          // For example 503 gives ACCOUNT_STATUS_NO_SERVER, while 502 gives
          // ACCOUNT_STATUS_UNKNOWN_ERROR.
          500, 503 -> AuthorizeErrorResult.ACCOUNT_STATUS_NO_SERVER
          else -> AuthorizeErrorResult.ACCOUNT_STATUS_UNKNOWN_ERROR
        }
        AuthorizationException(errorResult)
      }
    }

    throw exception
  }

  /**
   * Builds the Location reported on success from the stored account settings; it needs the
   * merchant token and currency to be present or it throws.
   */
  fun buildLocation(): Location {
    val merchantLocationSettings = accountStatusSettings.merchantLocationSettings
    // A null token throws here before the precondition check runs.
    val merchantToken = Preconditions.checkNotNull(
        merchantLocationSettings.token!!,
        "merchantLocationSettings.getToken()"
    )
    // Missing names become empty strings, so the builder never receives null for them.
    val merchantName = Strings.nullToEmpty(merchantLocationSettings.name)
    val businessName = Strings.nullToEmpty(merchantLocationSettings.businessName)
    val cardProcessingActive = accountStatusSettings.onboardingSettings.acceptsCards()
    val currencyCode = ReaderSdkConversionUtils.from(
        Preconditions.checkNotNull(
            merchantLocationSettings.currency,
            "merchantLocationSettings.getCurrency()"
        )!!
    )
    val paymentSettings = accountStatusSettings.paymentSettings
    val cardPaymentMinimum = paymentSettings.transactionMinimum
    val cardPaymentMaximum = paymentSettings.transactionMaximum

    // Both card payment limits are expressed in the location's own currency.
    val location = Location.newBuilder(merchantToken, currencyCode)
        .name(merchantName)
        .businessName(businessName)
        .cardProcessingActivated(cardProcessingActive)
        .minimumCardPaymentAmountMoney(Money(cardPaymentMinimum, currencyCode))
        .maximumCardPaymentAmountMoney(Money(cardPaymentMaximum, currencyCode))
        .build()
    return location
  }

  /**
   * Logs the failure under the current attempt's id and start time, then delivers the error
   * result; used by the early checks and by the subscriber.
   */
  private fun onLoginError(
    clientId: String,
    callback: AuthorizeCallback,
    detailedResult: AuthorizeErrorResult
  ) {
    val result = createLoginErrorResult(detailedResult)
    analytics.logEvent(
        ReaderSdkLoginFailureEvent(
            clock,
            sequenceUuid,
            clientId,
            detailedResult,
            requestStartTime
        )
    )
    callback.onResult(result)
  }

  /**
   * Delegates to the error result's own conversion, passing res along.
   */
  private fun createLoginErrorResult(errorResult: AuthorizeErrorResult): Result<Location, ResultError<AuthorizeErrorCode>> {
    return errorResult.toResultError(res)
  }
}
