package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel

/**
 * The size of a toggle's track, the padding between the track and its thumb, and the border and
 * corner radius of the track.
 */
data class MarketToggleLayoutStyle(
  val width: DimenModel,
  val height: DimenModel,
  val horizontalPadding: DimenModel,
  val verticalPadding: DimenModel,
  val borderWidth: DimenModel,
  val cornerRadius: DimenModel
)
