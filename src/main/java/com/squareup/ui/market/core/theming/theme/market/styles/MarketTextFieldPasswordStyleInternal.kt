/*
 * Holds one dimension, the margin before, for styling password text fields.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel

data class MarketTextFieldPasswordStyleInternal internal constructor(
  val marginBefore: DimenModel
)
