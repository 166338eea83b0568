package com.squareup.checkoutflow.core.signature

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The merchant's refund policy, shown over the signature screen.
 */
data class RefundPolicyDialogScreen(
  val title: TextModel<CharSequence>,
  val refundPolicy: String
) : LayerRendering
