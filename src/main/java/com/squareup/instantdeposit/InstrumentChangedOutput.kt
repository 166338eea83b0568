package com.squareup.instantdeposit

/** How the seller left the instrument-changed warning. */
sealed class InstrumentChangedOutput {
  object Cancel : InstrumentChangedOutput()
  object Continue : InstrumentChangedOutput()
  object LinkADifferentAccount : InstrumentChangedOutput()
}
