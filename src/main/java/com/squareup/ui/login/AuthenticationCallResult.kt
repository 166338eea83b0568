package com.squareup.ui.login

import com.squareup.protos.multipass.mobile.Alert

/**
 * The result of a call to the authentication service.
 *
 * Successful call returns a [Success]. Failed call returns a
 * subtype of [Failure].
 */
sealed class AuthenticationCallResult<out T> {

  data class Success<out T>(val response: T) : AuthenticationCallResult<T>()

  /**
   * Failure extends the Nothing variant, so with out T one failure value fits a result of any
   * response type.
   */
  sealed class Failure : AuthenticationCallResult<Nothing>() {

    /**
     * Failure endpoint call to show a warning.
     */
    data class FailureWithWarning(val warning: AuthenticatorScreen.ShowWarning.WarningText) :
      Failure()

    /**
     * Failure endpoint call translated to an [Alert].
     */
    data class FailureWithAlert(val alert: Alert) :
      Failure()
  }
}
