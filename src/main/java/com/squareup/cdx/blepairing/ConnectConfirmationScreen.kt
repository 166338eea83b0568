/*
 * Immutable rendering data for the connect-confirmation dialog: text plus two click callbacks.
 */
package com.squareup.cdx.blepairing

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class ConnectConfirmationScreen(
  val title: String,
  val message: String,
  val onConfirmClicked: () -> Unit,
  val onWrongReaderClicked: () -> Unit
) : LayerRendering
