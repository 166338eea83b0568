package com.squareup.sdk.reader.authorization

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.core.ReaderSdkErrorResult

/** Each way deauthorizing can fail, with the code, messages and debug code the caller gets. */
enum class DeauthorizeErrorResult(
  override val code: DeauthorizeErrorCode,
  override val debugMessageResourceId: Int,
  override val debugCode: String,
  override val messageResourceId: Int = R.string.developer_error_message
) : ReaderSdkErrorResult<DeauthorizeErrorCode> {
  AUTHORIZATION_IN_PROGRESS(
      DeauthorizeErrorCode.USAGE_ERROR, R.string.deauthorize_debug_authorization_in_progress,
      "deauthorize_authorization_in_progress"
  ),
  NOT_AUTHORIZED(
      DeauthorizeErrorCode.USAGE_ERROR, R.string.deauthorize_debug_not_authorized,
      "deauthorize_not_authorized"
  )
}
