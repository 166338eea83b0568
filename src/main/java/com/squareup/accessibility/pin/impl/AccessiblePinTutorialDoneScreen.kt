/*
 * Rendering for the finished tutorial. It holds callbacks for replaying the tutorial, continuing
 * to pin entry, and cancelling.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.workflow.pos.legacy.LayerRendering

internal class AccessiblePinTutorialDoneScreen(
  val restartTutorial: () -> Unit,
  val onwardAndUpward: () -> Unit,
  val cancel: () -> Unit
) : LayerRendering
