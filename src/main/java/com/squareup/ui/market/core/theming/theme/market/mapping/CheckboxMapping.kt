/*
 * Builds the checkbox style by mapping design-token colors and dimensions into per-state color
 * sets. Each MarketStateColors block fills the same five slots: disabled, error pressed, error,
 * pressed and normal. Each slot reads a token whose name encodes interaction state, validity and
 * checked value. The unchecked and checked backgrounds share the same border width and radius
 * tokens and differ only in their colors. The indeterminate and checked icons get color sets of
 * their own, with no shape attached.
 */
package com.squareup.ui.market.core.theming.theme.market.mapping

import com.squareup.ui.market.core.color.MarketColor
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.market.core.color.disabled
import com.squareup.ui.market.core.color.error
import com.squareup.ui.market.core.color.errorPressed
import com.squareup.ui.market.core.color.normal
import com.squareup.ui.market.core.color.pressed
import com.squareup.ui.market.core.drawable.RectangleStyle
import com.squareup.ui.market.core.theming.theme.market.styles.MarketCheckboxStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

public fun mapCheckboxStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
): MarketCheckboxStyle {
  // Width and height come from separate tokens, so nothing here forces the box to be square.
  return MarketCheckboxStyle(
    width = dimensions.checkboxWidth.dp,
    height = dimensions.checkboxHeight.dp,
    uncheckedBackground = RectangleStyle(
      color = MarketStateColors {
        // The disabled slot reads the normal-validity token, so no disabled color is given for an
        // invalid box.
        disabled(MarketColor(colors.checkboxDisabledStateNormalValidityUncheckedValueBackgroundColor))
        // The two error slots pair validity with press state. Error pressed reads the
        // pressed-state invalid token, and error reads the normal-state invalid token.
        errorPressed(MarketColor(colors.checkboxPressedStateInvalidValidityUncheckedValueBackgroundColor))
        error(MarketColor(colors.checkboxNormalStateInvalidValidityUncheckedValueBackgroundColor))
        pressed(MarketColor(colors.checkboxPressedStateNormalValidityUncheckedValueBackgroundColor))
        normal(MarketColor(colors.checkboxNormalStateNormalValidityUncheckedValueBackgroundColor))
      },
      borderColor = MarketStateColors {
        // The border colors repeat the five-slot grid of the background above, drawing on the
        // border tokens for the unchecked value.
        disabled(MarketColor(colors.checkboxDisabledStateNormalValidityUncheckedValueBorderColor))
        errorPressed(MarketColor(colors.checkboxPressedStateInvalidValidityUncheckedValueBorderColor))
        error(MarketColor(colors.checkboxNormalStateInvalidValidityUncheckedValueBorderColor))
        pressed(MarketColor(colors.checkboxPressedStateNormalValidityUncheckedValueBorderColor))
        normal(MarketColor(colors.checkboxNormalStateNormalValidityUncheckedValueBorderColor))
      },
      borderWidth = dimensions.checkboxBorderSize.dp,
      borderRadius = dimensions.checkboxBorderRadius.dp,
    ),
    checkedBackground = RectangleStyle(
      color = MarketStateColors {
        // The checked background uses the checked-value tokens for both fill and border. Because
        // width and radius match the unchecked background, switching between them changes only
        // colors, never geometry.
        disabled(MarketColor(colors.checkboxDisabledStateNormalValidityCheckedValueBackgroundColor))
        errorPressed(MarketColor(colors.checkboxPressedStateInvalidValidityCheckedValueBackgroundColor))
        error(MarketColor(colors.checkboxNormalStateInvalidValidityCheckedValueBackgroundColor))
        pressed(MarketColor(colors.checkboxPressedStateNormalValidityCheckedValueBackgroundColor))
        normal(MarketColor(colors.checkboxNormalStateNormalValidityCheckedValueBackgroundColor))
      },
      borderColor = MarketStateColors {
        disabled(MarketColor(colors.checkboxDisabledStateNormalValidityCheckedValueBorderColor))
        errorPressed(MarketColor(colors.checkboxPressedStateInvalidValidityCheckedValueBorderColor))
        error(MarketColor(colors.checkboxNormalStateInvalidValidityCheckedValueBorderColor))
        pressed(MarketColor(colors.checkboxPressedStateNormalValidityCheckedValueBorderColor))
        normal(MarketColor(colors.checkboxNormalStateNormalValidityCheckedValueBorderColor))
      },
      borderWidth = dimensions.checkboxBorderSize.dp,
      borderRadius = dimensions.checkboxBorderRadius.dp,
    ),
    indeterminateIconColors = MarketStateColors {
      // The indeterminate icon colors follow the same state and validity grid, reading the
      // indeterminate-value icon tokens.
      disabled(MarketColor(colors.checkboxDisabledStateNormalValidityIndeterminateValueIconColor))
      errorPressed(MarketColor(colors.checkboxPressedStateInvalidValidityIndeterminateValueIconColor))
      error(MarketColor(colors.checkboxNormalStateInvalidValidityIndeterminateValueIconColor))
      pressed(MarketColor(colors.checkboxPressedStateNormalValidityIndeterminateValueIconColor))
      normal(MarketColor(colors.checkboxNormalStateNormalValidityIndeterminateValueIconColor))
    },
    checkedIconColors = MarketStateColors {
      // The checked icon colors read the checked-value icon tokens, matching the grid used by the
      // checked background.
      disabled(MarketColor(colors.checkboxDisabledStateNormalValidityCheckedValueIconColor))
      errorPressed(MarketColor(colors.checkboxPressedStateInvalidValidityCheckedValueIconColor))
      error(MarketColor(colors.checkboxNormalStateInvalidValidityCheckedValueIconColor))
      pressed(MarketColor(colors.checkboxPressedStateNormalValidityCheckedValueIconColor))
      normal(MarketColor(colors.checkboxNormalStateNormalValidityCheckedValueIconColor))
    }
  )
}
