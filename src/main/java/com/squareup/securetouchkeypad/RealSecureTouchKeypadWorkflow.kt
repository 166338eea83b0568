/*
 * Works in two phases kept in State. It renders the keypad with waitingForKeypadLayout set until
 * the view first reports its keys. After that it runs a worker that listens to the reader, keyed
 * "reader-events". The digit count from reader events goes back into the screen data, and the
 * three ending events become the parent's output.
 */
package com.squareup.securetouchkeypad

import com.squareup.securetouch.FinishedSecureTouchResult
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.MadeKeypadActive
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.SecureTouchFailure
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.SecureTouchUserCancelled
import com.squareup.securetouch.SecureTouchUserDone
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Shows the keypad until its keys are laid out and told to the reader ([MadeKeypadActive]), then
 * counts the digits the reader reports and ends with the buyer's done, cancel, or the reader's
 * failure.
 */
class RealSecureTouchKeypadWorkflow @Inject constructor(
  private val secureTouchFeature: SecureTouchFeature
) : StatefulWorkflow<SecureTouchKeypadProps, RealSecureTouchKeypadWorkflow.State, SecureTouchResult, SecureTouchKeypadScreen>(),
  SecureTouchKeypadWorkflow {

  /**
   * waitingForKeypadLayout starts true and only ever flips to false. digitsEntered holds a count,
   * not the digits themselves.
   */
  data class State(
    val waitingForKeypadLayout: Boolean,
    val digitsEntered: Int
  )

  override fun initialState(
    props: SecureTouchKeypadProps,
    snapshot: Snapshot?
  ) = State(waitingForKeypadLayout = true, digitsEntered = 0)

  override fun render(
    renderProps: SecureTouchKeypadProps,
    renderState: State,
    context: RenderContext
  ): SecureTouchKeypadScreen {
    /**
     * Reader events are not listened to while the keypad is still waiting for layout. The worker
     * starts on the first render after the flag flips.
     */
    if (!renderState.waitingForKeypadLayout) {
      context.runningWorker(secureTouchFeature.eventsFromReader().asWorker(), "reader-events") {
        onReaderEvent(it)
      }
    }
    return SecureTouchKeypadScreen(
        screenData = SecureTouchKeypadScreen.SecureTouchKeypadScreenData(
            pinEntryState = renderProps.pinEntryState,
            digitsEntered = renderState.digitsEntered,
            useHighContrastMode = renderProps.useHighContrastMode,
            showAccessibilityButton = renderProps.showAccessibilityButton,
            activatePinBypass = renderProps.activatePinBypass,
            waitingForKeypadLayout = renderState.waitingForKeypadLayout
        ),
        displayOrientation = renderProps.displayOrientation,
        onKeypadActive = context.eventHandler { keypadActive ->
          if (state.waitingForKeypadLayout) {
            // Because of the check above, only the first keypad-active report counts. Later layout
            // changes neither resend MadeKeypadActive nor touch the state.
            state = state.copy(waitingForKeypadLayout = false)
            setOutput(MadeKeypadActive(keypadActive))
          }
        },
        onUnexpectedKeyPress = context.eventHandler { touch: MotionTouchEventDevOnly -> setOutput(touch) }
    )
  }

  /**
   * With no snapshot, a restored workflow starts over from initialState: waiting for layout, with
   * zero digits.
   */
  override fun snapshotState(state: State): Snapshot? = null

  private fun onReaderEvent(event: SecureTouchFeatureEvent): WorkflowAction<SecureTouchKeypadProps, State, SecureTouchResult> =
    when (event) {
      // Each digit the reader reports adds one. For example, three presses and then a clear give
      // 1, 2, 3, then 0.
      KeypadDigitPressed -> action { state = state.copy(digitsEntered = state.digitsEntered + 1) }
      KeypadClearPressed -> action { state = state.copy(digitsEntered = 0) }
      // The endings only emit output and leave the state as it is. Any other reader event falls
      // through to noAction.
      SecureTouchUserDone -> action { setOutput(FinishedSecureTouchResult.Completed) }
      is SecureTouchUserCancelled -> action { setOutput(FinishedSecureTouchResult.Cancelled) }
      SecureTouchFailure -> action { setOutput(FinishedSecureTouchResult.Failed) }
      else -> WorkflowAction.noAction()
    }
}
