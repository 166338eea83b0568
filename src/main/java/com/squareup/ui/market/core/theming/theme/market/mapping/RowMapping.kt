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
 * Highlighted titles use PARAGRAPH_30, while plain titles and highlighted subtitles share
 * PARAGRAPH_20. Only the two title colors change when pressed; the others set a normal state
 * alone.
 */
internal fun mapRowElementsStyle(
  colors: MarketStyleDictionary.Colors,
  textStyles: LazyMap<MarketLabelType, MarketLabelStyle>,
): MarketRowElementsStyle = MarketRowElementsStyle(
  highlightedTitleStyle = textStyles[MarketLabelType.PARAGRAPH_30].textStyle,
  highlightedTitleColor = MarketStateColors(
    normal = MarketColor(colors.coreText10Color),
    pressed = MarketColor(colors.coreEmphasis10Color)
  ),

  highlightedSubtitle = textStyles[MarketLabelType.PARAGRAPH_20].textStyle,
  highlightedSubtitleColor = MarketStateColors(
    normal = MarketColor(colors.coreText20Color),
  ),

  titleStyle = textStyles[MarketLabelType.PARAGRAPH_20].textStyle,
  titleColor = MarketStateColors(
    normal = MarketColor(colors.coreText20Color),
    pressed = MarketColor(colors.coreEmphasis10Color)
  ),

  subtitleColor = MarketStateColors(
    normal = MarketColor(colors.coreFill10Color),
  ),

  valueColor = MarketStateColors(
    normal = MarketColor(colors.coreFill20Color),
  ),
)

/**
 * The container is built from literal zeros, so the only token-driven parts are the divider color
 * and the spacing values.
 */
internal fun mapCustomRowStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketRowBlockStyle {
  // Both colors are MarketColor(0), and the radius and border width are zero.
  val containerStyle = RectangleStyle(
    backgroundColors = MarketStateColors(
      normal = MarketColor(0),
    ),
    borderColors = MarketStateColors(
      normal = MarketColor(0),
    ),
    borderRadius = 0.dp,
    borderWidth = 0.dp
  )

  // The divider height is a fixed 1dp, not a token. Vertical padding applies the same token above
  // and below, with no start or end inset.
  return MarketRowBlockStyle(
    containerStyle = containerStyle,
    dividerColor = MarketStateColors(
      normal = MarketColor(colors.coreDivider20Color),
    ),
    dividerHeight = 1.dp,
    horizontalSpacing = dimensions.rowHorizontalSpacing.dp,
    verticalPadding = FourDimenModel.relative(
      top = dimensions.rowVerticalPadding.dp,
      bottom = dimensions.rowVerticalPadding.dp,
      start = 0.dp,
      end = 0.dp
    ),
    titleSubtitleVerticalSpacing = dimensions.rowTextVerticalSpacing.dp
  )
}
