package com.squareup.ui.mosaic.core

import android.content.Context
import com.squareup.ui.utils.fonts.SquareTextAppearance

/** A text appearance resolved against a [Context]. */
interface TextAppearanceModel {
  fun toAppearance(context: Context): SquareTextAppearance
}
