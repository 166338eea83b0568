/*
 * Rendering for the failure dialog: its message and dismiss callback.
 */
package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class ConnectFailureScreen(
  val message: String,
  val onDismissClicked: () -> Unit
) : LayerRendering
