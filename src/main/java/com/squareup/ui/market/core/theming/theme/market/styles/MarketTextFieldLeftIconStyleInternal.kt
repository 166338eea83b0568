package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel

/**
 * @property marginBefore margin between left icon and text input
 */
data class MarketTextFieldLeftIconStyleInternal internal constructor(
  val marginBefore: DimenModel
)
