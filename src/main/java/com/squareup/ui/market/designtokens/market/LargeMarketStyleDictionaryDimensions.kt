/*
 * Supplies one fixed set of integer dimension tokens through a single object that implements
 * MarketStyleDictionary.Dimensions, so code that reads that interface gets these numbers for
 * typography, spacing, borders, focus rings, component sizes and viewport breakpoints. Nothing is
 * computed: every member returns a literal. Most members are read-only, but five are declared var
 * with an initial 0, so those five are shared mutable state in one global instance, and any write
 * to them is seen by every reader afterwards.
 */
package com.squareup.ui.market.designtokens.market

/**
 * Created once, when this top-level property is first initialised, and then shared as a singleton.
 * There are no constructor parameters, so every caller sees the same values except where one of
 * the var members has been reassigned.
 */
val largeMarketStyleDictionaryDimensions: MarketStyleDictionary.Dimensions = object : MarketStyleDictionary.Dimensions {
  // Each type ramp entry pairs a size with a leading, and the leading is always the larger value.
  // For example, Paragraph10 has 12 and 18, a gap of 6, and Paragraph20 has 14 and 22, a gap of 8.
  override val coreTypeParagraph10Size = 12
  override val coreTypeParagraph10Leading = 18
  override val coreTypeHeading5Size = 12
  override val coreTypeHeading5Leading = 20
  override val coreTypeEmphasis10Size = 12
  override val coreTypeEmphasis10Leading = 18
  override val coreTypeParagraph20Size = 14
  override val coreTypeParagraph20Leading = 22
  override val coreTypeHeading10Size = 14
  override val coreTypeHeading10Leading = 22
  override val coreTypeEmphasis20Size = 14
  override val coreTypeEmphasis20Leading = 22
  override val coreTypeParagraph30Size = 16
  override val coreTypeParagraph30Leading = 24
  override val coreTypeHeading20Size = 18
  override val coreTypeHeading20Leading = 26
  override val coreTypeEmphasis30Size = 16
  override val coreTypeEmphasis30Leading = 24
  override val coreTypeHeading30Size = 24
  override val coreTypeHeading30Leading = 32
  // Display10 is the largest type entry here: its size of 32 is double the Paragraph30 size of 16.
  override val coreTypeDisplay10Size = 32
  override val coreTypeDisplay10Leading = 40
  // The border and buffer values for focus rings are 2 on each component that defines them,
  // including core, icon button, action card, button, radio, row and checkbox. A change to one of
  // them does not carry over to the others.
  override val coreFocusRingBorderSize = 2
  override val coreFocusRingBufferSize = 2
  override val pillTextSize = 12
  override val pillTextLeading = 18
  // With vertical padding of 3 on each side and a text leading of 18, the pill's content height
  // sums to 3 + 18 + 3 = 24.
  override val pillPaddingVerticalSize = 3
  override val pillPaddingHorizontalSize = 8
  override val iconButtonFocusRingBorderSize = 2
  override val iconButtonFocusRingBufferSize = 2
  override val actionCardBorderRadius = 6
  override val actionCardBorderSelectedStateWidth = 2
  override val actionCardBorderDisabledStateWidth = 1
  override val actionCardBorderHoverStateWidth = 1
  override val actionCardPaddingHorizontalSize = 16
  override val actionCardPaddingVerticalSize = 16
  override val actionCardFocusRingBorderSize = 2
  override val actionCardFocusRingBufferSize = 2
  override val contentCardBorderRadius = 6
  override val contentCardBorderWidth = 1
  override val contentCardPaddingHorizontalSize = 16
  override val contentCardPaddingVerticalSize = 16
  // The normal icon button height is set both here and at iconButtonMinimumHeight, and both are
  // 48. They are separate members, so editing one leaves the other unchanged.
  override val iconButtonNormalSizeMinimumHeight = 48
  override val iconButtonPaddingSize = 16
  override val iconButtonMinimumHeight = 48
  override val iconButtonMinimumWidth = 48
  override val selectCaretHeight = 8
  // This member is declared var, unlike the wide and medium screen buffers, which are val and 24.
  // It starts at 0 and can be reassigned at runtime on this shared object.
  override var modalPartialNarrowViewportHorizontalScreenBufferSize = 0
  override var modalPartialNarrowViewportVerticalScreenBufferSize = 0
  override val modalPartialWideViewportHorizontalScreenBufferSize = 24
  override val modalPartialWideViewportVerticalScreenBufferSize = 24
  override val modalPartialBorderRadius = 12
  override val modalPartialNarrowViewportHorizontalPaddingSize = 16
  override val modalPartialNarrowViewportVerticalPaddingSize = 16
  override val modalPartialWideViewportHorizontalPaddingSize = 40
  override val modalPartialWideViewportVerticalPaddingSize = 40
  override val modalPartialMediumViewportHorizontalPaddingSize = 24
  override val modalPartialMediumViewportVerticalPaddingSize = 16
  // The wide and medium partial modal widths are both 680. The modal dialog widths further down
  // match each other in the same way, at 480.
  override val modalPartialWideViewportWidth = 680
  override val modalPartialMediumViewportWidth = 680
  override val modalPartialMediumViewportHorizontalScreenBufferSize = 24
  override val modalPartialMediumViewportVerticalScreenBufferSize = 24
  override val modalFullNarrowViewportHorizontalPaddingSize = 16
  override val modalFullNarrowViewportVerticalPaddingSize = 16
  override val modalFullWideViewportHorizontalPaddingSize = 40
  override val modalFullWideViewportVerticalPaddingSize = 16
  override val modalFullMediumViewportHorizontalPaddingSize = 24
  override val modalFullMediumViewportVerticalPaddingSize = 16
  override val fieldActionTextSize = 14
  override val fieldActionTextLeading = 22
  override val fieldActionVerticalPaddingSize = 8
  override val fieldEmptyPhaseLabelTextSize = 16
  override val fieldEmptyPhaseLabelTextLeading = 24
  override val fieldEmptyPhaseHorizontalPaddingSize = 16
  // This member is declared var and starts at 0. Any reassignment changes the value for every
  // consumer of this shared Dimensions instance.
  override var fieldHelperTextHorizontalSpacing = 0
  override val fieldHelperTextLeading = 22
  override val fieldHelperTextSize = 14
  override val fieldErrorMessageIconWidth = 8
  override val fieldErrorMessageIconHeight = 8
  override val fieldErrorMessageIconBufferSize = 8
  override val fieldTrailingAccessoryPositionBottomSize = 8
  // This member is declared var with an initial 0, while the bottom position beside it is a fixed
  // 8.
  override var fieldTrailingAccessoryPositionRightSize = 0
  override val fieldTrailingAccessoryHeight = 48
  override val fieldTrailingAccessoryWidth = 48
  override val fieldIconWidth = 24
  override val fieldIconHeight = 24
  override val fieldImageAccessorySpacingLeftSize = 12
  override val fieldFocusStateBorderSize = 2
  override val fieldErrorMessageTextSize = 14
  override val fieldErrorMessageTextLeading = 22
  override val fieldBorderSize = 1
  override val fieldErrorMessageIconVerticalSpacing = 8
  override val fieldErrorMessageTextVerticalSpacing = 8
  override val fieldIconBufferSize = 16
  override val fieldTrailingAccessoryBufferSize = 16
  override val fieldFloatPhaseHorizontalPaddingSize = 16
  override val fieldInputSize = 16
  override val fieldInputLeading = 24
  override val buttonCompactSizeContentSpacing = 8
  override val buttonCompactSizeTextSize = 14
  override val buttonCompactSizeTextLeading = 22
  // With the compact text leading of 22 and this padding of 9 on the top and bottom, the sum is 22
  // + 9 + 9 = 40, which equals buttonCompactSizeMinimumHeight.
  override val buttonCompactSizeVerticalPaddingSize = 9
  override val buttonCompactSizePrimaryRankHorizontalPaddingSize = 12
  override val buttonCompactSizeSecondaryRankHorizontalPaddingSize = 12
  override val buttonCompactSizeTertiaryRankHorizontalPaddingSize = 8
  // The compact minimum width of 60 is smaller than the normal minimum width of 72.
  override val buttonCompactSizeMinimumWidth = 60
  override val buttonCompactSizeMinimumHeight = 40
  override val buttonPrimaryRankHorizontalPaddingSize = 16
  override val buttonSecondaryRankHorizontalPaddingSize = 16
  override val buttonTertiaryRankHorizontalPaddingSize = 8
  override val buttonTextSize = 16
  override val buttonTextLeading = 24
  override val rowSubtextLeading = 22
  override val rowSubtextSize = 14
  override val rowTextLeading = 24
  override val rowTextSize = 16
  // This value is a plain integer with no percent conversion applied here. Any scaling is left to
  // the code that reads it.
  override val modalPopoverAppearAnimationPercentage = 70
  override val modalPopoverWideViewportPaddingBottomSize = 24
  override val modalPopoverWideViewportPaddingRightSize = 24
  override val modalPopoverWideViewportPaddingLeftSize = 24
  override val modalPopoverWideViewportPaddingTopSize = 8
  override val modalPopoverBorderRadius = 6
  // The popover minimum width and maximum height control different axes, so 200 and 500 are not
  // compared with each other here.
  override val modalPopoverWideViewportMinWidthSize = 200
  override val modalPopoverWideViewportMaxHeightSize = 500
  override val modalDialogNarrowViewportHorizontalPaddingSize = 24
  override val modalDialogNarrowViewportVerticalPaddingSize = 24
  override val modalDialogWideViewportHorizontalPaddingSize = 40
  override val modalDialogWideViewportVerticalPaddingSize = 24
  override val modalDialogMediumViewportHorizontalPaddingSize = 40
  override val modalDialogMediumViewportVerticalPaddingSize = 24
  override val modalDialogWideViewportWidth = 480
  override val modalDialogMediumViewportWidth = 480
  override val modalDialogBorderRadius = 12
  override val footerVerticalPaddingSize = 16
  override val headerTopPaddingSize = 24
  override val headerHorizontalPaddingSize = 16
  override val headerBottomPaddingSize = 16
  override val headerMainTextNormalPhaseSpacingTopSize = 8
  override val headerMainTextHorizontalSpacing = 16
  override val headerNavIconButtonSpacingButtomSize = 24
  override val headerSubTextSpacingBottomSize = 8
  override val coreExtraWideViewportGridVerticalSpacing = 16
  override val coreExtraWideViewportGridHorizontalSpacing = 16
  override val coreMediumViewportGridVerticalSpacing = 16
  override val coreMediumViewportGridHorizontalSpacing = 16
  override val coreNarrowViewportGridVerticalSpacing = 16
  override val coreNarrowViewportGridHorizontalSpacing = 16
  // The vertical and horizontal size class thresholds are the same numbers, 600 for regular and
  // 1200 for tall or wide. Changing only one axis makes the two classifications diverge.
  override val coreVerticalSizeClassRegularThreshold = 600
  override val coreVerticalSizeClassTallThreshold = 1200
  override val coreHorizontalSizeClassRegularThreshold = 600
  override val coreHorizontalSizeClassWideThreshold = 1200
  override val coreWideViewportGridVerticalSpacing = 16
  override val coreWideViewportGridHorizontalSpacing = 16
  // The breakpoint members are declared out of order. Sorted, narrow ends at 599, just below the
  // medium minimum of 600, and wide ends at 1023, just below the extra-wide minimum of 1024.
  override val coreBreakpointWideMinWidth = 800
  override val coreBreakpointExtraWideMinWidth = 1024
  override val coreBreakpointMediumMinWidth = 600
  // This member is declared var and starts at 0. It is the only breakpoint member that can be
  // reassigned.
  override var coreBreakpointNarrowMinWidth = 0
  override val coreBreakpointMediumMaxWidth = 839
  override val coreBreakpointNarrowMaxWidth = 599
  override val coreBreakpointWideMinMaxWidth = 1023
  // This value is the same 16 as coreBaseSize and coreMetricsSpacing200, but each is a separate
  // literal.
  override val coreSpace10Size = 16
  override val actionCardSpacing = 16
  override val pageIndicatorSpacingSize = 8
  override val pageIndicatorSelectedSize = 12
  override val pageIndicatorDotSize = 8
  override val modalSheetHandleWidth = 40
  override val modalSheetHandleHeight = 4
  override val modalSheetHandleTopBufferSize = 10
  override val modalSheetNarrowViewportPaddingTopSize = 24
  override val modalSheetNarrowViewportPaddingBottomSize = 24
  override val modalSheetNarrowViewportPaddingLeftSize = 16
  override val modalSheetNarrowViewportPaddingRightSize = 16
  override val modalSheetWideViewportPaddingTopSize = 24
  override val modalSheetWideViewportPaddingBottomSize = 24
  override val modalSheetWideViewportPaddingLeftSize = 40
  override val modalSheetWideViewportPaddingRightSize = 40
  override val modalSheetBorderRadius = 12
  override val modalSheetHandleBorderRadius = 2
  override val accessoryIconVariantSize = 24
  override val accessoryIconVariantBorderRadius = 3
  override val accessoryImageVariantSize = 40
  override val accessoryImageVariantBorderRadius = 5
  // A radius of 100 is far above half of the radio's 20 by 20 size. The toggle uses the same 100
  // against a height of 24.
  override val radioBorderRadius = 100
  override val radioWidth = 20
  override val radioHeight = 20
  override val radioFocusRingBufferSize = 2
  override val radioBorderSize = 2
  override val radioSvgRadius = 3
  override val fieldBorderRadius = 6
  override val fieldFloatPhaseLabelTextSize = 14
  override val fieldFloatPhaseLabelTextLeading = 22
  override val fieldFloatPhaseLabelMarginBottomSize = 2
  override val fieldFloatPhaseLabelMarginTopSize = 8
  override val textareaFontSize = 14
  override val textareaFontLeading = 22
  // The minimum height and the default height of the textarea are both 112.
  override val textareaMinimumHeight = 112
  override val textareaHeight = 112
  override val buttonFocusRingBufferSize = 2
  override val buttonBorderRadius = 6
  override val buttonFocusRingBorderSize = 2
  override val buttonNormalSizeTextLeading = 24
  override val buttonNormalSizePrimaryRankHorizontalPaddingSize = 16
  override val buttonNormalSizeSecondaryRankHorizontalPaddingSize = 16
  override val buttonNormalSizeTertiaryRankHorizontalPaddingSize = 8
  // With the normal text leading of 24 and vertical padding of 12 on each side, the sum is 24 + 12
  // + 12 = 48, matching this minimum height.
  override val buttonNormalSizeMinimumHeight = 48
  override val buttonNormalSizeMinimumWidth = 72
  override val buttonNormalSizeContentSpacing = 8
  override val buttonNormalSizeTextSize = 16
  override val buttonNormalSizeVerticalPaddingSize = 12
  override val buttonVerticalPaddingSize = 12
  override val buttonMinimumWidth = 72
  override val buttonGroupSpacing = 16
  // The control's outer padding of 4 and each option's padding of 8 are separate values. The outer
  // radius of 6 is larger than the option radius of 4 by 2.
  override val segmentedControlPaddingVertical = 4
  override val segmentedControlPaddingHorizontal = 4
  override val segmentedControlOptionLabelLeading = 24
  override val segmentedControlOptionLabelSize = 16
  override val segmentedControlOptionPaddingHorizontal = 8
  override val segmentedControlOptionPaddingVertical = 8
  override val segmentedControlBackgroundRadius = 6
  override val segmentedControlOptionBackgroundRadius = 4
  override val rowFocusRingBorderSize = 2
  override val rowFocusRingRadius = 6
  override val rowFocusRingBufferSize = 2
  override val rowTextVerticalSpacing = 2
  // For a row with text and subtext, the sum is 20 + 24 + 2 + 22 + 20 = 88.
  override val rowVerticalPadding = 20
  override val rowHorizontalSpacing = 16
  override val toggleBorderSize = 2
  // After subtracting padding, the toggle leaves 40 − 2×4 = 32 across and 24 − 2×6 = 12 down.
  override val toggleHeight = 24
  override val toggleWidth = 40
  override val toggleBorderRadius = 100
  override val togglePaddingHorizontal = 4
  override val togglePaddingVertical = 6
  override val checkboxFocusRingBorderSize = 2
  override val checkboxFocusRingBufferSize = 2
  override val checkboxBorderSize = 2
  override val checkboxHeight = 20
  override val checkboxWidth = 20
  override val checkboxBorderRadius = 4
  override val coreBaseSize = 16
  override val coreTextSize = 24
  // Each spacing member's numeric suffix times 0.08 gives its value: 25 gives 2, 150 gives 12 and
  // 500 gives 40.
  override val coreMetricsSpacing25 = 2
  override val coreMetricsSpacing100 = 8
  override val coreMetricsSpacing150 = 12
  override val coreMetricsSpacing200 = 16
  override val coreMetricsSpacing300 = 24
  override val coreMetricsSpacing400 = 32
  override val coreMetricsSpacing500 = 40
  // Subtracting the padding on both sides leaves 16 inside each icon button size. Compact gives 40
  // − 2×12 = 16, and normal gives 48 − 2×16 = 16.
  override val iconButtonCompactSizeMinimumHeight = 40
  override val iconButtonCompactSizePaddingSize = 12
  override val iconButtonCompactSizeMinimumPaddingSize = 12
  override val iconButtonCompactSizeMinimumWidth = 40
  override val iconButtonNormalSizeMinimumWidth = 48
  // This duplicates iconButtonPaddingSize, and both are 16. Keep the two aligned by hand if either
  // one changes.
  override val iconButtonNormalSizePaddingSize = 16
  override val iconButtonBorderRadius = 6
}
