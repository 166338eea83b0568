package com.squareup.sdk.reader.hardware

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.core.ReaderSdkErrorResult

/** Each way the reader settings screens can fail, as the caller's error. */
enum class ReaderSettingsErrorResult(
  override val code: ReaderSettingsErrorCode,
  override val messageResourceId: Int,
  override val debugMessageResourceId: Int,
  override val debugCode: String
) : ReaderSdkErrorResult<ReaderSettingsErrorCode> {
  NOT_AUTHORIZED(
      ReaderSettingsErrorCode.SDK_NOT_AUTHORIZED, R.string.error_message_not_authorized,
      R.string.debug_message_not_authorized, "reader_settings_sdk_not_authorized"
  ),
  INVALID_REQUEST(
      ReaderSettingsErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_invalid_request, "reader_settings_invalid_request"
  ),
  /** The reader settings activity ended with no result intent. */
  NULL_RESULT(
      ReaderSettingsErrorCode.USAGE_ERROR, R.string.developer_error_message,
      R.string.debug_message_null_result, "reader_settings_null_result"
  )
}
