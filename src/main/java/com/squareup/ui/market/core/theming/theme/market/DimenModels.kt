package com.squareup.ui.market.core.theming.theme.market

import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/** Dimensions of the stylesheet made from design tokens. */
internal object DimenModels {
  /** A dimension token: [size] density-independent pixels. */
  fun Make(size: Int): DimenModel = size.dp
}
