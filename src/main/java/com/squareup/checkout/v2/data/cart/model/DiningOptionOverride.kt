/*
 * Both variants implement Parcelable with their own CREATOR and a describeContents of 0. The
 * object variant has no state to send, so it writes a placeholder int. Its creator skips that int
 * before returning the singleton, which keeps writes and reads the same length.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Captures whether the cart is using the default dining option
 * or an overriding one, and its name if so.
 */
sealed class DiningOptionOverride : Parcelable {
  object NoDiningOptionOverride : DiningOptionOverride() {
    @JvmField
    val CREATOR: Parcelable.Creator<NoDiningOptionOverride> = object :
        Parcelable.Creator<NoDiningOptionOverride> {
      override fun createFromParcel(parcel: Parcel): NoDiningOptionOverride {
        parcel.readInt()
        return NoDiningOptionOverride
      }

      override fun newArray(size: Int): Array<NoDiningOptionOverride?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  data class HasDiningOptionOverride(
    val name: String
  ) : DiningOptionOverride() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HasDiningOptionOverride> = object :
          Parcelable.Creator<HasDiningOptionOverride> {
        override fun createFromParcel(parcel: Parcel): HasDiningOptionOverride {
          // The name is read back as non-null, and a null string here throws a
          // NullPointerException from the !! operator.
          return HasDiningOptionOverride(name = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HasDiningOptionOverride?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Only the name is written, matching the single readString in createFromParcel.
      out.writeString(name)
    }
  }
}
