package com.squareup.checkoutflow.emoney.miryo

/** Where resolving an unfinished (Miryo) e-money payment stands. */
sealed class EmoneyMiryoState {
  data class Unresolved(
    val showDialog: Boolean,
    val isFirstMiryo: Boolean
  ) : EmoneyMiryoState()

  data class WaitingForTap(val showDialog: Boolean) : EmoneyMiryoState()

  object CheckingBalance : EmoneyMiryoState()

  object CheckingResult : EmoneyMiryoState()
}
