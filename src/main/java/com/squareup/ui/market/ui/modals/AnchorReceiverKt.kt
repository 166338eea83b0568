@file:JvmName("AnchorReceiverKt")

package com.squareup.ui.market.ui.modals

import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Provides a way to get the [android.view.View] that's being created by a subtree.
 *
 * To use, instantiate an [AnchorReceiver]; it receives the anchor view as soon as the
 * view is created or rebound.
 *
 * <pre>
 * val anchorView: AnchorReceiver = AnchorReceiver()
 * anchor(anchorView) {
 *   // a single child model
 * }
 * </pre>
 */
fun <P : Any> UiModelContext<P>.anchor(
  receiver: AnchorReceiver,
  block: UiModelContext<P>.() -> Unit
) {
  // The model shares this context's params and locals, runs the block to collect its single child,
  // then joins the parent.
  AnchorModel(createParams(), receiver).locals(locals).apply(block)
    .also { add(it) }
}
