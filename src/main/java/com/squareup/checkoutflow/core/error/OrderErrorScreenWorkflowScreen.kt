/*
 * Immutable rendering of the order error screen: the action bar texts, the glyph texts, an
 * optional action button and a back callback.
 */
package com.squareup.checkoutflow.core.error

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class OrderErrorScreenWorkflowScreen(
  val buyerActionBarTitle: TextModel<CharSequence>,
  val buyerActionSubtitle: TextModel<CharSequence>?,
  val glyphTitle: TextModel<String>,
  val glyphMessage: TextModel<String>,
  val action: Action,
  val onBackPressed: () -> Unit
) : LayerRendering
