/*
 * Represents the combined discounts on a cart as either none or a total Money amount, and both
 * forms are Parcelable. NoDiscounts round-trips as a single int marker that is read back and
 * ignored. TotalDiscounts stores its amount with Java serialization.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money

sealed class DiscountsApplied : Parcelable {
  object NoDiscounts : DiscountsApplied() {
    @JvmField val CREATOR = object : Parcelable.Creator<NoDiscounts> {
      override fun createFromParcel(source: Parcel): NoDiscounts {
        source.readInt()
        return NoDiscounts
      }
      override fun newArray(size: Int) = arrayOfNulls<NoDiscounts>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) = dest.writeInt(1)
  }

  data class TotalDiscounts(val amount: Money) : DiscountsApplied() {
    companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TotalDiscounts> {
      // Restores the amount written by writeToParcel through Java serialization; the cast requires
      // the stored object to be a Money.
      override fun createFromParcel(source: Parcel) = TotalDiscounts(source.readSerializable() as Money)
      override fun newArray(size: Int) = arrayOfNulls<TotalDiscounts>(size)
    }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      dest.writeSerializable(amount)
    }
  }
}
