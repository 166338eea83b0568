/*
 * Runs the accessible PIN tutorial as a state machine with three states: a tutorial page, a quit
 * dialog that remembers the page, and a done screen. render turns each state into screens keyed by
 * PosLayering and wires each screen callback to a private Action sent through the action sink.
 * Each action either sets the next state or emits Unit as output to end the workflow. No state is
 * snapshotted, and the workflow always starts on page 0.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.accessibility.pin.AccessiblePinTutorialState
import com.squareup.accessibility.pin.AccessiblePinTutorialWorkflow
import com.squareup.accessibility.pin.DisplayingQuitDialog
import com.squareup.accessibility.pin.DisplayingTutorial
import com.squareup.accessibility.pin.DisplayingTutorialDone
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent.ResumeTutorial
import com.squareup.accessibility.pin.impl.AccessiblePinTutorialDialogScreen.AccessiblePinTutorialDialogEvent.SkipTutorial
import com.squareup.accessibility.pin.impl.RealAccessiblePinTutorialWorkflow.Action.DisplayTutorialDone
import com.squareup.accessibility.pin.impl.RealAccessiblePinTutorialWorkflow.Action.DisplayTutorialPage
import com.squareup.accessibility.pin.impl.RealAccessiblePinTutorialWorkflow.Action.ExitTutorial
import com.squareup.accessibility.pin.impl.RealAccessiblePinTutorialWorkflow.Action.OfferQuitDialog
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.Companion.bodyScreen
import com.squareup.container.toPosScreen
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import javax.inject.Inject

class RealAccessiblePinTutorialWorkflow @Inject constructor() :
  StatefulWorkflow<Unit, AccessiblePinTutorialState, Unit, Map<PosLayering, Screen<*, *>>>(),
  AccessiblePinTutorialWorkflow {

  /**
   * Page actions replace the state. ExitTutorial leaves the state as it is and only emits Unit,
   * which the parent receives as the end of the tutorial.
   */
  private sealed class Action : WorkflowAction<AccessiblePinTutorialState, Unit> {
    /** Ends the tutorial. */
    object ExitTutorial : Action() {
      override fun Updater<AccessiblePinTutorialState, Unit>.apply() {
        setOutput(Unit)
      }
    }

    /** Move to the "all done" screen. */
    object DisplayTutorialDone : Action() {
      override fun Updater<AccessiblePinTutorialState, Unit>.apply() {
        nextState = DisplayingTutorialDone
      }
    }

    /** Move to the Quit dialog. */
    data class OfferQuitDialog(val page: Int) : Action() {
      /**
       * The page is stored so that resuming from the dialog returns to the page where the user
       * cancelled.
       */
      override fun Updater<AccessiblePinTutorialState, Unit>.apply() {
        nextState = DisplayingQuitDialog(page)
      }
    }

    /** Return to the tutorial on [page]. */
    data class DisplayTutorialPage(val page: Int) : Action() {
      override fun Updater<AccessiblePinTutorialState, Unit>.apply() {
        nextState = DisplayingTutorial(page)
      }
    }
  }

  /**
   * The snapshot argument is ignored, so a restored workflow restarts at page 0.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): AccessiblePinTutorialState = DisplayingTutorial(0)

  override fun render(
    props: Unit,
    state: AccessiblePinTutorialState,
    context: RenderContext<AccessiblePinTutorialState, Unit>
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      is DisplayingTutorial -> {
        // The step screen passes its current page to cancel. For example, cancelling on page 2
        // moves the workflow to DisplayingQuitDialog(2).
        bodyScreen(
          AccessiblePinTutorialStepScreen(
            tutorialDone = { context.actionSink.send(DisplayTutorialDone) },
            cancel = { context.actionSink.send(OfferQuitDialog(it)) },
            page = state.page
          ).asLegacyScreen()
        )
      }
      // Both cancel and onwardAndUpward exit the tutorial. Restarting goes back to page 0.
      DisplayingTutorialDone -> {
        bodyScreen(
          AccessiblePinTutorialDoneScreen(
            restartTutorial = { context.actionSink.send(DisplayTutorialPage(0)) },
            cancel = { context.actionSink.send(ExitTutorial) },
            onwardAndUpward = { context.actionSink.send(ExitTutorial) }
          ).asLegacyScreen()
        )
      }
      is DisplayingQuitDialog -> {
        // Any event other than ResumeTutorial or SkipTutorial sends no action, so the dialog stays
        // up.
        AccessiblePinTutorialDialogScreen { event ->
          when (event) {
            ResumeTutorial -> context.actionSink.send(DisplayTutorialPage(state.page))
            SkipTutorial -> context.actionSink.send(ExitTutorial)
            else -> Unit
          }
        }.let {
          // The dialog goes in the modal slot only. toPosLayering then places it on the DIALOG
          // layer.
          MainAndModal.partial(modal = it.asLegacyScreen())
        }.toPosLayering()
      }
    }
  }

  /**
   * The state is never saved, which matches initialState ignoring its snapshot.
   */
  override fun snapshotState(state: AccessiblePinTutorialState): Snapshot = Snapshot.EMPTY

  /**
   * Renames MainAndModal keys to POS layers: the main slot becomes CARD_OVER_SHEET and the modal
   * slot becomes DIALOG.
   */
  private fun Map<MainAndModal, Screen<*, *>>.toPosLayering() =
    toPosScreen(
      posMain = PosLayering.CARD_OVER_SHEET,
      posModal = PosLayering.DIALOG
    )
}
