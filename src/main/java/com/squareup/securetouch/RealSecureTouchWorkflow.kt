/*
 * Drives the buyer's on-screen PIN entry through four states. It opens on the keypad in the props'
 * mode; the reader's accessibility-button event brings up mode selection, which can flip between
 * regular and high contrast, go back to the keypad, or put a confirmation dialog over itself.
 * Confirming hands rendering to the accessibility child workflow, and in both keypad states every
 * child result is emitted as output unchanged.
 */
package com.squareup.securetouch

import android.app.Application
import android.content.res.Configuration
import android.view.Surface
import android.view.WindowManager
import com.squareup.container.PosLayering
import com.squareup.securetouch.EnableAccessibleKeypadDialogScreen.EnableAccessibleKeypadDialogEvent
import com.squareup.securetouch.SecureTouchRegularKeypadActive.Orientation
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityInput
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityWorkflow
import com.squareup.securetouchkeypad.SecureTouchKeypadProps
import com.squareup.securetouchkeypad.SecureTouchKeypadWorkflow
import com.squareup.ui.buyer.FormattedTotalProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * The buyer's PIN entry on the secure touch keypad, in the mode the buyer last chose. The keypad's
 * accessibility button offers the other modes: the high contrast keypad, or (once confirmed) the
 * accessible keypad with its tutorial.
 */
