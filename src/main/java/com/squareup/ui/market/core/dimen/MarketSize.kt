package com.squareup.ui.market.core.dimen

import com.squareup.ui.model.resources.DimenModel

/**
 * Contains values of width and height.
 */
data class MarketSize(val width: DimenModel, val height: DimenModel)
