package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlinx.android.parcel.Parcelize

/**
 * Models a static color from the application [R.color] resource class.
 */
@Parcelize
data class ResourceColor(
  @ColorRes val colorId: Int
) : ColorModel {
  /**
   * A selector resource keeps its per-state colors, and a plain color becomes a single-color list.
   * The !! throws if no list comes back.
   */
  override fun toColorStateList(context: Context): ColorStateList =
    ContextCompat.getColorStateList(context, colorId)!!
}
