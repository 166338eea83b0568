/*
 * Immutable pairing of display text with the action run when that option is clicked.
 */
package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.model.resources.TextModel

data class MarketClickableOptionItem(
  val text: TextModel<CharSequence>,
  val onClick: () -> Unit,
)
