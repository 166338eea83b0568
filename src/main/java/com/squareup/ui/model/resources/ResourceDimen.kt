/*
 * Resolves a dimension resource id through the context's Resources as a pixel offset, pixel size
 * or raw float.
 */
package com.squareup.ui.model.resources

import android.content.Context
import androidx.annotation.DimenRes
import kotlinx.android.parcel.Parcelize

/**
 * Wrapper for a dimension resource.
 */
@Parcelize
data class ResourceDimen(@DimenRes val id: Int) : DimenModel {

  override fun toOffset(context: Context): Int =
    context.resources.getDimensionPixelOffset(id)

  /**
   * Rounds, keeping a nonzero dimension at least one pixel.
   */
  override fun toSize(context: Context): Int =
    context.resources.getDimensionPixelSize(id)

  override fun toFloat(context: Context): Float =
    context.resources.getDimension(id)
}
