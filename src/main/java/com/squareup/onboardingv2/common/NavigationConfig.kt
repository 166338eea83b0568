/*
 * Parcelable pair of flags saying whether a screen allows skipping and going back, written by hand
 * as two ints.
 */
package com.squareup.onboardingv2.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines which navigation options are available on a screen.
 */
data class NavigationConfig(
  val canSkip: Boolean,
  val canGoBack: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (canSkip) 1 else 0)
    out.writeInt(if (canGoBack) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NavigationConfig> =
      object : Parcelable.Creator<NavigationConfig> {
        override fun createFromParcel(parcel: Parcel) =
          NavigationConfig(parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<NavigationConfig?>(size)
      }
  }
}
