/*
 * Bundles the label styles for error, info and helper text, an action button style, and the
 * spacing used to lay out a field's accessories.
 */
package com.squareup.ui.market.core.theming.theme.market.styles

import com.squareup.ui.model.resources.DimenModel

data class MarketFieldAccessoriesStyle(
  val errorStyle: MarketLabelStyle,
  val infoStyle: MarketLabelStyle,
  val helperStyle: MarketLabelStyle,
  val actionButtonStyle: MarketButtonStyle,
  val layout: LayoutStyle
) {

  data class LayoutStyle(
    val verticalSpacing: DimenModel,
    val horizontalSpacing: DimenModel,
    val iconVerticalSpacing: DimenModel
  )
}
