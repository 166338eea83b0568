package com.squareup.securetouch

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The secure touch keypad's own rendering, shown in a stub, with a spinner while
 * [isWaitingForLayout] (the keypad's keys are not yet placed and told to the reader).
 */
data class DisplayingKeypadScreen(
  val keypadRendering: Any,
  val isWaitingForLayout: Boolean
) : LayerRendering
