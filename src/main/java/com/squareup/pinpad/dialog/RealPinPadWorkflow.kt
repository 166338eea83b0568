/*
 * Drives a buyer-facing PIN entry dialog whose state holds the buyer locale and, for the entry
 * states, a count of entered digits. initialState picks the starting state from the retry flags in
 * the props. render maps each state to one dialog layer and derives the button states from that
 * count. Button callbacks send actions that move the state and emit one output each. A keyed
 * worker pushes buyer-locale changes into whichever state is current. Nothing is snapshotted, so a
 * restored workflow starts again from the props.
 */
package com.squareup.pinpad.dialog

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.padlock.Padlock.PinPadLeftButtonState.CANCEL
import com.squareup.padlock.Padlock.PinPadLeftButtonState.CLEAR
import com.squareup.padlock.Padlock.PinPadRightButtonState.CHECK_INVALID
import com.squareup.padlock.Padlock.PinPadRightButtonState.CHECK_VALID
import com.squareup.padlock.Padlock.PinPadRightButtonState.SKIP_ENABLED
import com.squareup.pinpad.dialog.PinPadOutput.PinCanceled
import com.squareup.pinpad.dialog.PinPadOutput.PinCleared
import com.squareup.pinpad.dialog.PinPadOutput.PinDigitEntered
import com.squareup.pinpad.dialog.PinPadOutput.PinFocusLost
import com.squareup.pinpad.dialog.PinPadOutput.PinSkipped
import com.squareup.pinpad.dialog.PinPadOutput.PinSubmitted
import com.squareup.pinpad.dialog.PinPadState.AwaitingInput
import com.squareup.pinpad.dialog.PinPadState.FinalIncorrectAttempt
import com.squareup.pinpad.dialog.PinPadState.IncorrectAttempt
import com.squareup.pinpad.dialog.PinPadState.SubmittingInput
import com.squareup.sdk.reader.api.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.LocaleTextModel
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.TypedWorker
import com.squareup.workflow.action
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject
import kotlin.reflect.typeOf

