/*
 * Declares the design-token contract as two nested interfaces: Colors, whose tokens are Long
 * values, and Dimensions, whose tokens are Int values. Each property without a getter is abstract,
 * so an implementation must supply it. The short alias properties at the end of each interface
 * have default getters that read one of those abstract tokens. A caller asking for an alias such
 * as green1 therefore reaches the implementation's coreGreenFillColor. The interfaces hold no
 * state and need no call order, and every value is read on demand through its getter.
 */
package com.squareup.ui.market.designtokens.market

/**
 * Groups the two token sets under one name and declares no members of its own. Kotlin nested
 * interfaces are not tied to an outer instance, so a class can implement Colors or Dimensions
 * without implementing this outer interface.
 */
interface MarketStyleDictionary {
  /**
   * An implementation must return a value for every property without a getter here before it
   * compiles. Where and when each value is computed is up to that implementation, since an
   * interface keeps no fields. The list runs from core tokens (surface, text, fill, hue ramps,
   * status ramps, fill and text pairs) to component tokens. Component token names follow
   * component, then state, then validity, then value, then part. The list ends with short aliases
   * built on the core tokens.
   */
  interface Colors {
    /**
     * Surface has four steps, 5, 10, 20 and 30, and the inverse surface is declared further down.
     * The aliases surface1 to surface5 read these four steps in order and then the inverse.
     */
    val coreSurface5Color: Long
    val coreSurface10Color: Long
    val coreSurface20Color: Long
    val coreSurface30Color: Long
    /**
     * Text has three steps here, and its black, white and inverse tokens come later. Fill has five
     * steps, 10 through 50, plus black, white and inverse tokens further down.
     */
    val coreText10Color: Long
    val coreText20Color: Long
    val coreText30Color: Long
    val coreFill10Color: Long
    val coreFill20Color: Long
    val coreFill30Color: Long
    val coreFill40Color: Long
    val coreFill50Color: Long
    /**
     * Each hue ramp has four steps, 10 to 40, and a matching Fill and Text pair further down.
     * Every ramp has that same shape, so the alias block can map each one the same way.
     */
    val coreRed10Color: Long
    val coreRed20Color: Long
    val coreRed30Color: Long
    val coreRed40Color: Long
    val coreOrange10Color: Long
    val coreOrange20Color: Long
    val coreOrange30Color: Long
    val coreOrange40Color: Long
    val coreYellow10Color: Long
    val coreYellow20Color: Long
    val coreYellow30Color: Long
    val coreYellow40Color: Long
    val coreGold10Color: Long
    val coreGold20Color: Long
    val coreGold30Color: Long
    val coreGold40Color: Long
    val coreBrown10Color: Long
    val coreBrown20Color: Long
    val coreBrown30Color: Long
    val coreBrown40Color: Long
    val coreGreen10Color: Long
    val coreGreen20Color: Long
    val coreGreen30Color: Long
    val coreGreen40Color: Long
    val coreForest10Color: Long
    val coreForest20Color: Long
    val coreForest30Color: Long
    val coreForest40Color: Long
    val coreTeal10Color: Long
    val coreTeal20Color: Long
    val coreTeal30Color: Long
    val coreTeal40Color: Long
    val coreSky10Color: Long
    val coreSky20Color: Long
    val coreSky30Color: Long
    val coreSky40Color: Long
    val coreBlue10Color: Long
    val coreBlue20Color: Long
    val coreBlue30Color: Long
    val coreBlue40Color: Long
    /**
     * Emphasis sits among the hues with the same four steps, and its Fill and Text pair is
     * declared with the other pairs below.
     */
    val coreEmphasis10Color: Long
    val coreEmphasis20Color: Long
    val coreEmphasis30Color: Long
    val coreEmphasis40Color: Long
    val corePurple10Color: Long
    val corePurple20Color: Long
    val corePurple30Color: Long
    val corePurple40Color: Long
    val corePink10Color: Long
    val corePink20Color: Long
    val corePink30Color: Long
    val corePink40Color: Long
    val coreTaupe10Color: Long
    val coreTaupe20Color: Long
    val coreTaupe30Color: Long
    val coreTaupe40Color: Long
    val coreBurgundy10Color: Long
    val coreBurgundy20Color: Long
    val coreBurgundy30Color: Long
    val coreBurgundy40Color: Long
    /**
     * Critical, success and warning are ramps of the same shape as the hues and get the same alias
     * pattern. For example, critical5 reads coreCritical30Color.
     */
    val coreCritical10Color: Long
    val coreCritical20Color: Long
    val coreCritical30Color: Long
    val coreCritical40Color: Long
    val coreSuccess10Color: Long
    val coreSuccess20Color: Long
    val coreSuccess30Color: Long
    val coreSuccess40Color: Long
    val coreWarning10Color: Long
    val coreWarning20Color: Long
    val coreWarning30Color: Long
    val coreWarning40Color: Long
    /**
     * Black and white are split into separate fill and text tokens, so an implementation may
     * return a different black or white for text than for fills.
     */
    val coreFillWhiteColor: Long
    val coreFillBlackColor: Long
    val coreTextWhiteColor: Long
    val coreTextBlackColor: Long
    /**
     * Divider has two steps, which the aliases divider1 and divider2 read at the end of this
     * interface.
     */
    val coreDivider10Color: Long
    val coreDivider20Color: Long
    /**
     * The fill, text and surface inverse tokens feed the aliases fill6, text4 and surface5.
     * coreFocusColor, coreSurfaceOverlayColor and coreFocusRingColor have no alias, so they are
     * read only by their full names.
     */
    val coreFillInverseColor: Long
    val coreFocusColor: Long
    val coreTextInverseColor: Long
    val coreSurfaceInverseColor: Long
    val coreSurfaceOverlayColor: Long
    /**
     * These Fill and Text pairs are listed in a different order from the ramps above. The alias
     * block does not depend on that order, because each alias names its token directly.
     */
    val coreEmphasisFillColor: Long
    val coreEmphasisTextColor: Long
    val coreForestFillColor: Long
    val coreForestTextColor: Long
    val coreTaupeFillColor: Long
    val coreTaupeTextColor: Long
    val coreWarningFillColor: Long
    val coreWarningTextColor: Long
    val coreYellowFillColor: Long
    val coreYellowTextColor: Long
    val coreGreenFillColor: Long
    val coreGreenTextColor: Long
    val coreSkyFillColor: Long
    val coreSkyTextColor: Long
    val coreBlueFillColor: Long
    val coreBlueTextColor: Long
    val coreOrangeFillColor: Long
    val coreOrangeTextColor: Long
    val coreCriticalFillColor: Long
    val coreCriticalTextColor: Long
    val coreRedFillColor: Long
    val coreRedTextColor: Long
    val coreSuccessFillColor: Long
    val coreSuccessTextColor: Long
    val coreTealFillColor: Long
    val coreTealTextColor: Long
    val coreBurgundyFillColor: Long
    val coreBurgundyTextColor: Long
    val corePurpleFillColor: Long
    val corePurpleTextColor: Long
    val coreBrownFillColor: Long
    val coreBrownTextColor: Long
    val coreGoldFillColor: Long
    val coreGoldTextColor: Long
    val corePinkFillColor: Long
    val corePinkTextColor: Long
    /**
     * The component focus-ring colors below (action card, radio, button, checkbox, row) are
     * separate abstract tokens. Changing this core ring color reaches them only if an
     * implementation returns it from each of them.
     */
    val coreFocusRingColor: Long
    /**
     * Field colors are keyed by interaction state (normal, hover, focus, disabled) and, for the
     * label, by an empty or float phase. Borders are keyed by normal or invalid validity instead
     * of phase, except in the disabled state, which has a single border token. The focus state
     * lists only the float-phase label.
     */
    val fieldHoverStateBackgroundColor: Long
    val fieldHoverStateEmptyPhaseLabelColor: Long
    val fieldHoverStateFloatPhaseLabelColor: Long
    val fieldHoverStateInputColor: Long
    /**
     * These four field text colors are single tokens with no state split, so hover, focus or
     * disabled do not change them.
     */
    val fieldPlaceholderTextColor: Long
    val fieldActionTextColor: Long
    val fieldErrorMessageTextColor: Long
    val fieldHelperTextTextColor: Long
    val fieldDisabledStateBackgroundColor: Long
    val fieldDisabledStateBorderColor: Long
    val fieldDisabledStateEmptyPhaseLabelColor: Long
    val fieldDisabledStateFloatPhaseLabelColor: Long
    val fieldDisabledStateInputColor: Long
    /**
     * Focus-state field colors: background, float-phase label and input, plus one border for each
     * validity. fieldFocusStateBorderSize in Dimensions gives the width that goes with these
     * borders.
     */
    val fieldFocusStateBackgroundColor: Long
    val fieldFocusStateFloatPhaseLabelColor: Long
    val fieldFocusStateInputColor: Long
    val fieldFocusStateInvalidValidityBorderColor: Long
    val fieldFocusStateNormalValidityBorderColor: Long
    val fieldHoverStateInvalidValidityBorderColor: Long
    val fieldHoverStateNormalValidityBorderColor: Long
    /**
     * Normal-state field colors: background, both label phases, input, and one border for each
     * validity. For example, an invalid field at rest takes
     * fieldNormalStateInvalidValidityBorderColor.
     */
    val fieldNormalStateBackgroundColor: Long
    val fieldNormalStateEmptyPhaseLabelColor: Long
    val fieldNormalStateFloatPhaseLabelColor: Long
    val fieldNormalStateInputColor: Long
    val fieldNormalStateInvalidValidityBorderColor: Long
    val fieldNormalStateNormalValidityBorderColor: Long
    /**
     * Action card borders are keyed by the selected, disabled and hover states, and one background
     * serves every state. The matching border widths are the actionCardBorder...Width tokens in
     * Dimensions.
     */
    val actionCardFocusRingColor: Long
    val actionCardBorderSelectedStateColor: Long
    val actionCardBorderDisabledStateColor: Long
    val actionCardBorderHoverStateColor: Long
    val actionCardBackgroundColor: Long
    /**
     * The radio focus ring color is declared apart from the radio state tokens further down. Its
     * ring spacing is radioFocusRingBufferSize in Dimensions.
     */
    val radioFocusRingColor: Long
    /**
     * Icon buttons have five states, disabled, focus, hover, normal and pressed, each with a
     * background and an icon color, for ten tokens. Unlike the text buttons below, they have no
     * variant or rank split.
     */
    val iconButtonDisabledStateBackgroundColor: Long
    val iconButtonDisabledStateIconColor: Long
    val iconButtonFocusStateBackgroundColor: Long
    val iconButtonFocusStateIconColor: Long
    val iconButtonHoverStateBackgroundColor: Long
    val iconButtonHoverStateIconColor: Long
    val iconButtonNormalStateBackgroundColor: Long
    val iconButtonNormalStateIconColor: Long
    val iconButtonPressedStateBackgroundColor: Long
    val iconButtonPressedStateIconColor: Long
    /**
     * Destructive buttons: three ranks (primary, secondary, tertiary), times five states, times
     * two parts (background and label), make the thirty tokens here. Picking a color takes all
     * four keys. For example, destructive, secondary, hover and label select
     * buttonDestructiveVariantSecondaryRankHoverStateLabelColor.
     */
    val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long
    val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long
    val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long
    val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long
    val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long
    val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long
    val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long
    val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long
    val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long
    val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long
    val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long
    val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long
    val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long
    val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long
    val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long
    val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long
    val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long
    val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long
    val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long
    val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long
    val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long
    val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long
    val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long
    val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long
    val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long
    val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long
    val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long
    val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long
    val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long
    val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long
    /**
     * A single focus ring color serves every button variant and rank. Its border and buffer sizes
     * are buttonFocusRingBorderSize and buttonFocusRingBufferSize in Dimensions.
     */
    val buttonFocusRingColor: Long
    /**
     * Normal-variant buttons use the same three-by-five-by-two grid as the destructive ones, so
     * the two blocks together declare 60 button color tokens.
     */
    val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long
    val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long
    val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long
    val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long
    val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long
    val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long
    val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long
    val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long
    val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long
    val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long
    val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long
    val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long
    val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long
    val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long
    val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long
    val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long
    val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long
    val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long
    val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long
    val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long
    val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long
    val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long
    val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long
    val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long
    val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long
    val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long
    val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long
    val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long
    val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long
    val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long
    /**
     * Pills have five variants, normal, success, emphasis, warning and critical, each with a
     * background and a text color. Pills have no interaction-state tokens.
     */
    val pillNormalVariantBackgroundColor: Long
    val pillNormalVariantTextColor: Long
    val pillSuccessVariantBackgroundColor: Long
    val pillSuccessVariantTextColor: Long
    val pillEmphasisVariantBackgroundColor: Long
    val pillEmphasisVariantTextColor: Long
    val pillWarningVariantBackgroundColor: Long
    val pillWarningVariantTextColor: Long
    val pillCriticalVariantBackgroundColor: Long
    val pillCriticalVariantTextColor: Long
    /**
     * The caret color for select; its height is selectCaretHeight in Dimensions.
     */
    val selectCaretColor: Long
    /**
     * Checkbox tokens are keyed by state, validity, value and part. Checked and indeterminate
     * values have background, border and icon colors, while unchecked has background and border
     * only. The disabled state appears only with normal validity.
     */
    val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long
    val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long
    val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long
    val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long
    val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long
    val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long
    val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long
    val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long
    /**
     * The checkbox focus ring color is separate from the focus-state colors that follow and from
     * coreFocusRingColor. Its sizes are checkboxFocusRingBorderSize and
     * checkboxFocusRingBufferSize in Dimensions.
     */
    val checkboxFocusRingColor: Long
    val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long
    val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long
    val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long
    val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long
    val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long
    val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long
    val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long
    val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long
    val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long
    val checkboxFocusStateNormalValidityCheckedValueIconColor: Long
    val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long
    val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long
    val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long
    val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long
    val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long
    /**
     * The hover state has both validities, with eight tokens each: three for checked, three for
     * indeterminate and two for unchecked.
     */
    val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long
    val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long
    val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long
    val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long
    val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long
    val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long
    val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long
    val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long
    val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long
    val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long
    val checkboxHoverStateNormalValidityCheckedValueIconColor: Long
    val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long
    val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long
    val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long
    val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long
    val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long
    /**
     * The normal state also has eight tokens for each validity. For example, normal state, invalid
     * validity, checked value and icon part resolve to
     * checkboxNormalStateInvalidValidityCheckedValueIconColor.
     */
    val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long
    val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long
    val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long
    val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long
    val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long
    val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long
    val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long
    val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long
    val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long
    val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long
    val checkboxNormalStateNormalValidityCheckedValueIconColor: Long
    val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long
    val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long
    val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long
    val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long
    val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long
    /**
     * The pressed state mirrors hover and normal, with both validities and eight tokens each.
     */
    val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long
    val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long
    val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long
    val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long
    val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long
    val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long
    val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long
    val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long
    val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long
    val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long
    val checkboxPressedStateNormalValidityCheckedValueIconColor: Long
    val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long
    val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long
    val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long
    val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long
    val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long
    /**
     * The outer background of the segmented control has only normal and disabled colors. Each
     * option has both a background and a label color for normal, hover, disabled, pressed and
     * selected.
     */
    val segmentedControlBackgroundNormalStateColor: Long
    val segmentedControlBackgroundDisabledStateColor: Long
    val segmentedControlOptionBackgroundNormalStateColor: Long
    val segmentedControlOptionBackgroundHoverStateColor: Long
    val segmentedControlOptionBackgroundDisabledStateColor: Long
    val segmentedControlOptionBackgroundPressedStateColor: Long
    val segmentedControlOptionBackgroundSelectedStateColor: Long
    val segmentedControlOptionLabelNormalStateColor: Long
    val segmentedControlOptionLabelHoverStateColor: Long
    val segmentedControlOptionLabelPressedStateColor: Long
    val segmentedControlOptionLabelSelectedStateColor: Long
    val segmentedControlOptionLabelDisabledStateColor: Long
    /**
     * The textarea placeholder is its own token, separate from fieldPlaceholderTextColor, so an
     * implementation can set the two apart.
     */
    val textareaPlaceholderColor: Long
    /**
     * Radio tokens follow the checkbox key order but have no indeterminate value. Selected has
     * background, border and icon colors, unselected has background and border, so each state and
     * validity pair has five tokens. The disabled state appears only with normal validity.
     */
    val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long
    val radioDisabledStateNormalValiditySelectedValueBorderColor: Long
    val radioDisabledStateNormalValiditySelectedValueIconColor: Long
    val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long
    val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long
    val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long
    val radioFocusStateInvalidValiditySelectedValueBorderColor: Long
    val radioFocusStateInvalidValiditySelectedValueIconColor: Long
    val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long
    val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long
    val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long
    val radioFocusStateNormalValiditySelectedValueBorderColor: Long
    val radioFocusStateNormalValiditySelectedValueIconColor: Long
    val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long
    val radioFocusStateNormalValidityUnselectedValueBorderColor: Long
    val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long
    val radioHoverStateInvalidValiditySelectedValueBorderColor: Long
    val radioHoverStateInvalidValiditySelectedValueIconColor: Long
    val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long
    val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long
    val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long
    val radioHoverStateNormalValiditySelectedValueBorderColor: Long
    val radioHoverStateNormalValiditySelectedValueIconColor: Long
    val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long
    val radioHoverStateNormalValidityUnselectedValueBorderColor: Long
    /**
     * The normal state carries both validities. For example, an unselected radio at rest with
     * invalid input takes radioNormalStateInvalidValidityUnselectedValueBorderColor for its
     * outline.
     */
    val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long
    val radioNormalStateInvalidValiditySelectedValueBorderColor: Long
    val radioNormalStateInvalidValiditySelectedValueIconColor: Long
    val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long
    val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long
    val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long
    val radioNormalStateNormalValiditySelectedValueBorderColor: Long
    val radioNormalStateNormalValiditySelectedValueIconColor: Long
    val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long
    val radioNormalStateNormalValidityUnselectedValueBorderColor: Long
    val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long
    val radioPressedStateInvalidValiditySelectedValueBorderColor: Long
    val radioPressedStateInvalidValiditySelectedValueIconColor: Long
    val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long
    val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long
    val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long
    val radioPressedStateNormalValiditySelectedValueBorderColor: Long
    val radioPressedStateNormalValiditySelectedValueIconColor: Long
    val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long
    val radioPressedStateNormalValidityUnselectedValueBorderColor: Long
    /**
     * Colors for the modal sheet and the handle drawn on it. The handle's width, height, radius
     * and top buffer are the modalSheetHandle tokens in Dimensions.
     */
    val modalSheetBackgroundColor: Long
    val modalSheetHandleBackgroundColor: Long
    /**
     * The page indicator has one color for the selected dot and one for the rest. Their sizes are
     * pageIndicatorSelectedSize and pageIndicatorDotSize.
     */
    val pageIndicatorSelectedColor: Long
    val pageIndicatorDotColor: Long
    /**
     * One background color for each modal kind: full, partial, dialog and popover. Each kind's
     * per-viewport padding, width and buffer tokens are in Dimensions.
     */
    val modalFullBackgroundColor: Long
    val modalPartialBackgroundColor: Long
    val modalDialogBackgroundColor: Long
    val modalPopoverBackgroundColor: Long
    /**
     * Separator, drill, subtext and text colors each come in normal, focus, pressed, hover and
     * disabled states, and in a selected state further down. That makes six states for each of the
     * four parts.
     */
    val rowFocusRingColor: Long
    val rowNormalStateSeparatorColor: Long
    val rowFocusStateSeparatorColor: Long
    val rowPressedStateSeparatorColor: Long
    val rowHoverStateSeparatorColor: Long
    val rowDisabledStateSeparatorColor: Long
    val rowNormalStateDrillColor: Long
    val rowFocusStateDrillColor: Long
    val rowPressedStateDrillColor: Long
    val rowHoverStateDrillColor: Long
    val rowDisabledStateDrillColor: Long
    val rowNormalStateSubtextColor: Long
    val rowFocusStateSubtextColor: Long
    val rowPressedStateSubtextColor: Long
    val rowHoverStateSubtextColor: Long
    val rowDisabledStateSubtextColor: Long
    val rowNormalStateTextColor: Long
    val rowFocusStateTextColor: Long
    val rowPressedStateTextColor: Long
    val rowHoverStateTextColor: Long
    val rowDisabledStateTextColor: Long
    val rowSelectedStateDrillColor: Long
    val rowSelectedStateSeparatorColor: Long
    val rowSelectedStateSubtextColor: Long
    val rowSelectedStateTextColor: Long
    /**
     * Row backgrounds are declared for the selected, focus, pressed and hover states. The normal
     * and disabled states have no background token here.
     */
    val rowSelectedStateBackgroundColor: Long
    val rowFocusStateBackgroundColor: Long
    val rowPressedStateBackgroundColor: Long
    val rowHoverStateBackgroundColor: Long
    /**
     * Header colors for the main text and the sub text. Their spacings are the header tokens in
     * Dimensions.
     */
    val headerMainTextTextColor: Long
    val headerSubTextTextColor: Long
    /**
     * Content card border and background; its border width and radius are in Dimensions.
     */
    val contentCardBorderColor: Long
    val contentCardBackgroundColor: Long
    /**
     * Toggle colors are keyed by state, value and part. There are four states (pressed, normal,
     * disabled, hover), two values (selected, unselected) and three parts (border, thumb, track),
     * giving 24 tokens. The three pressed-unselected tokens sit at the end of the list, apart from
     * pressed-selected.
     */
    val togglePressedStateSelectedValueBorderColor: Long
    val togglePressedStateSelectedValueThumbColor: Long
    val togglePressedStateSelectedValueTrackColor: Long
    val toggleNormalStateSelectedValueBorderColor: Long
    val toggleNormalStateSelectedValueThumbColor: Long
    val toggleNormalStateSelectedValueTrackColor: Long
    val toggleNormalStateUnselectedValueBorderColor: Long
    val toggleNormalStateUnselectedValueThumbColor: Long
    val toggleNormalStateUnselectedValueTrackColor: Long
    val toggleDisabledStateSelectedValueBorderColor: Long
    val toggleDisabledStateSelectedValueThumbColor: Long
    val toggleDisabledStateSelectedValueTrackColor: Long
    val toggleDisabledStateUnselectedValueBorderColor: Long
    val toggleDisabledStateUnselectedValueThumbColor: Long
    val toggleDisabledStateUnselectedValueTrackColor: Long
    val toggleHoverStateSelectedValueBorderColor: Long
    val toggleHoverStateSelectedValueThumbColor: Long
    val toggleHoverStateSelectedValueTrackColor: Long
    val toggleHoverStateUnselectedValueBorderColor: Long
    val toggleHoverStateUnselectedValueThumbColor: Long
    val toggleHoverStateUnselectedValueTrackColor: Long
    val togglePressedStateUnselectedValueBorderColor: Long
    val togglePressedStateUnselectedValueThumbColor: Long
    val togglePressedStateUnselectedValueTrackColor: Long

