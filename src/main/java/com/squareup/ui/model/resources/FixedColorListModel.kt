/*
 * Color model wrapping a fixed ColorStateList, which it returns unchanged whatever the context.
 */
package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FixedColorListModel(val colorList: ColorStateList) : ColorModel {
  override fun toColorStateList(context: Context): ColorStateList {
    return colorList
  }
}
