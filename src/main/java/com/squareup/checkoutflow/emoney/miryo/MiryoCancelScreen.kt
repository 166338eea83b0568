/*
 * Rendering for the miryo cancel dialog that carries its discard and keep callbacks.
 */
package com.squareup.checkoutflow.emoney.miryo

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class MiryoCancelScreen(
  val onDiscard: (Unit) -> Unit,
  val onKeep: (Unit) -> Unit
) : LayerRendering
