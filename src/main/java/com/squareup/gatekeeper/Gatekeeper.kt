package com.squareup.gatekeeper

import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * Nesting order is alert over card over sheet; noGate builds exactly this shape.
 */
typealias GatekeeperScreen = AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>

/**
 * Takes the screen showing beneath it as props, never emits output, and renders that screen
 * behind its gate, or null while the gate is open.
 */
interface Gatekeeper : Workflow<Any, Nothing, GatekeeperScreen?> {
  companion object {
    /** Wraps [wrapped] in sheet, card and alert containers without any gate. */
    fun noGate(wrapped: Any): GatekeeperScreen = AlertContainerScreen(PosCardContainerScreen(PosSheetContainerScreen(wrapped)))
  }
}
