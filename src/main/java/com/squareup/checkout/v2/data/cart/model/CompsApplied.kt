/*
 * Models the comp state of a cart: NoComps when there are none, and TotalComps carrying a Money
 * amount. Each variant encodes only its own payload. NoComps has no data, so it writes a single
 * int 1 that its creator reads and throws away.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money

sealed class CompsApplied : Parcelable {
  object NoComps : CompsApplied() {
    @JvmField
    val CREATOR: Parcelable.Creator<NoComps> = object : Parcelable.Creator<NoComps> {
      override fun createFromParcel(parcel: Parcel): NoComps {
        parcel.readInt()
        return NoComps
      }

      override fun newArray(size: Int): Array<NoComps?> = arrayOfNulls(size)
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

  data class TotalComps(val amount: Money) : CompsApplied() {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TotalComps> = object : Parcelable.Creator<TotalComps> {
        override fun createFromParcel(parcel: Parcel): TotalComps {
          return TotalComps(
              amount = parcel.readSerializable() as Money
          )
        }

        override fun newArray(size: Int): Array<TotalComps?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeSerializable(amount)
    }
  }
}
