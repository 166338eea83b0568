/*
 * Builds the action card style by wrapping raw design-token colors in MarketColor and token
 * dimensions in dp values. All four background variants share one fill color and one corner
 * radius. They differ only in their border: the normal variant has none, and the selected,
 * disabled and pressed variants each take their own border color and width tokens. Padding is
 * built from a horizontal and a vertical token, and elevation is the only value keyed on view
 * state.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.extensions.STATES_CHECKED
import com.squareup.ui.market.core.extensions.STATE_NORMAL
import com.squareup.ui.market.core.theming.theme.market.styles.MarketActionCardStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.StateDependent
import com.squareup.ui.model.resources.dp

public fun mapActionCard(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): MarketActionCardStyle {
  // Each MarketStateColors here sets only its normal slot, so every background variant has a
  // single fixed color. The state is chosen by which variant is used, not by the color set.
  return MarketActionCardStyle(
    normalBackgroundStyle = RectangleStyle(
      color = MarketStateColors(
        normal = MarketColor(colors.actionCardBackgroundColor),
      ),
      borderRadius = dimensions.actionCardBorderRadius.dp,
    ),
    selectedBackgroundStyle = RectangleStyle(
      color = MarketStateColors(
        normal = MarketColor(colors.actionCardBackgroundColor),
      ),
      borderColor = MarketStateColors(
        normal = MarketColor(colors.actionCardBorderSelectedStateColor),
      ),
      borderWidth = dimensions.actionCardBorderSelectedStateWidth.dp,
      borderRadius = dimensions.actionCardBorderRadius.dp,
    ),
    disabledBackgroundStyle = RectangleStyle(
      color = MarketStateColors(
        normal = MarketColor(colors.actionCardBackgroundColor),
      ),
      borderColor = MarketStateColors(
        normal = MarketColor(colors.actionCardBorderDisabledStateColor),
      ),
      borderWidth = dimensions.actionCardBorderDisabledStateWidth.dp,
      borderRadius = dimensions.actionCardBorderRadius.dp,
    ),
    pressedBackgroundStyle = RectangleStyle(
      color = MarketStateColors(
        normal = MarketColor(colors.actionCardBackgroundColor),
      ),
      borderColor = MarketStateColors(
        normal = MarketColor(colors.actionCardBorderHoverStateColor),
      ),
      borderWidth = dimensions.actionCardBorderHoverStateWidth.dp,
      borderRadius = dimensions.actionCardBorderRadius.dp,
    ),
    padding = FourDimenModel.of(
      dimensions.actionCardPaddingHorizontalSize.dp,
      dimensions.actionCardPaddingVerticalSize.dp
    ),
    elevation = StateDependent<DimenModel>(2.dp)
      .apply {
        // Not enabled (negated android state_enabled)
        add(intArrayOf(-android.R.attr.state_enabled), 0.dp)
        // Checked cards sit flat at 0dp, like disabled ones, so a selected card relies on its
        // border rather than a shadow.
        add(STATES_CHECKED, 0.dp)
        // Normal cards get 2dp, the same value passed to the StateDependent constructor.
        add(STATE_NORMAL, 2.dp)
      }
  )
}
