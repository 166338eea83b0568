/*
 * Ties each checkout failure to its public error code, a user message resource, a debug message
 * resource and a debug code string. INVALID_REQUEST and NULL_RESULT both report USAGE_ERROR with
 * the same user message and differ only in debug message and debug code, so debugCode is what
 * tells them apart.
 */
package com.squareup.sdk.reader.checkout

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.core.ReaderSdkErrorResult

/** Each way a checkout can end without a payment, as the caller's error. */
enum class CheckoutErrorResult(
  override val code: CheckoutErrorCode,
  override val messageResourceId: Int,
  override val debugMessageResourceId: Int,
  override val debugCode: String
) : ReaderSdkErrorResult<CheckoutErrorCode> {
  CANCELED(
      CheckoutErrorCode.CANCELED, R.string.checkout_error_message_canceled,
      R.string.checkout_debug_canceled, "checkout_canceled"
  ),
  NOT_AUTHORIZED(
      CheckoutErrorCode.SDK_NOT_AUTHORIZED, R.string.error_message_not_authorized,
      R.string.debug_message_not_authorized, "checkout_sdk_not_authorized"
  ),
  INVALID_REQUEST(
      CheckoutErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_invalid_request, "checkout_invalid_request"
  ),
  /** The checkout activity ended with no result intent. */
  NULL_RESULT(
      CheckoutErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_null_result, "checkout_null_result"
  )
}
