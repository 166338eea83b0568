/*
 * A singleton screen that inflates a transparent layout. It is Parcelable so it can sit in saved
 * history, and unparceling always yields the one object.
 */
package com.squareup.ui.main

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.sdk.reader.api.R

object ResettingBlankScreen : InMainActivityScope(), LayoutScreen, MaybePersistent {
  override fun screenLayout(): Int {
    return R.layout.transparent_container
  }

  @JvmField val CREATOR: Parcelable.Creator<ResettingBlankScreen> = object : Parcelable.Creator<ResettingBlankScreen> {
    override fun createFromParcel(parcel: Parcel): ResettingBlankScreen {
      parcel.readInt()
      return ResettingBlankScreen
    }

    override fun newArray(size: Int): Array<ResettingBlankScreen?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Placeholder value, read back and discarded by createFromParcel.
    out.writeInt(1)
  }
}
