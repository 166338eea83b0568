package com.squareup.cdx.blepairing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Pairs a Bluetooth reader once Bluetooth is on and the activity is resumed, and offers the
 * pairing help screen. Its one output ends the pairing flow.
 */
interface PairingStarterWorkflow :
  Workflow<Unit, PairingStarterOutput, Map<PosLayering, Screen<*, *>>>

sealed class PairingStarterOutput {
  /** The seller closed the pairing screen, or confirmed the reader that connected. */
  object Finished : PairingStarterOutput()
}

sealed class PairingStarterState {
  abstract val shouldManuallySelectReader: Boolean

  data class WaitingToStartPairing(
    override val shouldManuallySelectReader: Boolean
  ) : PairingStarterState()

  data class Pairing(
    val pairingWorkflowUuid: String,
    override val shouldManuallySelectReader: Boolean
  ) : PairingStarterState()

  data class ShowingHelpScreen(
    override val shouldManuallySelectReader: Boolean
  ) : PairingStarterState()
}
