/*
 * Flattens MarketStateColors into a ColorStateList by copying each state and color pair in
 * iteration order, then appending the default color. It can also return that list wrapped in a
 * FixedColorListModel.
 */
package com.squareup.ui.market.ui.extensions

import android.content.res.ColorStateList
import com.squareup.ui.market.core.color.MarketStateColors
import com.squareup.ui.model.resources.FixedColorListModel

internal fun MarketStateColors.toColorStateList(): ColorStateList {
  val emptyState = intArrayOf()
  val intColors = IntArray(colors.size + 1)
  // There is one slot more than colors.size. For example, two entries give three slots, and the
  // last keeps emptyState.
  val states = Array(colors.size + 1) { emptyState }
  var index = 0
  colors.forEach { state, color ->
    intColors[index] = color.hex
    states[index] = state
    index += 1
  }
  // The last slot matches any state and holds the default color.
  intColors[index] = colors.defaultValue.hex
  return ColorStateList(states, intColors)
}

internal fun MarketStateColors.toColorModel() = FixedColorListModel(toColorStateList())
