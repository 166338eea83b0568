/*
 * Drives RealSecureTouchWorkflow through renderWorkflowIn inside runBlocking. Reader events come
 * from a relay. The accessibility child only renders PosLayering.wait(), and every other feature
 * member does nothing. The test reads the BODY layer of the latest rendering and polls until a
 * condition holds. It sends a reader event only once both of the workflow's subscriptions exist.
 * The path runs from keypad layout to two digits, then to mode selection through the accessibility
 * key. Switching to high contrast brings back the keypad and writes the shared mode object. A
 * second layout and the done event then finish the run with three outputs.
 */
package com.squareup.securetouch

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.container.PosLayering
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityInput
import com.squareup.securetouch.accessibility.SecureTouchAccessibilityWorkflow
import com.squareup.securetouchkeypad.RealSecureTouchKeypadWorkflow
import com.squareup.securetouchkeypad.SecureTouchKeypadScreen
import com.squareup.ui.buyer.FormattedTotalProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealSecureTouchWorkflowTest {
  /**
   * Events accepted here reach each current subscriber of eventsFromReader. A PublishRelay keeps
   * nothing, so an event sent before anyone subscribes is lost.
   */
  private val fromReader = PublishRelay.create<SecureTouchFeatureEvent>()
  /**
   * Counts live subscriptions to eventsFromReader. It goes up on subscribe and down on dispose,
   * and fromReader waits for it to reach 2.
   */
  private var listening = 0
  private val feature = object : SecureTouchFeature {
    override fun eventsForReader(): Observable<SecureTouchApplicationEvent> = Observable.never()
    override fun eventsFromReader(): Observable<SecureTouchFeatureEvent> =
      fromReader.doOnSubscribe { listening++ }.doOnDispose { listening-- }
    override fun onSecureTouchFeatureEvent(event: SecureTouchFeatureEvent) = Unit
    override fun onSecureTouchEnabled() = Unit
    override fun onSecureTouchDisabled() = Unit
  }
  private val noAccessibility = object :
    StatelessWorkflow<SecureTouchAccessibilityInput, SecureTouchResult, Map<PosLayering, Screen<*, *>>>(),
    SecureTouchAccessibilityWorkflow {
    override fun render(renderProps: SecureTouchAccessibilityInput, context: RenderContext) =
      PosLayering.wait()
  }
  /**
   * Shared with the workflow, which the test expects to record the chosen mode here. It is read
   * back after the switch to high contrast.
   */
  private val mode = RealCurrentSecureTouchMode()
  /**
   * The same layout is handed in both times the keypad becomes active. It is the value expected
   * inside each MadeKeypadActive output.
   */
  private val layout = SecureTouchRegularKeypadActive(
      emptyMap(), SecureTouchRegularKeypadActive.Orientation.PORTRAIT, 800, 480, false
  )

  @Test fun keypadTellsItsPlacesOnceCountsDigitsAndSwitchesToHighContrast() = runBlocking {
    // The workflow's scope runs on this job, and cancelling it at the end stops the runtime
    // started in that scope.
    val job = Job()
    val outputs = mutableListOf<SecureTouchResult>()
    // Each output the workflow emits is appended in order, and the final assertion compares the
    // whole list.
    val renderings = renderWorkflowIn(
        RealSecureTouchWorkflow(
            RealSecureTouchKeypadWorkflow(feature), noAccessibility, feature, mode,
            object : FormattedTotalProvider { override fun getFormattedTotalAmount() = "$1.00" },
            RuntimeEnvironment.getApplication()
        ),
        CoroutineScope(coroutineContext + job),
        MutableStateFlow(
            SecureTouchProps(SecureTouchPinRequestData(PinFirstTry, false), SecureTouchMode.Regular)
        )
    ) { outputs += it }
    // Reads the BODY layer of the most recent rendering, unwrapped from its layer wrapper, each
    // time it is called.
    fun body() = renderings.value.rendering.getValue(PosLayering.BODY).unwrapLayerRendering
    fun keypad() = (body() as DisplayingKeypadScreen).keypadRendering as SecureTouchKeypadScreen
    // Yields in a loop so that the workflow's coroutines on the same runBlocking thread can run.
    // It fails with a timeout after 5 seconds if done never turns true.
    suspend fun until(done: () -> Boolean) = withTimeout(5_000) { while (!done()) yield() }
    // The parent listens for the accessibility button, the keypad for the PIN's keys.
    suspend fun fromReader(event: SecureTouchFeatureEvent) {
      // Sending before both subscriptions exist would drop the event, because the relay holds
      // nothing.
      until { listening == 2 }
      fromReader.accept(event)
    }

    // Before any layout arrives, the keypad screen reports that it is waiting for one.
    assertEquals(true, (body() as DisplayingKeypadScreen).isWaitingForLayout)
    keypad().onKeypadActive(layout)
    until { !keypad().screenData.waitingForKeypadLayout }
    fromReader(KeypadDigitPressed)
    fromReader(KeypadDigitPressed)
    // Two digit presses give a count of 2; the digits themselves never reach the app.
    until { keypad().screenData.digitsEntered == 2 }

    // This key is handled by the parent workflow, which replaces the keypad with the mode
    // selection screen.
    fromReader(KeypadAccessibilityPressed)
    until { body() is SecureTouchModeSelectionScreen }
    (body() as SecureTouchModeSelectionScreen).sendEvent(SecureTouchModeSelectionEvent.SwitchPinEntryMode)
    until { body() is DisplayingKeypadScreen }
    assertEquals(true, keypad().screenData.useHighContrastMode)
    assertEquals(SecureTouchMode.HighContrast, mode.secureTouchMode)

    // After the mode switch, the test hands the layout in again and waits until it is taken. This
    // produces the second MadeKeypadActive output.
    keypad().onKeypadActive(layout)
    until { !keypad().screenData.waitingForKeypadLayout }
    fromReader(SecureTouchUserDone)
    // The three outputs are one MadeKeypadActive for each layout handed in, then Completed after
    // SecureTouchUserDone.
    until { outputs.size == 3 }
    assertEquals(
        listOf(MadeKeypadActive(layout), MadeKeypadActive(layout), FinishedSecureTouchResult.Completed),
        outputs
    )
    // Without this, the workflow's coroutines would keep the runBlocking event loop busy after the
    // assertions.
    job.cancel()
  }
}
