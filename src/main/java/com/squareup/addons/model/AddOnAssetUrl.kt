/*
 * Carries one typed asset URL across Android Parcel boundaries by writing the asset type's enum
 * name and then the URL string. The companion CREATOR reads the two strings back in that same
 * order.
 */
package com.squareup.addons.model

import android.os.Parcel
import android.os.Parcelable

public data class AddOnAssetUrl(val type: AddOnAssetType, val url: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type.name)
    out.writeString(url)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AddOnAssetUrl> = object : Parcelable.Creator<AddOnAssetUrl> {
      override fun createFromParcel(parcel: Parcel): AddOnAssetUrl {
        // Reads must mirror writeToParcel: the type name comes first and is restored with valueOf,
        // then the URL.
        return AddOnAssetUrl(
          AddOnAssetType.valueOf(parcel.readString()!!),
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<AddOnAssetUrl?> {
        return arrayOfNulls(size)
      }
    }
  }
}
