package com.squareup.pinpad.dialog

import com.squareup.ui.buyer.emv.pinpad.PinPresenter

/**
 * What the buyer did on the PIN pad. Only the pad's position of each digit is known here; the
 * reader turns digits into the PIN block.
 */
sealed class PinPadOutput {
  data class PinDigitEntered(val digit: Int) : PinPadOutput()

  object PinCleared : PinPadOutput()

  object PinSubmitted : PinPadOutput()

  object PinSkipped : PinPadOutput()

  object PinCanceled : PinPadOutput()

  /** The PIN pad's window lost focus before the PIN was finished. */
  object PinFocusLost : PinPadOutput()
}

/** Hands [output] to [listener], the way the legacy PIN screen reports the same presses. */
fun handleOutput(
  listener: PinPresenter.PinListener,
  output: PinPadOutput
) {
  when (output) {
    is PinPadOutput.PinDigitEntered -> listener.onPinEntered(output.digit)
    PinPadOutput.PinCleared -> listener.onClear()
    PinPadOutput.PinSubmitted -> listener.onSubmit()
    PinPadOutput.PinSkipped -> listener.onSkip()
    PinPadOutput.PinCanceled -> listener.onCancel()
    PinPadOutput.PinFocusLost -> listener.onFocusLost()
  }
}
