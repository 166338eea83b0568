/*
 * A rendering carrying the done and cancel callbacks and a page index.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.workflow.pos.legacy.LayerRendering

data class AccessiblePinTutorialStepScreen(
  val tutorialDone: () -> Unit,
  val cancel: (Int) -> Unit,
  val page: Int
) : LayerRendering
