/*
 * Runs the accessible PIN entry flow for secure touch. First it reads a feature flag once to
 * decide between a PIN tutorial and PIN entry. Moving to PIN entry emits
 * EnableSecureTouchAccessibilityMode and records whether TalkBack was on. While PIN entry shows,
 * workers keep TalkBack on, update the TalkBack value to restore from headset events, and run a
 * restore worker keyed on that value. The child's PIN entry result is passed straight up as this
 * workflow's output.
 */
package com.squareup.securetouch.accessibility

import com.squareup.accessibility.AccessibilitySettings
import com.squareup.accessibility.pin.AccessiblePinTutorialWorkflow
import com.squareup.container.PosLayering
import com.squareup.securetouch.EnableSecureTouchAccessibilityMode
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryProps
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryWorkflow
import com.squareup.settings.server.Features
import com.squareup.wavpool.swipe.HeadsetConnectionListener
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Completable
import shadow.timber.log.Timber
import javax.inject.Inject

internal class RealSecureTouchAccessibilityWorkflow @Inject constructor(
  private val tutorial: AccessiblePinTutorialWorkflow,
  private val pinEntry: SecureTouchAccessibilityPinEntryWorkflow,
  private val features: Features,
  private val accessibilitySettings: AccessibilitySettings,
  private val restoreAccessibilitySettingsLifecycleWorker: RestoreAccessibilitySettingsLifecycleWorker,
  headsetConnectionListener: HeadsetConnectionListener
) : StatefulWorkflow<SecureTouchAccessibilityInput, SecureTouchAccessibilityState, SecureTouchResult, Map<PosLayering, Screen<*, *>>>(),
  SecureTouchAccessibilityWorkflow {

  // Emits whenever a headset is plugged in or unplugged.
  private val headphoneConnectionState = headsetConnectionListener.onHeadsetStateChanged()

  // Turns TalkBack back on whenever it is reported as off.
  private val forceTalkBackOn =
    accessibilitySettings.talkBackState
        .filter { talkbackOn -> !talkbackOn }
        .flatMapCompletable { Completable.fromCallable { accessibilitySettings.setTalkBackEnabled(true) } }

  /**
   * The snapshot is ignored, so every start, restored or not, begins in InitiateAccessibility with
   * the props' pinEntryState and tutorial flag.
   */
  override fun initialState(
    props: SecureTouchAccessibilityInput,
    snapshot: Snapshot?
  ): SecureTouchAccessibilityState {
    return SecureTouchAccessibilityState.InitiateAccessibility(
        props.pinEntryState,
        props.showAccessibilityTutorial
    )
  }

  override fun render(
    renderProps: SecureTouchAccessibilityInput,
    renderState: SecureTouchAccessibilityState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    Timber.tag("RealSecureTouchAccessibilityWorkflow")
        .d("SecureTouchAccessibilityWorkflow state -> %s", renderState::class.java.simpleName)

    return when (renderState) {
      is SecureTouchAccessibilityState.InitiateAccessibility -> {
        // firstOrError takes only the flag's first value. For example, a flag of true with
        // showAccessibilityTutorial true goes to the tutorial. Any other pair goes straight to PIN
        // entry with the current TalkBack setting.
        context.runningWorker(
            features.enabled(Features.Feature.USE_ACCESSIBLE_PIN_TUTORIAL).firstOrError().asWorker()
        ) {
          if (it && renderState.showAccessibilityTutorial) {
            Action.ProceedToTutorial
          } else {
            Action.ProceedToPinEntry(accessibilitySettings.isTalkBackEnabled)
          }
        }
        // we want other screens to wait here until this does its business
        // after it will either go to the tutorial or go to pin entry
        PosLayering.wait()
      }

      is SecureTouchAccessibilityState.DisplayAccessibilityTutorial -> {
        // Whatever the tutorial outputs, the next step is PIN entry, using the TalkBack setting
        // read at that moment.
        context.renderChild(tutorial.asWorkflow1()) {
          Action.ProceedToPinEntry(accessibilitySettings.isTalkBackEnabled)
        }
      }
      is SecureTouchAccessibilityState.DisplayAccessibilityPinEntry -> {
        // Worker<Nothing>: only used for its side effect of turning TalkBack on
        context.runningWorker(forceTalkBackOn.asWorker(), "force-talk-back-on-worker-${renderProps.pinEntryState}")

        // remember the headset connection as the TalkBack setting to restore on finish
        context.runningWorker(headphoneConnectionState.asWorker()) {
          // The cast relies on the state still being DisplayAccessibilityPinEntry, the only branch
          // that runs this worker. A connected headset sets the restore value to true and an
          // unplugged one to false.
          action {
            state =
              (state as SecureTouchAccessibilityState.DisplayAccessibilityPinEntry).copy(setTalkBackEnabledOnFinish = it.connected)
          }
        }

        // The key contains the restore value, so a headset event that changes it stops this worker
        // and starts a new one with the new value.
        context.runningWorker(
            restoreAccessibilitySettingsLifecycleWorker.create(renderState.setTalkBackEnabledOnFinish),
            "restore-accessibility-settings-worker-${renderState.setTalkBackEnabledOnFinish}"
        )

        // Only pinEntryState and activatePinBypass from the props reach the child.
        context.renderChild(
            pinEntry.asWorkflow1(), SecureTouchAccessibilityPinEntryProps(
            renderProps.pinEntryState,
            renderProps.activatePinBypass
        )
        ) {
          // forward the pin entry result as this workflow's output
          action { setOutput(it) }
        }
      }
    }
  }

  /**
   * Returning no snapshot means state is never saved, which matches initialState ignoring its
   * snapshot.
   */
  override fun snapshotState(state: SecureTouchAccessibilityState): Snapshot? = null

  sealed class Action : WorkflowAction<SecureTouchAccessibilityInput, SecureTouchAccessibilityState, SecureTouchResult>() {
    /**
     * talkBackEnabled is read when the action is built, not when it is applied.
     */
    class ProceedToPinEntry(private val talkBackEnabled: Boolean) : Action() {
      override fun Updater.apply() {
        // Only pinEntryState carries over from the old state. Any tutorial flag is dropped.
        nextState = SecureTouchAccessibilityState.DisplayAccessibilityPinEntry(pinEntryState = nextState.pinEntryState,
            setTalkBackEnabledOnFinish = talkBackEnabled)

        // This output is emitted on every move into PIN entry, whether the move comes from the
        // flag check or from the tutorial.
        setOutput(EnableSecureTouchAccessibilityMode)
      }
    }

    object ProceedToTutorial : Action() {
      override fun Updater.apply() {
        // Unlike ProceedToPinEntry, this action changes state without emitting any output.
        state = SecureTouchAccessibilityState.DisplayAccessibilityTutorial(pinEntryState = state.pinEntryState)
      }
    }
  }
}
