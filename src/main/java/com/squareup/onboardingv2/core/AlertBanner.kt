/*
 * A banner's title and optional subtitle, carried across Android parcels as two nested Parcelables
 * that are written and read in the same order.
 */
package com.squareup.onboardingv2.core

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel

data class AlertBanner(val title: TextModel<String>, val subtitle: TextModel<String>? = null)
    : Parcelable {
  /**
   * Reads the title and then the subtitle, matching writeToParcel; a null title in the parcel
   * throws at the !!, while a null subtitle passes through.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(AlertBanner::class.java.classLoader)!!,
      parcel.readParcelable(AlertBanner::class.java.classLoader))

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(title, flags)
    parcel.writeParcelable(subtitle, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AlertBanner> {
    override fun createFromParcel(parcel: Parcel): AlertBanner {
      return AlertBanner(parcel)
    }

    override fun newArray(size: Int): Array<AlertBanner?> {
      return arrayOfNulls(size)
    }
  }
}
