/*
 * Holds one named discount with its money total and a usage count that must not be negative, and
 * can be passed between Android components as a Parcelable. writeToParcel writes name, money and
 * count in that order, and CREATOR reads them back in the same order.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money

data class SalesDiscount(
  val name: NameOrTranslationType,
  val discountMoney: Money,
  val count: Long
) : Parcelable {
  init {
    // Zero is allowed; -1 throws, even when read from a parcel.
    if (count < 0) {
      throw IllegalArgumentException("Count value should not be negative")
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeSerializable(name)
    out.writeSerializable(discountMoney)
    out.writeLong(count)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SalesDiscount> = object : Parcelable.Creator<SalesDiscount> {
      // Rebuilding through the constructor runs the init check again.
      override fun createFromParcel(parcel: Parcel): SalesDiscount =
        SalesDiscount(
          parcel.readSerializable() as NameOrTranslationType,
          parcel.readSerializable() as Money,
          parcel.readLong()
        )

      override fun newArray(size: Int): Array<SalesDiscount?> = arrayOfNulls(size)
    }
  }
}
