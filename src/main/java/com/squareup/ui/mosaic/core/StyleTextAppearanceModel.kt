/*
 * Holds a style resource id for a text appearance and loads it as a SquareTextAppearance on
 * demand. It is parcelable by writing just that one int.
 */
package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.utils.fonts.SquareTextAppearance

data class StyleTextAppearanceModel(
  val appearanceId: Int
) : TextAppearanceModel,
    Parcelable {
  override fun toAppearance(context: Context): SquareTextAppearance =
      SquareTextAppearance.loadFromStyle(context, appearanceId)

  companion object CREATOR : Parcelable.Creator<StyleTextAppearanceModel> {
    // Reads back the single int that writeToParcel writes.
    override fun createFromParcel(parcel: Parcel): StyleTextAppearanceModel =
        StyleTextAppearanceModel(parcel.readInt())

    override fun newArray(size: Int): Array<StyleTextAppearanceModel?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(appearanceId)
  }
}
