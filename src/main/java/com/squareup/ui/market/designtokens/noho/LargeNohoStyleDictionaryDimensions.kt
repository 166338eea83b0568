/*
 * Supplies one fixed set of integer layout measurements by implementing
 * MarketStyleDictionary.Dimensions with a single anonymous object held in a module-internal
 * top-level property. Every member is a constant override with no logic, shared state or call
 * order, so a value can be read whenever the property is reached. The values cover component
 * sizes, paddings, radii, focus rings, type sizes with their leadings, viewport breakpoints and
 * size-class thresholds. Many of them repeat or add up to one another, so changing one number can
 * break a total that other values still assume.
 */
package com.squareup.ui.market.designtokens.noho

import com.squareup.ui.market.designtokens.market.MarketStyleDictionary

/**
 * Built once as an anonymous object and exposed only through the interface type, so callers can
 * see only the members MarketStyleDictionary.Dimensions declares. Because the property is
 * internal, code outside this module cannot reach this set.
 */
internal val largeNohoStyleDictionaryDimensions =
  object : MarketStyleDictionary.Dimensions {
    // The icon variant is 24 with radius 3, and the image variant is 40 with radius 5, so each
    // radius grows with its accessory size.
    override val accessoryIconVariantBorderRadius: Int = 3
    override val accessoryIconVariantSize: Int = 24
    override val accessoryImageVariantBorderRadius: Int = 5
    override val accessoryImageVariantSize: Int = 40
    override val actionCardBorderDisabledStateWidth: Int = 1
    override val actionCardBorderHoverStateWidth: Int = 1
    // The selected-state border is 2, twice the width of the disabled and hover borders. The focus
    // ring uses the same 2 plus 2 border and buffer pair that the other components use.
    override val actionCardBorderRadius: Int = 6
    override val actionCardBorderSelectedStateWidth: Int = 2
    override val actionCardFocusRingBorderSize: Int = 2
    override val actionCardFocusRingBufferSize: Int = 2
    override val actionCardPaddingHorizontalSize: Int = 16
    override val actionCardPaddingVerticalSize: Int = 16
    override val actionCardSpacing: Int = 16
    // Buttons, fields and icon buttons all have a border radius of 0 here, while cards, modals and
    // the segmented control use non-zero radii.
    override val buttonBorderRadius: Int = 0
    override val buttonCompactSizeContentSpacing: Int = 8
    // The compact minimum height of 40 equals twice the compact vertical padding plus the compact
    // text leading: 9 × 2 + 22 = 40. If any of these three values changes, that total no longer
    // matches.
    override val buttonCompactSizeMinimumHeight: Int = 40
    override val buttonCompactSizeMinimumWidth: Int = 60
    override val buttonCompactSizePrimaryRankHorizontalPaddingSize: Int = 12
    override val buttonCompactSizeSecondaryRankHorizontalPaddingSize: Int = 12
    // The tertiary rank uses 8 horizontal padding at both compact and normal size. The primary and
    // secondary ranks step from 12 to 16.
    override val buttonCompactSizeTertiaryRankHorizontalPaddingSize: Int = 8
    override val buttonCompactSizeTextLeading: Int = 22
    override val buttonCompactSizeTextSize: Int = 14
    override val buttonCompactSizeVerticalPaddingSize: Int = 9
    override val buttonFocusRingBorderSize: Int = 2
    override val buttonFocusRingBufferSize: Int = 2
    override val buttonGroupSpacing: Int = 16
    // This equals buttonNormalSizeMinimumWidth, which is 72. The compact minimum width is smaller
    // at 60.
    override val buttonMinimumWidth: Int = 72
    override val buttonNormalSizeContentSpacing: Int = 8
    // The normal minimum height of 48 equals 12 × 2 + 24, the normal vertical padding twice plus
    // the normal text leading, just as the compact height works out.
    override val buttonNormalSizeMinimumHeight: Int = 48
    override val buttonNormalSizeMinimumWidth: Int = 72
    override val buttonNormalSizePrimaryRankHorizontalPaddingSize: Int = 16
    override val buttonNormalSizeSecondaryRankHorizontalPaddingSize: Int = 16
    override val buttonNormalSizeTertiaryRankHorizontalPaddingSize: Int = 8
    override val buttonNormalSizeTextLeading: Int = 24
    override val buttonNormalSizeTextSize: Int = 16
    override val buttonNormalSizeVerticalPaddingSize: Int = 12
    // These size-unqualified button values repeat the normal-size ones for padding, text size and
    // leading. The exception is vertical padding, which is 16 here but 12 at normal size.
    override val buttonPrimaryRankHorizontalPaddingSize: Int = 16
    override val buttonSecondaryRankHorizontalPaddingSize: Int = 16
    override val buttonTertiaryRankHorizontalPaddingSize: Int = 8
    override val buttonTextLeading: Int = 24
    override val buttonTextSize: Int = 16
    override val buttonVerticalPaddingSize: Int = 16
    // The checkbox and radio radius of 100 is far more than half of their 24 side. Both use a
    // border of 2.
    override val checkboxBorderRadius: Int = 100
    override val checkboxBorderSize: Int = 2
    override val checkboxFocusRingBorderSize: Int = 2
    override val checkboxFocusRingBufferSize: Int = 2
    override val checkboxHeight: Int = 24
    override val checkboxWidth: Int = 24
    override val contentCardBorderRadius: Int = 6
    override val contentCardBorderWidth: Int = 1
    override val contentCardPaddingHorizontalSize: Int = 16
    override val contentCardPaddingVerticalSize: Int = 16
    // The base size of 16 is the same value as coreSpace10Size and coreMetricsSpacing200.
    override val coreBaseSize: Int = 16
    // Narrow covers 0 through 599 and medium starts at 600. The wide range tops out at 1023, and
    // extra-wide starts one above that at 1024, so each of those two boundaries leaves no gap.
    override val coreBreakpointExtraWideMinWidth: Int = 1024
    override val coreBreakpointMediumMaxWidth: Int = 839
    override val coreBreakpointMediumMinWidth: Int = 600
    override val coreBreakpointNarrowMaxWidth: Int = 599
    override val coreBreakpointNarrowMinWidth: Int = 0
    override val coreBreakpointWideMinMaxWidth: Int = 1023
    override val coreBreakpointWideMinWidth: Int = 800
    override val coreExtraWideViewportGridHorizontalSpacing: Int = 16
    override val coreExtraWideViewportGridVerticalSpacing: Int = 16
    override val coreFocusRingBorderSize: Int = 2
    override val coreFocusRingBufferSize: Int = 2
    // The regular horizontal and vertical thresholds are both 600, the same as the medium
    // breakpoint minimum. The wide and tall thresholds are both 1200.
    override val coreHorizontalSizeClassRegularThreshold: Int = 600
    override val coreHorizontalSizeClassWideThreshold: Int = 1200
    override val coreMediumViewportGridHorizontalSpacing: Int = 16
    override val coreMediumViewportGridVerticalSpacing: Int = 16
    // Each metrics spacing value is its name suffix times 0.08. For example, 25 gives 2, 150 gives
    // 12 and 500 gives 40. Any spacing added to this series would need to follow the same ratio.
    override val coreMetricsSpacing100: Int = 8
    override val coreMetricsSpacing150: Int = 12
    override val coreMetricsSpacing200: Int = 16
    override val coreMetricsSpacing25: Int = 2
    override val coreMetricsSpacing300: Int = 24
    override val coreMetricsSpacing400: Int = 32
    override val coreMetricsSpacing500: Int = 40
    override val coreNarrowViewportGridHorizontalSpacing: Int = 16
    override val coreNarrowViewportGridVerticalSpacing: Int = 16
    override val coreSpace10Size: Int = 16
    override val coreTextSize: Int = 24
    // In each type size and leading pair, the leading exceeds the size by 6 or 8. Display10 is 32
    // over 40, and Heading30 is 24 over 32.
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
    override val coreTypeHeading5Leading: Int = 20
    override val coreTypeHeading5Size: Int = 12
    // The paragraph pairs 12/18, 14/22 and 16/24 match the emphasis pairs at the same step.
    // Heading10 also uses 14/22.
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
    override val fieldActionVerticalPaddingSize: Int = 8
    // The field border is 1 and stays 1 in the focus state, so focus does not change the field's
    // border thickness.
    override val fieldBorderRadius: Int = 0
    override val fieldBorderSize: Int = 1
    override val fieldEmptyPhaseHorizontalPaddingSize: Int = 16
    override val fieldEmptyPhaseLabelTextLeading: Int = 24
    override val fieldEmptyPhaseLabelTextSize: Int = 16
    override val fieldErrorMessageIconBufferSize: Int = 8
    // The error icon is an 8 by 8 square. Its buffer and vertical spacing are also 8, as is the
    // error text's vertical spacing.
    override val fieldErrorMessageIconHeight: Int = 8
    override val fieldErrorMessageIconVerticalSpacing: Int = 8
    override val fieldErrorMessageIconWidth: Int = 8
    override val fieldErrorMessageTextLeading: Int = 22
    override val fieldErrorMessageTextSize: Int = 14
    override val fieldErrorMessageTextVerticalSpacing: Int = 8
    override val fieldFloatPhaseHorizontalPaddingSize: Int = 16
    // The floating label's top margin, leading and bottom margin add to 8 + 22 + 2 = 32. The label
    // text at 14/22 is smaller than the empty-phase label at 16/24.
    override val fieldFloatPhaseLabelMarginBottomSize: Int = 2
    override val fieldFloatPhaseLabelMarginTopSize: Int = 8
    override val fieldFloatPhaseLabelTextLeading: Int = 22
    override val fieldFloatPhaseLabelTextSize: Int = 14
    override val fieldFocusStateBorderSize: Int = 1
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
    // The trailing accessory is a 48 square, matching the icon button's normal minimum height and
    // width. It has a right offset of 0 and a bottom offset of 8.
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
    // At normal size, padding of 16 on each side of the 48 minimum leaves 16 in between. At
    // compact size, padding of 12 on each side of 40 also leaves 16.
    override val iconButtonBorderRadius: Int = 0
    override val iconButtonCompactSizeMinimumHeight: Int = 40
    override val iconButtonCompactSizeMinimumPaddingSize: Int = 12
    override val iconButtonCompactSizeMinimumWidth: Int = 40
    override val iconButtonCompactSizePaddingSize: Int = 12
    override val iconButtonFocusRingBorderSize: Int = 2
    override val iconButtonFocusRingBufferSize: Int = 2
    // The unqualified icon-button minimums and padding repeat the normal-size values of 48 and 16.
    override val iconButtonMinimumHeight: Int = 48
    override val iconButtonMinimumWidth: Int = 48
    override val iconButtonNormalSizeMinimumHeight: Int = 48
    override val iconButtonNormalSizeMinimumWidth: Int = 48
    override val iconButtonNormalSizePaddingSize: Int = 16
    override val iconButtonPaddingSize: Int = 16
    // The dialog, partial modal and sheet share a radius of 12, while the popover and cards use 6.
    override val modalDialogBorderRadius: Int = 12
    override val modalDialogMediumViewportHorizontalPaddingSize: Int = 40
    override val modalDialogMediumViewportVerticalPaddingSize: Int = 24
    // At the medium and wide viewports, the 480 width minus 40 of horizontal padding on each side
    // leaves 400 across.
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
    // The partial modal is 680 wide at both medium and wide viewports. Only its wide vertical
    // padding rises to 40.
    override val modalPartialMediumViewportWidth: Int = 680
    override val modalPartialNarrowViewportHorizontalPaddingSize: Int = 16
    // On the narrow viewport, the horizontal and vertical screen buffers are both 0. Medium and
    // wide use 24.
    override val modalPartialNarrowViewportHorizontalScreenBufferSize: Int = 0
    override val modalPartialNarrowViewportVerticalPaddingSize: Int = 16
    override val modalPartialNarrowViewportVerticalScreenBufferSize: Int = 0
    override val modalPartialWideViewportHorizontalPaddingSize: Int = 40
    override val modalPartialWideViewportHorizontalScreenBufferSize: Int = 24
    override val modalPartialWideViewportVerticalPaddingSize: Int = 40
    override val modalPartialWideViewportVerticalScreenBufferSize: Int = 24
    override val modalPartialWideViewportWidth: Int = 680
    // This is the only member whose name marks it as a percentage, yet it is stored as a plain Int
    // of 70 like the lengths around it.
    override val modalPopoverAppearAnimationPercentage: Int = 70
    override val modalPopoverBorderRadius: Int = 6
    // The popover has wide-viewport-only limits, a 500 maximum height and a 200 minimum width. Its
    // top padding is 8, while its other sides use 24.
    override val modalPopoverWideViewportMaxHeightSize: Int = 500
    override val modalPopoverWideViewportMinWidthSize: Int = 200
    override val modalPopoverWideViewportPaddingBottomSize: Int = 24
    override val modalPopoverWideViewportPaddingLeftSize: Int = 24
    override val modalPopoverWideViewportPaddingRightSize: Int = 24
    override val modalPopoverWideViewportPaddingTopSize: Int = 8
    override val modalSheetBorderRadius: Int = 12
    override val modalSheetHandleBorderRadius: Int = 2
    // The handle is 40 by 4, and its radius of 2 is half its height. It sits 10 below the sheet's
    // top.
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
    // The selected indicator, at 12, is 4 larger than an ordinary 8 dot. The spacing between dots
    // is 16.
    override val pageIndicatorDotSize: Int = 8
    override val pageIndicatorSelectedSize: Int = 12
    override val pageIndicatorSpacingSize: Int = 16
    override val pillPaddingHorizontalSize: Int = 8
    // The vertical padding twice plus the text leading gives the pill's content height: 3 × 2 + 18
    // = 24.
    override val pillPaddingVerticalSize: Int = 3
    override val pillTextLeading: Int = 18
    override val pillTextSize: Int = 12
    // The radio's graphic radius of 8 means a 16 diameter inside the 24 side, which leaves 4 on
    // each side. There is no radioFocusRingBorderSize member here.
    override val radioBorderRadius: Int = 100
    override val radioBorderSize: Int = 2
    override val radioFocusRingBufferSize: Int = 2
    override val radioHeight: Int = 24
    override val radioSvgRadius: Int = 8
    override val radioWidth: Int = 24
    override val rowFocusRingBorderSize: Int = 2
    override val rowFocusRingBufferSize: Int = 2
    override val rowFocusRingRadius: Int = 6
    override val rowHorizontalSpacing: Int = 16
    override val rowSubtextLeading: Int = 22
    override val rowSubtextSize: Int = 14
    override val rowTextLeading: Int = 24
    override val rowTextSize: Int = 16
    override val rowTextVerticalSpacing: Int = 2
    // A single-line row measures 20 × 2 + 24 = 64. Adding the 2 text spacing and the 22 subtext
    // leading brings it to 88.
    override val rowVerticalPadding: Int = 20
    // An option's vertical padding twice plus its label leading is 8 × 2 + 24 = 40. The outer
    // vertical padding of 4 on each side brings the control to 48.
    override val segmentedControlBackgroundRadius: Int = 6

    override val segmentedControlOptionBackgroundRadius: Int = 4
    override val segmentedControlOptionLabelLeading: Int = 24
    override val segmentedControlOptionLabelSize: Int = 16
    override val segmentedControlOptionPaddingHorizontal: Int = 8
    override val segmentedControlOptionPaddingVertical: Int = 8
    override val segmentedControlPaddingHorizontal: Int = 4
    override val segmentedControlPaddingVertical: Int = 4
    override val selectCaretHeight: Int = 8
    override val textareaFontLeading: Int = 22
    override val textareaFontSize: Int = 14
    // The default height and minimum height are both 112, so the textarea starts at its minimum.
    override val textareaHeight: Int = 112
    override val textareaMinimumHeight: Int = 112
    // The toggle radius of 12 is half of the 24 height. Subtracting 4 of padding from each side
    // leaves a 32 by 16 interior within the 40 by 24 track.
    override val toggleBorderRadius: Int = 12
    override val toggleBorderSize: Int = 0
    override val toggleHeight: Int = 24
    override val togglePaddingHorizontal: Int = 4
    override val togglePaddingVertical: Int = 4
    override val toggleWidth: Int = 40
  }
