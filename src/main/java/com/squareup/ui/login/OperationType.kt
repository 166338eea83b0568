/*
 * Models each kind of login operation as one variant of a closed set, so a `when` over them can
 * cover every case. Most variants carry the request payload or unit token needed to run them.
 * `None` and `ResetPassword` carry nothing.
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.SelectUnitRequest

sealed class OperationType {
  object None : OperationType()
  object ResetPassword : OperationType()
  data class LoginWithEmail(val request: LoginRequest) : OperationType()
  data class LoginWithDeviceCode(val request: LoginRequest) : OperationType()
  data class SelectUnit(val request: SelectUnitRequest) : OperationType()
  data class ResumeAutomaticUnitSelection(val unitToken: String) : OperationType()
  data class GoBackPastAutomaticUnitSelection(val unitToken: String) : OperationType()
  data class VerifyTwoFactorByEnroll(val request: TwoFactorDetails) : OperationType()
  data class VerifyTwoFactorByUpgradeSession(val request: TwoFactorDetails) : OperationType()
  data class EnrollTwoFactor(val request: TwoFactorDetails) : OperationType()
  /**
   * Unlike the other two-factor variants, this one also carries the session token and a throttle
   * flag alongside the details.
   */
  data class SendVerificationCode(
    val sessionToken: SecretString,
    val twoFactorDetails: TwoFactorDetails,
    val throttle: Boolean
  ) : OperationType()

  /**
   * This holds a builder rather than a built request, so the request can still be changed before
   * it is sent, and `apiKey` may be null.
   */
  data class VerifyLoginByCaptcha(
    val requestTemplate: LoginRequest.Builder,
    val apiKey: String?
  ) : OperationType()
}
