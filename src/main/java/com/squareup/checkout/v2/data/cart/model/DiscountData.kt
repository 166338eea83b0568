/*
 * Models the discount state of one cart item as three stateless singletons that can be stored in a
 * Parcel. Each variant writes one int, and its creator reads that int back only to keep the parcel
 * position aligned. It then returns the shared object, so restored values compare by identity.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable

sealed class DiscountData : Parcelable {
  object NoDiscount : DiscountData() {
    @JvmField val CREATOR = object : Parcelable.Creator<NoDiscount> {
      override fun createFromParcel(source: Parcel): NoDiscount {
        // Consumes the marker written by writeToParcel; its value is not checked.
        source.readInt()
        return NoDiscount
      }
      override fun newArray(size: Int) = arrayOfNulls<NoDiscount>(size)
    }
    override fun describeContents() = 0

    /**
     * All three variants write the same marker, so it cannot tell them apart; the restored variant
     * depends on which CREATOR reads it.
     */
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(1)
  }

  object UnappliedDiscount : DiscountData() {
    @JvmField val CREATOR = object : Parcelable.Creator<UnappliedDiscount> {
      override fun createFromParcel(source: Parcel): UnappliedDiscount {
        source.readInt()
        return UnappliedDiscount
      }
      override fun newArray(size: Int) = arrayOfNulls<UnappliedDiscount>(size)
    }
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(1)
  }

  object DiscountApplied : DiscountData() {
    @JvmField val CREATOR = object : Parcelable.Creator<DiscountApplied> {
      override fun createFromParcel(source: Parcel): DiscountApplied {
        source.readInt()
        return DiscountApplied
      }
      override fun newArray(size: Int) = arrayOfNulls<DiscountApplied>(size)
    }
    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(1)
  }
}
