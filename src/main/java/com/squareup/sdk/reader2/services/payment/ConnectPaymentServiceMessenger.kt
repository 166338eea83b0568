/*
 * Turns SDK payment parameters into Connect payment API requests, and maps the service's
 * ReceivedResponse outcomes into SDK result types for three calls: creating a payment, completing
 * it and setting its EMV data. create builds a CreatePaymentRequest from card source data, money,
 * device, geolocation and merchant location details. The service call's Single is then mapped so
 * that each response variant becomes one result. Rejected and client-error bodies go through
 * getControllingError, which picks the single error whose category decides the failure type.
 * complete and setEmvData follow the same pattern with their own mapping tables, and the companion
 * holds the shared converters and fixed PaymentError values used when no usable response body
 * exists.
 */
package com.squareup.sdk.reader2.services.payment

import com.squareup.dagger.AppScope
import com.squareup.deviceid.DeviceId
import com.squareup.deviceid.DeviceIdProvider
import com.squareup.http.useragent.DeviceNamePII
import com.squareup.location.LocationProvider
import com.squareup.logcat.LogPriority
import com.squareup.logcat.logcat
import com.squareup.protos.connect.v2.CardPresentOptions
import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.DeviceDetails
import com.squareup.protos.connect.v2.GeoLocation
import com.squareup.protos.connect.v2.PeripheralMetadata
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.common.Coordinates
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.connect.v2.resources.Error.Category.API_ERROR
import com.squareup.protos.connect.v2.resources.Error.Category.AUTHENTICATION_ERROR
import com.squareup.protos.connect.v2.resources.Error.Category.INVALID_REQUEST_ERROR
import com.squareup.protos.connect.v2.resources.Error.Category.PAYMENT_METHOD_ERROR
import com.squareup.protos.connect.v2.resources.Error.Category.RATE_LIMIT_ERROR
import com.squareup.protos.connect.v2.resources.Error.Category.REFUND_ERROR
import com.squareup.protos.connect.v2.resources.Error.Category.SUBSCRIPTION_ERROR
import com.squareup.protos.connect.v2.resources.Error.Code.BAD_REQUEST
import com.squareup.protos.connect.v2.resources.Error.Code.CHIP_INSERTION_REQUIRED
import com.squareup.protos.connect.v2.resources.Error.Code.INSUFFICIENT_SCOPES
import com.squareup.receiving.ReceivedResponse
import com.squareup.sdk.reader2.authorization.MerchantLocationProvider
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Money
import com.squareup.sdk.reader2.shared.BasedOnEnvironment
import com.squareup.services.payment.PaymentService
import com.squareup.settings.InstallationId
import com.squareup.util.ProductVersionCode
import com.squareup.util.ProductVersionName
import io.reactivex.Single
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Connect implementation of [PaymentServiceMessenger].
 */
