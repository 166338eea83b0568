/*
 * Parcelable dimension of an integer value in px, dp or sp, converted to pixels through the
 * context's display metrics.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.util.TypedValue
import kotlinx.android.parcel.Parcelize
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * This represents dimensions that are resolved using their [unit] independent of the
 * receiving context.
 */
@Parcelize
data class FixedDimen(val value: Int, val unit: Unit = Unit.PX) : DimenModel {

  /**
   * Each unit carries the TypedValue constant passed to applyDimension.
   */
  enum class Unit(@PublishedApi internal val androidUnit: Int) {
    PX(TypedValue.COMPLEX_UNIT_PX),
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP),
  }

  override fun toOffset(context: Context): Int {
    // toInt truncates toward zero, so 1.7 px gives 1 and -1.7 px gives -1.
    return toFloat(context).toInt()
  }

  override fun toSize(context: Context): Int {
    // Rounds, then clamps to at least 1, so 0.4 px or a zero value gives 1.
    return max(1, toFloat(context).roundToInt())
  }

  override fun toFloat(context: Context): Float {
    return TypedValue.applyDimension(
      unit.androidUnit,
      value.toFloat(),
      context.resources.displayMetrics
    )
  }
}
