/*
 * Drives an accessible PIN keypad on a secure-touch card reader and reports progress to its parent
 * as SecureTouchResult outputs. It starts in EnablingKeypad until the reader sends
 * SecureTouchEnabled. It then shows the keypad and waits for the UI to report the keypad as
 * active. From then on, reader events become actions: they count entered digits, switch between
 * hidden digits and digits shown around a center point, or end the flow with Cancelled, Completed
 * or Failed. Audio for reader events plays only in the three keypad-in-use states. The audio
 * player is destroyed when this workflow stops running.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.Companion.bodyScreen
import com.squareup.securetouch.AccessibilityKeypadType
import com.squareup.securetouch.FinishedSecureTouchResult
import com.squareup.securetouch.MadeKeypadActive
import com.squareup.securetouch.MotionReleaseEventDevOnly
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.SecureTouchEnabled
import com.squareup.securetouch.SecureTouchFeature
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchKeypadActive
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.AccessibilityKeypadCenter
import com.squareup.securetouch.KeypadClearPressed
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.KeypadInvalidAction
import com.squareup.securetouch.SecureTouchDisabled
import com.squareup.securetouch.SecureTouchFailure
import com.squareup.securetouch.SecureTouchUserCancelled
import com.squareup.securetouch.SecureTouchUserDone
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.DisplayingDigits
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.HidingDigits
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForKeypadLayout
import com.squareup.securetouch.accessibility.pinentry.AccessibleKeypadScreen.AccessibleKeypadScreenData.WaitingForReader
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.DisplayedAccessibleKeypad
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.EnablingKeypad
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.ShowingDigitZero
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.ShowingDigitsOneThroughNine
import com.squareup.securetouch.accessibility.pinentry.SecureTouchAccessibilityPinEntryState.UsingAccessibleKeypad
import com.squareup.thread.Main
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater
import com.squareup.workflow.asWorker
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.rx2.asWorker
import com.squareup.workflow.runningWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber

/**
 * The main-thread scheduler is used only to debounce reader events before audio is played.
 */
