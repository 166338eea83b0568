/*
 * Maps design tokens to row styles in two independent functions. mapRowElementsStyle pairs text
 * styles taken from the shared label style map with color tokens for each row element.
 * mapCustomRowStyle builds the row block's container, divider, spacing and padding from color and
 * dimension tokens.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.LazyMap
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowBlockStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketRowElementsStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp

/**
 * The title uses PARAGRAPH_30, while secondary and side text share PARAGRAPH_20. Only the title
 * and side text switch to coreEmphasis10 when pressed; secondary text, icon and chevron define
 * just a normal color.
 */
internal fun mapRowElementsStyle(
  colors: MarketStyleDictionary.Colors,
  textStyles: LazyMap<MarketLabelType, MarketLabelStyle>,
): MarketRowElementsStyle = MarketRowElementsStyle(
  titleTextStyle = textStyles[MarketLabelType.PARAGRAPH_30].textStyle,
  titleTextColor = MarketStateColors(
    normal = MarketColor(colors.coreText10Color),
    pressed = MarketColor(colors.coreEmphasis10Color)
  ),

  secondaryTextStyle = textStyles[MarketLabelType.PARAGRAPH_20].textStyle,
  secondaryTextColor = MarketStateColors(
    normal = MarketColor(colors.coreText20Color),
  ),

  sideTextStyle = textStyles[MarketLabelType.PARAGRAPH_20].textStyle,
  sideTextColor = MarketStateColors(
    normal = MarketColor(colors.coreText20Color),
    pressed = MarketColor(colors.coreEmphasis10Color)
  ),

  iconColor = MarketStateColors(
    normal = MarketColor(colors.coreFill10Color),
  ),

  chevronColor = MarketStateColors(
    normal = MarketColor(colors.coreFill20Color),
  ),
)

/**
 * Color tokens feed only the divider here. The dimensions give horizontal spacing, vertical
 * padding and the spacing between text lines.
 */
internal fun mapCustomRowStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketRowBlockStyle {
  // The container sets only a normal state, with color value 0 for both fill and border, and zero
  // radius and border width.
  val containerStyle = RectangleStyle(
    color = MarketStateColors(
      normal = MarketColor(0),
    ),
    borderColor = MarketStateColors(
      normal = MarketColor(0),
    ),
    borderRadius = 0.dp,
    borderWidth = 0.dp
  )

  // The divider size is a fixed 1dp, not a token. Vertical padding applies the same token above
  // and below, with no start or end inset.
  return MarketRowBlockStyle(
    background = containerStyle,
    dividerColor = MarketStateColors(
      normal = MarketColor(colors.coreDivider20Color),
    ),
    dividerSize = 1.dp,
    horizontalSpacing = dimensions.rowHorizontalSpacing.dp,
    padding = FourDimenModel.relative(
      top = dimensions.rowVerticalPadding.dp,
      bottom = dimensions.rowVerticalPadding.dp,
      start = 0.dp,
      end = 0.dp
    ),
    verticalMiddleSpacing = dimensions.rowTextVerticalSpacing.dp
  )
}