    /*
     * The short token names the stylesheet reads, each standing for the token above of the same
     * role. Every hue counts Fill as 1, Text as 2 and steps 10 to 40 as 3 to 6; text counts its
     * steps then the inverse, fill its steps then the inverse, surface steps 5 to 30 then the
     * inverse; bnw is text black, fill black, text white, fill white.
     */
    val green1: Long get() = coreGreenFillColor
    /**
     * Each alias is a getter with no backing field, so it reads its core token on every access. An
     * implementation that overrides coreGreenTextColor changes green2 too. Interface properties
     * are open, so an implementation may also override green2 itself, which breaks that link.
     */
    val green2: Long get() = coreGreenTextColor
    val green3: Long get() = coreGreen10Color
    val green4: Long get() = coreGreen20Color
    /**
     * A hue step maps to the alias index step / 10 + 2. Step 30 gives 30 / 10 + 2 = 5, so green5
     * reads coreGreen30Color; step 10 gives 3.
     */
    val green5: Long get() = coreGreen30Color
    val green6: Long get() = coreGreen40Color
    val forest1: Long get() = coreForestFillColor
    val forest2: Long get() = coreForestTextColor
    val forest3: Long get() = coreForest10Color
    val forest4: Long get() = coreForest20Color
    val forest5: Long get() = coreForest30Color
    val forest6: Long get() = coreForest40Color
    val teal1: Long get() = coreTealFillColor
    val teal2: Long get() = coreTealTextColor
    val teal3: Long get() = coreTeal10Color
    val teal4: Long get() = coreTeal20Color
    val teal5: Long get() = coreTeal30Color
    val teal6: Long get() = coreTeal40Color
    /**
     * Blue follows the same rule, so blue1 reads the blue fill, blue2 the blue text and blue6 step
     * 40.
     */
    val blue1: Long get() = coreBlueFillColor
    val blue2: Long get() = coreBlueTextColor
    val blue3: Long get() = coreBlue10Color
    val blue4: Long get() = coreBlue20Color
    val blue5: Long get() = coreBlue30Color
    val blue6: Long get() = coreBlue40Color
    val sky1: Long get() = coreSkyFillColor
    val sky2: Long get() = coreSkyTextColor
    val sky3: Long get() = coreSky10Color
    val sky4: Long get() = coreSky20Color
    val sky5: Long get() = coreSky30Color
    val sky6: Long get() = coreSky40Color
    val purple1: Long get() = corePurpleFillColor
    val purple2: Long get() = corePurpleTextColor
    val purple3: Long get() = corePurple10Color
    val purple4: Long get() = corePurple20Color
    val purple5: Long get() = corePurple30Color
    val purple6: Long get() = corePurple40Color
    val pink1: Long get() = corePinkFillColor
    val pink2: Long get() = corePinkTextColor
    val pink3: Long get() = corePink10Color
    val pink4: Long get() = corePink20Color
    val pink5: Long get() = corePink30Color
    val pink6: Long get() = corePink40Color
    val burgundy1: Long get() = coreBurgundyFillColor
    val burgundy2: Long get() = coreBurgundyTextColor
    val burgundy3: Long get() = coreBurgundy10Color
    val burgundy4: Long get() = coreBurgundy20Color
    val burgundy5: Long get() = coreBurgundy30Color
    val burgundy6: Long get() = coreBurgundy40Color
    val red1: Long get() = coreRedFillColor
    val red2: Long get() = coreRedTextColor
    val red3: Long get() = coreRed10Color
    val red4: Long get() = coreRed20Color
    val red5: Long get() = coreRed30Color
    val red6: Long get() = coreRed40Color
    val orange1: Long get() = coreOrangeFillColor
    val orange2: Long get() = coreOrangeTextColor
    val orange3: Long get() = coreOrange10Color
    val orange4: Long get() = coreOrange20Color
    val orange5: Long get() = coreOrange30Color
    val orange6: Long get() = coreOrange40Color
    val gold1: Long get() = coreGoldFillColor
    val gold2: Long get() = coreGoldTextColor
    val gold3: Long get() = coreGold10Color
    val gold4: Long get() = coreGold20Color
    val gold5: Long get() = coreGold30Color
    val gold6: Long get() = coreGold40Color
    val yellow1: Long get() = coreYellowFillColor
    val yellow2: Long get() = coreYellowTextColor
    val yellow3: Long get() = coreYellow10Color
    val yellow4: Long get() = coreYellow20Color
    val yellow5: Long get() = coreYellow30Color
    val yellow6: Long get() = coreYellow40Color
    val taupe1: Long get() = coreTaupeFillColor
    val taupe2: Long get() = coreTaupeTextColor
    val taupe3: Long get() = coreTaupe10Color
    val taupe4: Long get() = coreTaupe20Color
    val taupe5: Long get() = coreTaupe30Color
    val taupe6: Long get() = coreTaupe40Color
    val brown1: Long get() = coreBrownFillColor
    val brown2: Long get() = coreBrownTextColor
    val brown3: Long get() = coreBrown10Color
    val brown4: Long get() = coreBrown20Color
    val brown5: Long get() = coreBrown30Color
    val brown6: Long get() = coreBrown40Color
    /**
     * Emphasis and the status ramps that follow reuse the hue pattern unchanged. For example,
     * emphasis1 is the emphasis fill and warning4 reads coreWarning20Color.
     */
    val emphasis1: Long get() = coreEmphasisFillColor
    val emphasis2: Long get() = coreEmphasisTextColor
    val emphasis3: Long get() = coreEmphasis10Color
    val emphasis4: Long get() = coreEmphasis20Color
    val emphasis5: Long get() = coreEmphasis30Color
    val emphasis6: Long get() = coreEmphasis40Color
    val success1: Long get() = coreSuccessFillColor
    val success2: Long get() = coreSuccessTextColor
    val success3: Long get() = coreSuccess10Color
    val success4: Long get() = coreSuccess20Color
    val success5: Long get() = coreSuccess30Color
    val success6: Long get() = coreSuccess40Color
    val warning1: Long get() = coreWarningFillColor
    val warning2: Long get() = coreWarningTextColor
    val warning3: Long get() = coreWarning10Color
    val warning4: Long get() = coreWarning20Color
    val warning5: Long get() = coreWarning30Color
    val warning6: Long get() = coreWarning40Color
    val critical1: Long get() = coreCriticalFillColor
    val critical2: Long get() = coreCriticalTextColor
    val critical3: Long get() = coreCritical10Color
    val critical4: Long get() = coreCritical20Color
    val critical5: Long get() = coreCritical30Color
    val critical6: Long get() = coreCritical40Color
    /**
     * Here the index is step / 10, with no offset, for steps 10 to 30. text4 then reads the
     * inverse token, not a fourth step.
     */
    val text1: Long get() = coreText10Color
    val text2: Long get() = coreText20Color
    val text3: Long get() = coreText30Color
    val text4: Long get() = coreTextInverseColor
    /**
     * The fill index is step / 10 for steps 10 to 50, so fill3 reads coreFill30Color. fill6 reads
     * the inverse token.
     */
    val fill1: Long get() = coreFill10Color
    val fill2: Long get() = coreFill20Color
    val fill3: Long get() = coreFill30Color
    val fill4: Long get() = coreFill40Color
    val fill5: Long get() = coreFill50Color
    val fill6: Long get() = coreFillInverseColor
    /**
     * Dividers are not named in the mapping above but follow the same step / 10 rule, so divider2
     * reads coreDivider20Color.
     */
    val divider1: Long get() = coreDivider10Color
    val divider2: Long get() = coreDivider20Color
    /**
     * Surface steps start at 5, so no single division gives the index. Step 5 maps to 1, steps 10,
     * 20 and 30 map to 2, 3 and 4, and the inverse is 5.
     */
    val surface1: Long get() = coreSurface5Color
    val surface2: Long get() = coreSurface10Color
    val surface3: Long get() = coreSurface20Color
    val surface4: Long get() = coreSurface30Color
    val surface5: Long get() = coreSurfaceInverseColor
    val bnw1: Long get() = coreTextBlackColor
    val bnw2: Long get() = coreFillBlackColor
    val bnw3: Long get() = coreTextWhiteColor
    val bnw4: Long get() = coreFillWhiteColor
  }

