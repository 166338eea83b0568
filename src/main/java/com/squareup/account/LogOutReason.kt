/*
 * Lists why a logout happened; each case fixes the analytics name sent with the logout event, and
 * SessionExpired and Legacy build that name from their own string.
 */
package com.squareup.account

/**
 * Reasons for logging out, each with a name for analytics.
 */
sealed class LogOutReason(val analyticsName: String) {
  object Normal : LogOutReason("Normal logout")
  object UserPasswordIncorrect : LogOutReason("user/pass incorrect")
  object AbandoningLogin : LogOutReason("Login Abandoned")
  /**
   * For example, scopeName "Main" gives the name "Main afterSessionExpired".
   */
  data class SessionExpired(val scopeName: String) : LogOutReason("$scopeName afterSessionExpired")
  object ExitingJail : LogOutReason("Normal logout: Jailed")
  data class SwitchToDeviceCodeSession(val deviceCode: String) : LogOutReason("Switch session")
  data class Legacy(val reason: String) : LogOutReason(reason)
}
