/*
 * Lists each authorization failure with its public error code, a debug message resource and a
 * debug code string. No entry passes its own messageResourceId, so all of them show the no-network
 * message. The debug code is what ReaderSdkLoginFailureEvent records as error_code.
 */
package com.squareup.sdk.reader.authorization

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode.NO_NETWORK
import com.squareup.sdk.reader.authorization.AuthorizeErrorCode.USAGE_ERROR
import com.squareup.sdk.reader.core.ReaderSdkErrorResult

/** Each way authorizing can fail, with the code, messages and debug code the caller gets. */
enum class AuthorizeErrorResult(
  override val code: AuthorizeErrorCode,
  override val debugMessageResourceId: Int,
  override val debugCode: String,
  override val messageResourceId: Int = R.string.authorize_error_message_no_network
) : ReaderSdkErrorResult<AuthorizeErrorCode> {
  /**
   * The first eight entries map to USAGE_ERROR, so isUsageError() is true for each of them.
   */
  ALREADY_IN_PROGRESS(
      USAGE_ERROR, R.string.authorize_debug_already_in_progress, "authorize_already_in_progress"
  ),
  DEVICE_ALREADY_AUTHORIZED(
      USAGE_ERROR, R.string.authorize_debug_already_authorized, "authorize_already_authorized"
  ),
  NULL_CODE(USAGE_ERROR, R.string.authorize_debug_null_code, "authorize_null_code"),
  EMPTY_CODE(USAGE_ERROR, R.string.authorize_debug_empty_code, "authorize_empty_code"),
  INVALID_CODE(USAGE_ERROR, R.string.authorize_debug_invalid_code, "authorize_invalid_code"),
  EXPIRED_CODE(USAGE_ERROR, R.string.authorize_debug_expired_code, "authorize_expired_code"),
  CODE_ALREADY_USED(
      USAGE_ERROR, R.string.authorize_debug_code_already_used, "authorize_code_already_used"
  ),
  ACCOUNT_NOT_SUPPORTED(
      USAGE_ERROR, R.string.authorize_debug_account_not_supported,
      "authorize_account_not_supported"
  ),
  /**
   * The last six entries map to NO_NETWORK, including LOGIN_NOT_A_NETWORK_ERROR, so isUsageError()
   * is false for each of them.
   */
  LOGIN_NO_NETWORK(NO_NETWORK, R.string.authorize_debug_no_network, "authorize_no_network"),
  LOGIN_NOT_A_NETWORK_ERROR(
      NO_NETWORK, R.string.authorize_debug_unexpected_error, "authorize_unexpected_error"
  ),
  LOGIN_UNEXPECTED_HTTP_ERROR(
      NO_NETWORK, R.string.authorize_debug_unexpected_http_error, "authorize_unexpected_http_error"
  ),
  /**
   * Shares LOGIN_NO_NETWORK's debug message, so only the debug code shows whether the login call
   * or the account-status call failed.
   */
  ACCOUNT_STATUS_NO_NETWORK(
      NO_NETWORK, R.string.authorize_debug_no_network, "authorize_account_status_no_network"
  ),
  ACCOUNT_STATUS_NO_SERVER(
      NO_NETWORK, R.string.authorize_debug_account_status_no_server,
      "authorize_account_status_no_server"
  ),
  /**
   * Reuses the unexpected-HTTP debug message of LOGIN_UNEXPECTED_HTTP_ERROR, and its own debug
   * code keeps it distinct.
   */
  ACCOUNT_STATUS_UNKNOWN_ERROR(
      NO_NETWORK, R.string.authorize_debug_unexpected_http_error,
      "authorize_account_status_unknown_error"
  )
}
