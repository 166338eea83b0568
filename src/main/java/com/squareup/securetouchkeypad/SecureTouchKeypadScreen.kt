package com.squareup.securetouchkeypad

import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchRegularKeypadActive
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The secure touch keypad: its [screenData], the [displayOrientation] told to the reader with the
 * keys' places ([onKeypadActive], once laid out), and touches the reader should have had
 * ([onUnexpectedKeyPress], development builds only).
 */
data class SecureTouchKeypadScreen(
  val screenData: SecureTouchKeypadScreenData,
  val displayOrientation: SecureTouchRegularKeypadActive.Orientation,
  val onKeypadActive: (SecureTouchRegularKeypadActive) -> Unit,
  val onUnexpectedKeyPress: (MotionTouchEventDevOnly) -> Unit
) : LayerRendering {
  data class SecureTouchKeypadScreenData(
    val pinEntryState: SecureTouchPinEntryState,
    val digitsEntered: Int,
    val useHighContrastMode: Boolean,
    val showAccessibilityButton: Boolean,
    val activatePinBypass: Boolean,
    val waitingForKeypadLayout: Boolean
  )
}
