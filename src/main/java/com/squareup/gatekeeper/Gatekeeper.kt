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
 * Takes no props, never emits output, and renders Unit.
 */
interface Gatekeeper : Workflow<Unit, Nothing, Unit> {
  companion object {
    /** Wraps [wrapped] in sheet, card and alert containers without any gate. */
    fun noGate(wrapped: Any): GatekeeperScreen = AlertContainerScreen(PosCardContainerScreen(PosSheetContainerScreen(wrapped)))
  }
}
