/*
 * Models the authenticator's analytics events as a sealed hierarchy, so a when over an event can
 * be checked for exhaustiveness. Screen, ScreenElement and Button do not extend the event class.
 * They appear only as fields of OnViewScreen, OnViewScreenElement and Tapped, each of which pairs
 * an element or button with the Screen it occurs on. Authenticated carries no data, and
 * LoginCompleted carries a merchant token and a unit token.
 */
package com.squareup.ui.login.analytics

import com.squareup.ui.login.AuthenticatorScreen

sealed class AuthenticatorLoggableEvent {
  sealed class Screen {
    object EmailPasswordLogin : Screen()
    object DeviceCodeLogin : Screen()
    object ForgotPassword : Screen()
    object MerchantSelection : Screen()
    object LocationSelection : Screen()
    sealed class TwoFactor : Screen() {
      object PickEnrollmentMethod : TwoFactor()
      object GoogleAuthQREnrollment : TwoFactor()
      object GoogleAuthCodeEnrollment : TwoFactor()
      object SmsEnrollment : TwoFactor()
      object PickVerificationMethod : TwoFactor()
      object SmsVerification : TwoFactor()
      object GoogleAuthVerification : TwoFactor()
    }
  }

  sealed class ScreenElement {
    object EmailSuggestion : ScreenElement()
    sealed class Alert : ScreenElement() {
      object NoSelection : Alert()
      /**
       * As data classes, two Warning alerts with equal text compare equal, and two Custom alerts
       * with the same title and message do too.
       */
      data class Warning(val warning: AuthenticatorScreen.ShowWarning.WarningText) : Alert()
      data class Custom(val title: String, val message: String) : Alert()
    }
  }

  sealed class Button {
    object Back : Button()
    object SignIn : Button()
    object Continue : Button()
    /**
     * Covers buttons that have no dedicated object and are identified only by their title text.
     */
    data class Other(val title: String) : Button()
  }

  data class OnViewScreen(
    val screen: Screen
  ) : AuthenticatorLoggableEvent()

  data class OnViewScreenElement(
    val screenElement: ScreenElement,
    val screen: Screen
  ) : AuthenticatorLoggableEvent()

  data class Tapped(
    val button: Button,
    val screen: Screen
  ) : AuthenticatorLoggableEvent()

  object Authenticated : AuthenticatorLoggableEvent()

  data class LoginCompleted(
    val merchantToken: String,
    val unitToken: String
  ) : AuthenticatorLoggableEvent()
}
