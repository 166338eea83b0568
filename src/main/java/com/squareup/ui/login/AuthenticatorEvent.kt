/*
 * Defines the events of the authentication flow: email or device-code login, password reset and
 * account creation, two-factor enrollment by Google Authenticator or SMS, code verification,
 * merchant and unit selection, going back from a screen, and dismissing a warning. Events with
 * data are data classes compared by value, and the others are singleton objects. The top-level
 * GoBackFrom function fills in the screen class from its type argument, so GoBackFrom<S>() equals
 * AuthenticatorEvent.GoBackFrom(S::class.java).
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.protos.multipass.common.TwoFactorDetails

/**
 * Creates a [GoBackFrom] event for the given screen type.
 */
inline fun <reified R : AuthenticatorScreen> GoBackFrom() = AuthenticatorEvent.GoBackFrom(R::class.java)

sealed class AuthenticatorEvent {
  data class PromptToResetPassword(val emailForPrefill: String? = null) : AuthenticatorEvent()
  object SwitchLoginPromptToDeviceCode : AuthenticatorEvent()
  data class LoginWithEmail(val email: String, val password: SecretString) : AuthenticatorEvent()
  data class PasswordTextChanged(val password: SecretString) : AuthenticatorEvent()
  object CreateAccount : AuthenticatorEvent()
  data class LoginWithDeviceCode(val deviceCode: String) : AuthenticatorEvent()

  object EnrollInGoogleAuth : AuthenticatorEvent()
  data class EnrollInSms(val phoneNumber: String) : AuthenticatorEvent()
  object ShowGoogleAuthCodeInsteadOfQr : AuthenticatorEvent()
  object PromptToEnrollSms : AuthenticatorEvent()
  data class PromptToVerifyGoogleAuthCode(
    val allTwoFactorDetails: List<TwoFactorDetails>,
    val twoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint
  ) : AuthenticatorEvent() {
    companion object {
      /**
       * For enrollment, the list of all details holds only the one being enrolled, and the
       * endpoint is ENROLL.
       */
      fun forEnrollment(twoFactorDetails: TwoFactorDetails) = PromptToVerifyGoogleAuthCode(
          allTwoFactorDetails = listOf(twoFactorDetails),
          twoFactorDetails = twoFactorDetails,
          login = TwoFactorVerificationEndpoint.ENROLL
      )
    }
  }
  data class PromptToVerifySmsCode(
    val allTwoFactorDetails: List<TwoFactorDetails>,
    val twoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint
  ) : AuthenticatorEvent()
  object ResendSmsCode : AuthenticatorEvent()
  object SwitchVerificationToOtherMethod : AuthenticatorEvent()
  data class VerifyGoogleAuthCode(val code: String, val rememberDevice: Boolean) : AuthenticatorEvent()
  data class VerifySmsCode(val code: String, val rememberDevice: Boolean) : AuthenticatorEvent()

  data class SelectMerchant(val merchantToken: String) : AuthenticatorEvent()
  data class SelectUnit(val unitToken: String) : AuthenticatorEvent()

  // The screen is held as a Class, so two GoBackFrom events are equal only for the same screen
  // class.
  data class GoBackFrom<S : AuthenticatorScreen>(val screen: Class<S>) : AuthenticatorEvent()

  /** Sent when a warning dialog is dismissed. */
  data class WarningDialogDismissed(
    val warning: AuthenticatorScreen.ShowWarning.WarningText
  ) : AuthenticatorEvent()
}
