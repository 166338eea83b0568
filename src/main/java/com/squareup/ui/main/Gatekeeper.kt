package com.squareup.ui.main

import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * A gate in front of the main container's screens (the jail, permissions, passcodes): given what
 * the container shows, the screen to show instead, or null while the gate is open.
 */
interface Gatekeeper :
  Workflow<Any, Nothing, AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>>?> {
  companion object {
    /** [showing] as it is, in the containers a gate's screen comes in. */
    @JvmStatic
    fun noGate(showing: Any): AlertContainerScreen<PosCardContainerScreen<PosSheetContainerScreen<Any, Any>, Any>> =
      AlertContainerScreen(PosCardContainerScreen(PosSheetContainerScreen(showing)))
  }
}