internal class RealSecureTouchAccessibilityPinEntryWorkflow @Inject constructor(
  private val cardreader: SecureTouchFeature,
  private val audioPlayer: SecureTouchAccessibilityPinEntryAudioPlayer,
  @Main private val mainThread: Scheduler
) : StatefulWorkflow<
  SecureTouchAccessibilityPinEntryProps,
  SecureTouchAccessibilityPinEntryState,
  SecureTouchResult,
  Map<PosLayering, Screen<*, *>>>(),
  SecureTouchAccessibilityPinEntryWorkflow {

  override fun initialState(
    props: SecureTouchAccessibilityPinEntryProps,
    snapshot: Snapshot?
  ): SecureTouchAccessibilityPinEntryState {
    // The snapshot is ignored, so a restored workflow always starts again from EnablingKeypad,
    // using the props' bypass flag and pinEntryState.
    return EnablingKeypad(activatePinBypass = props.activatePinBypass, pinEntryState = props.pinEntryState)
  }

  override fun render(
    props: SecureTouchAccessibilityPinEntryProps,
    state: SecureTouchAccessibilityPinEntryState,
    context: RenderContext<SecureTouchAccessibilityPinEntryState, SecureTouchResult>
  ): Map<PosLayering, Screen<*, *>> {
    // This keyed worker is run in every state, so it stays alive for the workflow's whole
    // lifetime. Its Completable never completes, so audioPlayer.destroy runs only when the worker
    // is cancelled, which happens when the workflow stops.
    context.runningWorker(destroyAudioPlayer.asWorker(), "destroyAudioPlayer")

    // Each state builds a single body screen. The onKeypadActive callback is only allowed in
    // DisplayedAccessibleKeypad; the other states throw if the UI reports an active keypad.
    return when (state) {
      is EnablingKeypad -> {
        // Only SecureTouchEnabled events reach this handler, because onReaderOutput filters by
        // type. The event itself is ignored, and only the bypass flag stored in the state is
        // carried forward.
        context.onReaderOutput<SecureTouchEnabled> { result ->
          Action.SecureTouchEnabled(state.activatePinBypass)
        }

        bodyScreen(
          AccessibleKeypadScreen(
              onKeypadActive = { throw IllegalStateException("Unexpected active keypad!") },
              screenData = WaitingForReader(pinEntryState = state.pinEntryState)
          ).asLegacyScreen()
        )
      }
      is DisplayedAccessibleKeypad ->
        bodyScreen(
          AccessibleKeypadScreen(
              onKeypadActive = { keypadActive -> context.actionSink.send(Action.DisplayedAccessibleKeypad(keypadActive)) },
              screenData = WaitingForKeypadLayout(
                  pinEntryState = state.pinEntryState,
                  activatePinBypass = state.activatePinBypass
              )
          ).asLegacyScreen()
        )
      is UsingAccessibleKeypad -> {
        // In UsingAccessibleKeypad and both showing states, reader events are mapped to actions
        // and audio is played for them. The earlier states do neither.
        context.handleCardreaderEvents()
        context.observeCardreaderEventsAndMaybePlayAudio()

        // Digits are hidden and only their count is shown. Dev-only touch events are forwarded to
        // the parent, and release events are ignored.
        bodyScreen(
          AccessibleKeypadScreen(
              onKeypadActive = { throw IllegalStateException("Unexpected active keypad!") },
              motionTouchEventDevOnly = { touch -> context.actionSink.send(Action.TouchEventDevOnly(touch.atSecureTouchPoint)) },
              motionReleaseEventDevOnly = { /* no-op */ },
              screenData = HidingDigits(state.digitsEntered, pinEntryState = state.pinEntryState)
          ).asLegacyScreen()
        )
      }

      is ShowingDigitsOneThroughNine -> {
        // While digits are displayed, dev-only release events are forwarded instead of touch
        // events.
        context.handleCardreaderEvents()
        context.observeCardreaderEventsAndMaybePlayAudio()

        bodyScreen(
          AccessibleKeypadScreen(
              onKeypadActive = { throw IllegalStateException("Unexpected active keypad!") },
              motionTouchEventDevOnly = { /* no-op */ },
              motionReleaseEventDevOnly = { releaseEvent -> context.actionSink.send(Action.ReleaseEventDevOnly(releaseEvent.atSecureTouchPoint)) },
              screenData = DisplayingDigits(
                  state.digitsEntered,
                  DigitsOneThroughNine(state.center),
                  state.pinEntryState
              ))
              .asLegacyScreen()
        )
      }
      is ShowingDigitZero -> {
        context.handleCardreaderEvents()
        context.observeCardreaderEventsAndMaybePlayAudio()

        bodyScreen(
          AccessibleKeypadScreen(
              onKeypadActive = { throw IllegalStateException("Unexpected active keypad!") },
              motionTouchEventDevOnly = { /* no-op */ },
              motionReleaseEventDevOnly = { releaseEvent -> context.actionSink.send(Action.ReleaseEventDevOnly(releaseEvent.atSecureTouchPoint)) },
              screenData = DisplayingDigits(state.digitsEntered, DigitZero(state.center), state.pinEntryState)
          )
              .asLegacyScreen()
        )
      }
    }
  }

  /**
   * Nothing is persisted, which matches initialState ignoring the snapshot.
   */
  override fun snapshotState(state: SecureTouchAccessibilityPinEntryState): Snapshot { return Snapshot.EMPTY }

  // Maps user input events from the card reader to actions.
  private fun RenderContext<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.handleCardreaderEvents() {
    // BUFFER backpressure keeps every reader event while it is bridged into a Flow. Events that
    // have no matching case produce noAction, so they leave the state unchanged.
    return runningWorker(
      cardreader
        .eventsFromReader()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker<SecureTouchFeatureEvent>()
    ) { event ->
      when (event) {
        is SecureTouchUserCancelled -> Action.Cancel
        is AccessibilityKeypadCenter -> Action.KeypadCenter(event.center, event.keypadType)
        is KeypadDigitPressed -> Action.KeypadDigitSelected
        is KeypadClearPressed -> Action.ClearDigits
        is SecureTouchUserDone -> Action.Done
        is SecureTouchFailure -> Action.Fail
        is SecureTouchDisabled -> Action.SecureTouchDisabled
        is KeypadInvalidAction -> Action.InvalidAction

        // Take no action for events we don't care about.
        else -> WorkflowAction.noAction()
      }
    }
  }

  /**
   * Cancel, Done, Fail and the dev-only events only emit an output and leave the state as it is.
   * The other actions replace nextState and read digitsEntered and pinEntryState from the current
   * state.
   */
  private sealed class Action : WorkflowAction<SecureTouchAccessibilityPinEntryState, SecureTouchResult> {
    object Cancel : Action() {
      override fun Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // The state stays unchanged. The parent receives Cancelled and acts on it.
        setOutput(FinishedSecureTouchResult.Cancelled)
      }
    }

    object ClearDigits : Action() {
      override fun Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // The count resets to zero and the keypad returns to hidden digits from any state. For
        // example, ShowingDigitZero with 4 digits becomes UsingAccessibleKeypad(0, sameState).
        nextState = UsingAccessibleKeypad(0, nextState.pinEntryState)
      }
    }

    object Done : Action() {
      override fun Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        setOutput(FinishedSecureTouchResult.Completed)
      }
    }

    object Fail : Action() {
      override fun Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        setOutput(FinishedSecureTouchResult.Failed)
      }
    }

    object SecureTouchDisabled : Action() {
      override fun Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // This only logs the event together with the current state; no transition happens.
        Timber.tag("RealSecureTouchAccessibilityPinEntryWorkflow")
          .d("SecureTouchDisabled event received in $nextState")

      }
    }

    object InvalidAction : Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // The digit count is kept, but any displayed digits are dismissed by returning to the
        // hiding state.
        nextState = UsingAccessibleKeypad(nextState.digitsEntered, nextState.pinEntryState)
      }
    }

    object KeypadDigitSelected: Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // Only the count is tracked here, because KeypadDigitPressed is mapped without any digit
        // value. For example, 3 digits become 4, and any shown digits are hidden again.
        nextState = UsingAccessibleKeypad(nextState.digitsEntered + 1, nextState.pinEntryState)
      }
    }
    data class KeypadCenter(val center: SecureTouchPoint, val keypadType: AccessibilityKeypadType) : Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // The reader's keypad type chooses which digit layout is drawn around the center point.
        // The count and pinEntryState carry over unchanged.
        val state = when (keypadType) {
          AccessibilityKeypadType.KeypadOneThroughNine -> ShowingDigitsOneThroughNine(center, nextState.digitsEntered, nextState.pinEntryState)
          AccessibilityKeypadType.KeypadZero -> ShowingDigitZero(center, nextState.digitsEntered, nextState.pinEntryState)
        }
        nextState = state
      }
    }

    data class TouchEventDevOnly(val secureTouchPoint: SecureTouchPoint) : Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // The dev-only touch point is passed up to the parent, and the state does not change.
        setOutput(MotionTouchEventDevOnly(secureTouchPoint))
      }
    }

    data class ReleaseEventDevOnly(val secureTouchPoint: SecureTouchPoint) : Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        setOutput(MotionReleaseEventDevOnly(secureTouchPoint))
      }
    }

    data class SecureTouchEnabled(val activatePinBypass: Boolean) : Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // This moves the flow from waiting for the reader to waiting for the keypad layout,
        // keeping the bypass flag and pinEntryState.
        nextState = SecureTouchAccessibilityPinEntryState.DisplayedAccessibleKeypad(
            activatePinBypass = activatePinBypass,
            pinEntryState = nextState.pinEntryState
        )
      }
    }

    data class DisplayedAccessibleKeypad(val layout: SecureTouchKeypadActive) : Action() {
      override fun WorkflowAction.Updater<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.apply() {
        // The state change and the MadeKeypadActive output happen in one action, so the parent
        // receives the layout just as digit events start to be handled.
        nextState = UsingAccessibleKeypad(nextState.digitsEntered, nextState.pinEntryState)
        setOutput(MadeKeypadActive(layout))
      }
    }
  }

  /**
   * The function is inline and reified so that T::class.java can filter reader events. The handler
   * then only ever sees events of type T.
   */
  private inline fun <reified T : SecureTouchFeatureEvent> RenderContext<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.onReaderOutput(
    crossinline handler: (T) -> WorkflowAction<SecureTouchAccessibilityPinEntryState, SecureTouchResult>
  ) {
    runningWorker(
      cardreader.eventsFromReader()
        .ofType(T::class.java)
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker<T>()
    ) {
      handler(it)
    }
  }

  /**
   * The stable key keeps a single audio worker running across the three keypad-in-use states.
   */
  private fun RenderContext<SecureTouchAccessibilityPinEntryState, SecureTouchResult>.observeCardreaderEventsAndMaybePlayAudio() {
    runningWorker(
      cardreaderEventToAudioCompletable().asWorker(),
      "observeCardreaderEventsAndMaybePlayAudio"
    )
  }

  // Plays audio for reader events, debounced on the main thread.
  private fun cardreaderEventToAudioCompletable(): Completable {
    // The Completable never completes on its own. It lives until the worker is cancelled, and that
    // cancellation disposes the reader subscription.
    return Completable.create { emitter ->
      val disposable = SerialDisposable()
      disposable.set(
        cardreader.eventsFromReader()
          .debounce(30, TimeUnit.MILLISECONDS, mainThread)
          .subscribe { event ->
            audioPlayer.maybePlayAudio(SecureTouchAccessibilityPinEntryAudio.secureTouchEventToAudio(event))
          }
      )
      emitter.setCancellable {
        disposable.dispose()
      }
    }
  }

  /**
   * The emitter never signals completion, so destroy runs only through cancellation.
   */
  private val destroyAudioPlayer: Completable = Completable.create { emitter ->
    emitter.setCancellable { audioPlayer.destroy() }
  }
}
