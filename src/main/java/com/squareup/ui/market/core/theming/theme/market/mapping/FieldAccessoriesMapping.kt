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
 * must exist before this runs. The three messages copy PARAGRAPH_20 and change only the colour.
 * The error token is used for the error message, while the info and helper messages share
 * coreText20Color. The action keeps the tertiary button but uses emphasis20 text sized by
 * fieldActionTextSize. The layout spacings of 9, 8 and 3 dp are fixed values, not tokens.
 */
internal fun mapFieldAccessoriesStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  stylesheet: MarketStylesheet
): MarketFieldAccessoriesStyle = MarketFieldAccessoriesStyle(
    errorStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        textColor = MarketStateColors(
            normal = MarketColor(
                colors.fieldErrorMessageTextColor
            )
        )
    ),
    infoStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        textColor = MarketStateColors(
            normal = MarketColor(
                colors.coreText20Color
            )
        )
    ),
    helperStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_20].copy(
        textColor = MarketStateColors(
            normal = MarketColor(
                colors.coreText20Color
            )
        )
    ),
    actionButtonStyle = stylesheet.buttonStyles[ButtonStyleInputs(
        size = MarketBaseButton.Size.NORMAL,
        rank = MarketBaseButton.Rank.TERTIARY,
        variant = MarketBaseButton.Variant.NORMAL
    )].copy(
        textStyle = emphasis20(
            dimensions
        ).copy(fontSize = MarketFontSize(dimensions.fieldActionTextSize.sp))
    ),
    layout = MarketFieldAccessoriesStyle.LayoutStyle(
        horizontalSpacing = 9.dp,
        verticalSpacing = 8.dp,
        iconVerticalSpacing = 3.dp
    )
)
