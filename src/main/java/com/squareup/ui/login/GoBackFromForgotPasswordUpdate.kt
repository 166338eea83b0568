package com.squareup.ui.login

import com.squareup.ui.login.AuthenticatorScreen.EmailPassword
import com.squareup.ui.login.Operation.Companion.NONE

/**
 * Pops the top screen and replaces the [EmailPassword] screen below it with a copy prefilled
 * with [email].
 */
private class GoBackFromForgotPasswordUpdate(
  private val email: String
) : (AuthenticatorState) -> AuthenticatorState {
  override fun invoke(state: AuthenticatorState): AuthenticatorState {
    val oldScreensStack = state.screens.pop()
    // The screen below the top must be EmailPassword, or the cast throws.
    val emailPasswordScreen = oldScreensStack.top as EmailPassword
    // The EmailPassword screen is replaced, not pushed again, so the stack shrinks by one. Any
    // pending operation is cleared.
    return state.copy(
        screens = oldScreensStack.pop()
            + emailPasswordScreen.copy(
            emailForPrefill = email
        ),
        operation = NONE
    )
  }
}
