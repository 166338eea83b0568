/*
 * Turns a MarketLabelType into a MarketLabelStyle by pairing a text style built from dimension
 * tokens with a text color built from color tokens. mapLabelStyle is the entry point. It
 * dispatches on the label type to one of the text-style builders below, and each builder reads one
 * size token and one leading token, wraps them as sp values and fixes the font, weight and style.
 * The builders take only the dimensions and are internal, so other code in the module can reuse
 * them without building a whole label style.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.text.MarketTextStyle
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.font.MarketFontStyle
import com.squareup.ui.market.core.text.font.MarketFontWeight
import com.squareup.ui.market.core.text.font.MarketLineHeight
import com.squareup.ui.market.core.theming.theme.market.marketFont
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketLabelType
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.sp

fun mapLabelStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  marketLabelType: MarketLabelType
): MarketLabelStyle {
  // The when is used as an expression with no else branch, so it must cover every MarketLabelType,
  // and adding a label type without a branch here fails to compile. Every branch pairs its text
  // style with the same text10 color, so label types differ only in their text style.
  return when (marketLabelType) {
    MarketLabelType.HEADING_30 -> {
      MarketLabelStyle(
        textStyle = heading30(dimensions),
        textColor = text10Color(colors)
      )
    }
    MarketLabelType.HEADING_20 -> {
      MarketLabelStyle(
        textStyle = heading20(dimensions),
        textColor = text10Color(colors)
      )
    }
    MarketLabelType.HEADING_10 -> {
      MarketLabelStyle(
        textStyle = heading10(dimensions),
        textColor = text10Color(colors)
      )
    }

    // HEADING_5 is the one heading whose builder uses weight 500 instead of 600.
    MarketLabelType.HEADING_5 -> {
      MarketLabelStyle(
        textStyle = heading5(dimensions),
        textColor = text10Color(colors)
      )
    }

    MarketLabelType.PARAGRAPH_30 -> {
      MarketLabelStyle(
        textStyle = paragraph30(dimensions),
        textColor = text10Color(colors)
      )
    }

    MarketLabelType.PARAGRAPH_20 -> {
      MarketLabelStyle(
        textStyle = paragraph20(dimensions),
        textColor = text10Color(colors)
      )
    }

    MarketLabelType.PARAGRAPH_10 -> {
      MarketLabelStyle(
        textStyle = paragraph10(dimensions),
        textColor = text10Color(colors)
      )
    }

    // The emphasis types reuse the paragraph size token with the same number and differ from
    // paragraphs only in weight and leading.
    MarketLabelType.EMPHASIS_30 -> {
      MarketLabelStyle(
        textStyle = emphasis30(dimensions),
        textColor = text10Color(colors)
      )
    }

    MarketLabelType.EMPHASIS_20 -> {
      MarketLabelStyle(
        textStyle = emphasis20(dimensions),
        textColor = text10Color(colors)
      )
    }

    MarketLabelType.EMPHASIS_10 -> {
      MarketLabelStyle(
        textStyle = emphasis10(dimensions),
        textColor = text10Color(colors)
      )
    }
  }
}

/**
 * Passes only the core text 10 color token, as the single positional argument; how any other state
 * is filled is decided by MarketStateColors.
 */
private fun text10Color(colors: MarketStyleDictionary.Colors): MarketStateColors {
  return MarketStateColors(
    MarketColor(colors.coreText10Color)
  )
}

/**
 * Gives the normal, pressed and hovered states the same emphasis text color, so a label with these
 * colors looks the same in all three states.
 */
private fun emphasisColors(colors: MarketStyleDictionary.Colors): MarketStateColors {
  return MarketStateColors(
    normal = MarketColor(colors.coreEmphasisTextColor),
    pressed = MarketColor(colors.coreEmphasisTextColor),
    hovered = MarketColor(colors.coreEmphasisTextColor),
  )
}

/**
 * Shared pattern for every builder below: the size and leading tokens are plain numbers turned
 * into sp with the sp extension, and the font is always the shared marketFont in normal style.
 * Headings 30, 20 and 10 use weight 600.
 */
internal fun heading30(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeHeading30Size.sp),
    fontWeight = MarketFontWeight.W_600,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeHeading30Leading.sp),
  )
}

internal fun heading20(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeHeading20Size.sp),
    fontWeight = MarketFontWeight.W_600,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeHeading20Leading.sp),
  )
}

internal fun heading10(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeHeading10Size.sp),
    fontWeight = MarketFontWeight.W_600,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeHeading10Leading.sp),
  )
}

/**
 * Unlike the three larger headings, this one uses weight 500.
 */
internal fun heading5(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeHeading5Size.sp),
    fontWeight = MarketFontWeight.W_500,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeHeading5Leading.sp),
  )
}

/**
 * Paragraph styles use regular weight 400 with their own size and leading tokens, and paragraph20
 * and paragraph10 follow the same pattern.
 */
internal fun paragraph30(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeParagraph30Size.sp),
    fontWeight = MarketFontWeight.W_400,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeParagraph30Leading.sp),
  )
}

internal fun paragraph20(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeParagraph20Size.sp),
    fontWeight = MarketFontWeight.W_400,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeParagraph20Leading.sp),
  )
}

internal fun paragraph10(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeParagraph10Size.sp),
    fontWeight = MarketFontWeight.W_400,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeParagraph10Leading.sp),
  )
}

/**
 * The font size comes from the paragraph 30 size token, not an emphasis token, so changing that
 * token also resizes this style. The weight is 500 and the leading comes from the emphasis 30
 * token.
 */
internal fun emphasis30(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeParagraph30Size.sp),
    fontWeight = MarketFontWeight.W_500,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeEmphasis30Leading.sp),
  )
}

internal fun emphasis20(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeParagraph20Size.sp),
    fontWeight = MarketFontWeight.W_500,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeEmphasis20Leading.sp),
  )
}

/**
 * As with emphasis30, the size comes from the matching paragraph token (10 here) and the leading
 * from the emphasis 10 token.
 */
internal fun emphasis10(dimensions: MarketStyleDictionary.Dimensions): MarketTextStyle {
  return MarketTextStyle(
    font = marketFont,
    fontSize = MarketFontSize(dimensions.coreTypeParagraph10Size.sp),
    fontWeight = MarketFontWeight.W_500,
    fontStyle = MarketFontStyle.NORMAL,
    lineHeight = MarketLineHeight(dimensions.coreTypeEmphasis10Leading.sp),
  )
}
