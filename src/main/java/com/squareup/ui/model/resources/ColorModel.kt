package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * A color, or a list of colors by view state, resolved against a [Context].
 */
interface ColorModel : Parcelable {
  /** The color for the default state. */
  @ColorInt
  fun toColor(context: Context): Int = toColorStateList(context).defaultColor

  fun toColorStateList(context: Context): ColorStateList
}

/** Fully transparent, for every state. */
@JvmField
val TRANSPARENT: ColorModel = FixedColorModel(Color.TRANSPARENT)
