/*
 * Holds the confirm and dismiss callbacks for the cancel-tender prompt layer.
 */
package com.squareup.checkoutflow.separatetender

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class SeparateTenderCancelScreenData(
  val onConfirmedCancelTender: () -> Unit,
  val onCanceledCancelTender: () -> Unit
) : LayerRendering
