/*
 * Action updater that sets the authenticator's output to the Canceled final result and does not
 * change the state.
 */
package com.squareup.ui.login

import com.squareup.ui.login.AuthenticatorOutput.FinalResult.Canceled
import com.squareup.workflow1.WorkflowAction

private object CancelUpdate :
  (WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>.Updater
  ) {
    updater.setOutput(Canceled)
  }
}
