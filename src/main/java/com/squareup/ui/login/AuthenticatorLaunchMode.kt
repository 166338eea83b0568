package com.squareup.ui.login

import com.squareup.account.SecretString

/** Describes how to launch the screen or workflow into. */
sealed class AuthenticatorLaunchMode {
  /** Starts the authentication flow from the very beginning. */
  data class Start(
    /**
     * [true] if this screen is the user's landing screen, [false] if by default this
     * screen is only ever shown modally.
     */
    val asLandingScreen: Boolean = false,

    /**
     * Whether to show a warning that their previous session expired.
     */
    val showExpiredSession: Boolean = false,

    /**
     * Email address to prepopulate on the sign-in sceen with. Should be null whenever there's
     * no need to prefill.
     * */
    val emailForPrefill: String? = null,

    /**
     * Password to prepopulate on the sign-in screen. Should be empty whenever there's no need to
     * prefill.
     */
    val passwordForPrefill: SecretString = SecretString.EMPTY
  ) : AuthenticatorLaunchMode()

  /** Indicates we like to show the device code entry screen without requiring credentials */
  object DeviceCodeEntry : AuthenticatorLaunchMode()

  /**
   * Authenticates using only the given device code.
   */
  data class ProvidedDeviceCodeAuthOnly(val deviceCode: SecretString) : AuthenticatorLaunchMode()
}
