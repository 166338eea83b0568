/*
 * Rendering for the offline mode proposal: a CA debit warning flag plus the cancel and enable
 * callbacks.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.workflow.pos.legacy.LayerRendering

internal data class StoreAndForwardQuickEnableScreen(
  val showCaDebitWarning: Boolean,
  val onCancelPayment: () -> Unit,
  val onEnableOfflinePayments: () -> Unit
) : LayerRendering
