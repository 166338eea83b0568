/*
 * Dimension already in pixels, so the context is ignored. Offsets truncate and sizes round with a
 * floor of 1, so 0.3 gives an offset of 0 and a size of 1.
 */
package com.squareup.ui.model.resources

import android.content.Context
import kotlinx.android.parcel.Parcelize
import kotlin.math.max
import kotlin.math.roundToInt

@Parcelize
class FixedFloatDimen(val value: Float) : DimenModel {

  override fun toOffset(context: Context): Int {
    return value.toInt()
  }

  override fun toSize(context: Context): Int {
    return max(1, value.roundToInt())
  }

  override fun toFloat(context: Context): Float {
    return value
  }
}
