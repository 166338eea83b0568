package com.squareup.ui.market.core.drawable

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.dp

/**
 * Contains values related to simple rectangle bg and border and color states as well.
 */
data class RectangleStyle(
    val color: MarketStateColors = MarketStateColors(MarketColor(0)),
    val borderColor: MarketStateColors = MarketStateColors(MarketColor(0)),
    val borderWidth: DimenModel = 0.dp,
    val borderRadius: DimenModel = 0.dp,
)