internal class RealPinPadWorkflow @Inject constructor(
  private val buyerLocaleOverride: BuyerLocaleOverride
) : StatefulWorkflow<PinPadProps, PinPadState, PinPadOutput, Map<PosLayering, Screen<*, *>>>(),
  PinPadWorkflow {

  override fun initialState(
    props: PinPadProps,
    snapshot: Snapshot?
  ): PinPadState {
    // The final-retry flag is checked first, so props with both flags set start in
    // FinalIncorrectAttempt.
    return when {
      props.isFinalRetry -> PinPadState.FinalIncorrectAttempt(buyerLocaleOverride.buyerLocale)
      props.isRetry -> PinPadState.IncorrectAttempt(buyerLocaleOverride.buyerLocale)
      else -> PinPadState.AwaitingInput(buyerLocaleOverride.buyerLocale, starCount = 0)
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun render(
    props: PinPadProps,
    state: PinPadState,
    context: RenderContext<PinPadState, PinPadOutput>
  ): Map<PosLayering, Screen<*, *>> {
    // Keep the state's buyer locale in sync with buyer locale changes.
    val updates = buyerLocaleOverride.localeOverrideFactory().toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
    // The RES_WORKER key keeps the same worker running across renders. Each emitted factory's
    // locale goes through withBuyerLocale on the current state, so a language change re-renders
    // whatever stage the dialog is in.
    context.runningWorker(TypedWorker(typeOf<LocaleOverrideFactory>(), updates), RES_WORKER) {
      action {
        nextState = nextState.withBuyerLocale(it.locale)
      }
    }

    return when (state) {
      is PinPadState.AwaitingInput -> pinScreen(
          props,
          context,
          PinStarsState.ShowingStars(state.starCount),
          title = buyerString(state, R.string.enter_your_pin)
      )

      is PinPadState.SubmittingInput -> pinScreen(
          props,
          context,
          PinStarsState.ShowingStars(state.starCount),
          title = buyerString(state, R.string.enter_your_pin),
          allButtonsEnabled = false
      )

      is PinPadState.IncorrectAttempt -> pinScreen(
          props,
          context,
          PinStarsState.ShowingError,
          title = buyerString(state, R.string.incorrect_pin),
          message = buyerString(state, R.string.please_try_again)
      )

      is PinPadState.FinalIncorrectAttempt -> pinScreen(
          props,
          context,
          PinStarsState.ShowingError,
          title = buyerString(state, R.string.incorrect_pin),
          message = buyerString(state, R.string.emv_pin_final_retry)
      )
    }
  }

  /**
   * Returning an empty snapshot discards the digit count. On restore, initialState ignores the
   * snapshot and rebuilds the state from the props alone.
   */
  override fun snapshotState(state: PinPadState) = Snapshot.EMPTY

  private fun pinScreen(
    props: PinPadProps,
    context: RenderContext<PinPadState, PinPadOutput>,
    starInfo: PinStarsState,
    title: TextModel<CharSequence>,
    message: TextModel<CharSequence>? = null,
    allButtonsEnabled: Boolean = true
  ): Map<PosLayering, Screen<*, *>> {
    // Every button decision below derives from this count. Digit enabling uses MAX_PIN_LENGTH and
    // the check button uses MIN_PIN_LENGTH.
    val showingStars = starInfo.starCount
    val showCancel = showingStars == 0
    // With the limits at 4 and 12, digits stay enabled from 0 through 11 stars and are disabled at
    // 12. No other check caps the count in onPinDigitEntered.
    val enableDigits = showCancel || showingStars < MAX_PIN_LENGTH
    val leftButtonState = if (showCancel) CANCEL else CLEAR
    // Worked example: 0 stars gives Cancel with Skip when props.canSkip (otherwise an invalid
    // check), 3 stars gives Clear with an invalid check, and 4 to 12 stars give Clear with a valid
    // check.
    val rightButtonState = when {
      showCancel -> if (props.canSkip) SKIP_ENABLED else CHECK_INVALID
      showingStars < MIN_PIN_LENGTH -> CHECK_INVALID
      else -> CHECK_VALID
    }
    return PinPadDialogScreen(
        title = title,
        message = message,
        cardInfo = props.cardInfo,
        starInfo = starInfo,
        enableDigits = enableDigits,
        allButtonsEnabled = allButtonsEnabled,
        leftButtonState = leftButtonState,
        rightButtonState = rightButtonState,
        buyerRes = buyerLocaleOverride.buyerRes,

        onDigit = { context.actionSink.send(onPinDigitEntered(it)) },
        onClear = { context.actionSink.send(pinClearClicked()) },
        onSkip = { context.actionSink.send(pinSkipClicked()) },
        onCancel = { context.actionSink.send(pinCancelClicked()) },
        onSubmit = { context.actionSink.send(onSubmit()) },
        onWindowFocusLost = { context.actionSink.send(onWindowFocusLost()) }
    ).asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }

  /**
   * The digit itself goes to the parent in the output. From AwaitingInput the count grows by one.
   * From any other state, including the error screens, entry restarts at 1 and the error display
   * is dropped.
   */
  private fun onPinDigitEntered(digit: Int) = action {
    output = PinDigitEntered(digit)
    nextState = (nextState as? AwaitingInput)?.run {
      copy(starCount = starCount + 1)
    } ?: AwaitingInput(nextState.buyerLocale, starCount = 1)
  }

  private fun pinClearClicked() = action {
    // Clear always resets to an empty AwaitingInput, whatever the current state is.
    nextState = AwaitingInput(nextState.buyerLocale, starCount = 0)
    output = PinCleared
  }

  private fun pinSkipClicked() = action {
    // Skip, cancel and submit all move to SubmittingInput, which render shows with every button
    // disabled until new props or actions arrive.
    nextState = toSubmittingInput(nextState)
    output = PinSkipped
  }

  private fun pinCancelClicked() = action {
    nextState = toSubmittingInput(nextState)
    output = PinCanceled
  }

  private fun onSubmit() = action {
    nextState = toSubmittingInput(nextState)
    output = PinSubmitted
  }

  private fun onWindowFocusLost() = action {
    // Focus loss is reported only before a submission and never changes the state.
    if (nextState !is SubmittingInput) {
      output = PinFocusLost
    }
  }

  /**
   * Error states carry no digits, so they map to 0. The other two states keep their count so the
   * stars stay visible while submitting.
   */
  private fun toSubmittingInput(state: PinPadState) =
    SubmittingInput(state.buyerLocale,
        when (state) {
          is FinalIncorrectAttempt, is IncorrectAttempt -> 0
          is AwaitingInput -> state.starCount
          is SubmittingInput -> state.starCount
        })

  /**
   * The text is bound to the state's locale rather than the device locale, so locale updates from
   * the worker change the language shown.
   */
  private fun buyerString(
    state: PinPadState,
    resId: Int
  ): TextModel<CharSequence> = LocaleTextModel<CharSequence>(state.buyerLocale, ResourceString(resId))

  companion object {
    // This is the minimum star count that enables the valid check button.
    const val MIN_PIN_LENGTH = 4
    const val MAX_PIN_LENGTH = 12
    const val RES_WORKER = "buyer-res-worker"
  }
}
