package com.squareup.externalpayments.paywithsquarecash.service

import android.net.Uri
import com.squareup.protos.client.push.GetBuyerAuthUrlRequest
import com.squareup.protos.client.push.GetBuyerAuthUrlResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusRequest
import com.squareup.protos.clientnotifier.service.PushPaymentStatusResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusSettingsRequest
import com.squareup.protos.clientnotifier.service.PushPaymentStatusSettingsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single
import javax.inject.Inject

/**
 * A helper that makes calls to the [PushPaymentService].
 */
class PushPaymentServiceHelper @Inject constructor(
  private val pushPaymentService: PushPaymentService
) {

  /**
   * Query parameters for the size and margin (border size) of the QR code image.
   */
  private val qrUrlImageParameters = Uri.Builder()
    .appendQueryParameter(QR_IMAGE_SIZE_QUERY_PARAM_KEY, QR_IMAGE_SIZE)
    .appendQueryParameter(QR_IMAGE_MARGIN_QUERY_PARAM_KEY, QR_IMAGE_MARGIN)
    .build()
    .toString()

  /**
   * Requests the buyer auth URL for the given transaction id.
   */
  fun getBuyerAuthUrl(transactionId: String): Single<SuccessOrFailure<GetBuyerAuthUrlResponse>> {
    // The QR parameters are built once per helper as the query string "?size=400&margin=0". Every
    // auth URL request sends that same string.
    val request = GetBuyerAuthUrlRequest.Builder()
        .transaction_id(transactionId)
      .qr_code_url_parameters(qrUrlImageParameters)
      .build()

    return pushPaymentService.getBuyerAuthUrl(request).successOrFailure()
  }

  /**
   * Requests the push payment status for the given transaction id.
   */
  fun pushPaymentStatus(
    transactionId: String
  ): Single<SuccessOrFailure<PushPaymentStatusResponse>> {
    // Only the transaction id is set. The status is looked up by that id alone.
    val request = PushPaymentStatusRequest.Builder()
      .transaction_id(transactionId)
      .build()
    return pushPaymentService.pushPaymentStatus(request).successOrFailure()
  }

  /**
   * Requests the push payment status settings.
   */
  fun getPushPaymentStatusSettings(): Single<SuccessOrFailure<PushPaymentStatusSettingsResponse>> {
    // The settings request carries no fields, so an empty builder is sent.
    val request = PushPaymentStatusSettingsRequest.Builder().build()

    return pushPaymentService.pushPaymentStatusSettings(request).successOrFailure()
  }

  /**
   * These are strings because appendQueryParameter takes string values. Changing them alters the
   * QR size and margin asked for in every buyer auth URL request.
   */
  private companion object {
    @Deprecated("")
    const val QR_IMAGE_SIZE = "400"
    @Deprecated("")
    const val QR_IMAGE_MARGIN = "0"
    @Deprecated("")
    const val QR_IMAGE_SIZE_QUERY_PARAM_KEY = "size"
    @Deprecated("")
    const val QR_IMAGE_MARGIN_QUERY_PARAM_KEY = "margin"
  }
}
