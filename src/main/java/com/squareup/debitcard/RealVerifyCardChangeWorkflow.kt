/*
 * Runs card-change verification as a three-step state machine: verifying, then a success or
 * failure message, then done. render picks the child workflow for the current state and maps that
 * child's output to an Action. The actions either move the state forward or, on Finish, emit Unit
 * to the parent. State is saved through Parcelable snapshots, so a restored flow resumes on the
 * same step. Every rendering goes on the CARD layer.
 */
package com.squareup.debitcard

import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.debitcard.VerifyCardChangeState.ShowingFailureMessage
import com.squareup.debitcard.VerifyCardChangeState.ShowingSuccessMessage
import com.squareup.debitcard.VerifyCardChangeState.VerifyingCardChange
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

class RealVerifyCardChangeWorkflow @Inject constructor(
  private val verifyingCardChangeWorkflow: VerifyingCardChangeWorkflow,
  private val verifyCardChangeSuccessWorkflow: VerifyCardChangeSuccessWorkflow,
  private val verifyCardChangeFailureWorkflow: VerifyCardChangeFailureWorkflow
) : StatefulWorkflow<VerifyCardChangeProps, VerifyCardChangeState, Unit, Map<PosLayering, Screen<*, *>>>(),
  VerifyCardChangeWorkflow {

  /**
   * A null snapshot, as on first start, begins at VerifyingCardChange; otherwise the saved step is
   * restored, including any failure title and message.
   */
  override fun initialState(
    props: VerifyCardChangeProps,
    snapshot: Snapshot?
  ): VerifyCardChangeState =
    snapshot?.toParcelable() ?: VerifyingCardChange

  override fun render(
    props: VerifyCardChangeProps,
    state: VerifyCardChangeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val screen = when (state) {
      // The Success and Failure outputs of the verifying child are the only ways out of this step.
      VerifyingCardChange -> context.renderChild(
          verifyingCardChangeWorkflow,
          props
      ) { output ->
        when (output) {
          is VerifyingCardChangeOutput.Success -> Action.ShowSuccessMessage
          is VerifyingCardChangeOutput.Failure ->
            Action.ShowFailureMessage(output.title, output.message)
        }
      }.asLegacyScreen()

      // Any output from the success or failure child ends the flow with Finish, and the output's
      // value is ignored.
      ShowingSuccessMessage -> context.renderChild(
          verifyCardChangeSuccessWorkflow
      ) { Action.Finish }.asLegacyScreen()

      is ShowingFailureMessage -> context.renderChild(
          verifyCardChangeFailureWorkflow,
          VerifyCardChangeFailureProps(state.title, state.message)
      ) { Action.Finish }.asLegacyScreen()
    }
    // The whole flow renders as a single-entry map keyed by the CARD layer.
    return screen.toPosLayer(PosLayering.CARD)
  }

  override fun snapshotState(state: VerifyCardChangeState): Snapshot =
    state.toSnapshot()

  sealed class Action : WorkflowAction<VerifyCardChangeProps, VerifyCardChangeState, Unit>() {
    object ShowSuccessMessage : Action()
    data class ShowFailureMessage(val title: String, val message: String) : Action()
    object Finish : Action()

    override fun Updater.apply() {
      /**
       * Finish leaves the state unchanged and only emits Unit, so the parent decides what happens
       * next.
       */
      when (this@Action) {
        ShowSuccessMessage -> state = ShowingSuccessMessage
        is ShowFailureMessage -> state = ShowingFailureMessage(this@Action.title, this@Action.message)
        Finish -> setOutput(Unit)
      }
    }
  }
}