class RealSecureTouchWorkflow @Inject internal constructor(
  private val keypadWorkflow: SecureTouchKeypadWorkflow,
  private val accessibilityWorkflow: SecureTouchAccessibilityWorkflow,
  private val secureTouchFeature: SecureTouchFeature,
  private val currentSecureTouchMode: RealCurrentSecureTouchMode,
  private val totalProvider: FormattedTotalProvider,
  private val application: Application
) : StatefulWorkflow<SecureTouchProps, RealSecureTouchWorkflow.State, SecureTouchResult, Map<PosLayering, Screen<*, *>>>(),
  SecureTouchWorkflow {

  /**
   * All states but UsingAccessibleKeypad carry the keypad mode, so backing out of selection or the
   * dialog returns to the mode the buyer had.
   */
  sealed class State {
    data class UsingKeypad(val mode: SecureTouchMode) : State()
    data class SelectingMode(val mode: SecureTouchMode) : State()
    data class ConfirmingAccessibleKeypad(val mode: SecureTouchMode) : State()
    object UsingAccessibleKeypad : State()
  }

  /**
   * Any snapshot is ignored, and snapshotState saves none, so a restarted workflow begins on the
   * keypad again.
   */
  override fun initialState(
    props: SecureTouchProps,
    snapshot: Snapshot?
  ): State = State.UsingKeypad(props.secureTouchMode)

  override fun render(
    renderProps: SecureTouchProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (renderState) {
    is State.UsingKeypad -> {
      // The worker runs only while this state renders, so accessibility presses are acted on only
      // from the keypad; other reader events are filtered out.
      context.runningWorker(
          secureTouchFeature.eventsFromReader().ofType(KeypadAccessibilityPressed::class.java).asWorker()
      ) { action { state = State.SelectingMode(renderState.mode) } }
      // High contrast follows the state's mode rather than props, and the orientation is
      // recomputed on every render.
      val keypad = context.renderChild(
          keypadWorkflow,
          SecureTouchKeypadProps(
              pinEntryState = renderProps.pinRequestData.pinEntryState,
              activatePinBypass = renderProps.pinRequestData.pinBypassEnabled,
              showAccessibilityButton = true,
              useHighContrastMode = renderState.mode == SecureTouchMode.HighContrast,
              displayOrientation = displayOrientation()
          )
      ) { forward(it) }
      PosLayering.bodyScreen(
          DisplayingKeypadScreen(keypad, keypad.screenData.waitingForKeypadLayout).asLegacyScreen()
      )
    }
    is State.SelectingMode -> PosLayering.bodyScreen(modeSelection(renderState.mode, context))
    is State.ConfirmingAccessibleKeypad -> PosLayering.partial(
        PosLayering.BODY to modeSelection(renderState.mode, context),
        PosLayering.DIALOG to EnableAccessibleKeypadDialogScreen(
            onEvent = context.eventHandler { event ->
              state = when (event) {
                EnableAccessibleKeypadDialogEvent.EnableAccessibleKeypad -> State.UsingAccessibleKeypad
                // Hiding the dialog keeps the selection screen, with the mode unchanged.
                EnableAccessibleKeypadDialogEvent.HideDialog -> State.SelectingMode(renderState.mode)
              }
            }
        ).asLegacyScreen()
    )
    State.UsingAccessibleKeypad -> context.renderChild(
        accessibilityWorkflow,
        SecureTouchAccessibilityInput(
            pinEntryState = renderProps.pinRequestData.pinEntryState,
            activatePinBypass = renderProps.pinRequestData.pinBypassEnabled,
            showAccessibilityTutorial = true
        )
    ) { forward(it) }
  }

  override fun snapshotState(state: State): Snapshot? = null

  /**
   * Emits a child's result as this workflow's output without changing state.
   */
  private fun forward(result: SecureTouchResult) = action { setOutput(result) }

  /**
   * Shared by SelectingMode and ConfirmingAccessibleKeypad; its handlers use the mode passed in.
   */
  private fun modeSelection(
    mode: SecureTouchMode,
    context: RenderContext
  ): Screen<*, *> = SecureTouchModeSelectionScreen(
      amount = totalProvider.getFormattedTotalAmount(),
      usingHighContrastMode = mode == SecureTouchMode.HighContrast,
      sendEvent = context.eventHandler { event ->
        state = when (event) {
          // Flips the mode, for example HighContrast to Regular, and records it in the
          // activity-scoped current mode before returning to the keypad.
          SecureTouchModeSelectionEvent.SwitchPinEntryMode -> {
            val other = if (mode == SecureTouchMode.HighContrast) SecureTouchMode.Regular else SecureTouchMode.HighContrast
            currentSecureTouchMode.secureTouchMode = other
            State.UsingKeypad(other)
          }
          SecureTouchModeSelectionEvent.EnableAccessibilityMode -> State.ConfirmingAccessibleKeypad(mode)
          SecureTouchModeSelectionEvent.DismissPinEntry -> State.UsingKeypad(mode)
        }
      }
  ).asLegacyScreen()

  /** The display's turn from the device's natural orientation, as the reader is told it. */
  private fun displayOrientation(): Orientation {
    @Suppress("DEPRECATION")
    val rotation = (application.getSystemService(WindowManager::class.java)).defaultDisplay.rotation
    val portrait = application.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
    // Example: a tablet whose natural orientation is landscape, held in portrait, reports
    // ROTATION_90 with ORIENTATION_PORTRAIT; both flags are true, so LANDSCAPE_DEVICE[1] gives
    // PORTRAIT. An upright phone reports ROTATION_0 and portrait, picking PORTRAIT_DEVICE[0].
    val byRotation = if (portrait != turned) PORTRAIT_DEVICE else LANDSCAPE_DEVICE
    // Indexing relies on Surface.ROTATION_0 through ROTATION_270 being 0 to 3, one per list entry.
    return byRotation[rotation]
  }

  /**
   * Orientation per rotation index, for devices whose natural orientation is portrait and
   * landscape respectively.
   */
  private companion object {
    val PORTRAIT_DEVICE = listOf(Orientation.PORTRAIT, Orientation.LANDSCAPE, Orientation.REVERSE_PORTRAIT, Orientation.REVERSE_LANDSCAPE)
    val LANDSCAPE_DEVICE = listOf(Orientation.LANDSCAPE, Orientation.PORTRAIT, Orientation.REVERSE_LANDSCAPE, Orientation.REVERSE_PORTRAIT)
  }
}
