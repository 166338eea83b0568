/*
 * Color model holding one color int. It ignores the context and wraps the color in a single-color
 * ColorStateList when a list is needed.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FixedColorModel(@ColorInt val color: Int) : ColorModel {
  override fun toColor(context: Context): Int {
    return color
  }

  override fun toColorStateList(context: Context): ColorStateList {
    return ColorStateList.valueOf(color)
  }
}
