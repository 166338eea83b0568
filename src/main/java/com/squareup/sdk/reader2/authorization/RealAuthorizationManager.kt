package com.squareup.sdk.reader2.authorization

import com.squareup.analytics.Analytics
import com.squareup.http.AuthorizationHeaders
import com.squareup.protos.oauth.v1.RedeemMobileAuthorizationCodeRequest
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader2.authorization.MobileAuthorizationService.CreateAuthorizationCodeBody
import com.squareup.sdk.reader2.core.Callback
import com.squareup.sdk.reader2.core.Result
import com.squareup.sdk.reader2.payment.CurrencyCode
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent
import com.squareup.sdk.reader2.shared.ReaderSdkActionEvent.EventType
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.accountstatus.AccountStatusService
import com.squareup.server.accountstatus.getAccountStatusWithDefaults
import com.squareup.util.Res
import io.reactivex.disposables.Disposable
import com.squareup.protos.common.CurrencyCode as IsoCurrencyCode

/**
 * Authorizes the device with the payments server: the seller's access token buys a one-time
 * authorization code for the location, the code buys a session (sent as the application's client
 * id), and the session's account status names the location, merchant and currency. The session
 * token is what the SDK's server calls carry while authorized.
 */
internal class RealAuthorizationManager(
  private val applicationId: String,
  private val mobileAuthorizationService: MobileAuthorizationService,
  private val accountStatusService: AccountStatusService,
  private val analytics: Analytics,
  private val res: Res,
  /** Told of each authorization once it succeeds, and of null once the device is deauthorized. */
  private val onAuthorizationChanged: (Authorization?) -> Unit = {}
) : AuthorizationManager, MerchantLocationProvider {

  /**
   * The authorized session; the account info's auth token is the session token. The account may
   * process cards when [eligibleForCardProcessing] holds. [accountStatus] is the session's account
   * status, as the server gave it.
   */
  class Authorization(
    val accountInfo: AccountInfo,
    val location: AuthorizedLocation,
    val eligibleForCardProcessing: Boolean,
    val accountStatus: AccountStatusResponse
  )

  private var authorization: Authorization? = null
  private var inProgress: Disposable? = null

  /** The session token for the server's calls, or null while not authorized. */
  val sessionToken: String?
    get() = authorization?.accountInfo?.authToken

  /** The merchant, location, MCC and currency of the session, or null while not authorized. */
  val accountInfo: AccountInfo?
    get() = authorization?.accountInfo

  override val isAuthorized: Boolean
    get() = authorization != null

  override val isAuthorizationInProgress: Boolean
    get() = inProgress != null

  override val authorizedLocation: AuthorizedLocation?
    get() = authorization?.location

  override fun merchantLocationId(): String? = authorization?.location?.locationId

  override fun authorize(
    accessToken: String,
    locationId: String,
    callback: Callback<Result<AuthorizedLocation, AuthorizeErrorCode>>
  ) {
    analytics.logEvent(ReaderSdkActionEvent(EventType.LOGIN_START))
    val usageError = when {
      isAuthorized -> AuthorizeFailure.AlreadyAuthorized()
      isAuthorizationInProgress -> AuthorizeFailure.AlreadyInProgress()
      accessToken.isBlank() -> AuthorizeFailure.BlankAccessToken()
      locationId.isBlank() -> AuthorizeFailure.BlankLocationId()
      else -> null
    }
    if (usageError != null) {
      fail(usageError, callback)
      return
    }

    inProgress = mobileAuthorizationService.createAuthorizationCode(
        AuthorizationHeaders.bearerAuthorizationHeaderValue(accessToken),
        CreateAuthorizationCodeBody(locationId)
    )
        .receivedResponse()
        .flatMap { created ->
          val code = (created as? ReceivedResponse.Okay.Accepted)?.response?.authorization_code
              ?: throw AuthorizeException(created.toFailure())
          mobileAuthorizationService.redeemAuthorizationCode(
              applicationId, RedeemMobileAuthorizationCodeRequest(code)
          ).receivedResponse()
        }
        .flatMap { redeemed ->
          val sessionToken = (redeemed as? ReceivedResponse.Okay.Accepted)?.response?.session_token
              ?: throw AuthorizeException(redeemed.toFailure())
          analytics.logEvent(ReaderSdkActionEvent(EventType.ACCOUNT_STATUS_LOGIN_REQUEST_STARTED))
          accountStatusService.getAccountStatusWithDefaults(
              AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken)
          ).map { status ->
            when (status) {
              is SuccessOrFailure.HandleSuccess -> {
                analytics.logEvent(ReaderSdkActionEvent(EventType.ACCOUNT_STATUS_REQUEST_SUCCESS))
                // A status without the location's token or a supported currency names no
                // location this SDK can take payments for.
                status.response.toAuthorization(sessionToken, accessToken)
                    ?: throw AuthorizeException(AuthorizeFailure.Denied())
              }
              is SuccessOrFailure.ShowFailure -> {
                analytics.logEvent(ReaderSdkActionEvent(EventType.ACCOUNT_STATUS_REQUEST_FAILED))
                throw AuthorizeException(status.received.toFailure())
              }
            }
          }
        }
        .subscribe { authorized, error ->
          inProgress = null
          if (authorized != null) {
            authorization = authorized
            analytics.logEvent(ReaderSdkActionEvent(EventType.LOGIN_SUCCESS))
            onAuthorizationChanged(authorized)
            callback.onResult(Result.Success(authorized.location))
          } else {
            fail((error as? AuthorizeException ?: throw checkNotNull(error)).failure, callback)
          }
        }
  }

  override fun deauthorize() {
    val wasAuthorized = authorization != null
    inProgress?.dispose()
    inProgress = null
    authorization = null
    analytics.logEvent(ReaderSdkActionEvent(EventType.LOGOUT))
    if (wasAuthorized) onAuthorizationChanged(null)
  }

  private fun fail(
    failure: AuthorizeFailure,
    callback: Callback<Result<AuthorizedLocation, AuthorizeErrorCode>>
  ) {
    analytics.logEvent(ReaderSdkActionEvent(EventType.LOGIN_FAIL))
    callback.onResult(failure.toApiFailure(res))
  }

  /**
   * The server's refusals (a rejected answer, a 4xx, an expired session) deny the authorization;
   * no answer at all, or a 5xx, is a network failure the app may retry.
   */
  private fun ReceivedResponse<*>.toFailure(): AuthorizeFailure = when (this) {
    is ReceivedResponse.Okay,
    is ReceivedResponse.Error.ClientError,
    is ReceivedResponse.Error.SessionExpired -> AuthorizeFailure.Denied()
    is ReceivedResponse.Error.ServerError,
    ReceivedResponse.Error.NetworkError -> AuthorizeFailure.NoNetwork()
  }

  private fun AccountStatusResponse.toAuthorization(
    sessionToken: String,
    accessToken: String
  ): Authorization? {
    val user = user ?: return null
    val locationId = user.token ?: return null
    val currency = user.locale?.currency_code ?: return null
    val currencyCode = CurrencyCode.values().firstOrNull { it.name == currency } ?: return null
    return Authorization(
        AccountInfo(
            authToken = sessionToken,
            oAuthToken = accessToken,
            locationId = locationId,
            merchantId = user.merchant_token.orEmpty(),
            mcc = user.mcc ?: 0,
            currency = IsoCurrencyCode.valueOf(currencyCode.name).value
        ),
        AuthorizedLocation(
            locationId = locationId,
            currencyCode = currencyCode,
            name = user.name.orEmpty(),
            businessName = user.business_name.orEmpty(),
            cardProcessingActivated = features?.payment_cards == true
        ),
        eligibleForCardProcessing = features?.eligible_for_square_card_processing == true,
        accountStatus = this
    )
  }

  private class AuthorizeException(val failure: AuthorizeFailure) : RuntimeException()
}
