/*
 * Identity function over authenticator workflow actions: it returns the very action instance it
 * receives, without wrapping or copying it, and keeps no state.
 */
package com.squareup.ui.login

import com.squareup.workflow1.WorkflowAction

/** Returns the given [WorkflowAction] unchanged. */
private object WorkflowActionIdentity :
  (WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>) -> WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
  override fun invoke(
    it: WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> = it
}
