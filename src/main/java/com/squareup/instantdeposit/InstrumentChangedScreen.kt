package com.squareup.instantdeposit

import com.squareup.workflow.pos.legacy.LayerRendering

/** Emitted by [InstrumentChangedWorkflow] to display a warning that the instrument
 * tied to the seller's balance account has changed. */
data class InstrumentChangedScreen(
  val props: InstrumentChangedProps,
  val onCancel: () -> Unit,
  val onContinue: () -> Unit,
  val onLinkADifferentAccount: () -> Unit
) : LayerRendering
