/*
 * Groups a minimum height, minimum width and padding into one value.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.model.resources.DimenModel

internal data class SizeDependentProperties(
  val minHeight: DimenModel,
  val minWidth: DimenModel,
  val padding: DimenModel
)
