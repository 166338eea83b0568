/*
 * Holds the field's horizontal padding and the title's top and bottom margins as unresolved
 * dimensions.
 */
package com.squareup.ui.market.ui.mosaic.field

import com.squareup.ui.model.resources.DimenModel

data class MarketFieldStyleLayout(
  val paddingHorizontal: DimenModel,
  val titleMarginTop: DimenModel,
  val titleMarginBottom: DimenModel
)
