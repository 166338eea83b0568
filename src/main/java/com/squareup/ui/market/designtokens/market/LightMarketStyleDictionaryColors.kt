/*
 * Defines one fixed table of color constants, exposed as a top-level value that implements
 * MarketStyleDictionary.Colors through an anonymous object. Each property is a stored Long
 * literal. There is no computation, no mutable state and no required call order: callers just read
 * fields. The component tokens for cards, buttons, checkboxes, radios, fields, rows, pills,
 * segmented controls and toggles repeat the same literals found in the core palette entries
 * instead of reading those properties, so the two groups stay equal only while the numbers are
 * edited together.
 */
package com.squareup.ui.market.designtokens.market

/**
 * Typed as the interface, so callers see only MarketStyleDictionary.Colors members. The object is
 * built once, when the file's top-level properties initialize, and is then reused. Long is needed
 * because literals such as 0xFFFFFFFF equal 4294967295, which is above Int.MAX_VALUE of
 * 2147483647. As Long they stay positive, whereas narrowing with toInt() keeps only the low 32
 * bits and would turn that value into -1.
 */
val lightMarketStyleDictionaryColors: MarketStyleDictionary.Colors =
  object : MarketStyleDictionary.Colors {
    // Hover, selected and focus ring all use 0xFF006AFF, the same literal as coreBlueFillColor,
    // coreEmphasisFillColor and coreFocusRingColor.
    override val actionCardBackgroundColor: Long = 0xFFFFFFFF
    // 0x08000000 matches coreFill50Color, which has the smallest leading byte in the coreFill
    // series.
    override val actionCardBorderDisabledStateColor: Long = 0x08000000
    override val actionCardBorderHoverStateColor: Long = 0xFF006AFF
    override val actionCardBorderSelectedStateColor: Long = 0xFF006AFF
    override val actionCardFocusRingColor: Long = 0xFF006AFF
    // Destructive buttons step through the critical palette. The primary background is 0xFFCC0023
    // (coreCriticalFillColor) when normal, 0xFFB2001E (coreCritical20Color) on hover and focus,
    // and 0xFF99001A (coreCritical10Color) when pressed. When disabled, primary and secondary
    // ranks of both variants use a 0x0D000000 background with a 0x4D000000 label.
    override val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFFB2001E
    // The label is 0xFFFFFFFF in every enabled primary-rank state, for the destructive and normal
    // variants alike.
    override val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFFB2001E
    override val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFFCC0023
    override val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF99001A
    override val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFF
    // The secondary rank uses tinted backgrounds: 0xFFFFE5EA (coreCritical40Color) for hover and
    // focus, 0xFFFFCCD5 (coreCritical30Color) when pressed, and the shared 0x0D000000 when normal.
    // Every enabled label is 0xFFBF0020, equal to coreCriticalTextColor.
    override val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFFFE5EA
    override val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFFFE5EA
    override val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000
    override val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long = 0xFFFFCCD5
    override val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long = 0xFFBF0020
    // In the tertiary rank, the disabled, focus and normal backgrounds are 0x00000000, and only
    // hover and pressed take the secondary tints. Tertiary labels match the secondary labels state
    // for state, including 0x4D000000 when disabled.
    override val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000
    override val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000
    override val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long = 0xFFFFE5EA
    override val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000
    override val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long = 0xFFFFCCD5
    override val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long = 0xFFBF0020
    // A single focus ring literal, 0xFF006AFF, serves both button variants, since no ring token is
    // split by variant.
    override val buttonFocusRingColor: Long = 0xFF006AFF
    // The normal variant follows the blue ladder: 0xFF006AFF (coreBlueFillColor) when normal,
    // 0xFF005FE6 (coreBlue20Color) on hover, and 0xFF0055CC (coreBlue10Color) when pressed. Here
    // the focus background equals the normal-state value, while the destructive primary focus
    // equals its hover value, so the two variants must be edited separately.
    override val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 0xFF005FE6
    override val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 0xFF0055CC
    override val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long = 0xFFFFFFFF
    // The secondary rank mirrors the destructive layout using blue: hover and focus are 0xFFE6F0FF
    // (coreBlue40Color), pressed is 0xFFCCE1FF (coreBlue30Color), and every enabled label is
    // 0xFF005AD9 (coreBlueTextColor).
    override val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 0x0D000000
    override val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 0x0D000000
    override val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long = 0xFF005AD9
    // The tertiary rank keeps 0x00000000 for the disabled, focus and normal backgrounds, and
    // borrows the secondary hover and pressed tints.
    override val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0x00000000
    override val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 0x4D000000
    override val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0x00000000
    override val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0x00000000
    override val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long = 0xFF005AD9
    // Checkbox tokens are keyed by state, then validity, then value. In every state the checked
    // border is 0x00000000 and the checked icon is 0xFFFFFFFF, so only the checked background
    // changes. Indeterminate and unchecked backgrounds are 0x00000000 in every state except
    // disabled. Disabled tokens exist here only for normal validity.
    override val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long = 0x26000000
    override val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    // When disabled, the indeterminate background and border are both 0x0D000000 with a 0x26000000
    // icon, and unchecked reuses the same background and border. The disabled checked background,
    // 0x26000000, equals coreFill30Color.
    override val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x0D000000
    override val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long = 0x0D000000
    override val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long = 0x26000000
    override val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long = 0x0D000000
    override val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long = 0x0D000000
    override val checkboxFocusRingColor: Long = 0xFF006AFF
    // Invalid validity colors every part of a given state with one critical literal: 0xFFB2001E
    // for focus and hover, 0xFFCC0023 for normal, and 0xFF99001A for pressed. That literal covers
    // the checked background and the indeterminate and unchecked borders.
    override val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFB2001E
    override val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFB2001E
    override val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFB2001E
    // Focus and hover with normal validity carry identical values: the checked background is
    // 0xFF005FE6 (coreBlue20Color), and the indeterminate border, indeterminate icon and unchecked
    // border are 0xFF006AFF.
    override val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF005FE6
    override val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxFocusStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF006AFF
    override val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFF
    override val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long = 0xFF006AFF
    // Hover with invalid validity repeats the focus invalid values one for one, adding an
    // indeterminate icon of the same 0xFFB2001E literal.
    override val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFB2001E
    override val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF005FE6
    override val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxHoverStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF006AFF
    override val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFF
    override val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long = 0xFF006AFF
    // In the normal state, invalid validity uses 0xFFCC0023 for every colored part. Normal
    // validity fills checked with 0xFF006AFF but draws the indeterminate and unchecked borders in
    // 0x4D000000 (coreFill20Color). This is the only state whose normal-validity borders are not a
    // blue literal.
    override val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long = 0xFFCC0023
    override val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF006AFF
    override val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxNormalStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long = 0x4D000000
    override val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long = 0xFF006AFF
    override val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long = 0x4D000000
    // Pressed uses one literal per validity for all colored parts: 0xFF99001A when invalid and
    // 0xFF0055CC (coreBlue10Color) when normal.
    override val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long = 0xFF99001A
    override val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long = 0xFF99001A
    override val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long = 0xFF99001A
    override val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long = 0xFF99001A
    override val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long = 0xFF0055CC
    override val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long = 0x00000000
    override val checkboxPressedStateNormalValidityCheckedValueIconColor: Long = 0xFFFFFFFF
    override val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long = 0x00000000
    override val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long = 0xFF0055CC
    override val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long = 0xFF0055CC
    override val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long = 0x00000000
    override val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long = 0xFF0055CC
    // The border, 0x26000000, repeats coreFill30Color.
    override val contentCardBackgroundColor: Long = 0xFFFFFFFF
    override val contentCardBorderColor: Long = 0x26000000
    // Each color group such as Blue, Gold or Teal has six entries named 10, 20, 30, 40, Fill and
    // Text. Emphasis is an entry-for-entry copy of Blue, so changing one without the other makes
    // them diverge. The component tokens above use these blue literals throughout.
    override val coreBlue10Color: Long = 0xFF0055CC
    override val coreBlue20Color: Long = 0xFF005FE6
    override val coreBlue30Color: Long = 0xFFCCE1FF
    override val coreBlue40Color: Long = 0xFFE6F0FF
    override val coreBlueFillColor: Long = 0xFF006AFF
    override val coreBlueTextColor: Long = 0xFF005AD9
    // Brown Fill and Text share 0xFF664A2E. Brown 30 and 40 (0xFFFFE6CC and 0xFFFFF2E6) are the
    // same literals as Gold 30/40 and Taupe 30/40.
    override val coreBrown10Color: Long = 0xFF332517
    override val coreBrown20Color: Long = 0xFF4D3722
    override val coreBrown30Color: Long = 0xFFFFE6CC
    override val coreBrown40Color: Long = 0xFFFFF2E6
    override val coreBrownFillColor: Long = 0xFF664A2E
    override val coreBrownTextColor: Long = 0xFF664A2E
    // Burgundy Fill and Text share 0xFF990838.
    override val coreBurgundy10Color: Long = 0xFF660525
    override val coreBurgundy20Color: Long = 0xFF80062F
    override val coreBurgundy30Color: Long = 0xFFFFCCDD
    override val coreBurgundy40Color: Long = 0xFFFFE6EE
    override val coreBurgundyFillColor: Long = 0xFF990838
    override val coreBurgundyTextColor: Long = 0xFF990838
    // Critical duplicates Red entry for entry. Because component tokens copy the literal, the
    // value alone cannot show which of the two names a token follows.
    override val coreCritical10Color: Long = 0xFF99001A
    override val coreCritical20Color: Long = 0xFFB2001E
    override val coreCritical30Color: Long = 0xFFFFCCD5
    override val coreCritical40Color: Long = 0xFFFFE5EA
    override val coreCriticalFillColor: Long = 0xFFCC0023
    override val coreCriticalTextColor: Long = 0xFFBF0020
    // Both dividers end in 000000 and differ only in the leading byte. They are the same literals
    // as coreFill20Color and coreFill40Color.
    override val coreDivider10Color: Long = 0x4D000000
    override val coreDivider20Color: Long = 0x0D000000
    // Identical to the Blue group above, including Fill 0xFF006AFF and Text 0xFF005AD9.
    override val coreEmphasis10Color: Long = 0xFF0055CC
    override val coreEmphasis20Color: Long = 0xFF005FE6
    override val coreEmphasis30Color: Long = 0xFFCCE1FF
    override val coreEmphasis40Color: Long = 0xFFE6F0FF
    override val coreEmphasisFillColor: Long = 0xFF006AFF
    override val coreEmphasisTextColor: Long = 0xFF005AD9
    // Fill10 through Fill50 all end in 000000, and the leading byte falls as the number rises: E6,
    // 4D, 26, 0D, 08. FillBlack repeats Fill10, and FillInverse repeats Fill40.
    override val coreFill10Color: Long = 0xE6000000
    override val coreFill20Color: Long = 0x4D000000
    override val coreFill30Color: Long = 0x26000000
    override val coreFill40Color: Long = 0x0D000000
    override val coreFill50Color: Long = 0x08000000
    override val coreFillBlackColor: Long = 0xE6000000
    override val coreFillInverseColor: Long = 0x0D000000
    override val coreFillWhiteColor: Long = 0xFFFFFFFF
    // Focus and FocusRing both equal 0xFF006AFF. That is the same literal as every component focus
    // ring here: action card, button, checkbox, radio and row.
    override val coreFocusColor: Long = 0xFF006AFF
    override val coreFocusRingColor: Long = 0xFF006AFF
    // Forest Text, 0xFF007D2A, equals Green Text and Success Text, while Forest Fill, 0xFF19802A,
    // is distinct.
    override val coreForest10Color: Long = 0xFF0F4D19
    override val coreForest20Color: Long = 0xFF146622
    override val coreForest30Color: Long = 0xFFCCFFD5
    override val coreForest40Color: Long = 0xFFE6FFEA
    override val coreForestFillColor: Long = 0xFF19802A
    override val coreForestTextColor: Long = 0xFF007D2A
    // Gold is duplicated entry for entry by the Warning group further down.
    override val coreGold10Color: Long = 0xFFCC8033
    override val coreGold20Color: Long = 0xFFE68F39
    override val coreGold30Color: Long = 0xFFFFE6CC
    override val coreGold40Color: Long = 0xFFFFF2E6
    override val coreGoldFillColor: Long = 0xFFFF9F40
    override val coreGoldTextColor: Long = 0xFF945C25
    // Green is duplicated entry for entry by the Success group, whose 40 and Text values feed the
    // success pill.
    override val coreGreen10Color: Long = 0xFF00802A
    override val coreGreen20Color: Long = 0xFF009933
    override val coreGreen30Color: Long = 0xFFCCFFDD
    override val coreGreen40Color: Long = 0xFFE5FFEE
    override val coreGreenFillColor: Long = 0xFF00B23B
    override val coreGreenTextColor: Long = 0xFF007D2A
    override val coreOrange10Color: Long = 0xFFBF4830
    override val coreOrange20Color: Long = 0xFFDB5237
    override val coreOrange30Color: Long = 0xFFFFD5CC
    override val coreOrange40Color: Long = 0xFFFFEAE6
    override val coreOrangeFillColor: Long = 0xFFF25B3D
    override val coreOrangeTextColor: Long = 0xFFA83F2A
    override val corePink10Color: Long = 0xFFA62987
    override val corePink20Color: Long = 0xFFBF309B
    override val corePink30Color: Long = 0xFFFFCCF2
    override val corePink40Color: Long = 0xFFFFE6F9
    override val corePinkFillColor: Long = 0xFFD936B0
    override val corePinkTextColor: Long = 0xFFA82A88
    // Purple Fill and Text share 0xFF8716D9.
    override val corePurple10Color: Long = 0xFF6811A6
    override val corePurple20Color: Long = 0xFF7813BF
    override val corePurple30Color: Long = 0xFFEACCFF
    override val corePurple40Color: Long = 0xFFF4E6FF
    override val corePurpleFillColor: Long = 0xFF8716D9
    override val corePurpleTextColor: Long = 0xFF8716D9
    // Red mirrors Critical exactly, so any change here would have to be made to both groups to
    // keep them equal.
    override val coreRed10Color: Long = 0xFF99001A
    override val coreRed20Color: Long = 0xFFB2001E
    override val coreRed30Color: Long = 0xFFFFCCD5
    override val coreRed40Color: Long = 0xFFFFE5EA
    override val coreRedFillColor: Long = 0xFFCC0023
    override val coreRedTextColor: Long = 0xFFBF0020
    override val coreSky10Color: Long = 0xFF1F75CC
    override val coreSky20Color: Long = 0xFF2284E6
    override val coreSky30Color: Long = 0xFFCCE6FF
    override val coreSky40Color: Long = 0xFFE6F2FF
    override val coreSkyFillColor: Long = 0xFF2693FF
    override val coreSkyTextColor: Long = 0xFF0F65BA
    // Success repeats Green. Its 40 and Text entries, 0xFFE5FFEE and 0xFF007D2A, match the success
    // pill pair.
    override val coreSuccess10Color: Long = 0xFF00802A
    override val coreSuccess20Color: Long = 0xFF009933
    override val coreSuccess30Color: Long = 0xFFCCFFDD
    override val coreSuccess40Color: Long = 0xFFE5FFEE
    override val coreSuccessFillColor: Long = 0xFF00B23B
    override val coreSuccessTextColor: Long = 0xFF007D2A
    // Surface 5, 10, 20 and 30 are all 0xFFFFFFFF. SurfaceInverse, 0xFF1A1A1A, is the only
    // non-white surface. Overlay, 0xCC000000, shares its low digits with the fills.
    override val coreSurface10Color: Long = 0xFFFFFFFF
    override val coreSurface20Color: Long = 0xFFFFFFFF
    override val coreSurface30Color: Long = 0xFFFFFFFF
    override val coreSurface5Color: Long = 0xFFFFFFFF
    override val coreSurfaceInverseColor: Long = 0xFF1A1A1A
    override val coreSurfaceOverlayColor: Long = 0xCC000000
    // Taupe 30 and 40 repeat the Brown and Gold 30/40 literals. Its Fill and Text differ.
    override val coreTaupe10Color: Long = 0xFF735639
    override val coreTaupe20Color: Long = 0xFF8C6946
    override val coreTaupe30Color: Long = 0xFFFFE6CC
    override val coreTaupe40Color: Long = 0xFFFFF2E6
    override val coreTaupeFillColor: Long = 0xFFA67C53
    override val coreTaupeTextColor: Long = 0xFF826141
    override val coreTeal10Color: Long = 0xFF0D8C6D
    override val coreTeal20Color: Long = 0xFF10A680
    override val coreTeal30Color: Long = 0xFFCCFFF2
    override val coreTeal40Color: Long = 0xFFE6FFF9
    override val coreTealFillColor: Long = 0xFF12BF94
    override val coreTealTextColor: Long = 0xFF0C785D
    // Text10, 20 and 30 use the leading bytes E6, 8C and 4D over 000000. TextBlack repeats Text10,
    // and TextInverse (0xF2FFFFFF) differs from TextWhite only in its leading byte.
    override val coreText10Color: Long = 0xE6000000
    override val coreText20Color: Long = 0x8C000000
    override val coreText30Color: Long = 0x4D000000
    override val coreTextBlackColor: Long = 0xE6000000
    override val coreTextInverseColor: Long = 0xF2FFFFFF
    override val coreTextWhiteColor: Long = 0xFFFFFFFF
    // Warning copies Gold. Warning 40 and Text are the warning pill pair.
    override val coreWarning10Color: Long = 0xFFCC8033
    override val coreWarning20Color: Long = 0xFFE68F39
    override val coreWarning30Color: Long = 0xFFFFE6CC
    override val coreWarning40Color: Long = 0xFFFFF2E6
    override val coreWarningFillColor: Long = 0xFFFF9F40
    override val coreWarningTextColor: Long = 0xFF945C25
    override val coreYellow10Color: Long = 0xFFCC9900
    override val coreYellow20Color: Long = 0xFFE5AC00
    override val coreYellow30Color: Long = 0xFFFFF2CC
    override val coreYellow40Color: Long = 0xFFFFF9E5
    override val coreYellowFillColor: Long = 0xFFFFBF00
    override val coreYellowTextColor: Long = 0xFF876500
    // The action text is 0xFF006AFF. When disabled, the background and border are 0x0D000000, and
    // both labels and the input are 0x4D000000 (coreText30Color).
    override val fieldActionTextColor: Long = 0xFF006AFF
    override val fieldDisabledStateBackgroundColor: Long = 0x0D000000
    override val fieldDisabledStateBorderColor: Long = 0x0D000000
    override val fieldDisabledStateEmptyPhaseLabelColor: Long = 0x4D000000
    override val fieldDisabledStateFloatPhaseLabelColor: Long = 0x4D000000
    override val fieldDisabledStateInputColor: Long = 0x4D000000
    // The error message uses 0xFFBF0020, the same literal as coreCriticalTextColor.
    override val fieldErrorMessageTextColor: Long = 0xFFBF0020
    // Focus and hover share a white background, with the float label and input at 0xE6000000
    // (coreText10Color). Focus defines no empty-phase label.
    override val fieldFocusStateBackgroundColor: Long = 0xFFFFFFFF
    override val fieldFocusStateFloatPhaseLabelColor: Long = 0xE6000000
    override val fieldFocusStateInputColor: Long = 0xE6000000
    // In focus and hover, the invalid and normal borders are both 0xFF006AFF. Validity changes the
    // border only in the normal state: 0xFFCC0023 versus 0x26000000.
    override val fieldFocusStateInvalidValidityBorderColor: Long = 0xFF006AFF
    override val fieldFocusStateNormalValidityBorderColor: Long = 0xFF006AFF
    // Helper text is 0x8C000000, equal to coreText20Color.
    override val fieldHelperTextTextColor: Long = 0x8C000000
    override val fieldHoverStateBackgroundColor: Long = 0xFFFFFFFF
    // In hover and normal, the empty-phase label is 0x8C000000 while the float-phase label is
    // 0xE6000000.
    override val fieldHoverStateEmptyPhaseLabelColor: Long = 0x8C000000
    override val fieldHoverStateFloatPhaseLabelColor: Long = 0xE6000000
    override val fieldHoverStateInputColor: Long = 0xE6000000
    override val fieldHoverStateInvalidValidityBorderColor: Long = 0xFF006AFF
    override val fieldHoverStateNormalValidityBorderColor: Long = 0xFF006AFF
    override val fieldNormalStateBackgroundColor: Long = 0xFFFFFFFF
    override val fieldNormalStateEmptyPhaseLabelColor: Long = 0x8C000000
    override val fieldNormalStateFloatPhaseLabelColor: Long = 0xE6000000
    override val fieldNormalStateInputColor: Long = 0xE6000000
    override val fieldNormalStateInvalidValidityBorderColor: Long = 0xFFCC0023
    override val fieldNormalStateNormalValidityBorderColor: Long = 0x26000000
    // The field placeholder, 0x4D000000, equals coreText30Color.
    override val fieldPlaceholderTextColor: Long = 0x4D000000
    // Main and sub text reuse coreText10Color and coreText20Color.
    override val headerMainTextTextColor: Long = 0xE6000000
    override val headerSubTextTextColor: Long = 0x8C000000
    // The icon color is 0xE6000000 in every enabled state, so only the background marks the state:
    // 0x0D000000 when normal, 0xFFE6F0FF for hover and focus, 0xFFCCE1FF when pressed. Disabled
    // shares the normal background and differs only by its 0x4D000000 icon.
    override val iconButtonDisabledStateBackgroundColor: Long = 0x0D000000
    override val iconButtonDisabledStateIconColor: Long = 0x4D000000
    override val iconButtonFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val iconButtonFocusStateIconColor: Long = 0xE6000000
    override val iconButtonHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val iconButtonHoverStateIconColor: Long = 0xE6000000
    override val iconButtonNormalStateBackgroundColor: Long = 0x0D000000
    override val iconButtonNormalStateIconColor: Long = 0xE6000000
    override val iconButtonPressedStateBackgroundColor: Long = 0xFFCCE1FF
    override val iconButtonPressedStateIconColor: Long = 0xE6000000
    // All five modal backgrounds are white. The sheet handle, 0x26000000, matches coreFill30Color.
    override val modalDialogBackgroundColor: Long = 0xFFFFFFFF
    override val modalFullBackgroundColor: Long = 0xFFFFFFFF
    override val modalPartialBackgroundColor: Long = 0xFFFFFFFF
    override val modalPopoverBackgroundColor: Long = 0xFFFFFFFF
    override val modalSheetBackgroundColor: Long = 0xFFFFFFFF
    override val modalSheetHandleBackgroundColor: Long = 0x26000000
    // The dot uses coreText20Color, and the selected dot uses the shared blue fill.
    override val pageIndicatorDotColor: Long = 0x8C000000
    override val pageIndicatorSelectedColor: Long = 0xFF006AFF
    // Each colored pill pairs a group's 40 entry as its background with that group's Text entry:
    // critical, emphasis, success and warning. The normal pill uses 0x0D000000 with 0x8C000000.
    override val pillCriticalVariantBackgroundColor: Long = 0xFFFFE5EA
    override val pillCriticalVariantTextColor: Long = 0xFFBF0020
    override val pillEmphasisVariantBackgroundColor: Long = 0xFFE6F0FF
    override val pillEmphasisVariantTextColor: Long = 0xFF005AD9
    override val pillNormalVariantBackgroundColor: Long = 0x0D000000
    override val pillNormalVariantTextColor: Long = 0x8C000000
    override val pillSuccessVariantBackgroundColor: Long = 0xFFE5FFEE
    override val pillSuccessVariantTextColor: Long = 0xFF007D2A
    override val pillWarningVariantBackgroundColor: Long = 0xFFFFF2E6
    override val pillWarningVariantTextColor: Long = 0xFF945C25
    // Radio tokens mirror the checkbox tokens, with selected matching checked and unselected
    // matching unchecked, using the same literals state by state. No indeterminate value exists
    // for radios.
    override val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long = 0x26000000
    override val radioDisabledStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioDisabledStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long = 0x0D000000
    override val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long = 0x0D000000
    // Same 0xFF006AFF ring as the other controls.
    override val radioFocusRingColor: Long = 0xFF006AFF
    // Invalid validity again uses one critical literal per state: 0xFFB2001E for focus and hover,
    // 0xFFCC0023 for normal, and 0xFF99001A for pressed.
    override val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFFB2001E
    override val radioFocusStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioFocusStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFB2001E
    override val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF005FE6
    override val radioFocusStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioFocusStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioFocusStateNormalValidityUnselectedValueBorderColor: Long = 0xFF006AFF
    override val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFFB2001E
    override val radioHoverStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioHoverStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFB2001E
    override val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF005FE6
    override val radioHoverStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioHoverStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioHoverStateNormalValidityUnselectedValueBorderColor: Long = 0xFF006AFF
    override val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFFCC0023
    override val radioNormalStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioNormalStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long = 0xFFCC0023
    // Normal state with normal validity: selected fills 0xFF006AFF, while the unselected border is
    // 0x4D000000, as for the checkbox.
    override val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF006AFF
    override val radioNormalStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioNormalStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioNormalStateNormalValidityUnselectedValueBorderColor: Long = 0x4D000000
    override val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long = 0xFF99001A
    override val radioPressedStateInvalidValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioPressedStateInvalidValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long = 0xFF99001A
    // Pressed with normal validity uses 0xFF0055CC for both the selected background and the
    // unselected border.
    override val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long = 0xFF0055CC
    override val radioPressedStateNormalValiditySelectedValueBorderColor: Long = 0x00000000
    override val radioPressedStateNormalValiditySelectedValueIconColor: Long = 0xFFFFFFFF
    override val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long = 0x00000000
    override val radioPressedStateNormalValidityUnselectedValueBorderColor: Long = 0xFF0055CC
    // When disabled, the drill is 0x26000000, the separator 0x0D000000, and the text and subtext
    // 0x4D000000. No disabled background is defined.
    override val rowDisabledStateDrillColor: Long = 0x26000000
    override val rowDisabledStateSeparatorColor: Long = 0x0D000000
    override val rowDisabledStateSubtextColor: Long = 0x4D000000
    override val rowDisabledStateTextColor: Long = 0x4D000000
    override val rowFocusRingColor: Long = 0xFF006AFF
    // Focus, hover and pressed carry identical rows: background 0xFFE6F0FF, drill 0xFF006AFF, text
    // and subtext 0xFF005AD9. The separator is 0x0D000000 in every row state.
    override val rowFocusStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowFocusStateDrillColor: Long = 0xFF006AFF
    override val rowFocusStateSeparatorColor: Long = 0x0D000000
    override val rowFocusStateSubtextColor: Long = 0xFF005AD9
    override val rowFocusStateTextColor: Long = 0xFF005AD9
    override val rowHoverStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowHoverStateDrillColor: Long = 0xFF006AFF
    override val rowHoverStateSeparatorColor: Long = 0x0D000000
    override val rowHoverStateSubtextColor: Long = 0xFF005AD9
    override val rowHoverStateTextColor: Long = 0xFF005AD9
    // The normal state has no background token. The drill is 0x4D000000, the subtext 0x8C000000
    // and the text 0xE6000000.
    override val rowNormalStateDrillColor: Long = 0x4D000000
    override val rowNormalStateSeparatorColor: Long = 0x0D000000
    override val rowNormalStateSubtextColor: Long = 0x8C000000
    override val rowNormalStateTextColor: Long = 0xE6000000
    override val rowPressedStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowPressedStateDrillColor: Long = 0xFF006AFF
    override val rowPressedStateSeparatorColor: Long = 0x0D000000
    override val rowPressedStateSubtextColor: Long = 0xFF005AD9
    override val rowPressedStateTextColor: Long = 0xFF005AD9
    // Selected takes the tinted 0xFFE6F0FF background but repeats the normal-state drill,
    // separator, subtext and text values.
    override val rowSelectedStateBackgroundColor: Long = 0xFFE6F0FF
    override val rowSelectedStateDrillColor: Long = 0x4D000000
    override val rowSelectedStateSeparatorColor: Long = 0x0D000000
    override val rowSelectedStateSubtextColor: Long = 0x8C000000
    override val rowSelectedStateTextColor: Long = 0xE6000000
    // The container is 0x0D000000 whether disabled or normal. The option background is 0x00000000
    // when normal or disabled, 0xFFE6F0FF on hover, 0xFFCCE1FF when pressed, and white when
    // selected.
    override val segmentedControlBackgroundDisabledStateColor: Long = 0x0D000000
    override val segmentedControlBackgroundNormalStateColor: Long = 0x0D000000
    override val segmentedControlOptionBackgroundDisabledStateColor: Long = 0x00000000
    override val segmentedControlOptionBackgroundHoverStateColor: Long = 0xFFE6F0FF
    override val segmentedControlOptionBackgroundNormalStateColor: Long = 0x00000000
    override val segmentedControlOptionBackgroundPressedStateColor: Long = 0xFFCCE1FF
    override val segmentedControlOptionBackgroundSelectedStateColor: Long = 0xFFFFFFFF
    // Option labels are 0xE6000000 in every state except disabled, which is 0x4D000000.
    override val segmentedControlOptionLabelDisabledStateColor: Long = 0x4D000000
    override val segmentedControlOptionLabelHoverStateColor: Long = 0xE6000000
    override val segmentedControlOptionLabelNormalStateColor: Long = 0xE6000000
    override val segmentedControlOptionLabelPressedStateColor: Long = 0xE6000000
    override val segmentedControlOptionLabelSelectedStateColor: Long = 0xE6000000
    // The caret uses 0x4D000000 (coreText30Color). The textarea placeholder uses 0x26000000,
    // matching coreFill30Color.
    override val selectCaretColor: Long = 0x4D000000
    override val textareaPlaceholderColor: Long = 0x26000000
    // Toggle tokens cover disabled, hover, normal and pressed; no focus state is defined. The
    // selected thumb is 0xFFFFFFFF in all four states. The unselected track is 0x00000000 except
    // when disabled, where it is 0x0D000000.
    override val toggleDisabledStateSelectedValueBorderColor: Long = 0x00000000
    override val toggleDisabledStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val toggleDisabledStateSelectedValueTrackColor: Long = 0x26000000
    override val toggleDisabledStateUnselectedValueBorderColor: Long = 0x0D000000
    override val toggleDisabledStateUnselectedValueThumbColor: Long = 0x26000000
    override val toggleDisabledStateUnselectedValueTrackColor: Long = 0x0D000000
    // In hover, the selected border and track are 0xFF005FE6 (coreBlue20Color), while the
    // unselected border and thumb use 0xFF006AFF.
    override val toggleHoverStateSelectedValueBorderColor: Long = 0xFF005FE6
    override val toggleHoverStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val toggleHoverStateSelectedValueTrackColor: Long = 0xFF005FE6
    override val toggleHoverStateUnselectedValueBorderColor: Long = 0xFF006AFF
    override val toggleHoverStateUnselectedValueThumbColor: Long = 0xFF006AFF
    override val toggleHoverStateUnselectedValueTrackColor: Long = 0x00000000
    // In the normal state, the selected border equals the track at 0xFF006AFF, and the unselected
    // border equals the thumb at 0x4D000000.
    override val toggleNormalStateSelectedValueBorderColor: Long = 0xFF006AFF
    override val toggleNormalStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val toggleNormalStateSelectedValueTrackColor: Long = 0xFF006AFF
    override val toggleNormalStateUnselectedValueBorderColor: Long = 0x4D000000
    override val toggleNormalStateUnselectedValueThumbColor: Long = 0x4D000000
    override val toggleNormalStateUnselectedValueTrackColor: Long = 0x00000000
    // Pressed uses 0xFF0055CC (coreBlue10Color) for the selected border and track as well as the
    // unselected border and thumb.
    override val togglePressedStateSelectedValueBorderColor: Long = 0xFF0055CC
    override val togglePressedStateSelectedValueThumbColor: Long = 0xFFFFFFFF
    override val togglePressedStateSelectedValueTrackColor: Long = 0xFF0055CC
    override val togglePressedStateUnselectedValueBorderColor: Long = 0xFF0055CC
    override val togglePressedStateUnselectedValueThumbColor: Long = 0xFF0055CC
    override val togglePressedStateUnselectedValueTrackColor: Long = 0x00000000
  }
