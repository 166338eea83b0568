/*
 * Declares the authentication service calls the login flow makes: logging in, choosing a unit,
 * enrolling in and verifying two-factor methods, and resetting a password. Each call returns a
 * Single. All but resetPassword emit an AuthenticationCallResult, which is either Success with the
 * response or a Failure carrying a warning or an Alert, while resetPassword emits a
 * SuccessOrFailure. Calls after login carry the session token as a SecretString.
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.ForgotPasswordBody
import com.squareup.server.account.ForgotPasswordResponse
import io.reactivex.Single

interface AuthenticationServiceEndpoint {

  fun login(loginRequest: LoginRequest): Single<out AuthenticationCallResult<LoginResponse>>

  fun selectUnit(
    sessionToken: SecretString,
    selectUnitRequest: SelectUnitRequest
  ): Single<out AuthenticationCallResult<SelectUnitResponse>>

  fun enrollTwoFactor(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails,
    idempotenceToken: String? = null
  ): Single<out AuthenticationCallResult<EnrollTwoFactorResponse>>

  /**
   * throttle defaults to false and idempotenceToken to null; the response type argument is
   * nullable, so a Success here may hold a null response.
   */
  fun sendVerificationCode(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails,
    throttle: Boolean = false,
    idempotenceToken: String? = null
  ): Single<out AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>>

  fun upgradeSession(
    sessionToken: SecretString,
    twoFactorDetails: TwoFactorDetails
  ): Single<out AuthenticationCallResult<UpgradeSessionTwoFactorResponse>>

  fun resetPassword(resetPasswordRequest: ForgotPasswordBody): Single<out SuccessOrFailure<ForgotPasswordResponse>>

  companion object {
    /**
     * Minimal wait time for endpoint calls, in milliseconds.
     */
    const val MIN_DELAY_MS = 750L
  }
}
