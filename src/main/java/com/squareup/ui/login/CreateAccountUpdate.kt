/*
 * Action updater that ends the authenticator with the CreateAccount final result; only the output
 * is set and the state is not changed.
 */
package com.squareup.ui.login

import com.squareup.ui.login.AuthenticatorOutput.FinalResult.CreateAccount
import com.squareup.workflow1.WorkflowAction

private object CreateAccountUpdate :
  (WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>.Updater
  ) {
    updater.setOutput(CreateAccount)
  }
}
