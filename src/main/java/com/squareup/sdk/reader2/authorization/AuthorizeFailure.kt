/*
 * Maps each way authorize can fail to its public error code and string resources, which
 * ReaderSdkFailureResult carries. The four usage errors pass no errorMessageId and keep the
 * default of -1, so only NoNetwork and Denied carry a message meant for the seller. Each failure
 * is a class, not an object, so every failure is a new instance.
 */
package com.squareup.sdk.reader2.authorization

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.authorization.AuthorizeErrorCode.DENIED
import com.squareup.sdk.reader2.authorization.AuthorizeErrorCode.NO_NETWORK
import com.squareup.sdk.reader2.authorization.AuthorizeErrorCode.USAGE_ERROR
import com.squareup.sdk.reader2.shared.ReaderSdkFailureResult

/**
 * The failures of [AuthorizationManager.authorize]; a usage error's debug code is named after its
 * class, e.g. "authorize_already_authorized".
 */
internal sealed class AuthorizeFailure(
  errorCode: AuthorizeErrorCode,
  errorMessageId: Int = -1,
  debugMessageId: Int
) : ReaderSdkFailureResult<AuthorizeErrorCode>(errorCode, errorMessageId, debugMessageId) {
  /**
   * Used when authorize is called while an authorization is already held.
   */
  class AlreadyAuthorized :
    AuthorizeFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_authorize_already_authorized_debug)

  /**
   * Used when authorize is called while another call still waits for the server.
   */
  class AlreadyInProgress :
    AuthorizeFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_authorize_in_progress_debug)

  class BlankAccessToken :
    AuthorizeFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_authorize_blank_access_token_debug)

  class BlankLocationId :
    AuthorizeFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_authorize_blank_location_id_debug)

  /**
   * Used when the server gave no answer or a 5xx.
   */
  class NoNetwork : AuthorizeFailure(
      NO_NETWORK, R.string.sqrsdk2_no_network_subtitle, R.string.sqrsdk2_authorize_no_network_debug
  )

  /**
   * Used for a 4xx, a rejected answer, an expired session, or an account status naming no usable
   * location or currency.
   */
  class Denied : AuthorizeFailure(
      DENIED, R.string.sqrsdk2_authorize_denied, R.string.sqrsdk2_authorize_denied_debug
  )
}
