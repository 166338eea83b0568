/*
 * Applies a text appearance style to a NohoLabel, skipping resource id 0.
 */
package com.squareup.noho

import com.squareup.ui.utils.fonts.SquareTextAppearance

internal fun setAppearanceId(
  label: NohoLabel,
  resId: Int
) {
  if (resId != 0) {
    label.apply(SquareTextAppearance.loadFromStyle(label.context, resId))
  }
}
