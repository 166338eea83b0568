/*
 * Supplies one fixed set of color values for the MarketStyleDictionary.Colors contract. An
 * anonymous object implements the interface with a constant for each property it overrides, is
 * built once with this file's top-level state, and is handed out by the public getter at the
 * bottom. Nothing here computes or mixes colors: each property is a bare hexadecimal Long literal,
 * and component entries repeat the core entries' numbers rather than referring to them. A change
 * to a core value such as coreBlueFillColor therefore does not reach the button, checkbox, radio,
 * row or toggle entries holding the same number; each copy must be edited by hand.
 */
package com.squareup.ui.market.designtokens.noho

import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Kept private so code outside this file can reach the object only through
 * getLightNohoStyleDictionaryColors. As a top-level property it is initialized once, when this
 * file's class is first loaded, and every later read returns that same instance.
 */
private val lightNohoStyleDictionaryColors: MarketStyleDictionary.Colors =
  object : MarketStyleDictionary.Colors {
    // Every value in this object is a Long. Literals of 0x80000000 or more, like 0xFFFFFFFF here,
    // are too large for Int, so Kotlin types them as Long with no suffix. Smaller ones, like
    // 0x08000000L on the next line, carry an explicit L because without it they would be typed Int
    // instead. Entries are sorted by name, not grouped by meaning.
    override val actionCardBackgroundColor = 0xFFFFFFFF
    // The disabled border reuses coreFill50Color's number, 0x08000000L. The hover border, the
    // selected border and the focus ring all hold 0xFF006AFF, the same as coreBlueFillColor.
    override val actionCardBorderDisabledStateColor = 0x08000000L
    override val actionCardBorderHoverStateColor = 0xFF006AFF
    override val actionCardBorderSelectedStateColor = 0xFF006AFF
    override val actionCardFocusRingColor = 0xFF006AFF
    // Destructive primary buttons track the critical palette by state. Normal is 0xFFCC0023
    // (coreCriticalFillColor), hover and focus are both 0xFFB2001E (coreCritical20Color), and
    // pressed is 0xFF99001A (coreCritical10Color). The label is 0xFFFFFFFF in all five states, and
    // the disabled background 0x4D000000L matches coreFill20Color.
    override val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor = 0x4D000000L
    override val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor = 0xFFB2001E
    override val buttonDestructiveVariantPrimaryRankFocusStateLabelColor = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor = 0xFFB2001E
    override val buttonDestructiveVariantPrimaryRankHoverStateLabelColor = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor = 0xFFCC0023
    override val buttonDestructiveVariantPrimaryRankNormalStateLabelColor = 0xFFFFFFFF
    override val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor = 0xFF99001A
    override val buttonDestructiveVariantPrimaryRankPressedStateLabelColor = 0xFFFFFFFF
    // Destructive secondary buttons use 0x08000000L (coreFill50Color) for normal, 0xFFFFE5EA
    // (coreCritical40Color) for hover and focus, and 0x26000000L (coreFill30Color) for pressed.
    // The label is 0xFFBF0020 (coreCriticalTextColor) in every state except disabled, which takes
    // the primary rank's pair: 0xFFFFFFFF on 0x4D000000L.
    override val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor = 0x4D000000L
    override val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor = 0xFFFFFFFF
    override val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor = 0xFFFFE5EA
    override val buttonDestructiveVariantSecondaryRankFocusStateLabelColor = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor = 0xFFFFE5EA
    override val buttonDestructiveVariantSecondaryRankHoverStateLabelColor = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor = 0x08000000L
    override val buttonDestructiveVariantSecondaryRankNormalStateLabelColor = 0xFFBF0020
    override val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor = 0x26000000L
    override val buttonDestructiveVariantSecondaryRankPressedStateLabelColor = 0xFFBF0020
    // Tertiary buttons keep a 0x00000000L background in every state except pressed, which takes
    // 0x08000000L. The disabled label 0x8C000000 equals coreText20Color.
    override val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor = 0x00000000L
    override val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor = 0x8C000000
    override val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor = 0x00000000L
    override val buttonDestructiveVariantTertiaryRankFocusStateLabelColor = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor = 0x00000000L
    override val buttonDestructiveVariantTertiaryRankHoverStateLabelColor = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor = 0x00000000L
    override val buttonDestructiveVariantTertiaryRankNormalStateLabelColor = 0xFFBF0020
    override val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor = 0x08000000L
    override val buttonDestructiveVariantTertiaryRankPressedStateLabelColor = 0xFFBF0020
    // Holds the same number as every other focus ring entry in this object: 0xFF006AFF.
    override val buttonFocusRingColor = 0xFF006AFF
    // Normal primary buttons use 0xFF006AFF for normal and for focus, 0xFF005FE6 for hover and
    // 0xFF0055CC for pressed. So focus repeats the normal value here, whereas in the destructive
    // primary rank focus repeats the hover value.
    override val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor = 0x4D000000L
    override val buttonNormalVariantPrimaryRankDisabledStateLabelColor = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankFocusStateBackgroundColor = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankFocusStateLabelColor = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankHoverStateBackgroundColor = 0xFF005FE6
    override val buttonNormalVariantPrimaryRankHoverStateLabelColor = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankNormalStateBackgroundColor = 0xFF006AFF
    override val buttonNormalVariantPrimaryRankNormalStateLabelColor = 0xFFFFFFFF
    override val buttonNormalVariantPrimaryRankPressedStateBackgroundColor = 0xFF0055CC
    override val buttonNormalVariantPrimaryRankPressedStateLabelColor = 0xFFFFFFFF
    // The disabled pair here is 0x08000000L with a 0x8C000000 label, not the destructive
    // secondary's 0x4D000000L with 0xFFFFFFFF. The other states follow the destructive secondary
    // pattern in blue: 0xFFE6F0FF (coreBlue40Color) for hover and focus, and a 0xFF005AD9
    // (coreBlueTextColor) label.
    override val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor = 0x08000000L
    override val buttonNormalVariantSecondaryRankDisabledStateLabelColor = 0x8C000000
    override val buttonNormalVariantSecondaryRankFocusStateBackgroundColor = 0xFFE6F0FF
    override val buttonNormalVariantSecondaryRankFocusStateLabelColor = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankHoverStateBackgroundColor = 0xFFE6F0FF
    override val buttonNormalVariantSecondaryRankHoverStateLabelColor = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankNormalStateBackgroundColor = 0x08000000L
    override val buttonNormalVariantSecondaryRankNormalStateLabelColor = 0xFF005AD9
    override val buttonNormalVariantSecondaryRankPressedStateBackgroundColor = 0x26000000L
    override val buttonNormalVariantSecondaryRankPressedStateLabelColor = 0xFF005AD9
    // Mirrors the destructive tertiary block number for number, except that the enabled label is
    // 0xFF005AD9 instead of 0xFFBF0020.
    override val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor = 0x00000000L
    override val buttonNormalVariantTertiaryRankDisabledStateLabelColor = 0x8C000000
    override val buttonNormalVariantTertiaryRankFocusStateBackgroundColor = 0x00000000L
    override val buttonNormalVariantTertiaryRankFocusStateLabelColor = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankHoverStateBackgroundColor = 0x00000000L
    override val buttonNormalVariantTertiaryRankHoverStateLabelColor = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankNormalStateBackgroundColor = 0x00000000L
    override val buttonNormalVariantTertiaryRankNormalStateLabelColor = 0xFF005AD9
    override val buttonNormalVariantTertiaryRankPressedStateBackgroundColor = 0x08000000L
    override val buttonNormalVariantTertiaryRankPressedStateLabelColor = 0xFF005AD9
    // Checkbox names combine a state (disabled, focus, hover, normal, pressed), a validity and a
    // value (checked, indeterminate, unchecked). Disabled appears only with normal validity. In
    // every state the checked border is 0x00000000L. While disabled, the checked background is
    // 0x26000000L (coreFill30Color), and the indeterminate and unchecked background and border are
    // 0x0D000000L (coreFill40Color).
    override val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor = 0x26000000L
    override val checkboxDisabledStateNormalValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxDisabledStateNormalValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor = 0x0D000000L
    override val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor = 0x0D000000L
    override val checkboxDisabledStateNormalValidityIndeterminateValueIconColor = 0x26000000L
    override val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor = 0x0D000000L
    override val checkboxDisabledStateNormalValidityUncheckedValueBorderColor = 0x0D000000L
    override val checkboxFocusRingColor = 0xFF006AFF
    // Focus with invalid validity paints the checked background 0xFFB2001E. Indeterminate and
    // unchecked keep a 0x00000000L background and draw the 0xFFB2001E color only in the border.
    override val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor = 0xFFB2001E
    override val checkboxFocusStateInvalidValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxFocusStateInvalidValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor = 0xFFB2001E
    override val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxFocusStateInvalidValidityUncheckedValueBorderColor = 0xFFB2001E
    // The focused checked background is 0xFF005FE6, the hover number, not the normal state's
    // 0xFF006AFF. The indeterminate border and icon stay 0xFF006AFF.
    override val checkboxFocusStateNormalValidityCheckedValueBackgroundColor = 0xFF005FE6
    override val checkboxFocusStateNormalValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxFocusStateNormalValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxFocusStateNormalValidityIndeterminateValueBorderColor = 0xFF006AFF
    override val checkboxFocusStateNormalValidityIndeterminateValueIconColor = 0xFF006AFF
    override val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxFocusStateNormalValidityUncheckedValueBorderColor = 0xFF006AFF
    // Each hover entry repeats the focus entry of the same validity and value one for one. For
    // example, invalid checked is 0xFFB2001E in both, and normal-validity checked is 0xFF005FE6 in
    // both.
    override val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxHoverStateInvalidValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityIndeterminateValueIconColor = 0xFFB2001E
    override val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxHoverStateInvalidValidityUncheckedValueBorderColor = 0xFFB2001E
    override val checkboxHoverStateNormalValidityCheckedValueBackgroundColor = 0xFF005FE6
    override val checkboxHoverStateNormalValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxHoverStateNormalValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxHoverStateNormalValidityIndeterminateValueBorderColor = 0xFF006AFF
    override val checkboxHoverStateNormalValidityIndeterminateValueIconColor = 0xFF006AFF
    override val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxHoverStateNormalValidityUncheckedValueBorderColor = 0xFF006AFF
    // Invalid checkboxes at rest use 0xFFCC0023 (coreCriticalFillColor) wherever color shows: the
    // checked background, the indeterminate border and icon, and the unchecked border.
    override val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxNormalStateInvalidValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityIndeterminateValueIconColor = 0xFFCC0023
    override val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxNormalStateInvalidValidityUncheckedValueBorderColor = 0xFFCC0023
    // With normal validity at rest, the checked background is 0xFF006AFF. The indeterminate and
    // unchecked borders fall back to 0x4D000000L, the coreDivider10Color number, while the
    // indeterminate icon keeps 0xFF006AFF.
    override val checkboxNormalStateNormalValidityCheckedValueBackgroundColor = 0xFF006AFF
    override val checkboxNormalStateNormalValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxNormalStateNormalValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxNormalStateNormalValidityIndeterminateValueBorderColor = 0x4D000000L
    override val checkboxNormalStateNormalValidityIndeterminateValueIconColor = 0xFF006AFF
    override val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxNormalStateNormalValidityUncheckedValueBorderColor = 0x4D000000L
    // Pressed invalid checkboxes use 0xFF99001A (coreCritical10Color) for the checked background
    // and for the indeterminate and unchecked border and icon.
    override val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor = 0xFF99001A
    override val checkboxPressedStateInvalidValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxPressedStateInvalidValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor = 0xFF99001A
    override val checkboxPressedStateInvalidValidityIndeterminateValueIconColor = 0xFF99001A
    override val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxPressedStateInvalidValidityUncheckedValueBorderColor = 0xFF99001A
    // Pressed normal-validity checkboxes use 0xFF0055CC (coreBlue10Color). This replaces the grey
    // 0x4D000000L border of the normal state with blue on both the indeterminate and the unchecked
    // value.
    override val checkboxPressedStateNormalValidityCheckedValueBackgroundColor = 0xFF0055CC
    override val checkboxPressedStateNormalValidityCheckedValueBorderColor = 0x00000000L
    override val checkboxPressedStateNormalValidityCheckedValueIconColor = 0xFFFFFFFF
    override val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor = 0x00000000L
    override val checkboxPressedStateNormalValidityIndeterminateValueBorderColor = 0xFF0055CC
    override val checkboxPressedStateNormalValidityIndeterminateValueIconColor = 0xFF0055CC
    override val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor = 0x00000000L
    override val checkboxPressedStateNormalValidityUncheckedValueBorderColor = 0xFF0055CC
    // The content card border 0x26000000L equals coreFill30Color. The card background is the same
    // white as coreSurface10Color.
    override val contentCardBackgroundColor = 0xFFFFFFFF
    override val contentCardBorderColor = 0x26000000L
    // Each hue below has 10, 20, 30, 40, Fill and Text entries. For blue, the component entries
    // reuse them as follows: 10 is the pressed primary button, 20 is the hover primary button,
    // Fill is the normal primary button, 30 is the pressed icon button background, 40 is the hover
    // secondary background and Text is the secondary label.
    override val coreBlue10Color = 0xFF0055CC
    override val coreBlue20Color = 0xFF005FE6
    override val coreBlue30Color = 0xFFCCE1FF
    override val coreBlue40Color = 0xFFE6F0FF
    override val coreBlueFillColor = 0xFF006AFF
    override val coreBlueTextColor = 0xFF005AD9
    // For brown, Fill and Text hold the same number, 0xFF664A2E. The same holds for burgundy
    // (0xFF990838) and purple (0xFF8716D9). In the other hues Fill and Text differ.
    override val coreBrown10Color = 0xFF332517
    override val coreBrown20Color = 0xFF4D3722
    // Brown, gold, taupe and warning share their 30 and 40 numbers: 0xFFFFE6CC and 0xFFFFF2E6.
    override val coreBrown30Color = 0xFFFFE6CC
    override val coreBrown40Color = 0xFFFFF2E6
    override val coreBrownFillColor = 0xFF664A2E
    override val coreBrownTextColor = 0xFF664A2E
    override val coreBurgundy10Color = 0xFF660525
    override val coreBurgundy20Color = 0xFF80062F
    override val coreBurgundy30Color = 0xFFFFCCDD
    override val coreBurgundy40Color = 0xFFFFE6EE
    override val coreBurgundyFillColor = 0xFF990838
    override val coreBurgundyTextColor = 0xFF990838
    // Every critical entry duplicates the red entry of the same step, from 10 (0xFF99001A) through
    // Text (0xFFBF0020). Editing one hue leaves the other unchanged.
    override val coreCritical10Color = 0xFF99001A
    override val coreCritical20Color = 0xFFB2001E
    override val coreCritical30Color = 0xFFFFCCD5
    override val coreCritical40Color = 0xFFFFE5EA
    override val coreCriticalFillColor = 0xFFCC0023
    override val coreCriticalTextColor = 0xFFBF0020
    // The divider steps overlap the fill scale: coreDivider10Color equals coreFill20Color
    // (0x4D000000L), and coreDivider20Color equals coreFill40Color (0x0D000000L).
    override val coreDivider10Color = 0x4D000000L
    override val coreDivider20Color = 0x0D000000L
    // Every emphasis entry duplicates the blue entry of the same step, for example Fill 0xFF006AFF
    // and Text 0xFF005AD9.
    override val coreEmphasis10Color = 0xFF0055CC
    override val coreEmphasis20Color = 0xFF005FE6
    override val coreEmphasis30Color = 0xFFCCE1FF
    override val coreEmphasis40Color = 0xFFE6F0FF
    override val coreEmphasisFillColor = 0xFF006AFF
    override val coreEmphasisTextColor = 0xFF005AD9
    // coreFill10Color, coreFillBlackColor, coreText10Color and coreTextBlackColor all hold
    // 0xE6000000. coreFillInverseColor equals coreFill40Color at 0x0D000000L.
    override val coreFill10Color = 0xE6000000
    override val coreFill20Color = 0x4D000000L
    override val coreFill30Color = 0x26000000L
    override val coreFill40Color = 0x0D000000L
    override val coreFill50Color = 0x08000000L
    override val coreFillBlackColor = 0xE6000000
    override val coreFillInverseColor = 0x0D000000L
    override val coreFillWhiteColor = 0xFFFFFFFF
    // coreFocusColor and coreFocusRingColor both hold 0xFF006AFF, as do the focus rings of action
    // cards, buttons, checkboxes, radios and rows.
    override val coreFocusColor = 0xFF006AFF
    override val coreFocusRingColor = 0xFF006AFF
    override val coreForest10Color = 0xFF0F4D19
    override val coreForest20Color = 0xFF146622
    override val coreForest30Color = 0xFFCCFFD5
    override val coreForest40Color = 0xFFE6FFEA
    override val coreForestFillColor = 0xFF19802A
    // coreForestTextColor is 0xFF007D2A, the same number as the green and success text entries,
    // while the other forest steps have numbers of their own.
    override val coreForestTextColor = 0xFF007D2A
    override val coreGold10Color = 0xFFCC8033
    override val coreGold20Color = 0xFFE68F39
    override val coreGold30Color = 0xFFFFE6CC
    override val coreGold40Color = 0xFFFFF2E6
    override val coreGoldFillColor = 0xFFFF9F40
    override val coreGoldTextColor = 0xFF945C25
    override val coreGreen10Color = 0xFF00802A
    override val coreGreen20Color = 0xFF009933
    override val coreGreen30Color = 0xFFCCFFDD
    override val coreGreen40Color = 0xFFE5FFEE
    override val coreGreenFillColor = 0xFF00B23B
    override val coreGreenTextColor = 0xFF007D2A
    override val coreOrange10Color = 0xFFBF4830
    override val coreOrange20Color = 0xFFDB5237
    override val coreOrange30Color = 0xFFFFD5CC
    override val coreOrange40Color = 0xFFFFEAE6
    override val coreOrangeFillColor = 0xFFF25B3D
    override val coreOrangeTextColor = 0xFFA83F2A
    override val corePink10Color = 0xFFA62987
    override val corePink20Color = 0xFFBF309B
    override val corePink30Color = 0xFFFFCCF2
    override val corePink40Color = 0xFFFFE6F9
    override val corePinkFillColor = 0xFFD936B0
    override val corePinkTextColor = 0xFFA82A88
    override val corePurple10Color = 0xFF6811A6
    override val corePurple20Color = 0xFF7813BF
    override val corePurple30Color = 0xFFEACCFF
    override val corePurple40Color = 0xFFF4E6FF
    override val corePurpleFillColor = 0xFF8716D9
    override val corePurpleTextColor = 0xFF8716D9
    override val coreRed10Color = 0xFF99001A
    override val coreRed20Color = 0xFFB2001E
    override val coreRed30Color = 0xFFFFCCD5
    override val coreRed40Color = 0xFFFFE5EA
    override val coreRedFillColor = 0xFFCC0023
    override val coreRedTextColor = 0xFFBF0020
    override val coreSky10Color = 0xFF1F75CC
    override val coreSky20Color = 0xFF2284E6
    override val coreSky30Color = 0xFFCCE6FF
    override val coreSky40Color = 0xFFE6F2FF
    override val coreSkyFillColor = 0xFF2693FF
    override val coreSkyTextColor = 0xFF0F65BA
    // Every success entry duplicates the green entry of the same step, for example Fill 0xFF00B23B
    // and Text 0xFF007D2A.
    override val coreSuccess10Color = 0xFF00802A
    override val coreSuccess20Color = 0xFF009933
    override val coreSuccess30Color = 0xFFCCFFDD
    override val coreSuccess40Color = 0xFFE5FFEE
    override val coreSuccessFillColor = 0xFF00B23B
    override val coreSuccessTextColor = 0xFF007D2A
    // All four surface steps are 0xFFFFFFFF. coreSurface5Color comes after coreSurface30Color only
    // because entries are sorted by name as text.
    override val coreSurface10Color = 0xFFFFFFFF
    override val coreSurface20Color = 0xFFFFFFFF
    override val coreSurface30Color = 0xFFFFFFFF
    override val coreSurface5Color = 0xFFFFFFFF
    // The inverse surface 0xFF1A1A1A and the overlay 0xCC000000 are the only surface entries that
    // are not 0xFFFFFFFF.
    override val coreSurfaceInverseColor = 0xFF1A1A1A
    override val coreSurfaceOverlayColor = 0xCC000000
    override val coreTaupe10Color = 0xFF735639
    override val coreTaupe20Color = 0xFF8C6946
    override val coreTaupe30Color = 0xFFFFE6CC
    override val coreTaupe40Color = 0xFFFFF2E6
    override val coreTaupeFillColor = 0xFFA67C53
    override val coreTaupeTextColor = 0xFF826141
    override val coreTeal10Color = 0xFF0D8C6D
    override val coreTeal20Color = 0xFF10A680
    override val coreTeal30Color = 0xFFCCFFF2
    override val coreTeal40Color = 0xFFE6FFF9
    override val coreTealFillColor = 0xFF12BF94
    override val coreTealTextColor = 0xFF0C785D
    // The text scale reuses fill numbers: 10 is 0xE6000000, 20 is 0x8C000000 and 30 is
    // 0x4D000000L. coreTextInverseColor (0xF2FFFFFF) differs from coreTextWhiteColor (0xFFFFFFFF)
    // only in the first byte.
    override val coreText10Color = 0xE6000000
    override val coreText20Color = 0x8C000000
    override val coreText30Color = 0x4D000000L
    override val coreTextBlackColor = 0xE6000000
    override val coreTextInverseColor = 0xF2FFFFFF
    override val coreTextWhiteColor = 0xFFFFFFFF
    // Every warning entry duplicates the gold entry of the same step, for example Fill 0xFFFF9F40
    // and Text 0xFF945C25.
    override val coreWarning10Color = 0xFFCC8033
    override val coreWarning20Color = 0xFFE68F39
    override val coreWarning30Color = 0xFFFFE6CC
    override val coreWarning40Color = 0xFFFFF2E6
    override val coreWarningFillColor = 0xFFFF9F40
    override val coreWarningTextColor = 0xFF945C25
    override val coreYellow10Color = 0xFFCC9900
    override val coreYellow20Color = 0xFFE5AC00
    override val coreYellow30Color = 0xFFFFF2CC
    override val coreYellow40Color = 0xFFFFF9E5
    override val coreYellowFillColor = 0xFFFFBF00
    override val coreYellowTextColor = 0xFF876500
    // The field action text uses 0xFF006AFF, the coreBlueFillColor number, not coreBlueTextColor's
    // 0xFF005AD9.
    override val fieldActionTextColor = 0xFF006AFF
    // A disabled field has one border, 0x26000000L, whatever its validity. Both label phases are
    // 0x4D000000L, while the input color stays 0xE6000000, the same as in the enabled states.
    override val fieldDisabledStateBackgroundColor = 0x08000000L
    override val fieldDisabledStateBorderColor = 0x26000000L
    override val fieldDisabledStateEmptyPhaseLabelColor = 0x4D000000L
    override val fieldDisabledStateFloatPhaseLabelColor = 0x4D000000L
    override val fieldDisabledStateInputColor = 0xE6000000
    // The error message uses 0xFFBF0020 (coreCriticalTextColor), while invalid borders use
    // 0xFFCC0023 (coreCriticalFillColor).
    override val fieldErrorMessageTextColor = 0xFFBF0020
    // A focused field picks its border by validity: 0xFFCC0023 when invalid, 0xFF006AFF otherwise.
    // The background stays 0xFFFFFFFF.
    override val fieldFocusStateBackgroundColor = 0xFFFFFFFF
    override val fieldFocusStateFloatPhaseLabelColor = 0xE6000000
    override val fieldFocusStateInputColor = 0xE6000000
    override val fieldFocusStateInvalidValidityBorderColor = 0xFFCC0023
    override val fieldFocusStateNormalValidityBorderColor = 0xFF006AFF
    // The helper text 0x8C000000 equals coreText20Color, the same number as the resting
    // empty-phase label.
    override val fieldHelperTextTextColor = 0x8C000000
    // The hover entries match focus in background, float label, input and both borders. The hover
    // block also sets an empty-phase label of 0x8C000000.
    override val fieldHoverStateBackgroundColor = 0xFFFFFFFF
    override val fieldHoverStateEmptyPhaseLabelColor = 0x8C000000
    override val fieldHoverStateFloatPhaseLabelColor = 0xE6000000
    override val fieldHoverStateInputColor = 0xE6000000
    override val fieldHoverStateInvalidValidityBorderColor = 0xFFCC0023
    override val fieldHoverStateNormalValidityBorderColor = 0xFF006AFF
    // The resting field differs from hover only in its normal-validity border: 0x26000000L instead
    // of 0xFF006AFF.
    override val fieldNormalStateBackgroundColor = 0xFFFFFFFF
    override val fieldNormalStateEmptyPhaseLabelColor = 0x8C000000
    override val fieldNormalStateFloatPhaseLabelColor = 0xE6000000
    override val fieldNormalStateInputColor = 0xE6000000
    override val fieldNormalStateInvalidValidityBorderColor = 0xFFCC0023
    override val fieldNormalStateNormalValidityBorderColor = 0x26000000L
    // The field placeholder is 0x4D000000L, while textareaPlaceholderColor below is 0x26000000L.
    override val fieldPlaceholderTextColor = 0x4D000000L
    // Main and sub header text equal coreText10Color (0xE6000000) and coreText20Color
    // (0x8C000000).
    override val headerMainTextTextColor = 0xE6000000
    override val headerSubTextTextColor = 0x8C000000
    // The icon button background goes 0x0D000000L at rest, 0xFFE6F0FF for hover and focus, and
    // 0xFFCCE1FF (coreBlue30Color) when pressed. The icon is 0xE6000000 in every state except
    // disabled, which is 0x4D000000L.
    override val iconButtonDisabledStateBackgroundColor = 0x0D000000L
    override val iconButtonDisabledStateIconColor = 0x4D000000L
    override val iconButtonFocusStateBackgroundColor = 0xFFE6F0FF
    override val iconButtonFocusStateIconColor = 0xE6000000
    override val iconButtonHoverStateBackgroundColor = 0xFFE6F0FF
    override val iconButtonHoverStateIconColor = 0xE6000000
    override val iconButtonNormalStateBackgroundColor = 0x0D000000L
    override val iconButtonNormalStateIconColor = 0xE6000000
    override val iconButtonPressedStateBackgroundColor = 0xFFCCE1FF
    override val iconButtonPressedStateIconColor = 0xE6000000
    // All five modal backgrounds are 0xFFFFFFFF. The sheet handle is 0x26000000L.
    override val modalDialogBackgroundColor = 0xFFFFFFFF
    override val modalFullBackgroundColor = 0xFFFFFFFF
    override val modalPartialBackgroundColor = 0xFFFFFFFF
    override val modalPopoverBackgroundColor = 0xFFFFFFFF
    override val modalSheetBackgroundColor = 0xFFFFFFFF
    override val modalSheetHandleBackgroundColor = 0x26000000L
    // The unselected dot 0x8C000000 equals coreText20Color. The selected dot equals
    // coreBlueFillColor.
    override val pageIndicatorDotColor = 0x8C000000
    override val pageIndicatorSelectedColor = 0xFF006AFF
    // Each pill pairs a core 40 step background with the matching Text step: critical
    // 0xFFFFE5EA/0xFFBF0020, emphasis 0xFFE6F0FF/0xFF005AD9, success 0xFFE5FFEE/0xFF007D2A and
    // warning 0xFFFFF2E6/0xFF945C25. The normal pill uses coreFill40Color and coreText20Color.
    override val pillCriticalVariantBackgroundColor = 0xFFFFE5EA
    override val pillCriticalVariantTextColor = 0xFFBF0020
    override val pillEmphasisVariantBackgroundColor = 0xFFE6F0FF
    override val pillEmphasisVariantTextColor = 0xFF005AD9
    override val pillNormalVariantBackgroundColor = 0x0D000000L
    override val pillNormalVariantTextColor = 0x8C000000
    override val pillSuccessVariantBackgroundColor = 0xFFE5FFEE
    override val pillSuccessVariantTextColor = 0xFF007D2A
    override val pillWarningVariantBackgroundColor = 0xFFFFF2E6
    override val pillWarningVariantTextColor = 0xFF945C25
    // Every radio background is 0x00000000L except the disabled unselected one, which is
    // 0x0D000000L. A disabled selected radio uses 0x26000000L for both border and icon.
    override val radioDisabledStateNormalValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioDisabledStateNormalValiditySelectedValueBorderColor = 0x26000000L
    override val radioDisabledStateNormalValiditySelectedValueIconColor = 0x26000000L
    override val radioDisabledStateNormalValidityUnselectedValueBackgroundColor = 0x0D000000L
    override val radioDisabledStateNormalValidityUnselectedValueBorderColor = 0x0D000000L
    override val radioFocusRingColor = 0xFF006AFF
    // When focused, a selected radio has a 0x00000000L border and a 0xFFFFFFFF icon for either
    // validity. In every other enabled state the selected border and icon share one colored
    // number.
    override val radioFocusStateInvalidValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioFocusStateInvalidValiditySelectedValueBorderColor = 0x00000000L
    override val radioFocusStateInvalidValiditySelectedValueIconColor = 0xFFFFFFFF
    override val radioFocusStateInvalidValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioFocusStateInvalidValidityUnselectedValueBorderColor = 0xFFB2001E
    override val radioFocusStateNormalValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioFocusStateNormalValiditySelectedValueBorderColor = 0x00000000L
    override val radioFocusStateNormalValiditySelectedValueIconColor = 0xFFFFFFFF
    override val radioFocusStateNormalValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioFocusStateNormalValidityUnselectedValueBorderColor = 0xFF006AFF
    // Hover invalid uses 0xFFB2001E throughout. Hover normal-validity uses 0xFF005FE6 when
    // selected but 0xFF006AFF for the unselected border.
    override val radioHoverStateInvalidValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioHoverStateInvalidValiditySelectedValueBorderColor = 0xFFB2001E
    override val radioHoverStateInvalidValiditySelectedValueIconColor = 0xFFB2001E
    override val radioHoverStateInvalidValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioHoverStateInvalidValidityUnselectedValueBorderColor = 0xFFB2001E
    override val radioHoverStateNormalValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioHoverStateNormalValiditySelectedValueBorderColor = 0xFF005FE6
    override val radioHoverStateNormalValiditySelectedValueIconColor = 0xFF005FE6
    override val radioHoverStateNormalValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioHoverStateNormalValidityUnselectedValueBorderColor = 0xFF006AFF
    // At rest, an invalid radio uses 0xFFCC0023. With normal validity, a selected radio is
    // 0xFF006AFF and an unselected border is 0x4D000000L.
    override val radioNormalStateInvalidValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioNormalStateInvalidValiditySelectedValueBorderColor = 0xFFCC0023
    override val radioNormalStateInvalidValiditySelectedValueIconColor = 0xFFCC0023
    override val radioNormalStateInvalidValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioNormalStateInvalidValidityUnselectedValueBorderColor = 0xFFCC0023
    override val radioNormalStateNormalValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioNormalStateNormalValiditySelectedValueBorderColor = 0xFF006AFF
    override val radioNormalStateNormalValiditySelectedValueIconColor = 0xFF006AFF
    override val radioNormalStateNormalValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioNormalStateNormalValidityUnselectedValueBorderColor = 0x4D000000L
    // Pressed radios use 0xFF99001A when invalid and 0xFF0055CC otherwise, for both selected and
    // unselected values.
    override val radioPressedStateInvalidValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioPressedStateInvalidValiditySelectedValueBorderColor = 0xFF99001A
    override val radioPressedStateInvalidValiditySelectedValueIconColor = 0xFF99001A
    override val radioPressedStateInvalidValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioPressedStateInvalidValidityUnselectedValueBorderColor = 0xFF99001A
    override val radioPressedStateNormalValiditySelectedValueBackgroundColor = 0x00000000L
    override val radioPressedStateNormalValiditySelectedValueBorderColor = 0xFF0055CC
    override val radioPressedStateNormalValiditySelectedValueIconColor = 0xFF0055CC
    override val radioPressedStateNormalValidityUnselectedValueBackgroundColor = 0x00000000L
    override val radioPressedStateNormalValidityUnselectedValueBorderColor = 0xFF0055CC
    // A disabled row draws drill, subtext and text in 0x4D000000L. The separator 0x0D000000L is
    // the same number in every row state.
    override val rowDisabledStateDrillColor = 0x4D000000L
    override val rowDisabledStateSeparatorColor = 0x0D000000L
    override val rowDisabledStateSubtextColor = 0x4D000000L
    override val rowDisabledStateTextColor = 0x4D000000L
    // Focus, hover and pressed rows hold identical numbers: background 0xFFE6F0FF, drill
    // 0xFF006AFF, and text and subtext 0xFF005AD9.
    override val rowFocusRingColor = 0xFF006AFF
    override val rowFocusStateBackgroundColor = 0xFFE6F0FF
    override val rowFocusStateDrillColor = 0xFF006AFF
    override val rowFocusStateSeparatorColor = 0x0D000000L
    override val rowFocusStateSubtextColor = 0xFF005AD9
    override val rowFocusStateTextColor = 0xFF005AD9
    override val rowHoverStateBackgroundColor = 0xFFE6F0FF
    override val rowHoverStateDrillColor = 0xFF006AFF
    override val rowHoverStateSeparatorColor = 0x0D000000L
    override val rowHoverStateSubtextColor = 0xFF005AD9
    override val rowHoverStateTextColor = 0xFF005AD9
    // A resting row uses 0x8C000000 for drill and subtext and 0xE6000000 for text.
    override val rowNormalStateDrillColor = 0x8C000000
    override val rowNormalStateSeparatorColor = 0x0D000000L
    override val rowNormalStateSubtextColor = 0x8C000000
    override val rowNormalStateTextColor = 0xE6000000
    override val rowPressedStateBackgroundColor = 0xFFE6F0FF
    override val rowPressedStateDrillColor = 0xFF006AFF
    override val rowPressedStateSeparatorColor = 0x0D000000L
    override val rowPressedStateSubtextColor = 0xFF005AD9
    override val rowPressedStateTextColor = 0xFF005AD9
    // A selected row shares the 0xFFE6F0FF background of hover but keeps the resting drill,
    // subtext and text numbers.
    override val rowSelectedStateBackgroundColor = 0xFFE6F0FF
    override val rowSelectedStateDrillColor = 0x8C000000
    override val rowSelectedStateSeparatorColor = 0x0D000000L
    override val rowSelectedStateSubtextColor = 0x8C000000
    override val rowSelectedStateTextColor = 0xE6000000
    // The control track is 0x0D000000L whether enabled or disabled. A selected option is
    // 0xFFFFFFFF, hover is 0xFFE6F0FF and pressed is 0xFFCCE1FF. Labels are 0xE6000000 except
    // disabled, which is 0x4D000000L.
    override val segmentedControlBackgroundDisabledStateColor = 0x0D000000L
    override val segmentedControlBackgroundNormalStateColor = 0x0D000000L
    override val segmentedControlOptionBackgroundDisabledStateColor = 0x00000000L
    override val segmentedControlOptionBackgroundHoverStateColor = 0xFFE6F0FF
    override val segmentedControlOptionBackgroundNormalStateColor = 0x00000000L
    override val segmentedControlOptionBackgroundPressedStateColor = 0xFFCCE1FF
    override val segmentedControlOptionBackgroundSelectedStateColor = 0xFFFFFFFF
    override val segmentedControlOptionLabelDisabledStateColor = 0x4D000000L
    override val segmentedControlOptionLabelHoverStateColor = 0xE6000000
    override val segmentedControlOptionLabelNormalStateColor = 0xE6000000
    override val segmentedControlOptionLabelPressedStateColor = 0xE6000000
    override val segmentedControlOptionLabelSelectedStateColor = 0xE6000000
    // The select caret equals coreFill20Color, 0x4D000000L.
    override val selectCaretColor = 0x4D000000L
    // This is lighter than fieldPlaceholderTextColor: 0x26000000L against 0x4D000000L.
    override val textareaPlaceholderColor = 0x26000000L
    // A disabled toggle keeps a white selected thumb on a 0x26000000L track. The unselected value
    // uses 0x26000000L for the thumb and 0x0D000000L for the border and track.
    override val toggleDisabledStateSelectedValueBorderColor = 0x00000000L
    override val toggleDisabledStateSelectedValueThumbColor = 0xFFFFFFFF
    override val toggleDisabledStateSelectedValueTrackColor = 0x26000000L
    override val toggleDisabledStateUnselectedValueBorderColor = 0x0D000000L
    override val toggleDisabledStateUnselectedValueThumbColor = 0x26000000L
    override val toggleDisabledStateUnselectedValueTrackColor = 0x0D000000L
    // When hovered, a selected toggle's border and track are both 0xFF005FE6. An unselected
    // toggle's thumb and border are 0xFF006AFF over a 0x00000000L track; hover and disabled are
    // the only states whose unselected thumb is not 0xFFFFFFFF.
    override val toggleHoverStateSelectedValueBorderColor = 0xFF005FE6
    override val toggleHoverStateSelectedValueThumbColor = 0xFFFFFFFF
    override val toggleHoverStateSelectedValueTrackColor = 0xFF005FE6
    override val toggleHoverStateUnselectedValueBorderColor = 0xFF006AFF
    override val toggleHoverStateUnselectedValueThumbColor = 0xFF006AFF
    override val toggleHoverStateUnselectedValueTrackColor = 0x00000000L
    // At rest, the selected track is 0xFF006AFF and the unselected track 0x4D000000L, with no
    // border in either value.
    override val toggleNormalStateSelectedValueBorderColor = 0x00000000L
    override val toggleNormalStateSelectedValueThumbColor = 0xFFFFFFFF
    override val toggleNormalStateSelectedValueTrackColor = 0xFF006AFF
    override val toggleNormalStateUnselectedValueBorderColor = 0x00000000L
    override val toggleNormalStateUnselectedValueThumbColor = 0xFFFFFFFF
    override val toggleNormalStateUnselectedValueTrackColor = 0x4D000000L
    // Pressed changes only the selected track, to 0xFF0055CC. The unselected entries repeat the
    // resting numbers exactly.
    override val togglePressedStateSelectedValueBorderColor = 0x00000000L
    override val togglePressedStateSelectedValueThumbColor = 0xFFFFFFFF
    override val togglePressedStateSelectedValueTrackColor = 0xFF0055CC
    override val togglePressedStateUnselectedValueBorderColor = 0x00000000L
    override val togglePressedStateUnselectedValueThumbColor = 0xFFFFFFFF
    override val togglePressedStateUnselectedValueTrackColor = 0x4D000000L
  }

/**
 * Returns the single shared instance built above; no copy is made, so every caller gets the same
 * object. Because all of its properties are vals with constant initializers, the values read
 * through it never change between calls.
 */
fun getLightNohoStyleDictionaryColors(): MarketStyleDictionary.Colors {
  return lightNohoStyleDictionaryColors
}
