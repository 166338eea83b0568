package com.squareup.orderentry

import android.os.Parcel
import android.os.Parcelable

/**
 * Uniquely identifies a tab in the favorites page.
 */
data class FavoritesTabSelectedValue(
  /**
   * True if this tab is on the first favorite page.
   */
  val isFirstFavoritesPage: Boolean,
  val pageId: String
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Write order must match createFromParcel: the page flag as an int, then the page id.
   */
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(if (isFirstFavoritesPage) 1 else 0)
    out.writeString(pageId)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FavoritesTabSelectedValue> {
      override fun createFromParcel(parcel: Parcel): FavoritesTabSelectedValue {
        // A nonzero int reads back as true. The page id is non-null, so the string read here is
        // expected to be present.
        return FavoritesTabSelectedValue(parcel.readInt() != 0, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<FavoritesTabSelectedValue?> {
        return arrayOfNulls(size)
      }
    }
  }
}
