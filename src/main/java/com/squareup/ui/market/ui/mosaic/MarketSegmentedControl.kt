package com.squareup.ui.market.ui.mosaic

import com.squareup.ui.market.core.theming.theme.market.styles.MarketSegmentedControlStyle
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds a [MarketSegmentedControl] model to this context.
 */
public fun <P> UiModelContext<P>.marketSegmentedControl(
  isEnabled: Boolean = true,
  style: MarketSegmentedControlStyle = marketStylesheet().segmentedControlStyle,
  block: MarketSegmentedControl.Model<P>.() -> Unit
) {
  val model = MarketSegmentedControl.Model(
    params = createParams(),
    isEnabled = isEnabled,
    style = style
  )
  // block has no default here, so the caller must configure the model in it before add registers
  // it.
  model.block()
  add(model)
}
