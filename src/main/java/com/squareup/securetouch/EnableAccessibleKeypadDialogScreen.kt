package com.squareup.securetouch

import com.squareup.workflow.pos.legacy.LayerRendering

/** Asks the buyer to confirm the switch to the accessible keypad; answers go to [onEvent]. */
data class EnableAccessibleKeypadDialogScreen(
  val onEvent: (EnableAccessibleKeypadDialogEvent) -> Unit
) : LayerRendering {
  sealed class EnableAccessibleKeypadDialogEvent {
    object EnableAccessibleKeypad : EnableAccessibleKeypadDialogEvent()

    object HideDialog : EnableAccessibleKeypadDialogEvent()
  }
}
