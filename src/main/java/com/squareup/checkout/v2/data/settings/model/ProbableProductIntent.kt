package com.squareup.checkout.v2.data.settings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Indicates what product the seller is likely intending to use.
 *
 * Note that this doesn't necessarily indicate the [ProbableProductIntent] the seller might
 * actually _want_ to be using.
 */
enum class ProbableProductIntent : Parcelable {
  PointOfSale,

  Terminal,

  /**
   * Anything that doesn't match the above cases
   */
  Unknown;

  override fun describeContents() = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Only the constant's name is written, so renaming a constant changes what is stored and read
    // back.
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ProbableProductIntent> {
      // valueOf throws for a name no constant has, and a null string fails on the non-null
      // assertion.
      override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<ProbableProductIntent>(size)
    }
  }
}
