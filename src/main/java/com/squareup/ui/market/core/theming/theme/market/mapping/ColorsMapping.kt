package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.theming.theme.market.MarketStylesheet
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Builds the stylesheet colours by wrapping one design token per field in MarketColor, so changing
 * a token changes only the field that reads it. The tiers are mixed on purpose: success, warning
 * and critical read the text tokens, while successBase, warningBase and criticalBase read the fill
 * tokens. The text steps climb with the token number: textActive reads 10, textPlaceholder reads
 * 20 and textDisabled reads 30. Two sets share the "elevation" names but read different tokens.
 * elevation10, elevation20 and elevation30 read the fill tokens, and the elevation…Surface fields
 * read the surface tokens. elevation5 reads coreSurface5Color even though its name has no Surface
 * suffix. Both inverse tokens feed the dynamic-emphasis content slots, and textButtonDisabled
 * reads the inverse text token. The arguments are named, so their order here is only grouping.
 */
internal fun mapColors(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Colors = MarketStylesheet.Colors(
    extended = mapExtendedcolors(colors),

    // Text
    textActive = MarketColor(colors.coreText10Color),
    textPlaceholder = MarketColor(colors.coreText20Color),
    textDisabled = MarketColor(colors.coreText30Color),
    textButtonDisabled = MarketColor(colors.coreTextInverseColor),
    textEmphasis = MarketColor(colors.coreEmphasisTextColor),
    success = MarketColor(colors.coreSuccessTextColor),
    warning = MarketColor(colors.coreWarningTextColor),
    critical = MarketColor(colors.coreCriticalTextColor),

    // Elevations
    elevation10 = MarketColor(colors.coreFill10Color),
    elevation20 = MarketColor(colors.coreFill20Color),
    elevation30 = MarketColor(colors.coreFill30Color),
    emphasis = MarketColor(colors.coreFill40Color),
    emphasisDynamic = MarketColor(colors.coreFill50Color),
    emphasisDynamicContent = MarketColor(colors.coreFillInverseColor),
    divider = MarketColor(colors.coreDivider10Color),
    dividerBold = MarketColor(colors.coreDivider20Color),

    // Surfaces
    elevation5 = MarketColor(colors.coreSurface5Color),
    elevation10Surface = MarketColor(colors.coreSurface10Color),
    elevation20Surface = MarketColor(colors.coreSurface20Color),
    elevation30Surface = MarketColor(colors.coreSurface30Color),
    emphasisDynamicContentSurface = MarketColor(colors.coreSurfaceInverseColor),

    textBlack = MarketColor(colors.coreTextBlackColor),
    fillBlack = MarketColor(colors.coreFillBlackColor),
    textWhite = MarketColor(colors.coreTextWhiteColor),
    fillWhite = MarketColor(colors.coreFillWhiteColor),

    emphasisBase = MarketColor(colors.coreEmphasisFillColor),
    emphasisBase10 = MarketColor(colors.coreEmphasis10Color),
    emphasisBase20 = MarketColor(colors.coreEmphasis20Color),
    emphasisBase30 = MarketColor(colors.coreEmphasis30Color),
    emphasisBase40 = MarketColor(colors.coreEmphasis40Color),

    successBase = MarketColor(colors.coreSuccessFillColor),
    successBase10 = MarketColor(colors.coreSuccess10Color),
    successBase20 = MarketColor(colors.coreSuccess20Color),
    successBase30 = MarketColor(colors.coreSuccess30Color),
    successBase40 = MarketColor(colors.coreSuccess40Color),

    warningBase = MarketColor(colors.coreWarningFillColor),
    warningBase10 = MarketColor(colors.coreWarning10Color),
    warningBase20 = MarketColor(colors.coreWarning20Color),
    warningBase30 = MarketColor(colors.coreWarning30Color),
    warningBase40 = MarketColor(colors.coreWarning40Color),

    criticalBase = MarketColor(colors.coreCriticalFillColor),
    criticalBase10 = MarketColor(colors.coreCritical10Color),
    criticalBase20 = MarketColor(colors.coreCritical20Color),
    criticalBase30 = MarketColor(colors.coreCritical30Color),
    criticalBase40 = MarketColor(colors.coreCritical40Color)
  )

/**
 * Fills the extended palette for mapColors. There are 14 hues, each with six entries: a Base from
 * the fill token, a Text from the text token, and steps 10 to 40. That makes 84 colours in all, so
 * adding a hue means adding all six token reads.
 */
private fun mapExtendedcolors(colors: MarketStyleDictionary.Colors) =
  MarketStylesheet.ExtendedColors(
    greenBase = MarketColor(colors.coreGreenFillColor),
    greenText = MarketColor(colors.coreGreenTextColor),
    green10 = MarketColor(colors.coreGreen10Color),
    green20 = MarketColor(colors.coreGreen20Color),
    green30 = MarketColor(colors.coreGreen30Color),
    green40 = MarketColor(colors.coreGreen40Color),

    forestBase = MarketColor(colors.coreForestFillColor),
    forestText = MarketColor(colors.coreForestTextColor),
    forest10 = MarketColor(colors.coreForest10Color),
    forest20 = MarketColor(colors.coreForest20Color),
    forest30 = MarketColor(colors.coreForest30Color),
    forest40 = MarketColor(colors.coreForest40Color),

    tealBase = MarketColor(colors.coreTealFillColor),
    tealText = MarketColor(colors.coreTealTextColor),
    teal10 = MarketColor(colors.coreTeal10Color),
    teal20 = MarketColor(colors.coreTeal20Color),
    teal30 = MarketColor(colors.coreTeal30Color),
    teal40 = MarketColor(colors.coreTeal40Color),

    blueBase = MarketColor(colors.coreBlueFillColor),
    blueText = MarketColor(colors.coreBlueTextColor),
    blue10 = MarketColor(colors.coreBlue10Color),
    blue20 = MarketColor(colors.coreBlue20Color),
    blue30 = MarketColor(colors.coreBlue30Color),
    blue40 = MarketColor(colors.coreBlue40Color),

    skyBase = MarketColor(colors.coreSkyFillColor),
    skyText = MarketColor(colors.coreSkyTextColor),
    sky10 = MarketColor(colors.coreSky10Color),
    sky20 = MarketColor(colors.coreSky20Color),
    sky30 = MarketColor(colors.coreSky30Color),
    sky40 = MarketColor(colors.coreSky40Color),

    purpleBase = MarketColor(colors.corePurpleFillColor),
    purpleText = MarketColor(colors.corePurpleTextColor),
    purple10 = MarketColor(colors.corePurple10Color),
    purple20 = MarketColor(colors.corePurple20Color),
    purple30 = MarketColor(colors.corePurple30Color),
    purple40 = MarketColor(colors.corePurple40Color),

    pinkBase = MarketColor(colors.corePinkFillColor),
    pinkText = MarketColor(colors.corePinkTextColor),
    pink10 = MarketColor(colors.corePink10Color),
    pink20 = MarketColor(colors.corePink20Color),
    pink30 = MarketColor(colors.corePink30Color),
    pink40 = MarketColor(colors.corePink40Color),

    burgundyBase = MarketColor(colors.coreBurgundyFillColor),
    burgundyText = MarketColor(colors.coreBurgundyTextColor),
    burgundy10 = MarketColor(colors.coreBurgundy10Color),
    burgundy20 = MarketColor(colors.coreBurgundy20Color),
    burgundy30 = MarketColor(colors.coreBurgundy30Color),
    burgundy40 = MarketColor(colors.coreBurgundy40Color),

    redBase = MarketColor(colors.coreRedFillColor),
    redText = MarketColor(colors.coreRedTextColor),
    red10 = MarketColor(colors.coreRed10Color),
    red20 = MarketColor(colors.coreRed20Color),
    red30 = MarketColor(colors.coreRed30Color),
    red40 = MarketColor(colors.coreRed40Color),

    orangeBase = MarketColor(colors.coreOrangeFillColor),
    orangeText = MarketColor(colors.coreOrangeTextColor),
    orange10 = MarketColor(colors.coreOrange10Color),
    orange20 = MarketColor(colors.coreOrange20Color),
    orange30 = MarketColor(colors.coreOrange30Color),
    orange40 = MarketColor(colors.coreOrange40Color),

    goldBase = MarketColor(colors.coreGoldFillColor),
    goldText = MarketColor(colors.coreGoldTextColor),
    gold10 = MarketColor(colors.coreGold10Color),
    gold20 = MarketColor(colors.coreGold20Color),
    gold30 = MarketColor(colors.coreGold30Color),
    gold40 = MarketColor(colors.coreGold40Color),

    yellowBase = MarketColor(colors.coreYellowFillColor),
    yellowText = MarketColor(colors.coreYellowTextColor),
    yellow10 = MarketColor(colors.coreYellow10Color),
    yellow20 = MarketColor(colors.coreYellow20Color),
    yellow30 = MarketColor(colors.coreYellow30Color),
    yellow40 = MarketColor(colors.coreYellow40Color),

    taupeBase = MarketColor(colors.coreTaupeFillColor),
    taupeText = MarketColor(colors.coreTaupeTextColor),
    taupe10 = MarketColor(colors.coreTaupe10Color),
    taupe20 = MarketColor(colors.coreTaupe20Color),
    taupe30 = MarketColor(colors.coreTaupe30Color),
    taupe40 = MarketColor(colors.coreTaupe40Color),

    brownBase = MarketColor(colors.coreBrownFillColor),
    brownText = MarketColor(colors.coreBrownTextColor),
    brown10 = MarketColor(colors.coreBrown10Color),
    brown20 = MarketColor(colors.coreBrown20Color),
    brown30 = MarketColor(colors.coreBrown30Color),
    brown40 = MarketColor(colors.coreBrown40Color)
  )