@ContributesBinding(AppScope::class)
internal class ConnectPaymentServiceMessenger @Inject constructor(
  @BasedOnEnvironment private val service: PaymentService,
  private val base64Encoder: Base64Encoder,
  private val geoLocationProvider: LocationProvider,
  private val merchantLocationProvider: MerchantLocationProvider,
  private val deviceIdProvider: DeviceIdProvider,
  @InstallationId private val installationId: String,
  @DeviceNamePII private val deviceName: String,
  @ProductVersionName private val productVersionName: String,
  @ProductVersionCode private val productVersionCode: Int,
) : PaymentServiceMessenger {

  @Suppress("KDocUnresolvedReference")
  /**
   * Any creating payment request may return HTTP failure status code.
   *  - The [Okay] variants convey "business" failures as enumerated by API contract.
   *  - The [Okay.Rejected] variant is converted into the corresponding
   *    [CreatePaymentResult.PaymentFailure] according to [Error.Category] of the controlling error.
   *  - @see [toCreatePaymentFailureResult]
   *
   * - The [Error] variants convey "system" failures.
   *  - The [ReceivedResponse.Error.SessionExpired] is converted into
   *    [CreatePaymentResult.PaymentFailure.AuthenticationError].
   *  - The [ReceivedResponse.Error.ClientError] is converted like a rejected response; without a
   *    response body it becomes [CreatePaymentResult.PaymentFailure.SdkInternalError] with code
   *    BAD_REQUEST.
   *  - The [ReceivedResponse.Error.NetworkError] is converted into
   *    [CreatePaymentResult.PaymentFailure.NetworkError].
   *  - The [ReceivedResponse.Error.ServerError] is converted into
   *    [CreatePaymentResult.PaymentFailure.ServerError].
   */
  override fun create(parameters: CreatePaymentParameters): Single<CreatePaymentResult> =
      parameters.run {
        val paymentParams = this.paymentParameters
        val attribution = this.paymentAttribution
        // The builder is the receiver here, so each bare call sets one request field. Optional
        // fields further down are set only when their parameter is non-null and otherwise stay
        // unset.
        val request = with(CreatePaymentRequest.Builder()) {
          idempotency_key(idempotencyKey)
          // source_id is the base64 string from createSource, whose wrapper is chosen by the card
          // input method.
          source_id(createSource(sourceDataParameters))
          // toProtoMoney looks up the proto Currency by the SDK currency code's enum name, so a
          // name missing from the proto enum makes valueOf throw.
          amount_money(paymentParams.amountMoney.toProtoMoney())
          autocomplete(paymentParams.autocomplete)
          peripheral_metadata(
              PeripheralMetadata.Builder()
                  .app_version(productVersionCode.toString())
                  .app_release(productVersionName)
                  .source_device_installation_id(installationId)
                  .build()
          )
          // The fallback type is sent as its enum constant name, not as an ordinal or a mapped
          // code.
          card_present_options(
              CardPresentOptions.Builder()
                  .is_emv_capable_reader_present(cardPresentOptions.isEmvReaderPresent)
                  .chip_card_fallback_indicator(cardPresentOptions.fallbackType.name)
                  .build()
          )
          // getLocation returns null when the provider has no fix, and the request then carries no
          // geo location.
          geo_location(getLocation())
          revenue_association_tags(attribution.revenueAssociationTags)
          auxiliary_info(attribution.auxiliaryInfo)

          // A hardware id is sent unchanged. An installation-based id gets the prefix, so an id of
          // abc is sent as DEVICE_INSTALLATION_ID:abc. The device name is attached only when it is
          // not blank.
          deviceIdProvider.deviceId.let { deviceId ->
            DeviceDetails.Builder()
                .device_id(
                    when (deviceId) {
                      is DeviceId.HardwareId -> deviceId.id
                      is DeviceId.InstallationId -> "$INSTALLATION_ID_PREFIX${deviceId.id}"
                    }
                )
                .device_installation_id(installationId)
                .apply { if (deviceName.isNotBlank()) device_name(deviceName) }
                .build()
          }.let { details -> device_details(details) }

          paymentParams.tipMoney?.let { tip_money(it.toProtoMoney()) }
          // delayDuration is in milliseconds and becomes a PTxHyM string. For example, 5,400,000
          // ms gives hours 1 and minutes 30, so PT1H30M.
          paymentParams.delayDuration?.let {
            delay_duration(toRfc3339Duration(it))
          }
          paymentParams.appFeeMoney?.let { app_fee_money(it.toProtoMoney()) }
          paymentParams.customerId?.let { customer_id(it) }
          paymentParams.employeeId?.let { employee_id(it) }
          // An explicit locationId wins over the merchant's. If both are null, location_id is left
          // unset rather than sent empty.
          val locationId = paymentParams.locationId ?: merchantLocationProvider.merchantLocationId()
          locationId?.let { location_id(it) }
          paymentParams.orderId?.let { order_id(it) }
          paymentParams.referenceId?.let { reference_id(it) }
          paymentParams.note?.let { note(it) }
          paymentParams.statementDescription
              ?.let { statement_description_identifier(it) }
          attribution.terminalCheckoutId?.let { terminal_checkout_id(it) }
          attribution.applicationId?.let { application_id_attribution(it) }
          build()
        }
        // Only emitted ReceivedResponse values are mapped here; an error signalled by the Single
        // itself passes through unchanged.
        service.createPayment(request).map {
          // Accepted must be checked before the generic Okay branch, because that branch takes
          // every remaining Okay variant as a failure body.
          when (it) {
            is ReceivedResponse.Okay.Accepted -> it.toCreatePaymentSuccessResult()
            is ReceivedResponse.Okay -> it.response.toCreatePaymentFailureResult()
            is ReceivedResponse.Error.SessionExpired ->
              CreatePaymentResult.PaymentFailure.AuthenticationError(
                  it.response?.errors.paymentErrors()
                      .toMutableList()
                      .apply {
                        // A session-expired response with no body or no errors still yields one
                        // fixed UNAUTHORIZED authentication error, so this failure never carries
                        // an empty list.
                        if (this.isEmpty()) {
                          add(authenticationError)
                        }
                      }
              )
            is ReceivedResponse.Error.ClientError ->
              it.response.toCreatePaymentFailureResult()
            is ReceivedResponse.Error.NetworkError ->
              CreatePaymentResult.PaymentFailure.NetworkError(listOf(networkError))
            is ReceivedResponse.Error.ServerError ->
              CreatePaymentResult.PaymentFailure.ServerError(listOf(serverError))
          }
        }
      }

  /**
   * Complete payment request may return HTTP failure status code.
   *  - The [Okay] variants convey "business" failures as enumerated by API contract.
   *  - The [Okay.Rejected] variant is converted into the corresponding
   *    [CompletePaymentResult.PaymentFailure] according to [Error.Category] of the controlling
   *    error.
   *  - The [Error.ClientError] is converted like a rejected response; without a response body it
   *    becomes [CompletePaymentResult.PaymentFailure.SdkInternalError].
   *  - @see [toCompletePaymentFailureResult]
   *
   * - The [Error] variants convey "system" failures.
   *  - The [ReceivedResponse.Error.SessionExpired] is converted into
   *    [CompletePaymentResult.PaymentFailure.AuthorizationFailure].
   *  - The [ReceivedResponse.Error.NetworkError] is converted into
   *    [CompletePaymentResult.PaymentFailure.NetworkError].
   *  - The [ReceivedResponse.Error.ServerError] is converted into
   *    [CompletePaymentResult.PaymentFailure.ServerError].
   */
  override fun complete(parameters: CompletePaymentParameters): Single<CompletePaymentResult> =
      with(parameters) {
        // When emv_data is null, encrypted_emv_data is null too. Otherwise the string's bytes from
        // toByteArray are base64-encoded before sending.
        val request = CompletePaymentRequest.Builder()
            .payment_id(payment_id)
            .encrypted_emv_data(emv_data?.let { base64Encoder.encode(it.toByteArray()) })
            .build()
        // payment_id is passed both as the call argument and inside the request body.
        service.completePayment(payment_id, request)
            .map {
              // Unlike create, a session-expired response here passes the server's errors through
              // as they are, so the list may be empty; no default error is added.
              when (it) {
                is ReceivedResponse.Okay.Accepted -> it.toCompletePaymentSuccessResult()
                is ReceivedResponse.Okay.Rejected -> it.response.toCompletePaymentFailureResult()
                is ReceivedResponse.Error.SessionExpired ->
                  CompletePaymentResult.PaymentFailure.AuthorizationFailure(
                      it.response?.errors.paymentErrors()
                  )
                is ReceivedResponse.Error.ClientError -> it.response.toCompletePaymentFailureResult()
                is ReceivedResponse.Error.NetworkError ->
                  CompletePaymentResult.PaymentFailure.NetworkError(listOf(networkError))
                is ReceivedResponse.Error.ServerError ->
                  CompletePaymentResult.PaymentFailure.ServerError(listOf(serverError))
              }
            }
      }

  /**
   * The raw EMV bytes are base64-encoded into the request. Rejected bodies, and client errors that
   * have a body, share toEmvDataResult for their mapping.
   */
  override fun setEmvData(parameters: SetEmvDataParameters): Single<SetEmvDataResult> =
      with(parameters) {
        service.setEmvData(
            payment_id,
            SetEmvDataRequest(
                payment_id,
                base64Encoder.encode(emv_data)
            )
        ).map { response ->
          when (response) {
            is ReceivedResponse.Okay.Accepted -> {
              // requireNotNull throws inside map, so an accepted response without a payment makes
              // the Single fail instead of emitting a result.
              SetEmvDataResult.Success(
                  requireNotNull(response.response.payment) {
                    "Accepted response $response must be non-null."
                  }.toPayment()
              )
            }
            is ReceivedResponse.Okay.Rejected -> {
              // The errors list goes through getControllingError, which reads its first element,
              // so a non-empty list is needed here.
              response.response.errors.toEmvDataResult()
            }
            is ReceivedResponse.Error.ServerError -> {
              SetEmvDataResult.Failure.ServerError(listOf(serverError))
            }
            is ReceivedResponse.Error.NetworkError -> {
              SetEmvDataResult.Failure.NetworkError(listOf(networkError))
            }
            is ReceivedResponse.Error.ClientError -> {
              // Like create and complete: without a response body it is an SdkInternalError.
              response.response?.errors?.toEmvDataResult()
                  ?: SetEmvDataResult.Failure.SdkInternalError(listOf(clientError))
            }
            is ReceivedResponse.Error.SessionExpired -> {
              // The server's errors are forwarded as they are and may be an empty list; no default
              // authorization error is added.
              SetEmvDataResult.Failure.AuthorizationError(
                  response.response?.errors.paymentErrors()
              )
            }
          }
        }
      }

  /**
   * Reads the provider's current location once per request; there is no waiting for or caching of
   * a fix.
   */
  private fun getLocation(): GeoLocation? {
    val location = geoLocationProvider.location
    if (location == null) {
      logcat(LogPriority.DEBUG) { "No geolocation available" }
      return null
    }

    return with(GeoLocation.Builder()) {
      altitude_meters(location.altitude)
      coordinates(Coordinates(location.latitude, location.longitude))
      // The provider's accuracy is a float and is widened to a double for the proto's uncertainty
      // field.
      uncertainty_meters(location.accuracy.toDouble())
      build()
    }
  }

  /**
   * Besides the payment, any encrypted_emv_data in the response is base64-decoded and returned
   * with it; it is null when the response has none.
   */
  private fun ReceivedResponse.Okay.Accepted<CreatePaymentResponse>
      .toCreatePaymentSuccessResult(): CreatePaymentResult {
    return CreatePaymentResult.SuccessfulPayment(
        requireNotNull(response.payment) {
          "Accepted response $response must have a non-null payment."
        }.toPayment(),
        response.encrypted_emv_data?.let { base64Encoder.decode(it) }
    )
  }

  /**
   * Each input method picks its own PaymentSource wrapper, all sharing the same encoder. Only
   * SWIPE also passes the PIN and EBT account type.
   */
  private fun createSource(
    sourceDataParameters: CreatePaymentParameters.SourceDataParameters
  ): String = with(sourceDataParameters) {
    when (inputMethod) {
      InputMethod.CHIP -> PaymentSource.ContactCardSource(base64Encoder).toBase64String(data)
      InputMethod.CONTACTLESS -> PaymentSource.ContactlessCardSource(base64Encoder).toBase64String(data)
      InputMethod.SWIPE -> PaymentSource.SwipedCardSource(base64Encoder)
          .toBase64String(data, pin, ebtAccountType)
      InputMethod.MANUAL_ENTRY -> PaymentSource.ManualCardEntrySource(base64Encoder)
          .toBase64String(data)
    }
  }

  companion object {
    /**
     * Marks device ids derived from the installation id so the sent string differs from a hardware
     * id.
     */
    private const val INSTALLATION_ID_PREFIX = "DEVICE_INSTALLATION_ID:"
    private const val MS_PER_HOUR = 60 * 60 * 1000
    private const val MS_PER_MINUTE = 60 * 1000

    /**
     * Null maps to null. Integer division drops the leftover seconds: 150,000 ms is 2 min 30 s and
     * gives PT0H2M, and 3,630,000 ms gives PT1H0M. The one-minute floor applies only when both
     * hours and minutes are 0.
     */
    private fun toRfc3339Duration(duration: Long?): String? {
      return duration?.let {
        val hours = it / MS_PER_HOUR
        val minutes = (it - hours * MS_PER_HOUR) / MS_PER_MINUTE
        // A duration under one minute is rounded up to one minute.
        "PT${hours}H${if (hours == 0L && minutes == 0L) 1 else minutes}M"
      }
    }

    /**
     * A null body becomes SdkInternalError with the fixed BAD_REQUEST clientError. Otherwise the
     * controlling error's category picks the variant, while that variant carries the whole
     * converted error list, not just the controlling error.
     */
    private fun CreatePaymentResponse?.toCreatePaymentFailureResult(): CreatePaymentResult =
        if (this == null) {
          CreatePaymentResult.PaymentFailure.SdkInternalError(listOf(clientError))
        } else {
          val controllingError = errors.getControllingError()
          when (controllingError.category) {
            null -> CreatePaymentResult.PaymentFailure.SdkInternalError(listOf(clientError))
            REFUND_ERROR -> CreatePaymentResult.PaymentFailure.SdkInternalError(listOf(clientError))
            SUBSCRIPTION_ERROR -> CreatePaymentResult.PaymentFailure.SdkInternalError(listOf(clientError))
            AUTHENTICATION_ERROR -> when (controllingError.code) {
              INSUFFICIENT_SCOPES ->
                CreatePaymentResult.PaymentFailure.PaymentAccountAuthorizationFailure(
                    errors.paymentErrors()
                )
              // Within AUTHENTICATION_ERROR, the BAD_REQUEST code is read as a PIN being required.
              BAD_REQUEST -> CreatePaymentResult.PaymentFailure.PinCodeRequired(
                  errors.paymentErrors()
              )
              else -> CreatePaymentResult.PaymentFailure.AuthenticationError(
                  errors.paymentErrors()
              )
            }
            // We're collapsing rate and network errors down to a single error type for payment.
            RATE_LIMIT_ERROR -> CreatePaymentResult.PaymentFailure.NetworkError(errors.paymentErrors())
            // Here both invalid-request and API errors become SdkInternalError, whereas
            // toEmvDataResult maps API_ERROR to ServerError.
            INVALID_REQUEST_ERROR -> CreatePaymentResult.PaymentFailure.SdkInternalError(errors.paymentErrors())
            API_ERROR -> CreatePaymentResult.PaymentFailure.SdkInternalError(errors.paymentErrors())
            PAYMENT_METHOD_ERROR -> when (controllingError.code) {
              // Only CHIP_INSERTION_REQUIRED asks for card insertion; any other payment-method
              // error becomes Declined.
              CHIP_INSERTION_REQUIRED -> CreatePaymentResult.PaymentFailure.InsertionRequired(
                  errors.paymentErrors()
              )
              else -> CreatePaymentResult.PaymentFailure.Declined(
                  errors.paymentErrors()
              )
            }
          }
        }

    /**
     * Same controlling-error approach as for create, but null, REFUND_ERROR and SUBSCRIPTION_ERROR
     * categories throw. Because this runs inside map, the throw surfaces as an error of the
     * returned Single.
     */
    private fun CompletePaymentResponse?.toCompletePaymentFailureResult(): CompletePaymentResult =
        if (this == null) {
          CompletePaymentResult.PaymentFailure.SdkInternalError(listOf(clientError))
        } else {
          val controllingError = errors.getControllingError()
          when (controllingError.category) {
            null -> throw IllegalStateException()
            REFUND_ERROR -> throw IllegalStateException()
            SUBSCRIPTION_ERROR -> throw IllegalStateException()
            AUTHENTICATION_ERROR -> CompletePaymentResult.PaymentFailure.AuthorizationFailure(
                errors.paymentErrors()
            )
            // We're collapsing rate and network errors down to a single error type for payment.
            RATE_LIMIT_ERROR -> CompletePaymentResult.PaymentFailure.NetworkError(errors.paymentErrors())
            INVALID_REQUEST_ERROR -> CompletePaymentResult.PaymentFailure.SdkInternalError(
                errors.paymentErrors()
            )
            API_ERROR -> CompletePaymentResult.PaymentFailure.SdkInternalError(errors.paymentErrors())
            // For complete, a payment-method error becomes ServerError rather than Declined.
            PAYMENT_METHOD_ERROR -> CompletePaymentResult.PaymentFailure.ServerError(errors.paymentErrors())
          }
        }

    /**
     * An accepted complete response must carry a payment; requireNotNull fails the Single
     * otherwise.
     */
    private fun ReceivedResponse.Okay.Accepted<CompletePaymentResponse>
        .toCompletePaymentSuccessResult(): CompletePaymentResult {
      val payment = requireNotNull(response.payment) {
        "Accepted response $response must have a non-null payment."
      }.toPayment()

      return CompletePaymentResult.SuccessfulPayment(payment)
    }

    /**
     * Used to determine error behavior based on a list of errors returned from the payment API.
     */
    private fun List<Error>.getControllingError(): Error {
      // A single error is returned without any category check, so the throwing categories below
      // are reached only when the list has at least two errors. An empty list throws at this[0].
      if (size == 1) return this[0]
      // The first error is the default result when no later error outranks it.
      var errorResult = this[0]
      // Precedence works as follows. AUTHENTICATION_ERROR returns at once. RATE_LIMIT_ERROR always
      // replaces the current choice. INVALID_REQUEST_ERROR and API_ERROR replace it unless a
      // rate-limit error is already chosen. For example, PAYMENT_METHOD, API, RATE_LIMIT,
      // INVALID_REQUEST resolves to RATE_LIMIT.
      this.forEach { error ->
        when (error.category) {
          AUTHENTICATION_ERROR -> return error
          RATE_LIMIT_ERROR -> errorResult = error
          INVALID_REQUEST_ERROR,
          API_ERROR -> if (errorResult.category != RATE_LIMIT_ERROR) {
            errorResult = error
          }
          PAYMENT_METHOD_ERROR,
          SUBSCRIPTION_ERROR -> Unit
          // A null or REFUND_ERROR category anywhere in a multi-error list throws, even if an
          // authentication error comes later.
          null,
          REFUND_ERROR -> throw IllegalStateException(error.toString())
        }
      }
      return errorResult
    }

    /**
     * Fixed errors like this one carry only a category and a code, with no per-request detail or
     * field. They stand in for server errors when no usable body exists.
     */
    private val authenticationError = PaymentError(
        category = Error.Category.AUTHENTICATION_ERROR.toString(),
        code = Error.Code.UNAUTHORIZED.toString(),
        detail = "",
        field = ""
    )

    /**
     * Used for every NetworkError outcome from any of the three calls, tagged API_ERROR with
     * REQUEST_TIMEOUT.
     */
    private val networkError = PaymentError(
        category = Error.Category.API_ERROR.toString(),
        code = Error.Code.REQUEST_TIMEOUT.toString(),
        detail = "",
        field = ""
    )

    /**
     * Used for every ServerError outcome, tagged API_ERROR with INTERNAL_SERVER_ERROR.
     */
    private val serverError = PaymentError(
        category = Error.Category.API_ERROR.toString(),
        code = Error.Code.INTERNAL_SERVER_ERROR.toString(),
        detail = "",
        field = ""
    )

    /**
     * Used when a client error or rejection has no body, or when create's controlling category has
     * no specific mapping.
     */
    private val clientError = PaymentError(
        category = Error.Category.INVALID_REQUEST_ERROR.toString(),
        code = Error.Code.BAD_REQUEST.toString(),
        detail = "",
        field = ""
    )

    /**
     * Public so that other code can convert SDK Money. The amount is copied as is, and the
     * currency is matched by enum name.
     */
    fun Money.toProtoMoney(): com.squareup.protos.connect.v2.common.Money =
        com.squareup.protos.connect.v2.common.Money.Builder()
            .amount(amount)
            .currency(Currency.valueOf(currencyCode.name))
            .build()

    /**
     * A null or empty input gives an empty list. Otherwise each proto Error keeps its order and
     * becomes a PaymentError holding the category and code enum names as strings.
     */
    private fun List<Error>?.paymentErrors(): List<PaymentError> {
      if (this == null || this.size == 0) {
        return emptyList()
      }
      val outputList = mutableListOf<PaymentError>()
      for (error in this) {
        outputList += PaymentError(
            category = error.category.name,
            code = error.code.name,
            detail = error.detail,
            field = error.field
        )
      }
      return outputList
    }

    /**
     * Category-to-failure mapping for setEmvData. API_ERROR is treated as a server failure here.
     * Refund, subscription and payment-method categories throw, and because this runs inside map,
     * that fails the Single.
     */
    private fun List<Error>.toEmvDataResult(): SetEmvDataResult.Failure {
      val controllingError = getControllingError()
      val errors = paymentErrors()
      return when (controllingError.category) {
        AUTHENTICATION_ERROR -> SetEmvDataResult.Failure.AuthorizationError(errors)
        RATE_LIMIT_ERROR -> SetEmvDataResult.Failure.NetworkError(errors)
        INVALID_REQUEST_ERROR -> SetEmvDataResult.Failure.SdkInternalError(errors)
        API_ERROR -> SetEmvDataResult.Failure.ServerError(errors)
        REFUND_ERROR,
        SUBSCRIPTION_ERROR,
        PAYMENT_METHOD_ERROR -> throw IllegalStateException(controllingError.toString())
      }
    }
  }
}
