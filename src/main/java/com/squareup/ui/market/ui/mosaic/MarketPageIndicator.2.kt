package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.styles.MarketPageIndicatorStyle
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * The pager dots to indicate the common navigation list
 *
 * @param count The total items size
 *
 * @param index The current carousel item index
 *
 * @param style The style for drawn the icon
 */
fun <P> UiModelContext<P>.marketPageIndicator(
  count: Int,
  index: Int,
  style: MarketPageIndicatorStyle = marketStylesheet().pageIndicatorStyle,
  block: MarketPageIndicator.Model<P>.() -> Unit = {}
) {
  val model = MarketPageIndicator.Model(
    params = createParams(),
    count = count,
    index = index,
    style = style
  ).locals(locals)
  // The caller's block runs after the model is built with this context's locals, so it can change
  // any field before add.
  model.block()
  add(model)
}
