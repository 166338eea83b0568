package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.theming.theme.market.styles.MarketButtonGroupStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderLayoutStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketHeaderStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * Text styles, padding and spacing come from tokens. The top text's minimum width (64 dp), the
 * 160 ms fade of the top text and the sub-text kept as given (not all caps) are fixed here, so a
 * theme cannot change them through tokens.
 */
internal fun mapHeaderStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  buttonGroupStyle: MarketButtonGroupStyle
): MarketHeaderStyle {
  // The text and top text horizontal spaces share one horizontal token. The text/nav button and
  // sub-text/nav button vertical spaces both read headerNavIconButtonSpacingButtomSize. Giving either pair
  // different values needs a separate token.
  return MarketHeaderStyle(
    textColor =
    MarketStateColors(
      normal = MarketColor(colors.headerMainTextTextColor),
    ),
    subTextColor =
    MarketStateColors(
      normal = MarketColor(colors.headerSubTextTextColor),
    ),
    subTextAllCaps = false,
    textStyle = heading30(dimensions),
    subTextStyle = paragraph20(dimensions),
    topTextStyle = heading20(dimensions),
    topTextFadeDuration = 160L,
    layout =
    MarketHeaderLayoutStyle(
      topPadding = dimensions.headerTopPaddingSize.dp,
      bottomPadding = dimensions.headerBottomPaddingSize.dp,
      textParentTopMargin = dimensions.headerMainTextNormalPhaseSpacingTopSize.dp,
      textNavButtonVerticalSpace = dimensions.headerNavIconButtonSpacingButtomSize.dp,
      textSubTextVerticalSpace = dimensions.headerSubTextSpacingBottomSize.dp,
      textHorizontalSpace = dimensions.headerMainTextHorizontalSpacing.dp,
      topTextHorizontalSpace = dimensions.headerMainTextHorizontalSpacing.dp,
      subTextNavButtonVerticalSpace = dimensions.headerNavIconButtonSpacingButtomSize.dp,
      topTextMinWidth = 64.dp
    ),
    buttonGroupStyle = buttonGroupStyle
  )
}
