/*
 * Supplies one fixed set of color values, as Long literals, for the MarketStyleDictionary.Colors
 * contract. A single anonymous object implements that interface and is published through one
 * top-level read-only property. Callers construct nothing: they read
 * darkMarketStyleDictionaryColors and then a color property on it, and each read returns a stored
 * literal with no computation. Core palette members and component members (button, checkbox,
 * field, radio, row, toggle and others) hold their numbers independently, even where a component
 * repeats a core value, so no member is derived from another and no call order is needed.
 */
package com.squareup.ui.market.designtokens.market

/**
 * The declared type is the interface, so callers see only MarketStyleDictionary.Colors members. As
 * a top-level val, it is set once, when the generated file class is first loaded, and every later
 * read returns that same instance. Each override is a val with a constant initializer, so the
 * instance never changes after construction. No initializer refers to another member, so
 * reordering members (they are listed alphabetically by name) changes nothing at runtime.
 */
public val darkMarketStyleDictionaryColors: MarketStyleDictionary.Colors = object : MarketStyleDictionary.Colors {
   // Same number as coreSurface10Color and contentCardBackgroundColor, but written as its own
   // literal. Changing coreSurface10Color therefore leaves both card backgrounds unchanged, and
   // the reverse holds too. The values need Long because many exceed Int.MAX_VALUE (2147483647);
   // 4294967295, for example, is twice that plus one.
   override val actionCardBackgroundColor: Long = 4279505940

// 234881023 appears in only one other place in this set: coreFill50Color. No other component
// member uses it.
override val actionCardBorderDisabledStateColor: Long = 234881023

// Hover border, selected border and focus ring all hold 4278217471. This is the same literal as
// coreBlueFillColor, coreEmphasisFillColor, coreFocusColor and coreFocusRingColor.
override val actionCardBorderHoverStateColor: Long = 4278217471

override val actionCardBorderSelectedStateColor: Long = 4278217471

override val actionCardFocusRingColor: Long = 4278217471

// Disabled buttons share their values across variant and rank. The background is 352321535 (the
// value of coreFill40Color and coreDivider20Color) for primary and secondary ranks, and 0 for
// tertiary ranks. The label is 1308622847 (coreFill20Color, coreDivider10Color, coreText30Color)
// in all six disabled rank and variant pairs.
override val buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor: Long = 352321535

override val buttonDestructiveVariantPrimaryRankDisabledStateLabelColor: Long = 1308622847

// Destructive primary backgrounds follow the critical scale. Focus and hover are both 4289855518
// (coreCritical20Color), normal is 4291559459 (coreCriticalFillColor) and pressed is 4288217114
// (coreCritical10Color). For example, a pressed button reads 4288217114, the same number as
// coreRed10Color. Every label in this rank except disabled is 4294967295, the value of
// coreFillWhiteColor.
override val buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor: Long = 4289855518

override val buttonDestructiveVariantPrimaryRankFocusStateLabelColor: Long = 4294967295

override val buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor: Long = 4289855518

override val buttonDestructiveVariantPrimaryRankHoverStateLabelColor: Long = 4294967295

override val buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor: Long = 4291559459

override val buttonDestructiveVariantPrimaryRankNormalStateLabelColor: Long = 4294967295

override val buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor: Long = 4288217114

override val buttonDestructiveVariantPrimaryRankPressedStateLabelColor: Long = 4294967295

override val buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor: Long = 352321535

override val buttonDestructiveVariantSecondaryRankDisabledStateLabelColor: Long = 1308622847

// Secondary destructive focus and hover backgrounds are 4281532425 (coreCritical40Color), and
// pressed is 4284022799 (coreCritical30Color). The normal background, 352321535, equals the
// disabled background. The two states therefore differ only in label: 4294924918
// (coreCriticalTextColor) against 1308622847.
override val buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor: Long = 4281532425

override val buttonDestructiveVariantSecondaryRankFocusStateLabelColor: Long = 4294924918

override val buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor: Long = 4281532425

override val buttonDestructiveVariantSecondaryRankHoverStateLabelColor: Long = 4294924918

override val buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor: Long = 352321535

override val buttonDestructiveVariantSecondaryRankNormalStateLabelColor: Long = 4294924918

override val buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor: Long = 4284022799

override val buttonDestructiveVariantSecondaryRankPressedStateLabelColor: Long = 4294924918

// Tertiary destructive backgrounds are 0 in disabled, focus and normal states. Hover and pressed
// reuse the secondary rank's hover and pressed backgrounds, 4281532425 and 4284022799. Labels
// match the secondary rank state for state.
override val buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor: Long = 0

override val buttonDestructiveVariantTertiaryRankDisabledStateLabelColor: Long = 1308622847

override val buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor: Long = 0

override val buttonDestructiveVariantTertiaryRankFocusStateLabelColor: Long = 4294924918

override val buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor: Long = 4281532425

override val buttonDestructiveVariantTertiaryRankHoverStateLabelColor: Long = 4294924918

override val buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor: Long = 0

override val buttonDestructiveVariantTertiaryRankNormalStateLabelColor: Long = 4294924918

override val buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor: Long = 4284022799

override val buttonDestructiveVariantTertiaryRankPressedStateLabelColor: Long = 4294924918

// This focus ring holds 4278217471, as do the action card, checkbox, radio and row focus rings and
// coreFocusRingColor. Each is a separate literal, so changing one ring leaves the others
// unchanged.
override val buttonFocusRingColor: Long = 4278217471

override val buttonNormalVariantPrimaryRankDisabledStateBackgroundColor: Long = 352321535

override val buttonNormalVariantPrimaryRankDisabledStateLabelColor: Long = 1308622847

// Normal primary focus background repeats the normal background, 4278217471 (coreBlueFillColor).
// Hover is 4278214629 (coreBlue20Color) and pressed is 4278212044 (coreBlue10Color). The label is
// 4294967295 in every state but disabled.
override val buttonNormalVariantPrimaryRankFocusStateBackgroundColor: Long = 4278217471

override val buttonNormalVariantPrimaryRankFocusStateLabelColor: Long = 4294967295

override val buttonNormalVariantPrimaryRankHoverStateBackgroundColor: Long = 4278214629

override val buttonNormalVariantPrimaryRankHoverStateLabelColor: Long = 4294967295

override val buttonNormalVariantPrimaryRankNormalStateBackgroundColor: Long = 4278217471

override val buttonNormalVariantPrimaryRankNormalStateLabelColor: Long = 4294967295

override val buttonNormalVariantPrimaryRankPressedStateBackgroundColor: Long = 4278212044

override val buttonNormalVariantPrimaryRankPressedStateLabelColor: Long = 4294967295

override val buttonNormalVariantSecondaryRankDisabledStateBackgroundColor: Long = 352321535

override val buttonNormalVariantSecondaryRankDisabledStateLabelColor: Long = 1308622847

// Normal secondary focus and hover backgrounds are 4278195507 (coreBlue40Color and
// coreEmphasis40Color), and pressed is 4278199641 (coreBlue30Color). The normal background equals
// the disabled background, 352321535. The label, 4283078143, equals coreBlueTextColor and
// coreEmphasisTextColor in every non-disabled state.
override val buttonNormalVariantSecondaryRankFocusStateBackgroundColor: Long = 4278195507

override val buttonNormalVariantSecondaryRankFocusStateLabelColor: Long = 4283078143

override val buttonNormalVariantSecondaryRankHoverStateBackgroundColor: Long = 4278195507

override val buttonNormalVariantSecondaryRankHoverStateLabelColor: Long = 4283078143

override val buttonNormalVariantSecondaryRankNormalStateBackgroundColor: Long = 352321535

override val buttonNormalVariantSecondaryRankNormalStateLabelColor: Long = 4283078143

override val buttonNormalVariantSecondaryRankPressedStateBackgroundColor: Long = 4278199641

override val buttonNormalVariantSecondaryRankPressedStateLabelColor: Long = 4283078143

// Normal tertiary follows the destructive tertiary pattern with blue values. The background is 0
// in disabled, focus and normal states, while hover and pressed reuse the secondary rank's
// 4278195507 and 4278199641.
override val buttonNormalVariantTertiaryRankDisabledStateBackgroundColor: Long = 0

override val buttonNormalVariantTertiaryRankDisabledStateLabelColor: Long = 1308622847

override val buttonNormalVariantTertiaryRankFocusStateBackgroundColor: Long = 0

override val buttonNormalVariantTertiaryRankFocusStateLabelColor: Long = 4283078143

override val buttonNormalVariantTertiaryRankHoverStateBackgroundColor: Long = 4278195507

override val buttonNormalVariantTertiaryRankHoverStateLabelColor: Long = 4283078143

override val buttonNormalVariantTertiaryRankNormalStateBackgroundColor: Long = 0

override val buttonNormalVariantTertiaryRankNormalStateLabelColor: Long = 4283078143

override val buttonNormalVariantTertiaryRankPressedStateBackgroundColor: Long = 4278199641

override val buttonNormalVariantTertiaryRankPressedStateLabelColor: Long = 4283078143

// Checkbox members combine four parts: interaction state, validity, value (Checked, Indeterminate,
// Unchecked) and drawn part (Background, Border, Icon). Disabled appears only with Normal
// validity. In every state and validity shown, the checked border is 0 and the checked icon is
// 4294967295. Only the checked background carries the state's color.
override val checkboxDisabledStateNormalValidityCheckedValueBackgroundColor: Long = 654311423

override val checkboxDisabledStateNormalValidityCheckedValueBorderColor: Long = 0

override val checkboxDisabledStateNormalValidityCheckedValueIconColor: Long = 4294967295

override val checkboxDisabledStateNormalValidityIndeterminateValueBackgroundColor: Long = 352321535

override val checkboxDisabledStateNormalValidityIndeterminateValueBorderColor: Long = 352321535

override val checkboxDisabledStateNormalValidityIndeterminateValueIconColor: Long = 654311423

override val checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor: Long = 352321535

override val checkboxDisabledStateNormalValidityUncheckedValueBorderColor: Long = 352321535

override val checkboxFocusRingColor: Long = 4278217471

// Invalid checkboxes use the same state-to-value mapping as the destructive primary button. Focus
// and hover use 4289855518, normal uses 4291559459 and pressed uses 4288217114. Unchecked and
// indeterminate invalid backgrounds are 0, and their borders take the same value as the checked
// background of that state.
override val checkboxFocusStateInvalidValidityCheckedValueBackgroundColor: Long = 4289855518

override val checkboxFocusStateInvalidValidityCheckedValueBorderColor: Long = 0

override val checkboxFocusStateInvalidValidityCheckedValueIconColor: Long = 4294967295

override val checkboxFocusStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0

override val checkboxFocusStateInvalidValidityIndeterminateValueBorderColor: Long = 4289855518

override val checkboxFocusStateInvalidValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxFocusStateInvalidValidityUncheckedValueBorderColor: Long = 4289855518

// For normal validity, checked backgrounds are 4278214629 in focus and hover, 4278217471 in normal
// and 4278212044 in pressed. Unchecked backgrounds are 0 in each of these states.
override val checkboxFocusStateNormalValidityCheckedValueBackgroundColor: Long = 4278214629

override val checkboxFocusStateNormalValidityCheckedValueBorderColor: Long = 0

override val checkboxFocusStateNormalValidityCheckedValueIconColor: Long = 4294967295

override val checkboxFocusStateNormalValidityIndeterminateValueBackgroundColor: Long = 4278217471

override val checkboxFocusStateNormalValidityIndeterminateValueBorderColor: Long = 4278217471

override val checkboxFocusStateNormalValidityIndeterminateValueIconColor: Long = 4278217471

override val checkboxFocusStateNormalValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxFocusStateNormalValidityUncheckedValueBorderColor: Long = 4278217471

override val checkboxHoverStateInvalidValidityCheckedValueBackgroundColor: Long = 4289855518

override val checkboxHoverStateInvalidValidityCheckedValueBorderColor: Long = 0

override val checkboxHoverStateInvalidValidityCheckedValueIconColor: Long = 4294967295

override val checkboxHoverStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0

override val checkboxHoverStateInvalidValidityIndeterminateValueBorderColor: Long = 4289855518

override val checkboxHoverStateInvalidValidityIndeterminateValueIconColor: Long = 4289855518

override val checkboxHoverStateInvalidValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxHoverStateInvalidValidityUncheckedValueBorderColor: Long = 4289855518

override val checkboxHoverStateNormalValidityCheckedValueBackgroundColor: Long = 4278214629

override val checkboxHoverStateNormalValidityCheckedValueBorderColor: Long = 0

override val checkboxHoverStateNormalValidityCheckedValueIconColor: Long = 4294967295

override val checkboxHoverStateNormalValidityIndeterminateValueBackgroundColor: Long = 4278217471

override val checkboxHoverStateNormalValidityIndeterminateValueBorderColor: Long = 4278217471

override val checkboxHoverStateNormalValidityIndeterminateValueIconColor: Long = 4278217471

override val checkboxHoverStateNormalValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxHoverStateNormalValidityUncheckedValueBorderColor: Long = 4278217471

override val checkboxNormalStateInvalidValidityCheckedValueBackgroundColor: Long = 4291559459

override val checkboxNormalStateInvalidValidityCheckedValueBorderColor: Long = 0

override val checkboxNormalStateInvalidValidityCheckedValueIconColor: Long = 4294967295

override val checkboxNormalStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0

override val checkboxNormalStateInvalidValidityIndeterminateValueBorderColor: Long = 4291559459

override val checkboxNormalStateInvalidValidityIndeterminateValueIconColor: Long = 4291559459

override val checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxNormalStateInvalidValidityUncheckedValueBorderColor: Long = 4291559459

// Normal-state, normal-validity unchecked and indeterminate borders are 1308622847, the value of
// coreDivider10Color. The focus, hover and pressed states use blue values instead.
override val checkboxNormalStateNormalValidityCheckedValueBackgroundColor: Long = 4278217471

override val checkboxNormalStateNormalValidityCheckedValueBorderColor: Long = 0

override val checkboxNormalStateNormalValidityCheckedValueIconColor: Long = 4294967295

override val checkboxNormalStateNormalValidityIndeterminateValueBackgroundColor: Long = 0

override val checkboxNormalStateNormalValidityIndeterminateValueBorderColor: Long = 1308622847

override val checkboxNormalStateNormalValidityIndeterminateValueIconColor: Long = 4278217471

override val checkboxNormalStateNormalValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxNormalStateNormalValidityUncheckedValueBorderColor: Long = 1308622847

// In the pressed state, each colored checkbox part uses one number per validity: 4288217114 when
// invalid and 4278212044 when normal. The exceptions are the checked border (0), the checked icon
// (4294967295) and the unchecked and indeterminate backgrounds (0).
override val checkboxPressedStateInvalidValidityCheckedValueBackgroundColor: Long = 4288217114

override val checkboxPressedStateInvalidValidityCheckedValueBorderColor: Long = 0

override val checkboxPressedStateInvalidValidityCheckedValueIconColor: Long = 4294967295

override val checkboxPressedStateInvalidValidityIndeterminateValueBackgroundColor: Long = 0

override val checkboxPressedStateInvalidValidityIndeterminateValueBorderColor: Long = 4288217114

override val checkboxPressedStateInvalidValidityIndeterminateValueIconColor: Long = 4288217114

override val checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxPressedStateInvalidValidityUncheckedValueBorderColor: Long = 4288217114

override val checkboxPressedStateNormalValidityCheckedValueBackgroundColor: Long = 4278212044

override val checkboxPressedStateNormalValidityCheckedValueBorderColor: Long = 0

override val checkboxPressedStateNormalValidityCheckedValueIconColor: Long = 4294967295

override val checkboxPressedStateNormalValidityIndeterminateValueBackgroundColor: Long = 0

override val checkboxPressedStateNormalValidityIndeterminateValueBorderColor: Long = 4278212044

override val checkboxPressedStateNormalValidityIndeterminateValueIconColor: Long = 4278212044

override val checkboxPressedStateNormalValidityUncheckedValueBackgroundColor: Long = 0

override val checkboxPressedStateNormalValidityUncheckedValueBorderColor: Long = 4278212044

override val contentCardBackgroundColor: Long = 4279505940

// 654311423 equals coreFill30Color. The same literal appears for disabled checked checkbox and
// radio backgrounds, the normal field border, disabled row drill and the selected segmented
// option.
override val contentCardBorderColor: Long = 654311423

// Each core hue has 10, 20, 30, 40, Fill and Text members. Semantic groups repeat hue numbers:
// Emphasis equals Blue, Critical equals Red, Success equals Green and Warning equals Gold, member
// for member. These pairs are separate literals, so editing coreBlueFillColor does not change
// coreEmphasisFillColor or any component member holding the same number.
override val coreBlue10Color: Long = 4278212044

override val coreBlue20Color: Long = 4278214629

override val coreBlue30Color: Long = 4278199641

override val coreBlue40Color: Long = 4278195507

override val coreBlueFillColor: Long = 4278217471

override val coreBlueTextColor: Long = 4283078143

// coreBrown30Color equals coreGold30Color, coreTaupe30Color and coreWarning30Color (4284034304).
// coreBrown40Color (4281538816) differs from coreGold40Color and coreTaupe40Color (4281539072).
// coreBrownTextColor equals coreTaupeTextColor.
override val coreBrown10Color: Long = 4281542170

override val coreBrown20Color: Long = 4283250982

override val coreBrown30Color: Long = 4284034304

override val coreBrown40Color: Long = 4281538816

override val coreBrownFillColor: Long = 4284894515

override val coreBrownTextColor: Long = 4291401830

// No component member in this set repeats a burgundy value. Changes here affect only readers of
// the coreBurgundy members.
override val coreBurgundy10Color: Long = 4284876069

override val coreBurgundy20Color: Long = 4286580271

override val coreBurgundy30Color: Long = 4284022814

override val coreBurgundy40Color: Long = 4281532433

override val coreBurgundyFillColor: Long = 4288219192

override val coreBurgundyTextColor: Long = 4294923918

// All six critical members hold the same numbers as the matching red members. Destructive buttons,
// invalid checkboxes and radios, the critical pill and fieldErrorMessageTextColor repeat these
// numbers.
override val coreCritical10Color: Long = 4288217114

override val coreCritical20Color: Long = 4289855518

override val coreCritical30Color: Long = 4284022799

override val coreCritical40Color: Long = 4281532425

override val coreCriticalFillColor: Long = 4291559459

override val coreCriticalTextColor: Long = 4294924918

// coreDivider10Color equals coreFill20Color and coreText30Color (1308622847). coreDivider20Color
// equals coreFill40Color (352321535), the value every row separator member uses.
override val coreDivider10Color: Long = 1308622847

override val coreDivider20Color: Long = 352321535

override val coreEmphasis10Color: Long = 4278212044

override val coreEmphasis20Color: Long = 4278214629

override val coreEmphasis30Color: Long = 4278199641

override val coreEmphasis40Color: Long = 4278195507

override val coreEmphasisFillColor: Long = 4278217471

override val coreEmphasisTextColor: Long = 4283078143

// coreFill10Color equals coreText10Color (4076863487), the value used for most enabled text and
// icons in fields, rows, icon buttons and segmented options. The Black and Inverse fill members
// share 3858759680 with coreTextBlackColor and coreTextInverseColor.
override val coreFill10Color: Long = 4076863487

override val coreFill20Color: Long = 1308622847

override val coreFill30Color: Long = 654311423

override val coreFill40Color: Long = 352321535

override val coreFill50Color: Long = 234881023

override val coreFillBlackColor: Long = 3858759680

override val coreFillInverseColor: Long = 3858759680

override val coreFillWhiteColor: Long = 4294967295

// Both focus members hold 4278217471, the same literal as coreBlueFillColor and
// coreEmphasisFillColor.
override val coreFocusColor: Long = 4278217471

override val coreFocusRingColor: Long = 4278217471

// coreForestTextColor shares 4279687510 with coreGreenTextColor and coreSuccessTextColor. The
// other forest values are not repeated anywhere in this set.
override val coreForest10Color: Long = 4279192857

override val coreForest20Color: Long = 4279526946

override val coreForest30Color: Long = 4278212879

override val coreForest40Color: Long = 4278203144

override val coreForestFillColor: Long = 4279861290

override val coreForestTextColor: Long = 4279687510

// Gold fill and gold text hold the same number, 4294942528. The warning members repeat all six
// gold values, and pillWarningVariantTextColor repeats the text value.
override val coreGold10Color: Long = 4291592243

override val coreGold20Color: Long = 4293300025

override val coreGold30Color: Long = 4284034304

override val coreGold40Color: Long = 4281539072

override val coreGoldFillColor: Long = 4294942528

override val coreGoldTextColor: Long = 4294942528

// The green members are repeated by the success members. pillSuccessVariantBackgroundColor uses
// coreGreen40Color's number, 4278203153.
override val coreGreen10Color: Long = 4278222890

override val coreGreen20Color: Long = 4278229299

override val coreGreen30Color: Long = 4278212894

override val coreGreen40Color: Long = 4278203153

override val coreGreenFillColor: Long = 4278235963

override val coreGreenTextColor: Long = 4279687510

// No other member in this set repeats an orange, pink, purple, sky or teal value, so edits to
// those hues stay local to their own members.
override val coreOrange10Color: Long = 4290725936

override val coreOrange20Color: Long = 4292563511

override val coreOrange30Color: Long = 4284026624

override val coreOrange40Color: Long = 4281534464

override val coreOrangeFillColor: Long = 4294073149

override val coreOrangeTextColor: Long = 4294926143

override val corePink10Color: Long = 4289079687

override val corePink20Color: Long = 4290719899

override val corePink30Color: Long = 4284022851

override val corePink40Color: Long = 4281532454

override val corePinkFillColor: Long = 4292425392

override val corePinkTextColor: Long = 4294919120

override val corePurple10Color: Long = 4285010342

override val corePurple20Color: Long = 4286059455

override val corePurple30Color: Long = 4281598041

override val corePurple40Color: Long = 4280156211

override val corePurpleFillColor: Long = 4287043289

override val corePurpleTextColor: Long = 4290932479

override val coreRed10Color: Long = 4288217114

override val coreRed20Color: Long = 4289855518

override val coreRed30Color: Long = 4284022799

override val coreRed40Color: Long = 4281532425

override val coreRedFillColor: Long = 4291559459

override val coreRedTextColor: Long = 4294924918

override val coreSky10Color: Long = 4280251852

override val coreSky20Color: Long = 4280452326

override val coreSky30Color: Long = 4278201689

override val coreSky40Color: Long = 4278196787

override val coreSkyFillColor: Long = 4280718335

override val coreSkyTextColor: Long = 4281243647

override val coreSuccess10Color: Long = 4278222890

override val coreSuccess20Color: Long = 4278229299

override val coreSuccess30Color: Long = 4278212894

override val coreSuccess40Color: Long = 4278203153

override val coreSuccessFillColor: Long = 4278235963

override val coreSuccessTextColor: Long = 4279687510

// The surface members are listed by name, so coreSurface5Color follows coreSurface30Color. Field
// backgrounds and the full and partial modal backgrounds use coreSurface5Color's 4278716424, cards
// use coreSurface10Color's value, and modalDialogBackgroundColor uses coreSurface20Color's value.
// coreSurface30Color and coreSurfaceOverlayColor are not repeated.
override val coreSurface10Color: Long = 4279505940

override val coreSurface20Color: Long = 4280032284

override val coreSurface30Color: Long = 4281150765

override val coreSurface5Color: Long = 4278716424

override val coreSurfaceInverseColor: Long = 4294967295

override val coreSurfaceOverlayColor: Long = 3422552064

override val coreTaupe10Color: Long = 4285748793

override val coreTaupe20Color: Long = 4287392070

override val coreTaupe30Color: Long = 4284034304

override val coreTaupe40Color: Long = 4281539072

override val coreTaupeFillColor: Long = 4289100883

override val coreTaupeTextColor: Long = 4291401830

override val coreTeal10Color: Long = 4279077997

override val coreTeal20Color: Long = 4279281280

override val coreTeal30Color: Long = 4278212931

override val coreTeal40Color: Long = 4278203174

override val coreTealFillColor: Long = 4279418772

override val coreTealTextColor: Long = 4279687335

// coreText20Color (2365587455) is repeated by helper text, header sub text, empty-phase field
// labels, the page indicator dot, normal pill text and normal and selected row subtext.
override val coreText10Color: Long = 4076863487

override val coreText20Color: Long = 2365587455

override val coreText30Color: Long = 1308622847

override val coreTextBlackColor: Long = 3858759680

override val coreTextInverseColor: Long = 3858759680

override val coreTextWhiteColor: Long = 4294967295

// All six warning members hold the same numbers as the gold members, including Fill equal to Text.
override val coreWarning10Color: Long = 4291592243

override val coreWarning20Color: Long = 4293300025

override val coreWarning30Color: Long = 4284034304

override val coreWarning40Color: Long = 4281539072

override val coreWarningFillColor: Long = 4294942528

override val coreWarningTextColor: Long = 4294942528

// Yellow fill and yellow text share 4294950656. No component member repeats any yellow value.
override val coreYellow10Color: Long = 4291598592

override val coreYellow20Color: Long = 4293241856

override val coreYellow30Color: Long = 4284039936

override val coreYellow40Color: Long = 4281542144

override val coreYellowFillColor: Long = 4294950656

override val coreYellowTextColor: Long = 4294950656

// In the disabled state, field background and border are both 352321535, and labels and input are
// 1308622847. This matches the disabled button background and label numbers.
override val fieldActionTextColor: Long = 4278217471

override val fieldDisabledStateBackgroundColor: Long = 352321535

override val fieldDisabledStateBorderColor: Long = 352321535

override val fieldDisabledStateEmptyPhaseLabelColor: Long = 1308622847

override val fieldDisabledStateFloatPhaseLabelColor: Long = 1308622847

override val fieldDisabledStateInputColor: Long = 1308622847

// Error message text repeats coreCriticalTextColor's number, 4294924918.
override val fieldErrorMessageTextColor: Long = 4294924918

// Focus, hover and normal field backgrounds all hold 4278716424, so the background number does not
// vary across these states. The float-phase label and input are 4076863487 in each of them.
override val fieldFocusStateBackgroundColor: Long = 4278716424

override val fieldFocusStateFloatPhaseLabelColor: Long = 4076863487

override val fieldFocusStateInputColor: Long = 4076863487

override val fieldFocusStateInvalidValidityBorderColor: Long = 4278217471

override val fieldFocusStateNormalValidityBorderColor: Long = 4278217471

override val fieldHelperTextTextColor: Long = 2365587455

override val fieldHoverStateBackgroundColor: Long = 4278716424

override val fieldHoverStateEmptyPhaseLabelColor: Long = 2365587455

override val fieldHoverStateFloatPhaseLabelColor: Long = 4076863487

override val fieldHoverStateInputColor: Long = 4076863487

override val fieldHoverStateInvalidValidityBorderColor: Long = 4278217471

override val fieldHoverStateNormalValidityBorderColor: Long = 4278217471

override val fieldNormalStateBackgroundColor: Long = 4278716424

override val fieldNormalStateEmptyPhaseLabelColor: Long = 2365587455

override val fieldNormalStateFloatPhaseLabelColor: Long = 4076863487

override val fieldNormalStateInputColor: Long = 4076863487

// In the normal state, the border is chosen by validity: invalid gives 4291559459
// (coreCriticalFillColor) and normal gives 654311423 (coreFill30Color).
override val fieldNormalStateInvalidValidityBorderColor: Long = 4291559459

override val fieldNormalStateNormalValidityBorderColor: Long = 654311423

// The field placeholder, 1308622847, differs from textareaPlaceholderColor, 654311423. Each is its
// own literal.
override val fieldPlaceholderTextColor: Long = 1308622847

override val headerMainTextTextColor: Long = 4076863487

override val headerSubTextTextColor: Long = 2365587455

// Icon button backgrounds repeat the normal secondary button backgrounds: 352321535 when normal or
// disabled, 4278195507 on focus or hover, and 4278199641 when pressed. The icon is 4076863487 in
// every non-disabled state.
override val iconButtonDisabledStateBackgroundColor: Long = 352321535

override val iconButtonDisabledStateIconColor: Long = 1308622847

override val iconButtonFocusStateBackgroundColor: Long = 4278195507

override val iconButtonFocusStateIconColor: Long = 4076863487

override val iconButtonHoverStateBackgroundColor: Long = 4278195507

override val iconButtonHoverStateIconColor: Long = 4076863487

override val iconButtonNormalStateBackgroundColor: Long = 352321535

override val iconButtonNormalStateIconColor: Long = 4076863487

override val iconButtonPressedStateBackgroundColor: Long = 4278199641

override val iconButtonPressedStateIconColor: Long = 4076863487

// Dialog backgrounds use coreSurface20Color's number, full and partial modals use
// coreSurface5Color's, and popover and sheet backgrounds use 4294967295.
override val modalDialogBackgroundColor: Long = 4280032284

override val modalFullBackgroundColor: Long = 4278716424

override val modalPartialBackgroundColor: Long = 4278716424

override val modalPopoverBackgroundColor: Long = 4294967295

override val modalSheetBackgroundColor: Long = 4294967295

// 637534208 matches no core member in this set. Only toggleDisabledStateSelectedValueTrackColor
// repeats it.
override val modalSheetHandleBackgroundColor: Long = 637534208

override val pageIndicatorDotColor: Long = 2365587455

override val pageIndicatorSelectedColor: Long = 4278217471

// Each pill variant pairs a core 40-step background with that group's text value. Critical,
// emphasis, success and warning follow this pattern. The normal variant instead uses 352321535
// with coreText20Color's number.
override val pillCriticalVariantBackgroundColor: Long = 4281532425

override val pillCriticalVariantTextColor: Long = 4294924918

override val pillEmphasisVariantBackgroundColor: Long = 4278195507

override val pillEmphasisVariantTextColor: Long = 4283078143

override val pillNormalVariantBackgroundColor: Long = 352321535

override val pillNormalVariantTextColor: Long = 2365587455

override val pillSuccessVariantBackgroundColor: Long = 4278203153

override val pillSuccessVariantTextColor: Long = 4279687510

override val pillWarningVariantBackgroundColor: Long = 4281539072

override val pillWarningVariantTextColor: Long = 4294942528

// Radio members mirror the checkbox members: Selected holds the same number as Checked and
// Unselected the same as Unchecked, for each state and validity shown. Nothing links the two sets,
// so editing one leaves the other unchanged.
override val radioDisabledStateNormalValiditySelectedValueBackgroundColor: Long = 654311423

override val radioDisabledStateNormalValiditySelectedValueBorderColor: Long = 0

override val radioDisabledStateNormalValiditySelectedValueIconColor: Long = 4294967295

override val radioDisabledStateNormalValidityUnselectedValueBackgroundColor: Long = 352321535

override val radioDisabledStateNormalValidityUnselectedValueBorderColor: Long = 352321535

override val radioFocusRingColor: Long = 4278217471

override val radioFocusStateInvalidValiditySelectedValueBackgroundColor: Long = 4289855518

override val radioFocusStateInvalidValiditySelectedValueBorderColor: Long = 0

override val radioFocusStateInvalidValiditySelectedValueIconColor: Long = 4294967295

override val radioFocusStateInvalidValidityUnselectedValueBackgroundColor: Long = 0

override val radioFocusStateInvalidValidityUnselectedValueBorderColor: Long = 4289855518

override val radioFocusStateNormalValiditySelectedValueBackgroundColor: Long = 4278214629

override val radioFocusStateNormalValiditySelectedValueBorderColor: Long = 0

override val radioFocusStateNormalValiditySelectedValueIconColor: Long = 4294967295

override val radioFocusStateNormalValidityUnselectedValueBackgroundColor: Long = 0

override val radioFocusStateNormalValidityUnselectedValueBorderColor: Long = 4278217471

override val radioHoverStateInvalidValiditySelectedValueBackgroundColor: Long = 4289855518

override val radioHoverStateInvalidValiditySelectedValueBorderColor: Long = 0

override val radioHoverStateInvalidValiditySelectedValueIconColor: Long = 4294967295

override val radioHoverStateInvalidValidityUnselectedValueBackgroundColor: Long = 0

override val radioHoverStateInvalidValidityUnselectedValueBorderColor: Long = 4289855518

override val radioHoverStateNormalValiditySelectedValueBackgroundColor: Long = 4278214629

override val radioHoverStateNormalValiditySelectedValueBorderColor: Long = 0

override val radioHoverStateNormalValiditySelectedValueIconColor: Long = 4294967295

override val radioHoverStateNormalValidityUnselectedValueBackgroundColor: Long = 0

override val radioHoverStateNormalValidityUnselectedValueBorderColor: Long = 4278217471

override val radioNormalStateInvalidValiditySelectedValueBackgroundColor: Long = 4291559459

override val radioNormalStateInvalidValiditySelectedValueBorderColor: Long = 0

override val radioNormalStateInvalidValiditySelectedValueIconColor: Long = 4294967295

override val radioNormalStateInvalidValidityUnselectedValueBackgroundColor: Long = 0

override val radioNormalStateInvalidValidityUnselectedValueBorderColor: Long = 4291559459

override val radioNormalStateNormalValiditySelectedValueBackgroundColor: Long = 4278217471

override val radioNormalStateNormalValiditySelectedValueBorderColor: Long = 0

override val radioNormalStateNormalValiditySelectedValueIconColor: Long = 4294967295

override val radioNormalStateNormalValidityUnselectedValueBackgroundColor: Long = 0

override val radioNormalStateNormalValidityUnselectedValueBorderColor: Long = 1308622847

override val radioPressedStateInvalidValiditySelectedValueBackgroundColor: Long = 4288217114

override val radioPressedStateInvalidValiditySelectedValueBorderColor: Long = 0

override val radioPressedStateInvalidValiditySelectedValueIconColor: Long = 4294967295

override val radioPressedStateInvalidValidityUnselectedValueBackgroundColor: Long = 0

override val radioPressedStateInvalidValidityUnselectedValueBorderColor: Long = 4288217114

override val radioPressedStateNormalValiditySelectedValueBackgroundColor: Long = 4278212044

override val radioPressedStateNormalValiditySelectedValueBorderColor: Long = 0

override val radioPressedStateNormalValiditySelectedValueIconColor: Long = 4294967295

override val radioPressedStateNormalValidityUnselectedValueBackgroundColor: Long = 0

override val radioPressedStateNormalValidityUnselectedValueBorderColor: Long = 4278212044

// Every row separator is 352321535. Focus, hover and pressed share background 4278195507, drill
// 4278217471 and text and subtext 4283078143. Selected keeps that background but takes its drill,
// text and subtext numbers from the normal state.
override val rowDisabledStateDrillColor: Long = 654311423

override val rowDisabledStateSeparatorColor: Long = 352321535

override val rowDisabledStateSubtextColor: Long = 1308622847

override val rowDisabledStateTextColor: Long = 1308622847

override val rowFocusRingColor: Long = 4278217471

override val rowFocusStateBackgroundColor: Long = 4278195507

override val rowFocusStateDrillColor: Long = 4278217471

override val rowFocusStateSeparatorColor: Long = 352321535

override val rowFocusStateSubtextColor: Long = 4283078143

override val rowFocusStateTextColor: Long = 4283078143

override val rowHoverStateBackgroundColor: Long = 4278195507

override val rowHoverStateDrillColor: Long = 4278217471

override val rowHoverStateSeparatorColor: Long = 352321535

override val rowHoverStateSubtextColor: Long = 4283078143

override val rowHoverStateTextColor: Long = 4283078143

override val rowNormalStateDrillColor: Long = 1308622847

override val rowNormalStateSeparatorColor: Long = 352321535

override val rowNormalStateSubtextColor: Long = 2365587455

override val rowNormalStateTextColor: Long = 4076863487

override val rowPressedStateBackgroundColor: Long = 4278195507

override val rowPressedStateDrillColor: Long = 4278217471

override val rowPressedStateSeparatorColor: Long = 352321535

override val rowPressedStateSubtextColor: Long = 4283078143

override val rowPressedStateTextColor: Long = 4283078143

override val rowSelectedStateBackgroundColor: Long = 4278195507

override val rowSelectedStateDrillColor: Long = 1308622847

override val rowSelectedStateSeparatorColor: Long = 352321535

override val rowSelectedStateSubtextColor: Long = 2365587455

override val rowSelectedStateTextColor: Long = 4076863487

// The control's own background is 352321535 whether disabled or normal. Options are 0 when normal
// or disabled, 4278195507 on hover, 4278199641 when pressed and 654311423 when selected. Every
// non-disabled label is 4076863487.
override val segmentedControlBackgroundDisabledStateColor: Long = 352321535

override val segmentedControlBackgroundNormalStateColor: Long = 352321535

override val segmentedControlOptionBackgroundDisabledStateColor: Long = 0

override val segmentedControlOptionBackgroundHoverStateColor: Long = 4278195507

override val segmentedControlOptionBackgroundNormalStateColor: Long = 0

override val segmentedControlOptionBackgroundPressedStateColor: Long = 4278199641

override val segmentedControlOptionBackgroundSelectedStateColor: Long = 654311423

override val segmentedControlOptionLabelDisabledStateColor: Long = 1308622847

override val segmentedControlOptionLabelHoverStateColor: Long = 4076863487

override val segmentedControlOptionLabelNormalStateColor: Long = 4076863487

override val segmentedControlOptionLabelPressedStateColor: Long = 4076863487

override val segmentedControlOptionLabelSelectedStateColor: Long = 4076863487

// The select caret uses coreFill20Color's number, 1308622847, the same as the field placeholder.
override val selectCaretColor: Long = 1308622847

override val textareaPlaceholderColor: Long = 654311423

// In the hover, normal and pressed states, a selected toggle's border equals its track and its
// thumb is 4294967295. An unselected toggle's border equals its thumb, and its track is 0. When
// disabled, the selected border is 0 and the track is 637534208.
override val toggleDisabledStateSelectedValueBorderColor: Long = 0

override val toggleDisabledStateSelectedValueThumbColor: Long = 4294967295

override val toggleDisabledStateSelectedValueTrackColor: Long = 637534208

override val toggleDisabledStateUnselectedValueBorderColor: Long = 352321535

override val toggleDisabledStateUnselectedValueThumbColor: Long = 654311423

override val toggleDisabledStateUnselectedValueTrackColor: Long = 352321535

override val toggleHoverStateSelectedValueBorderColor: Long = 4278214629

override val toggleHoverStateSelectedValueThumbColor: Long = 4294967295

override val toggleHoverStateSelectedValueTrackColor: Long = 4278214629

// An unselected toggle on hover uses 4278217471 for both border and thumb. The normal state uses
// 1308622847 for both.
override val toggleHoverStateUnselectedValueBorderColor: Long = 4278217471

override val toggleHoverStateUnselectedValueThumbColor: Long = 4278217471

override val toggleHoverStateUnselectedValueTrackColor: Long = 0

override val toggleNormalStateSelectedValueBorderColor: Long = 4278217471

override val toggleNormalStateSelectedValueThumbColor: Long = 4294967295

override val toggleNormalStateSelectedValueTrackColor: Long = 4278217471

override val toggleNormalStateUnselectedValueBorderColor: Long = 1308622847

override val toggleNormalStateUnselectedValueThumbColor: Long = 1308622847

override val toggleNormalStateUnselectedValueTrackColor: Long = 0

// A pressed toggle uses 4278212044 (coreBlue10Color) for the selected border and track and for the
// unselected border and thumb. Its selected thumb stays 4294967295, and its unselected track stays
// 0.
override val togglePressedStateSelectedValueBorderColor: Long = 4278212044

override val togglePressedStateSelectedValueThumbColor: Long = 4294967295

override val togglePressedStateSelectedValueTrackColor: Long = 4278212044

override val togglePressedStateUnselectedValueBorderColor: Long = 4278212044

override val togglePressedStateUnselectedValueThumbColor: Long = 4278212044

override val togglePressedStateUnselectedValueTrackColor: Long = 0
  }
