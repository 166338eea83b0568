package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * Text styles, padding and spacing come from tokens. Height (64 dp), the 160 ms animation and the
 * border shown in every case are fixed here, so a theme cannot change them through tokens.
 */
internal fun mapHeaderStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  buttonGroupStyle: MarketButtonGroupStyle
): MarketHeaderStyle {
  // Start and end text padding share one horizontal token. navIconButtonTopSpacing and
  // iconButtonTopPadding both read headerNavIconButtonSpacingButtomSize. Giving either pair
  // different values needs a separate token.
  return MarketHeaderStyle(
    headerMainTextPaintStyle =
    MarketStateColors(
      normal = MarketColor(colors.headerMainTextTextColor),
    ),
    headerSubTextPaintStyle =
    MarketStateColors(
      normal = MarketColor(colors.headerSubTextTextColor),
    ),
    borderVisible = true,
    headerMainTextStyle = heading30(dimensions),
    headerSubTextStyle = paragraph20(dimensions),
    secondaryTextStyle = heading20(dimensions),
    headerAnimationDurationMillis = 160,
    layoutStyle =
    MarketHeaderLayoutStyle(
      topPadding = dimensions.headerTopPaddingSize.dp,
      bottomPadding = dimensions.headerBottomPaddingSize.dp,
      mainTextTopSpacing = dimensions.headerMainTextNormalPhaseSpacingTopSize.dp,
      navIconButtonTopSpacing = dimensions.headerNavIconButtonSpacingButtomSize.dp,
      subTextBottomSpacing = dimensions.headerSubTextSpacingBottomSize.dp,
      mainTextStartPadding = dimensions.headerMainTextHorizontalSpacing.dp,
      mainTextEndPadding = dimensions.headerMainTextHorizontalSpacing.dp,
      iconButtonTopPadding = dimensions.headerNavIconButtonSpacingButtomSize.dp,
      height = 64.dp
    ),
    buttonGroupStyle = buttonGroupStyle
  )
}
