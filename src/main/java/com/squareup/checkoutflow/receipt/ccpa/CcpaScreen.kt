package com.squareup.checkoutflow.receipt.ccpa

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/** The privacy notice the buyer opened from the receipt screen; [onDismiss] goes back. */
class CcpaScreen(
  val disclaimer: TextModel<String>,
  val onDismiss: () -> Unit
) : LayerRendering
