/*
 * Rendering for the exit-tutorial dialog. The view reports the user's choice by passing one of two
 * events to onEvent.
 */
package com.squareup.accessibility.pin.impl

import com.squareup.workflow.pos.legacy.LayerRendering

internal class AccessiblePinTutorialDialogScreen(
  val onEvent: (AccessiblePinTutorialDialogEvent) -> Unit
) : LayerRendering {
  sealed class AccessiblePinTutorialDialogEvent {
    object ResumeTutorial : AccessiblePinTutorialDialogEvent()
    object SkipTutorial : AccessiblePinTutorialDialogEvent()
  }
}
