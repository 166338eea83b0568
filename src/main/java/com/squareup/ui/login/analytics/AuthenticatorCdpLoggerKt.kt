/*
 * Maps authenticator analytics events, screens, screen elements and buttons to the fixed strings
 * sent as CDP event names and properties, and defines the property keys. AuthenticatorCdpLogger
 * reads eventName, logName and loggableAttributes to build each track message. Every when here is
 * an expression with no else branch, so adding a new event, screen, element, alert, warning or
 * button subtype requires a matching branch before the code compiles. JvmName fixes the generated
 * Java class name for these top-level members.
 */
@file:JvmName("AuthenticatorCdpLoggerKt")

package com.squareup.ui.login.analytics

import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Authenticated
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Back
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Continue
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.Other
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Button.SignIn
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.LoginCompleted
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.OnViewScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.DeviceCodeLogin
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.EmailPasswordLogin
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.ForgotPassword
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.LocationSelection
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.MerchantSelection
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Screen.TwoFactor
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.Alert
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.Alert.Custom
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.Alert.NoSelection
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.Alert.Warning
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.ScreenElement.EmailSuggestion
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Tapped

internal val AuthenticatorLoggableEvent.eventName: String
  get() =
    when (this) {
      // Authenticated is matched as a single value; every other event is matched by its type.
      Authenticated -> "Authenticate"
      is LoginCompleted -> "Complete Login"
      is OnViewScreen -> "View Screen"
      is OnViewScreenElement -> {
        // Element views take their name from the element: an email suggestion logs "View Element",
        // and every alert subtype logs "View Alert".
        when (screenElement) {
          EmailSuggestion -> "View Element"
          is Alert -> "View Alert"
        }
      }
      is Tapped -> "Tap Button"
    }

/**
 * These fixed strings become the screenTitle property, so changing one changes what analytics
 * receives for that screen.
 */
internal val Screen.logName: String
  get() = when (this) {
    DeviceCodeLogin -> "Device Code Login"
    EmailPasswordLogin -> "Email Login"
    ForgotPassword -> "Reset Password"
    LocationSelection -> "Location Selection"
    MerchantSelection -> "Merchant Selection"
    TwoFactor.GoogleAuthCodeEnrollment -> "Two-Factor GoogleAuth Manual Enrollment"
    TwoFactor.GoogleAuthQREnrollment -> "Two-Factor GoogleAuth QR Enrollment"
    TwoFactor.GoogleAuthVerification -> "Two-Factor Google Auth Verification"
    TwoFactor.PickEnrollmentMethod -> "Two-Factor Select Enrollment"
    TwoFactor.PickVerificationMethod -> "Two-Factor Select Verification"
    TwoFactor.SmsEnrollment -> "Two-Factor SMS Enrollment"
    TwoFactor.SmsVerification -> "Two-Factor Complete Enrollment"
  }

/**
 * Gives the extra properties for an element-view event. Every alert branch yields exactly an
 * alertTitle and an alertMessage, while an email suggestion yields only elementName.
 */
internal val ScreenElement.loggableAttributes: Map<String, String>
  get() = when (this) {
    EmailSuggestion -> mapOf(ScreenElementKey to EmailSuggestionElementValue)
    is Alert -> {
      when (this) {
        // NoSelection logs a fixed alert, whereas Custom alerts further down pass through their
        // own title and message.
        NoSelection -> mapOf(
            AlertTitleKey to "No Selection",
            AlertMessageKey to "Select where you are taking payments."
        )
        is Warning -> when (warning) {
          // Known warning types log fixed strings written here. Only CustomWarningText takes its
          // title and message from the warning itself.
          ShowWarning.WarningText.AccountStatusErrorText -> mapOf(
              AlertTitleKey to "Error",
              AlertMessageKey to "An unexpected error has occurred."
          )
          ShowWarning.WarningText.CaptchaServerErrorText -> mapOf(
              AlertTitleKey to "Too many login attempts",
              AlertMessageKey to "For your security, we've temporarily locked your account."
          )
          ShowWarning.WarningText.DeviceCodeLoginFailedText -> mapOf(
              AlertTitleKey to "Could not sign in",
              AlertMessageKey to "Invalid device code."
          )
          ShowWarning.WarningText.NetworkErrorText -> mapOf(
              AlertTitleKey to "No Network Connection",
              AlertMessageKey to "Please check your network settings and try again later."
          )
          ShowWarning.WarningText.ProvidedDeviceCodeAuthFailedText -> mapOf(
              AlertTitleKey to "Could not sign in",
              AlertMessageKey to "Please sign in with a device code."
          )
          ShowWarning.WarningText.ServerErrorText -> mapOf(
              AlertTitleKey to "Server Error",
              AlertMessageKey to "Square's having server issues, please try again later."
          )
          ShowWarning.WarningText.SessionExpired -> mapOf(
              AlertTitleKey to "Session Expired",
              AlertMessageKey to "Your session has expired."
          )
          is ShowWarning.WarningText.CustomWarningText -> mapOf(
              AlertTitleKey to warning.title,
              AlertMessageKey to warning.message
          )
        }
        is Custom -> mapOf(
            AlertTitleKey to title,
            AlertMessageKey to message
        )
      }
    }
  }

/**
 * Gives the buttonName property value. Other uses its own title, so its logged value depends on
 * whoever creates it.
 */
internal val Button.logName: String
  get() = when (this) {
    Back -> "Back"
    Continue -> "Continue"
    SignIn -> "Sign In"
    is Other -> title
  }

/**
 * The keys AuthenticatorCdpLogger also uses are internal. The element and alert keys below are
 * private because only loggableAttributes reads them.
 */
internal const val ButtonKey = "buttonName"
internal const val ScreenKey = "screenTitle"
internal const val MerchantTokenKey = "merchantToken"
internal const val UnitTokenKey = "unitToken"
internal const val AnonymousTokenKey = "anonymousToken"
private const val ScreenElementKey = "elementName"
private const val EmailSuggestionElementValue = "Email Suggestion"
private const val AlertTitleKey = "alertTitle"
private const val AlertMessageKey = "alertMessage"
