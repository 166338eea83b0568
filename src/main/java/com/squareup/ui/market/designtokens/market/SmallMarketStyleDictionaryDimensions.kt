/*
 * A single read-only object supplies the small variant of MarketStyleDictionary.Dimensions, with
 * each required dimension returned as a fixed Int. There are no methods, no mutable state and no
 * call order to respect: callers read whatever property they need, any number of times. Many
 * values are built from others, such as heights that equal text leading plus twice the vertical
 * padding, so editing one value can break a total that other properties still assume.
 */
package com.squareup.ui.market.designtokens.market

/**
 * The small variant of the market style dictionary dimensions.
 */
public val smallMarketStyleDictionaryDimensions: MarketStyleDictionary.Dimensions = object :
  MarketStyleDictionary.Dimensions {
  override val accessoryIconVariantBorderRadius: Int = 3
  override val accessoryIconVariantSize: Int = 24
  override val accessoryImageVariantBorderRadius: Int = 5
  override val accessoryImageVariantSize: Int = 40
  override val actionCardBorderDisabledStateWidth: Int = 1
  override val actionCardBorderHoverStateWidth: Int = 1
  override val actionCardBorderRadius: Int = 6
  // A selected card gets a 2-wide border, while the hover and disabled borders stay at 1.
  override val actionCardBorderSelectedStateWidth: Int = 2
  override val actionCardFocusRingBorderSize: Int = 2
  override val actionCardFocusRingBufferSize: Int = 2
  override val actionCardPaddingHorizontalSize: Int = 16
  override val actionCardPaddingVerticalSize: Int = 16
  override val actionCardSpacing: Int = 16
  override val buttonBorderRadius: Int = 6
  override val buttonCompactSizeContentSpacing: Int = 8
  // The compact minimum height of 40 equals the compact text leading of 22 plus twice the vertical
  // padding of 9 (22 + 9 + 9). Change either of those without this value and the two no longer
  // agree.
  override val buttonCompactSizeMinimumHeight: Int = 40
  override val buttonCompactSizeMinimumWidth: Int = 60
  override val buttonCompactSizePrimaryRankHorizontalPaddingSize: Int = 12
  override val buttonCompactSizeSecondaryRankHorizontalPaddingSize: Int = 12
  override val buttonCompactSizeTertiaryRankHorizontalPaddingSize: Int = 8
  override val buttonCompactSizeTextLeading: Int = 22
  override val buttonCompactSizeTextSize: Int = 14
  override val buttonCompactSizeVerticalPaddingSize: Int = 9
  override val buttonFocusRingBorderSize: Int = 2
  override val buttonFocusRingBufferSize: Int = 2
  override val buttonGroupSpacing: Int = 16
  override val buttonMinimumWidth: Int = 72
  override val buttonNormalSizeContentSpacing: Int = 8
  // The normal minimum height of 48 equals the text leading of 24 plus twice the vertical padding
  // of 12.
  override val buttonNormalSizeMinimumHeight: Int = 48
  override val buttonNormalSizeMinimumWidth: Int = 72
  override val buttonNormalSizePrimaryRankHorizontalPaddingSize: Int = 16
  override val buttonNormalSizeSecondaryRankHorizontalPaddingSize: Int = 16
  override val buttonNormalSizeTertiaryRankHorizontalPaddingSize: Int = 8
  override val buttonNormalSizeTextLeading: Int = 24
  override val buttonNormalSizeTextSize: Int = 16
  override val buttonNormalSizeVerticalPaddingSize: Int = 12
  // The unprefixed button paddings, text leading and text size below hold the same numbers as
  // their normal-size counterparts (16, 16, 8, 24, 16, 12), and buttonMinimumWidth above equals
  // buttonNormalSizeMinimumWidth at 72. Editing only one member of such a pair makes them
  // disagree.
  override val buttonPrimaryRankHorizontalPaddingSize: Int = 16
  override val buttonSecondaryRankHorizontalPaddingSize: Int = 16
  override val buttonTertiaryRankHorizontalPaddingSize: Int = 8
  override val buttonTextLeading: Int = 24
  override val buttonTextSize: Int = 16
  override val buttonVerticalPaddingSize: Int = 12
  override val checkboxBorderRadius: Int = 4
  override val checkboxBorderSize: Int = 2
  override val checkboxFocusRingBorderSize: Int = 2
  override val checkboxFocusRingBufferSize: Int = 2
  override val checkboxHeight: Int = 20
  override val checkboxWidth: Int = 20
  override val contentCardBorderRadius: Int = 6
  override val contentCardBorderWidth: Int = 1
  override val contentCardPaddingHorizontalSize: Int = 16
  override val contentCardPaddingVerticalSize: Int = 16
  // coreBaseSize of 8 is also the value of coreSpace10Size and coreMetricsSpacing100.
  override val coreBaseSize: Int = 8
  override val coreBreakpointExtraWideMinWidth: Int = 1024
  // Narrow ends at 599, one below the medium minimum of 600, so widths 599 and 600 fall on
  // different sides of that boundary. Narrow starts at 0, so every non-negative width reaches at
  // least one range.
  override val coreBreakpointMediumMaxWidth: Int = 839
  override val coreBreakpointMediumMinWidth: Int = 600
  override val coreBreakpointNarrowMaxWidth: Int = 599
  override val coreBreakpointNarrowMinWidth: Int = 0
  // The 1023 here sits one below coreBreakpointExtraWideMinWidth of 1024.
  override val coreBreakpointWideMinMaxWidth: Int = 1023
  override val coreBreakpointWideMinWidth: Int = 800
  override val coreExtraWideViewportGridHorizontalSpacing: Int = 16
  override val coreExtraWideViewportGridVerticalSpacing: Int = 16
  override val coreFocusRingBorderSize: Int = 2
  override val coreFocusRingBufferSize: Int = 2
  // The regular thresholds of 600 for both axes match coreBreakpointMediumMinWidth. The wide and
  // tall thresholds are each 1200, twice the regular threshold.
  override val coreHorizontalSizeClassRegularThreshold: Int = 600
  override val coreHorizontalSizeClassWideThreshold: Int = 1200
  override val coreMediumViewportGridHorizontalSpacing: Int = 16
  override val coreMediumViewportGridVerticalSpacing: Int = 16
  // Each coreMetricsSpacing value equals its suffix divided by 100 times coreBaseSize of 8. For
  // example, 150 gives 1.5 × 8 = 12, 25 gives 0.25 × 8 = 2, and 500 gives 5 × 8 = 40.
  override val coreMetricsSpacing100: Int = 8
  override val coreMetricsSpacing150: Int = 12
  override val coreMetricsSpacing200: Int = 16
  override val coreMetricsSpacing25: Int = 2
  override val coreMetricsSpacing300: Int = 24
  override val coreMetricsSpacing400: Int = 32
  override val coreMetricsSpacing500: Int = 40
  override val coreNarrowViewportGridHorizontalSpacing: Int = 16
  override val coreNarrowViewportGridVerticalSpacing: Int = 16
  override val coreSpace10Size: Int = 8
  override val coreTextSize: Int = 16
  // Each type style comes as a size and leading pair, and leading is the larger in every pair:
  // 32/40 for display, 12/18, 14/22 and 16/24 for emphasis and paragraph, and 14/22 for heading
  // 10. Component text below reuses these pairs; for example, the compact button's 14/22 matches
  // paragraph 20.
  override val coreTypeDisplay10Leading: Int = 40
  override val coreTypeDisplay10Size: Int = 32
  override val coreTypeEmphasis10Leading: Int = 18
  override val coreTypeEmphasis10Size: Int = 12
  override val coreTypeEmphasis20Leading: Int = 22
  override val coreTypeEmphasis20Size: Int = 14
  override val coreTypeEmphasis30Leading: Int = 24
  override val coreTypeEmphasis30Size: Int = 16
  override val coreTypeHeading10Leading: Int = 22
  override val coreTypeHeading10Size: Int = 14
  override val coreTypeHeading20Leading: Int = 26
  override val coreTypeHeading20Size: Int = 18
  override val coreTypeHeading30Leading: Int = 32
  override val coreTypeHeading30Size: Int = 24
  // Heading 5 pairs size 12 with leading 20, a wider gap than the 12/18 pair used by emphasis 10
  // and paragraph 10.
  override val coreTypeHeading5Leading: Int = 20
  override val coreTypeHeading5Size: Int = 12
  override val coreTypeParagraph10Leading: Int = 18
  override val coreTypeParagraph10Size: Int = 12
  override val coreTypeParagraph20Leading: Int = 22
  override val coreTypeParagraph20Size: Int = 14
  override val coreTypeParagraph30Leading: Int = 24
  override val coreTypeParagraph30Size: Int = 16
  override val coreVerticalSizeClassRegularThreshold: Int = 600
  override val coreVerticalSizeClassTallThreshold: Int = 1200
  override val coreWideViewportGridHorizontalSpacing: Int = 16
  override val coreWideViewportGridVerticalSpacing: Int = 16
  override val fieldActionTextLeading: Int = 22
  override val fieldActionTextSize: Int = 14
  // An action's text leading of 22 plus twice this padding of 8 gives 38.
  override val fieldActionVerticalPaddingSize: Int = 8
  override val fieldBorderRadius: Int = 6
  override val fieldBorderSize: Int = 1
  override val fieldEmptyPhaseHorizontalPaddingSize: Int = 16
  override val fieldEmptyPhaseLabelTextLeading: Int = 24
  override val fieldEmptyPhaseLabelTextSize: Int = 16
  override val fieldErrorMessageIconBufferSize: Int = 8
  override val fieldErrorMessageIconHeight: Int = 8
  override val fieldErrorMessageIconVerticalSpacing: Int = 8
  override val fieldErrorMessageIconWidth: Int = 8
  override val fieldErrorMessageTextLeading: Int = 22
  override val fieldErrorMessageTextSize: Int = 14
  override val fieldErrorMessageTextVerticalSpacing: Int = 8
  override val fieldFloatPhaseHorizontalPaddingSize: Int = 16
  // The float-phase label's top margin of 8, leading of 22 and bottom margin of 2 together take
  // 32.
  override val fieldFloatPhaseLabelMarginBottomSize: Int = 2
  override val fieldFloatPhaseLabelMarginTopSize: Int = 8
  override val fieldFloatPhaseLabelTextLeading: Int = 22
  override val fieldFloatPhaseLabelTextSize: Int = 14
  override val fieldFocusStateBorderSize: Int = 2
  // Zero here and in fieldTrailingAccessoryPositionRightSize means no offset is applied along that
  // edge.
  override val fieldHelperTextHorizontalSpacing: Int = 0
  override val fieldHelperTextLeading: Int = 22
  override val fieldHelperTextSize: Int = 14
  override val fieldIconBufferSize: Int = 16
  override val fieldIconHeight: Int = 24
  override val fieldIconWidth: Int = 24
  override val fieldImageAccessorySpacingLeftSize: Int = 12
  override val fieldInputLeading: Int = 24
  override val fieldInputSize: Int = 16
  override val fieldTrailingAccessoryBufferSize: Int = 16
  // The trailing accessory is a 48 by 48 square, the same as iconButtonNormalSizeMinimumHeight and
  // iconButtonNormalSizeMinimumWidth.
  override val fieldTrailingAccessoryHeight: Int = 48
  override val fieldTrailingAccessoryPositionBottomSize: Int = 8
  override val fieldTrailingAccessoryPositionRightSize: Int = 0
  override val fieldTrailingAccessoryWidth: Int = 48
  override val footerVerticalPaddingSize: Int = 16
  override val headerBottomPaddingSize: Int = 16
  override val headerHorizontalPaddingSize: Int = 16
  override val headerMainTextHorizontalSpacing: Int = 16
  override val headerMainTextNormalPhaseSpacingTopSize: Int = 8
  override val headerNavIconButtonSpacingButtomSize: Int = 24
  override val headerSubTextSpacingBottomSize: Int = 8
  override val headerTopPaddingSize: Int = 24
  override val iconButtonBorderRadius: Int = 6
  override val iconButtonCompactSizeMinimumHeight: Int = 40
  // A compact icon button's 40 minimum size minus twice its 12 padding leaves 16 between the
  // paddings.
  override val iconButtonCompactSizeMinimumPaddingSize: Int = 12
  override val iconButtonCompactSizeMinimumWidth: Int = 40
  override val iconButtonCompactSizePaddingSize: Int = 12
  override val iconButtonFocusRingBorderSize: Int = 2
  override val iconButtonFocusRingBufferSize: Int = 2
  // The unprefixed icon button minimums and padding repeat the normal-size values of 48 and 16.
  // Normal size leaves 48 − 2 × 16 = 16 between the paddings, the same inner space as compact
  // size.
  override val iconButtonMinimumHeight: Int = 48
  override val iconButtonMinimumWidth: Int = 48
  override val iconButtonNormalSizeMinimumHeight: Int = 48
  override val iconButtonNormalSizeMinimumWidth: Int = 48
  override val iconButtonNormalSizePaddingSize: Int = 16
  override val iconButtonPaddingSize: Int = 16
  override val modalDialogBorderRadius: Int = 12
  // Dialog width is 480 for both medium and wide viewports, so only the padding changes between
  // them.
  override val modalDialogMediumViewportHorizontalPaddingSize: Int = 40
  override val modalDialogMediumViewportVerticalPaddingSize: Int = 24
  override val modalDialogMediumViewportWidth: Int = 480
  override val modalDialogNarrowViewportHorizontalPaddingSize: Int = 24
  override val modalDialogNarrowViewportVerticalPaddingSize: Int = 24
  override val modalDialogWideViewportHorizontalPaddingSize: Int = 40
  override val modalDialogWideViewportVerticalPaddingSize: Int = 24
  override val modalDialogWideViewportWidth: Int = 480
  override val modalFullMediumViewportHorizontalPaddingSize: Int = 24
  override val modalFullMediumViewportVerticalPaddingSize: Int = 16
  override val modalFullNarrowViewportHorizontalPaddingSize: Int = 16
  override val modalFullNarrowViewportVerticalPaddingSize: Int = 16
  override val modalFullWideViewportHorizontalPaddingSize: Int = 40
  override val modalFullWideViewportVerticalPaddingSize: Int = 16
  override val modalPartialBorderRadius: Int = 12
  override val modalPartialMediumViewportHorizontalPaddingSize: Int = 24
  override val modalPartialMediumViewportHorizontalScreenBufferSize: Int = 24
  override val modalPartialMediumViewportVerticalPaddingSize: Int = 16
  override val modalPartialMediumViewportVerticalScreenBufferSize: Int = 24
  override val modalPartialMediumViewportWidth: Int = 680
  override val modalPartialNarrowViewportHorizontalPaddingSize: Int = 16
  // The narrow partial modal has a zero screen buffer on both axes, while medium and wide keep 24
  // on each axis.
  override val modalPartialNarrowViewportHorizontalScreenBufferSize: Int = 0
  override val modalPartialNarrowViewportVerticalPaddingSize: Int = 16
  override val modalPartialNarrowViewportVerticalScreenBufferSize: Int = 0
  override val modalPartialWideViewportHorizontalPaddingSize: Int = 40
  override val modalPartialWideViewportHorizontalScreenBufferSize: Int = 24
  override val modalPartialWideViewportVerticalPaddingSize: Int = 40
  override val modalPartialWideViewportVerticalScreenBufferSize: Int = 24
  override val modalPartialWideViewportWidth: Int = 680
  // This value is a percentage rather than a length, even though it uses the same Int type as the
  // dimensions around it.
  override val modalPopoverAppearAnimationPercentage: Int = 70
  override val modalPopoverBorderRadius: Int = 6
  override val modalPopoverWideViewportMaxHeightSize: Int = 500
  override val modalPopoverWideViewportMinWidthSize: Int = 200
  override val modalPopoverWideViewportPaddingBottomSize: Int = 24
  override val modalPopoverWideViewportPaddingLeftSize: Int = 24
  override val modalPopoverWideViewportPaddingRightSize: Int = 24
  override val modalPopoverWideViewportPaddingTopSize: Int = 8
  override val modalSheetBorderRadius: Int = 12
  // The sheet handle radius of 2 is half of its height of 4.
  override val modalSheetHandleBorderRadius: Int = 2
  override val modalSheetHandleHeight: Int = 4
  override val modalSheetHandleTopBufferSize: Int = 10
  override val modalSheetHandleWidth: Int = 40
  override val modalSheetNarrowViewportPaddingBottomSize: Int = 24
  override val modalSheetNarrowViewportPaddingLeftSize: Int = 16
  override val modalSheetNarrowViewportPaddingRightSize: Int = 16
  override val modalSheetNarrowViewportPaddingTopSize: Int = 24
  override val modalSheetWideViewportPaddingBottomSize: Int = 24
  override val modalSheetWideViewportPaddingLeftSize: Int = 40
  override val modalSheetWideViewportPaddingRightSize: Int = 40
  override val modalSheetWideViewportPaddingTopSize: Int = 24
  override val pageIndicatorDotSize: Int = 6
  // The selected indicator is 8, two more than the unselected dot size of 6. Spacing between dots
  // stays at 6.
  override val pageIndicatorSelectedSize: Int = 8
  override val pageIndicatorSpacingSize: Int = 6
  override val pillPaddingHorizontalSize: Int = 8
  // The pill's text leading of 18 plus twice this vertical padding of 3 gives 24.
  override val pillPaddingVerticalSize: Int = 3
  override val pillTextLeading: Int = 18
  override val pillTextSize: Int = 12
  // The radius of 100 is far larger than half of the radio's 20 by 20 size. The same holds for
  // toggleBorderRadius against the toggle's 24 height.
  override val radioBorderRadius: Int = 100
  override val radioBorderSize: Int = 2
  override val radioFocusRingBufferSize: Int = 2
  override val radioHeight: Int = 20
  // The inner radius of 3 is taken from the same 20-wide size as the outer shape.
  override val radioSvgRadius: Int = 3
  override val radioWidth: Int = 20
  override val rowFocusRingBorderSize: Int = 2
  override val rowFocusRingBufferSize: Int = 2
  override val rowFocusRingRadius: Int = 6
  // Text leading of 24, a gap of 2 and subtext leading of 22 add up to 48. Adding the 16 vertical
  // padding above and below gives 80 for a row with both lines.
  override val rowHorizontalSpacing: Int = 12
  override val rowSubtextLeading: Int = 22
  override val rowSubtextSize: Int = 14
  override val rowTextLeading: Int = 24
  override val rowTextSize: Int = 16
  override val rowTextVerticalSpacing: Int = 2
  override val rowVerticalPadding: Int = 16
  override val segmentedControlBackgroundRadius: Int = 6
  override val segmentedControlOptionBackgroundRadius: Int = 4
  // The option label's leading of 24 plus twice its vertical padding of 8 gives 40. Adding twice
  // the control's own vertical padding of 4 gives 48.
  override val segmentedControlOptionLabelLeading: Int = 24
  override val segmentedControlOptionLabelSize: Int = 16
  override val segmentedControlOptionPaddingHorizontal: Int = 8
  override val segmentedControlOptionPaddingVertical: Int = 8
  // The outer background radius of 6 minus this padding of 4 leaves 2. The option background
  // radius is 4.
  override val segmentedControlPaddingHorizontal: Int = 4
  override val segmentedControlPaddingVertical: Int = 4
  override val selectCaretHeight: Int = 8
  override val textareaFontLeading: Int = 22
  override val textareaFontSize: Int = 14
  // The textarea height and minimum height are both 112, so the starting height is also the
  // smallest allowed.
  override val textareaHeight: Int = 112
  override val textareaMinimumHeight: Int = 112
  override val toggleBorderRadius: Int = 100
  override val toggleBorderSize: Int = 2
  override val toggleHeight: Int = 24
  // The toggle's width of 40 minus twice the horizontal padding of 4 leaves 32. Its height of 24
  // minus twice the vertical padding of 6 leaves 12.
  override val togglePaddingHorizontal: Int = 4
  override val togglePaddingVertical: Int = 6
  override val toggleWidth: Int = 40
}
