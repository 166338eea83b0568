/*
 * Action updater that emits BeforeUnitSelection. The output hands the parent the current session
 * token and a copy of the state whose operation resumes automatic unit selection for a stored
 * unit.
 */
package com.squareup.ui.login

import com.squareup.ui.login.AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection
import com.squareup.ui.login.OperationType.GoBackPastAutomaticUnitSelection
import com.squareup.ui.login.OperationType.ResumeAutomaticUnitSelection
import com.squareup.workflow1.WorkflowAction

/**
 * Emits [BeforeUnitSelection] with a state whose operation resumes the automatic unit selection
 * for the unit of the given [GoBackPastAutomaticUnitSelection] [operationType].
 */
private class ResumeAutomaticUnitSelectionUpdate(
  private val state: AuthenticatorState,
  private val operationType: OperationType
) : (WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>.Updater
  ) {
    // operationType must be a GoBackPastAutomaticUnitSelection, or the cast throws
    // ClassCastException. Its unit token goes into the new ResumeAutomaticUnitSelection operation,
    // which has no spinner.
    updater.setOutput(
        BeforeUnitSelection(
            state.temporarySessionToken,
            state.copy(
                operation = Operation(
                    null,
                    type = ResumeAutomaticUnitSelection(
                        unitToken = (operationType as GoBackPastAutomaticUnitSelection).unitToken
                    ),
                    showSpinner = false
                )
            )
        )
    )
  }
}
