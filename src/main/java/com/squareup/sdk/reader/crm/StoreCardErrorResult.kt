package com.squareup.sdk.reader.crm

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.core.ReaderSdkErrorResult

/** Each way storing a card on file can end without a card, as the caller's error. */
enum class StoreCardErrorResult(
  override val code: StoreCustomerCardErrorCode,
  override val messageResourceId: Int,
  override val debugMessageResourceId: Int,
  override val debugCode: String
) : ReaderSdkErrorResult<StoreCustomerCardErrorCode> {
  CANCELED(
      StoreCustomerCardErrorCode.CANCELED, R.string.store_card_error_message_canceled,
      R.string.store_card_debug_canceled, "storecard_canceled"
  ),
  NOT_AUTHORIZED(
      StoreCustomerCardErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_not_authorized, "storecard_sdk_not_authorized"
  ),
  INVALID_REQUEST(
      StoreCustomerCardErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_invalid_request, "storecard_invalid_request"
  ),
  /** The store card activity ended with no result intent. */
  NULL_RESULT(
      StoreCustomerCardErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_null_result, "storecard_null_result"
  )
}
