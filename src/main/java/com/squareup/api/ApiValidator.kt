/*
 * Checks an API request in a fixed order: the start method, the API version, the client id and the
 * login, then the charge or store card details, and last the client's settings and any customer
 * lookup. createValidation must run before subscribe. It wraps the work in a deferred, cached
 * Single, so validation runs once on the first subscribe, and later subscribers, such as a
 * recreated activity, get the same pair or the same error.
 */
package com.squareup.api

import android.content.res.Resources
import android.net.Uri
import com.squareup.IsReaderSdkApp
import com.squareup.account.FileBackedAuthenticator
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import shadow.com.squareup.mortar.LoggedInMortarContext

/**
 * Validates the API request that [ApiActivityController] serves, and holds the validation while
 * the activity comes and goes: it succeeds with the request and, for a store card request, the
 * customer whose card is stored; it fails with an [ApiValidationException] naming the refusal.
 */
class ApiValidator @Inject constructor(
  private val loggedInMortarContext: LoggedInMortarContext,
  private val authenticator: FileBackedAuthenticator,
  private val resources: Resources,
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  private val clientSettingsValidator: ClientSettingsValidator,
  private val accountStatusSettings: AccountStatusSettings
) {
  private var validation: Single<Pair<RequestParams, Contact?>>? = null

  /** Starts validating [requestParams]; the result is kept for every later [subscribe]. */
  fun createValidation(requestParams: RequestParams) {
    // defer waits for the first subscribe and turns any exception that validate throws into an
    // error of the Single, and cache replays the outcome. Calling this again replaces the kept
    // validation.
    validation = Single.defer { validate(requestParams) }.cache()
  }

  fun hasValidation(): Boolean = validation != null

  fun subscribe(
    onSuccess: Consumer<Pair<RequestParams, Contact?>>,
    onError: Consumer<Throwable>
  ): Disposable = checkNotNull(validation) { "No validation created" }.subscribe(onSuccess, onError)

  private fun validate(request: RequestParams): Single<Pair<RequestParams, Contact?>> {
    checkStart(request)
    // Called only for its checks; the parsed version is not kept.
    ApiVersion.parse(request.apiVersionString)
    val clientId = request.clientInfo.clientId
    if (clientId.isNullOrEmpty()) throw ApiValidationException(ApiErrorResult.MISSING_CLIENT_ID)
    // The login is checked after the client id, so a logged-out request with no client id is
    // refused as MISSING_CLIENT_ID.
    if (!isLoggedIn()) throw ApiValidationException(ApiErrorResult.USER_NOT_LOGGED_IN)
    val customerId = when {
      request.isChargeRequest -> {
        checkCharge(request.transactionParams)
        null
      }
      // An empty customer id is refused just like a missing one; a present id goes on to the
      // customer lookup.
      request.isStoreCardRequest -> {
        if (request.customerId.isNullOrEmpty()) {
          throw ApiValidationException(ApiErrorResult.MISSING_CUSTOMER_ID)
        }
        request.customerId
      }
      else -> null
    }
    // The client check runs for every kind of request, and andThen starts the customer lookup only
    // after it completes.
    val client = clientSettingsValidator.validate(clientId, request.callingPackage)
    return if (customerId == null) client.toSingle { Pair(request, null) }
    else client.andThen(customer(customerId)).map { Pair(request, it) }
  }

  /** The seller's customer of [token], as the server has it; an unknown one is refused. */
  private fun customer(token: String): Single<Contact?> =
    loggedInMortarContext.getLoggedInComponent(ApiValidationLoggedInComponent::class.java)
        .rolodexServiceHelper().getContact(token).map { result ->
          result.okayResponse?.contact?.takeIf { result is SuccessOrFailure.HandleSuccess }
              ?: throw ApiValidationException(
                  ApiErrorResult.CUSTOMER_NOT_FOUND, result.okayResponse?.status?.localized_description
              )
        }

  /** An app's request must be started for a result; a web page's must say where to answer. */
  private fun checkStart(request: RequestParams) {
    val client = request.clientInfo
    if (!request.isWebRequest) {
      if (client.browserApplicationId != null && !isReaderSdk) {
        throw ApiValidationException(ApiErrorResult.MISSING_WEB_CALLBACK_URI)
      }
      if (request.callingPackage == null) {
        throw ApiValidationException(ApiErrorResult.INVALID_START_METHOD)
      }
    } else if (isReaderSdk || Uri.parse(client.webCallbackUri).scheme.isNullOrEmpty()) {
      throw ApiValidationException(ApiErrorResult.INVALID_WEB_CALLBACK_URI)
    }
  }

  /**
   * runCatching counts a failure to read the logged-in scope as logged out, even when the
   * authenticator reports a login.
   */
  private fun isLoggedIn(): Boolean =
    authenticator.isLoggedIn() && runCatching { loggedInMortarContext.loggedInMortarScope }.isSuccess

  private fun checkCharge(params: TransactionParams) {
    val currency = accountStatusSettings.merchantLocationSettings.currency
    // Currencies are compared by code name: for example, a request in CAD at a seller whose
    // currency is USD is refused, and the description names USD.
    if (params.currencyCode != currency.name) {
      throw ApiValidationException(
          ApiErrorResult.UNSUPPORTED_CURRENCY_CODE,
          resources.getString(R.string.api_error_unsupported_currency_code_for, currency.name)
      )
    }
    val payments = accountStatusSettings.paymentSettings
    // A zero or negative amount is always refused, even when the minimum allows it. For example,
    // with a range of 100 to 5000, amounts of 50 and 6000 fail, while 100 and 5000 pass.
    if (params.amount <= 0 || params.amount < payments.transactionMinimum ||
        params.amount > payments.transactionMaximum
    ) {
      throw ApiValidationException(ApiErrorResult.INVALID_CHARGE_AMOUNT)
    }
    // One unknown tender type refuses the whole charge, even when known types come with it.
    if (params.unknownTenderTypes.isNotEmpty()) {
      throw ApiValidationException(ApiErrorResult.INVALID_TENDER_TYPE)
    }
  }
}
