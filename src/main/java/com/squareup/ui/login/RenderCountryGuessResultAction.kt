package com.squareup.ui.login

import com.squareup.location.CountryGuesser
import com.squareup.workflow1.WorkflowAction

/**
 * Turns a [CountryGuesser.Result] into a [WorkflowAction] that updates isWorldEnabled in
 * [cleanedState] when a country was guessed, and into no action otherwise.
 */
private class RenderCountryGuessResultAction(private val cleanedState: AuthenticatorState) :
  (CountryGuesser.Result) -> WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
  override fun invoke(result: CountryGuesser.Result):
      WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    // isWorldEnabled is the inverse of supportsPayments, so a guessed country without payments
    // sets it true. Any other result leaves state untouched.
    return when (result) {
      is CountryGuesser.Result.Country -> enterState(
          "update isWorldEnabled from country guess",
          cleanedState.withTemporarySessionData(isWorldEnabled = !result.supportsPayments)
      )

      else -> WorkflowAction.noAction()
    }
  }
}
