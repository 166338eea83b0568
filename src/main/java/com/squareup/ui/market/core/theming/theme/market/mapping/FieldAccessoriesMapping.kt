package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theming.theme.market.ButtonStyleInputs
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.core.theming.theme.market.styles.MarketBaseButton
import com.squareup.ui.market.core.theming.theme.market.styles.MarketFieldAccessoriesStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/**
 * Reads styles already in the stylesheet, so PARAGRAPH_20 and the NORMAL/TERTIARY/NORMAL button
 * must exist before this runs. The three support messages copy PARAGRAPH_20 and change only the
 * colour. The error token is used for supportMessage, while the active and disabled messages share
 * coreText20Color. The action keeps the tertiary button but uses emphasis20 text sized by
 * fieldActionTextSize. The layout spacings of 9, 8 and 3 dp are fixed values, not tokens.
 */
internal fun mapFieldAccessoriesStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  stylesheet: MarketStylesheet
): MarketFieldAccessoriesStyle = MarketFieldAccessoriesStyle(
    supportMessage = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        colors = MarketStateColors(
            defaultColor = MarketColor(
                colors.fieldErrorMessageTextColor
            )
        )
    ),
    supportMessageActive = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        colors = MarketStateColors(
            defaultColor = MarketColor(
                colors.coreText20Color
            )
        )
    ),
    supportMessageDisabled = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        colors = MarketStateColors(
            defaultColor = MarketColor(
                colors.coreText20Color
            )
        )
    ),
    actionStyle = stylesheet.buttonStyles[ButtonStyleInputs(
        size = MarketBaseButton.Size.NORMAL,
        rank = MarketBaseButton.Rank.TERTIARY,
        variant = MarketBaseButton.Variant.NORMAL
    )].copy(
        textStyle = emphasis20(
            dimensions
        ).copy(fontSize = MarketFontSize(dimensions.fieldActionTextSize.sp))
    ),
    layoutStyle = MarketFieldAccessoriesStyle.LayoutStyle(
        accessorySpacing = 9.dp,
        subfieldSpacing = 8.dp,
        supportMessageVerticalMargin = 3.dp
    )
)