  /**
   * Size tokens as Int. Nothing here converts or scales them, so every consumer reads them in
   * whatever unit the implementation returns. As in Colors, each property without a getter is
   * abstract, and the spacing aliases at the end read core spacing tokens.
   */
  interface Dimensions {
    /**
     * This text size and coreBaseSize stand alone. No getter here derives the type scale or the
     * spacings from them.
     */
    val coreTextSize: Int
    /**
     * Each step of the paragraph, emphasis, heading and display type scales has a Size and a
     * Leading token. Size and leading are not declared in the same order (paragraph leading lists
     * 20, 30, 10), so match them by name, not by position.
     */
    val coreTypeParagraph10Size: Int
    val coreTypeParagraph20Size: Int
    val coreTypeParagraph30Size: Int
    val coreTypeParagraph20Leading: Int
    val coreTypeParagraph30Leading: Int
    val coreTypeParagraph10Leading: Int
    val coreTypeEmphasis10Size: Int
    val coreTypeEmphasis20Size: Int
    val coreTypeEmphasis30Size: Int
    val coreTypeEmphasis10Leading: Int
    val coreTypeEmphasis20Leading: Int
    val coreTypeEmphasis30Leading: Int
    val coreTypeHeading10Size: Int
    val coreTypeHeading20Size: Int
    val coreTypeHeading30Size: Int
    val coreTypeHeading5Size: Int
    val coreTypeHeading10Leading: Int
    val coreTypeHeading20Leading: Int
    val coreTypeHeading30Leading: Int
    val coreTypeHeading5Leading: Int
    val coreTypeDisplay10Size: Int
    val coreTypeDisplay10Leading: Int
    val coreSpace10Size: Int
    /**
     * Breakpoint widths for narrow, medium, wide and extra-wide viewports, with min and max bounds
     * where declared. The grid and modal tokens below use the same viewport names. Whether a bound
     * is inclusive is not fixed by these declarations.
     */
    val coreBreakpointWideMinWidth: Int
    val coreBreakpointMediumMaxWidth: Int
    val coreBreakpointMediumMinWidth: Int
    val coreBreakpointNarrowMinWidth: Int
    val coreBreakpointExtraWideMinWidth: Int
    val coreBreakpointNarrowMaxWidth: Int
    val coreBreakpointWideMinMaxWidth: Int
    /**
     * Grid gutters, horizontal and vertical, for each of the four viewports named by the
     * breakpoints above.
     */
    val coreNarrowViewportGridHorizontalSpacing: Int
    val coreNarrowViewportGridVerticalSpacing: Int
    val coreMediumViewportGridHorizontalSpacing: Int
    val coreMediumViewportGridVerticalSpacing: Int
    val coreWideViewportGridHorizontalSpacing: Int
    val coreWideViewportGridVerticalSpacing: Int
    val coreExtraWideViewportGridHorizontalSpacing: Int
    val coreExtraWideViewportGridVerticalSpacing: Int
    /**
     * Horizontal size classes have regular and wide thresholds, and vertical ones have regular and
     * tall. Each threshold is a single Int.
     */
    val coreHorizontalSizeClassWideThreshold: Int
    val coreHorizontalSizeClassRegularThreshold: Int
    val coreVerticalSizeClassRegularThreshold: Int
    val coreVerticalSizeClassTallThreshold: Int
    val coreBaseSize: Int
    /**
     * Core spacing steps 25 to 500, which the spacing aliases at the end read by the same step
     * number.
     */
    val coreMetricsSpacing25: Int
    val coreMetricsSpacing100: Int
    val coreMetricsSpacing150: Int
    val coreMetricsSpacing200: Int
    val coreMetricsSpacing300: Int
    val coreMetricsSpacing400: Int
    val coreMetricsSpacing500: Int
    /**
     * The action card, checkbox, icon button, button and row each declare their own focus ring
     * border and buffer, and radio declares a buffer only. None of them follows this core pair
     * unless an implementation returns it from each.
     */
    val coreFocusRingBorderSize: Int
    val coreFocusRingBufferSize: Int
    /**
     * The action card's per-state border widths match its selected, hover and disabled border
     * colors in Colors. Its padding, spacing and focus ring have their own tokens.
     */
    val actionCardBorderRadius: Int
    val actionCardBorderSelectedStateWidth: Int
    val actionCardBorderHoverStateWidth: Int
    val actionCardBorderDisabledStateWidth: Int
    val actionCardPaddingVerticalSize: Int
    val actionCardPaddingHorizontalSize: Int
    val actionCardSpacing: Int
    val actionCardFocusRingBufferSize: Int
    val actionCardFocusRingBorderSize: Int
    /**
     * Checkbox box size, corner radius and border width, plus its own focus ring pair.
     */
    val checkboxBorderRadius: Int
    val checkboxWidth: Int
    val checkboxHeight: Int
    val checkboxBorderSize: Int
    val checkboxFocusRingBorderSize: Int
    val checkboxFocusRingBufferSize: Int
    /**
     * Field geometry. The focus state has its own border size beside fieldBorderSize, and
     * horizontal padding differs between the float and empty label phases.
     */
    val fieldBorderRadius: Int
    val fieldBorderSize: Int
    val fieldFocusStateBorderSize: Int
    val fieldFloatPhaseHorizontalPaddingSize: Int
    val fieldEmptyPhaseHorizontalPaddingSize: Int
    val fieldTrailingAccessoryWidth: Int
    val fieldTrailingAccessoryHeight: Int
    val fieldTrailingAccessoryPositionBottomSize: Int
    val fieldTrailingAccessoryPositionRightSize: Int
    /**
     * Trailing accessory size, position and buffer. The icon and error message icon tokens that
     * follow give their own width, height and buffer.
     */
    val fieldTrailingAccessoryBufferSize: Int
    val fieldActionVerticalPaddingSize: Int
    val fieldHelperTextHorizontalSpacing: Int
    val fieldFloatPhaseLabelMarginTopSize: Int
    val fieldFloatPhaseLabelMarginBottomSize: Int
    val fieldIconWidth: Int
    val fieldIconHeight: Int
    val fieldIconBufferSize: Int
    val fieldImageAccessorySpacingLeftSize: Int
    val fieldErrorMessageIconWidth: Int
    val fieldErrorMessageIconHeight: Int
    val fieldErrorMessageTextVerticalSpacing: Int
    val fieldErrorMessageIconBufferSize: Int
    val fieldErrorMessageIconVerticalSpacing: Int
    /**
     * Each field text role has a Size and a Leading token, as in the core type scale. For example,
     * the helper text uses fieldHelperTextSize with fieldHelperTextLeading.
     */
    val fieldFloatPhaseLabelTextSize: Int
    val fieldFloatPhaseLabelTextLeading: Int
    val fieldEmptyPhaseLabelTextSize: Int
    val fieldEmptyPhaseLabelTextLeading: Int
    val fieldActionTextSize: Int
    val fieldActionTextLeading: Int
    val fieldErrorMessageTextSize: Int
    val fieldErrorMessageTextLeading: Int
    val fieldInputSize: Int
    val fieldInputLeading: Int
    val fieldHelperTextSize: Int
    val fieldHelperTextLeading: Int
    /**
     * Besides its border radius, the radio has a separate radius token for its SVG shape, along
     * with its box size, border width and focus ring buffer.
     */
    val radioBorderRadius: Int
    val radioSvgRadius: Int
    val radioWidth: Int
    val radioHeight: Int
    val radioBorderSize: Int
    val radioFocusRingBufferSize: Int
    /**
     * Icon button sizes come in three forms: unsized defaults (iconButtonMinimumWidth,
     * iconButtonPaddingSize) and normal and compact variants. Some of them are declared among the
     * button tokens further down, so look them up by name.
     */
    val iconButtonNormalSizeMinimumWidth: Int
    val iconButtonCompactSizeMinimumHeight: Int
    val iconButtonCompactSizeMinimumWidth: Int
    val iconButtonMinimumHeight: Int
    val iconButtonMinimumWidth: Int
    val iconButtonCompactSizeMinimumPaddingSize: Int
    val iconButtonPaddingSize: Int
    val iconButtonBorderRadius: Int
    val iconButtonFocusRingBorderSize: Int
    val iconButtonFocusRingBufferSize: Int
    /**
     * Button horizontal padding is keyed by size (normal, compact) and rank, and separate unsized
     * rank paddings such as buttonPrimaryRankHorizontalPaddingSize also exist. Each is an
     * independent abstract value, with no getter linking the sized and unsized forms.
     */
    val buttonNormalSizePrimaryRankHorizontalPaddingSize: Int
    val buttonNormalSizeSecondaryRankHorizontalPaddingSize: Int
    val buttonPrimaryRankHorizontalPaddingSize: Int
    val buttonSecondaryRankHorizontalPaddingSize: Int
    val buttonCompactSizePrimaryRankHorizontalPaddingSize: Int
    val buttonCompactSizeSecondaryRankHorizontalPaddingSize: Int
    val iconButtonCompactSizePaddingSize: Int
    val iconButtonNormalSizeMinimumHeight: Int
    val buttonVerticalPaddingSize: Int
    val buttonGroupSpacing: Int
    val buttonCompactSizeMinimumWidth: Int
    val buttonCompactSizeMinimumHeight: Int
    val buttonNormalSizeMinimumWidth: Int
    val buttonNormalSizeMinimumHeight: Int
    val buttonMinimumWidth: Int
    val buttonNormalSizeTertiaryRankHorizontalPaddingSize: Int
    val buttonNormalSizeVerticalPaddingSize: Int
    val buttonCompactSizeTertiaryRankHorizontalPaddingSize: Int
    val buttonCompactSizeVerticalPaddingSize: Int
    /**
     * Content spacing, text size and leading are declared separately for compact and normal
     * buttons, beside the unsized buttonTextSize and buttonTextLeading.
     */
    val buttonCompactSizeContentSpacing: Int
    val iconButtonNormalSizePaddingSize: Int
    val buttonCompactSizeTextSize: Int
    val buttonCompactSizeTextLeading: Int
    val buttonBorderRadius: Int
    val buttonFocusRingBorderSize: Int
    val buttonFocusRingBufferSize: Int
    val buttonTextSize: Int
    val buttonTextLeading: Int
    val buttonTertiaryRankHorizontalPaddingSize: Int
    val buttonNormalSizeContentSpacing: Int
    val buttonNormalSizeTextSize: Int
    val buttonNormalSizeTextLeading: Int
    /**
     * Pill padding and text metrics; no token here varies with the pill variant.
     */
    val pillPaddingHorizontalSize: Int
    val pillPaddingVerticalSize: Int
    val pillTextSize: Int
    val pillTextLeading: Int
    /**
     * Accessories come in image and icon variants, each with a size and a border radius.
     */
    val accessoryImageVariantSize: Int
    val accessoryImageVariantBorderRadius: Int
    val accessoryIconVariantSize: Int
    val accessoryIconVariantBorderRadius: Int
    val selectCaretHeight: Int
    /**
     * The textarea has both a minimum height and a plain height, plus its own font size and
     * leading.
     */
    val textareaMinimumHeight: Int
    val textareaFontSize: Int
    val textareaFontLeading: Int
    val textareaHeight: Int
    /**
     * Vertical padding for the segmented control. Its horizontal padding and the option tokens are
     * declared near the end of this interface.
     */
    val segmentedControlPaddingVertical: Int
    /**
     * Dot size, selected-dot size and the spacing between dots.
     */
    val pageIndicatorDotSize: Int
    val pageIndicatorSelectedSize: Int
    val pageIndicatorSpacingSize: Int
    /**
     * Modal geometry is keyed by kind (full, partial, dialog, popover, sheet) and by viewport
     * (narrow, medium, wide), in no fixed order. For example, a partial modal on a medium viewport
     * takes modalPartialMediumViewportWidth, its vertical and horizontal padding tokens, and its
     * two screen buffer tokens.
     */
    val modalPartialWideViewportWidth: Int
    val modalSheetWideViewportPaddingTopSize: Int
    val modalSheetWideViewportPaddingRightSize: Int
    val modalSheetWideViewportPaddingBottomSize: Int
    val modalSheetWideViewportPaddingLeftSize: Int
    val modalDialogMediumViewportVerticalPaddingSize: Int
    val modalPopoverAppearAnimationPercentage: Int
    val modalPopoverWideViewportMinWidthSize: Int
    val modalFullMediumViewportHorizontalPaddingSize: Int
    val modalFullNarrowViewportHorizontalPaddingSize: Int
    val modalPopoverWideViewportMaxHeightSize: Int
    val modalSheetNarrowViewportPaddingRightSize: Int
    val modalPartialNarrowViewportVerticalScreenBufferSize: Int
    val modalSheetNarrowViewportPaddingLeftSize: Int
    val modalPartialMediumViewportVerticalPaddingSize: Int
    val modalPartialMediumViewportHorizontalScreenBufferSize: Int
    val modalPartialNarrowViewportHorizontalScreenBufferSize: Int
    val modalDialogWideViewportHorizontalPaddingSize: Int
    val modalPartialMediumViewportWidth: Int
    val modalPopoverBorderRadius: Int
    val modalDialogWideViewportWidth: Int
    val modalPartialWideViewportHorizontalScreenBufferSize: Int
    val modalSheetNarrowViewportPaddingBottomSize: Int
    /**
     * The sheet handle's radius, width, height and top buffer go with
     * modalSheetHandleBackgroundColor in Colors.
     */
    val modalSheetHandleBorderRadius: Int
    val modalSheetHandleWidth: Int
    val modalSheetHandleHeight: Int
    val modalFullWideViewportVerticalPaddingSize: Int
    val modalFullWideViewportHorizontalPaddingSize: Int
    val modalSheetBorderRadius: Int
    val modalSheetHandleTopBufferSize: Int
    val modalSheetNarrowViewportPaddingTopSize: Int
    val modalDialogMediumViewportWidth: Int
    val modalPartialMediumViewportVerticalScreenBufferSize: Int
    val modalDialogWideViewportVerticalPaddingSize: Int
    val modalPartialBorderRadius: Int
    val modalDialogBorderRadius: Int
    val modalFullNarrowViewportVerticalPaddingSize: Int
    val modalFullMediumViewportVerticalPaddingSize: Int
    val modalPartialWideViewportVerticalScreenBufferSize: Int
    val modalDialogNarrowViewportVerticalPaddingSize: Int
    val modalDialogNarrowViewportHorizontalPaddingSize: Int
    val modalDialogMediumViewportHorizontalPaddingSize: Int
    val modalPopoverWideViewportPaddingTopSize: Int
    val modalPopoverWideViewportPaddingRightSize: Int
    val modalPopoverWideViewportPaddingBottomSize: Int
    val modalPopoverWideViewportPaddingLeftSize: Int
    val modalPartialNarrowViewportVerticalPaddingSize: Int
    val modalPartialNarrowViewportHorizontalPaddingSize: Int
    val modalPartialMediumViewportHorizontalPaddingSize: Int
    val modalPartialWideViewportHorizontalPaddingSize: Int
    val modalPartialWideViewportVerticalPaddingSize: Int
    /**
     * The row focus ring adds a radius to the usual buffer and border. Row text and subtext each
     * have a size and a leading.
     */
    val rowFocusRingRadius: Int
    val rowFocusRingBufferSize: Int
    val rowFocusRingBorderSize: Int
    val rowVerticalPadding: Int
    val rowHorizontalSpacing: Int
    val rowSubtextSize: Int
    val rowSubtextLeading: Int
    val rowTextSize: Int
    val rowTextLeading: Int
    val rowTextVerticalSpacing: Int
    /**
     * Header paddings and spacings for the main text, sub text and navigation icon button, plus
     * the footer's vertical padding.
     */
    val headerSubTextSpacingBottomSize: Int
    val headerBottomPaddingSize: Int
    val headerNavIconButtonSpacingButtomSize: Int
    val headerTopPaddingSize: Int
    val headerMainTextNormalPhaseSpacingTopSize: Int
    val headerHorizontalPaddingSize: Int
    val footerVerticalPaddingSize: Int
    val headerMainTextHorizontalSpacing: Int
    /**
     * Content card padding, border radius and border width, which go with contentCardBorderColor
     * in Colors.
     */
    val contentCardPaddingHorizontalSize: Int
    val contentCardBorderRadius: Int
    val contentCardBorderWidth: Int
    val contentCardPaddingVerticalSize: Int
    /**
     * Overall toggle size, border and padding. No token here varies with the toggle state or
     * value.
     */
    val toggleHeight: Int
    val toggleWidth: Int
    val toggleBorderSize: Int
    val toggleBorderRadius: Int
    val togglePaddingHorizontal: Int
    val togglePaddingVertical: Int
    /**
     * The segmented control's horizontal padding and radii, and the padding and label metrics of
     * each option.
     */
    val segmentedControlPaddingHorizontal: Int
    val segmentedControlBackgroundRadius: Int
    val segmentedControlOptionBackgroundRadius: Int
    val segmentedControlOptionLabelSize: Int
    val segmentedControlOptionLabelLeading: Int
    val segmentedControlOptionPaddingVertical: Int
    val segmentedControlOptionPaddingHorizontal: Int

    /** The short spacing names the stylesheet reads, each the core metrics spacing of that step. */
    val spacing25: Int get() = coreMetricsSpacing25
    /**
     * Like the color aliases, these getters have no backing field. An implementation that
     * overrides coreMetricsSpacing100 changes spacing100 as well, unless it also overrides
     * spacing100.
     */
    val spacing100: Int get() = coreMetricsSpacing100
    val spacing150: Int get() = coreMetricsSpacing150
    val spacing200: Int get() = coreMetricsSpacing200
    val spacing300: Int get() = coreMetricsSpacing300
    val spacing400: Int get() = coreMetricsSpacing400
    val spacing500: Int get() = coreMetricsSpacing500
  }
}
