/*
 * Supplies one fixed set of integer sizing tokens as an implementation of
 * MarketStyleDictionary.Dimensions: component paddings, minimum sizes, border widths and radii,
 * type sizes with leadings, breakpoints and spacing steps. The values live in a single anonymous
 * object held in a private top-level property. The public getter at the end hands out that same
 * instance, so callers read tokens from it rather than building their own. No unit is attached to
 * any number here, so consumers decide how to convert them. Several members are declared var, so a
 * write through the shared instance is visible to every caller of the getter.
 */
package com.squareup.ui.market.designtokens.noho

import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Private, so the getter below is the only way to reach this object; it is created once and then
 * reused.
 */
private val smallNohoStyleDictionaryDimensions: MarketStyleDictionary.Dimensions =
  object : MarketStyleDictionary.Dimensions {
    // Accessory variants pair a square size with its own corner radius: the icon variant is 24
    // with radius 3, and the image variant is 40 with radius 5.
    override val accessoryIconVariantSize = 24
    override val accessoryIconVariantBorderRadius = 3
    override val accessoryImageVariantSize = 40
    override val accessoryImageVariantBorderRadius = 5
    override val actionCardBorderRadius = 6
    // Action card border width depends on state: 2 when selected, 1 on hover or when disabled. Its
    // focus ring buffer and border sum to 2 + 2 = 4.
    override val actionCardBorderSelectedStateWidth = 2
    override val actionCardBorderHoverStateWidth = 1
    override val actionCardBorderDisabledStateWidth = 1
    override val actionCardSpacing = 16
    override val actionCardPaddingHorizontalSize = 16
    override val actionCardPaddingVerticalSize = 16
    override val actionCardFocusRingBufferSize = 2
    override val actionCardFocusRingBorderSize = 2
    override val buttonFocusRingBufferSize = 2
    override val buttonFocusRingBorderSize = 2
    override val buttonTextSize = 16
    override val buttonTextLeading = 24
    // Normal button sizes add up exactly: vertical padding 12, text leading 24 and padding 12 give
    // 12 + 24 + 12 = 48, equal to buttonNormalSizeMinimumHeight. Compact follows the same sum, 9 +
    // 22 + 9 = 40, equal to buttonCompactSizeMinimumHeight.
    override val buttonNormalSizeTextSize = 16
    override val buttonNormalSizeTextLeading = 24
    override val buttonNormalSizeMinimumHeight = 48
    override val buttonNormalSizeMinimumWidth = 72
    override val buttonNormalSizeContentSpacing = 8
    override val buttonCompactSizeTextSize = 14
    override val buttonCompactSizeTextLeading = 22
    override val buttonCompactSizeMinimumHeight = 40
    override val buttonCompactSizeMinimumWidth = 60
    override val buttonCompactSizeContentSpacing = 8
    // Horizontal padding is set per rank and per size. Tertiary stays at 8 for both sizes.
    // Secondary and primary use 16 at normal size and 12 at compact, and their rank-only values
    // match the normal-size ones.
    override val buttonTertiaryRankHorizontalPaddingSize = 8
    override val buttonCompactSizeTertiaryRankHorizontalPaddingSize = 8
    override val buttonNormalSizeTertiaryRankHorizontalPaddingSize = 8
    override val buttonSecondaryRankHorizontalPaddingSize = 16
    override val buttonCompactSizeSecondaryRankHorizontalPaddingSize = 12
    override val buttonNormalSizeSecondaryRankHorizontalPaddingSize = 16
    override val buttonPrimaryRankHorizontalPaddingSize = 16
    override val buttonCompactSizePrimaryRankHorizontalPaddingSize = 12
    override val buttonNormalSizePrimaryRankHorizontalPaddingSize = 16
    // The size-free vertical padding of 16 differs from both sized values, 12 and 9, so which
    // member a caller reads changes the result.
    override val buttonVerticalPaddingSize = 16
    override val buttonCompactSizeVerticalPaddingSize = 9
    override val buttonNormalSizeVerticalPaddingSize = 12
    override val buttonGroupSpacing = 16
    override val buttonMinimumWidth = 72
    override var buttonBorderRadius = 0
    override val checkboxFocusRingBufferSize = 2
    override val checkboxFocusRingBorderSize = 2
    override val checkboxBorderSize = 2
    override val checkboxWidth = 24
    override val checkboxHeight = 24
    // The 100 radius is far above half of the 24 width and height; radioBorderRadius uses the same
    // 100.
    override val checkboxBorderRadius = 100
    override val contentCardBorderWidth = 1
    override val contentCardBorderRadius = 6
    override val contentCardPaddingVerticalSize = 16
    override val contentCardPaddingHorizontalSize = 16
    // Breakpoints as written: narrow runs from 0 to 599, medium from 600 to 839, wide from 800 up
    // to 1023, and extra wide from 1024.
    override val coreBreakpointExtraWideMinWidth = 1024
    override val coreBreakpointWideMinWidth = 800
    override val coreBreakpointWideMinMaxWidth = 1023
    override val coreBreakpointMediumMaxWidth = 839
    override val coreBreakpointMediumMinWidth = 600
    override var coreBreakpointNarrowMinWidth = 0
    override val coreBreakpointNarrowMaxWidth = 599
    // The base of 8 also equals coreSpace10Size and coreMetricsSpacing100.
    override val coreBaseSize = 8
    // Grid spacing is 16 in both directions at each of the four viewport classes.
    override val coreExtraWideViewportGridVerticalSpacing = 16
    override val coreExtraWideViewportGridHorizontalSpacing = 16
    override val coreWideViewportGridVerticalSpacing = 16
    override val coreWideViewportGridHorizontalSpacing = 16
    override val coreMediumViewportGridVerticalSpacing = 16
    override val coreMediumViewportGridHorizontalSpacing = 16
    override val coreNarrowViewportGridVerticalSpacing = 16
    override val coreNarrowViewportGridHorizontalSpacing = 16
    // Size class thresholds are the same on both axes: 600 for regular, and 1200 for tall or wide.
    override val coreVerticalSizeClassTallThreshold = 1200
    override val coreVerticalSizeClassRegularThreshold = 600
    override val coreHorizontalSizeClassWideThreshold = 1200
    override val coreHorizontalSizeClassRegularThreshold = 600
    // Each type token pairs a size with a leading, and the leading is the size plus 8, for example
    // 24 to 32 for heading 30. The exceptions are paragraph 10 and emphasis 10, where 12 goes to
    // 18, a gap of 6. Emphasis sizes match paragraph sizes at each level.
    override val coreTypeDisplay10Size = 32
    override val coreTypeDisplay10Leading = 40
    override val coreTypeHeading30Size = 24
    override val coreTypeHeading30Leading = 32
    override val coreTypeHeading20Size = 18
    override val coreTypeHeading20Leading = 26
    override val coreTypeHeading10Size = 14
    override val coreTypeHeading10Leading = 22
    override val coreTypeHeading5Size = 12
    override val coreTypeHeading5Leading = 20
    override val coreTypeParagraph30Size = 16
    override val coreTypeParagraph30Leading = 24
    override val coreTypeParagraph20Size = 14
    override val coreTypeParagraph20Leading = 22
    override val coreTypeParagraph10Size = 12
    override val coreTypeParagraph10Leading = 18
    override val coreTypeEmphasis30Size = 16
    override val coreTypeEmphasis30Leading = 24
    override val coreTypeEmphasis20Size = 14
    override val coreTypeEmphasis20Leading = 22
    override val coreTypeEmphasis10Size = 12
    override val coreTypeEmphasis10Leading = 18
    override val coreSpace10Size = 8
    // Each coreMetricsSpacingN equals N × coreBaseSize / 100, so 150 gives 150 × 8 / 100 = 12 and
    // 25 gives 2.
    override val coreMetricsSpacing500 = 40
    override val coreMetricsSpacing400 = 32
    override val coreMetricsSpacing300 = 24
    override val coreMetricsSpacing200 = 16
    override val coreMetricsSpacing150 = 12
    override val coreMetricsSpacing100 = 8
    override val coreMetricsSpacing25 = 2
    // A buffer of 2 plus a border of 2 repeats in the button, checkbox, action card, icon button
    // and row focus rings.
    override val coreFocusRingBufferSize = 2
    override val coreFocusRingBorderSize = 2
    override val coreTextSize = 16
    override val footerVerticalPaddingSize = 16
    override val headerNavIconButtonSpacingButtomSize = 24
    // Headers use 24 above and 16 below, with 16 on the sides and between main text and neighbors.
    override val headerTopPaddingSize = 24
    override val headerHorizontalPaddingSize = 16
    override val headerMainTextHorizontalSpacing = 16
    override val headerSubTextSpacingBottomSize = 8
    override val headerMainTextNormalPhaseSpacingTopSize = 8
    override val headerBottomPaddingSize = 16
    override val iconButtonFocusRingBufferSize = 2
    override val iconButtonFocusRingBorderSize = 2
    // Icon buttons pair padding with a minimum size: 16 with 48 at normal size, and 12 with 40 at
    // compact. Each leaves 48 − 2×16 = 16 and 40 − 2×12 = 16 between opposite paddings.
    override val iconButtonPaddingSize = 16
    override val iconButtonNormalSizePaddingSize = 16
    override val iconButtonCompactSizePaddingSize = 12
    override val iconButtonMinimumWidth = 48
    override val iconButtonCompactSizeMinimumWidth = 40
    override val iconButtonCompactSizeMinimumHeight = 40
    override val iconButtonCompactSizeMinimumPaddingSize = 12

    override val iconButtonNormalSizeMinimumWidth = 48
    override val iconButtonMinimumHeight = 48
    override val iconButtonNormalSizeMinimumHeight = 48
    override var iconButtonBorderRadius = 0
    override val modalSheetHandleBorderRadius = 2
    // Modal corner radii are 12 for sheet, dialog and partial, and 6 for popover. The sheet handle
    // is 40 by 4 with radius 2, half its height.
    override val modalSheetBorderRadius = 12
    // Sheet padding is 24 top and bottom at both viewports, while left and right grow from 16 at
    // narrow to 40 at wide.
    override val modalSheetNarrowViewportPaddingTopSize = 24
    override val modalSheetNarrowViewportPaddingLeftSize = 16
    override val modalSheetNarrowViewportPaddingRightSize = 16
    override val modalSheetNarrowViewportPaddingBottomSize = 24
    override val modalSheetWideViewportPaddingTopSize = 24
    override val modalSheetWideViewportPaddingRightSize = 40
    override val modalSheetWideViewportPaddingLeftSize = 40
    override val modalSheetWideViewportPaddingBottomSize = 24
    override val modalSheetHandleTopBufferSize = 10
    override val modalSheetHandleWidth = 40
    override val modalSheetHandleHeight = 4
    override val modalFullNarrowViewportHorizontalPaddingSize = 16
    override val modalFullNarrowViewportVerticalPaddingSize = 16
    override val modalFullMediumViewportHorizontalPaddingSize = 24
    override val modalFullMediumViewportVerticalPaddingSize = 16
    override val modalFullWideViewportHorizontalPaddingSize = 40
    override val modalFullWideViewportVerticalPaddingSize = 16
    override val modalDialogWideViewportVerticalPaddingSize = 24
    override val modalDialogWideViewportHorizontalPaddingSize = 40
    // Dialog width is 480 at wide and medium; narrow sets only padding, 24 on each axis.
    override val modalDialogWideViewportWidth = 480
    override val modalDialogMediumViewportVerticalPaddingSize = 24
    override val modalDialogMediumViewportHorizontalPaddingSize = 40
    override val modalDialogMediumViewportWidth = 480
    override val modalDialogNarrowViewportVerticalPaddingSize = 24
    override val modalDialogNarrowViewportHorizontalPaddingSize = 24
    override val modalDialogBorderRadius = 12
    override val modalPartialWideViewportVerticalPaddingSize = 40
    override val modalPartialWideViewportHorizontalPaddingSize = 40
    // Partial modals are 680 wide at wide and medium viewports with a 24 screen buffer per axis,
    // while the narrow buffers are 0.
    override val modalPartialWideViewportWidth = 680
    override val modalPartialWideViewportVerticalScreenBufferSize = 24
    override val modalPartialWideViewportHorizontalScreenBufferSize = 24
    override val modalPartialMediumViewportVerticalPaddingSize = 16
    override val modalPartialMediumViewportHorizontalPaddingSize = 24
    override val modalPartialMediumViewportWidth = 680
    override val modalPartialMediumViewportVerticalScreenBufferSize = 24
    override val modalPartialMediumViewportHorizontalScreenBufferSize = 24
    override val modalPartialNarrowViewportVerticalPaddingSize = 16
    override val modalPartialNarrowViewportHorizontalPaddingSize = 16
    override var modalPartialNarrowViewportVerticalScreenBufferSize = 0
    override var modalPartialNarrowViewportHorizontalScreenBufferSize = 0
    override val modalPartialBorderRadius = 12
    // The popover at wide viewports is bounded to a minimum width of 200 and a maximum height of
    // 500, and its top padding of 8 is smaller than the 24 on its other sides.
    override val modalPopoverWideViewportMaxHeightSize = 500
    override val modalPopoverWideViewportPaddingBottomSize = 24
    override val modalPopoverWideViewportPaddingRightSize = 24
    override val modalPopoverWideViewportPaddingLeftSize = 24
    override val modalPopoverWideViewportPaddingTopSize = 8
    override val modalPopoverWideViewportMinWidthSize = 200
    override val modalPopoverAppearAnimationPercentage = 70
    override val modalPopoverBorderRadius = 6
    // Page indicator dots are 8 when selected and 6 otherwise, spaced 10 apart.
    override val pageIndicatorSpacingSize = 10
    override val pageIndicatorSelectedSize = 8
    override val pageIndicatorDotSize = 6
    override var fieldTrailingAccessoryPositionRightSize = 0
    // The trailing accessory sits in a 48 by 48 box, offset 8 from the bottom and 0 from the
    // right, with a 16 buffer before it.
    override val fieldTrailingAccessoryPositionBottomSize = 8
    override val fieldTrailingAccessoryBufferSize = 16
    override val fieldFloatPhaseLabelMarginBottomSize = 2
    override val fieldFloatPhaseLabelMarginTopSize = 8
    override val fieldTrailingAccessoryHeight = 48
    override val fieldTrailingAccessoryWidth = 48
    override val fieldImageAccessorySpacingLeftSize = 12
    override val fieldIconHeight = 24
    override val fieldIconWidth = 24
    override val fieldIconBufferSize = 16
    override val fieldErrorMessageIconBufferSize = 8
    override val fieldErrorMessageTextVerticalSpacing = 8
    override val fieldErrorMessageIconVerticalSpacing = 8
    override var fieldHelperTextHorizontalSpacing = 0
    // The error message icon is 8 by 8 with an 8 buffer to its 14-on-22 text.
    override val fieldErrorMessageIconHeight = 8
    override val fieldErrorMessageIconWidth = 8
    override val fieldActionTextSize = 14
    override val fieldActionTextLeading = 22
    override val fieldActionVerticalPaddingSize = 8
    // The empty-phase label uses 16 on 24, matching the input text. The float phase shrinks it to
    // 14 on 22, with margins of 8 above and 2 below.
    override val fieldEmptyPhaseLabelTextSize = 16
    override val fieldEmptyPhaseLabelTextLeading = 24
    override val fieldEmptyPhaseHorizontalPaddingSize = 16
    override val fieldFloatPhaseLabelTextSize = 14
    override val fieldFloatPhaseLabelTextLeading = 22
    override val fieldFloatPhaseHorizontalPaddingSize = 16
    override val fieldInputSize = 16
    override val fieldInputLeading = 24
    override val fieldErrorMessageTextSize = 14
    override val fieldErrorMessageTextLeading = 22
    override val fieldHelperTextSize = 14
    override val fieldHelperTextLeading = 22
    override val selectCaretHeight = 8
    override val textareaFontSize = 14
    override val textareaFontLeading = 22
    // Minimum height and height are both 112, so the default equals the floor.
    override val textareaMinimumHeight = 112
    override val textareaHeight = 112
    // Pill vertical padding plus leading sums to 3 + 18 + 3 = 24.
    override val pillTextSize = 12
    override val pillTextLeading = 18
    override val pillPaddingHorizontalSize = 8
    override val pillPaddingVerticalSize = 3
    // Radios are 24 by 24 with a 2 border and an 8 svg radius. Their focus ring lists only a
    // buffer, no border size.
    override val radioFocusRingBufferSize = 2
    override val radioBorderSize = 2
    override val radioWidth = 24
    override val radioBorderRadius = 100
    override val radioSvgRadius = 8
    override val radioHeight = 24
    override val rowFocusRingRadius = 6
    override val rowFocusRingBufferSize = 2
    override val rowFocusRingBorderSize = 2
    // With both lines shown, row padding, text leading, gap and subtext leading sum to 12 + 24 + 2
    // + 22 + 12 = 72.
    override val rowVerticalPadding = 12
    override val rowHorizontalSpacing = 16
    override val rowSubtextSize = 14
    override val rowSubtextLeading = 22
    override val rowTextSize = 16
    override val rowTextLeading = 24
    override val rowTextVerticalSpacing = 2
    // Field borders stay 1 wide in both the normal and focus states.
    override val fieldFocusStateBorderSize = 1
    override val fieldBorderSize = 1
    override var fieldBorderRadius = 0

    // The segmented control uses radius 6 outside and 4 per option. Container padding, option
    // padding and label leading stack to 4 + 8 + 24 + 8 + 4 = 48 vertically.
    override val segmentedControlPaddingVertical = 4
    override val segmentedControlPaddingHorizontal = 4
    override val segmentedControlBackgroundRadius = 6
    override val segmentedControlOptionBackgroundRadius = 4
    override val segmentedControlOptionPaddingVertical = 8
    override val segmentedControlOptionPaddingHorizontal = 8
    override val segmentedControlOptionLabelSize = 16
    override val segmentedControlOptionLabelLeading = 24

    // The toggle is 40 by 24 with radius 12, half its height, and 4 padding on each side leaves 32
    // by 16 inside.
    override val togglePaddingVertical = 4
    override val togglePaddingHorizontal = 4
    override val toggleWidth = 40
    override val toggleHeight = 24
    override var toggleBorderSize = 0
    override val toggleBorderRadius = 12
  }

/**
 * Returns the same shared instance on every call, so callers needing other values must supply
 * their own Dimensions.
 */
fun getSmallNohoStyleDictionaryDimensions(): MarketStyleDictionary.Dimensions =
  smallNohoStyleDictionaryDimensions
