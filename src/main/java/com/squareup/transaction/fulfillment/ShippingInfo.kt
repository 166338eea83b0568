/*
 * Carries a recipient's name and address as a Parcelable, so it can pass through Android Parcels.
 */
package com.squareup.transaction.fulfillment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.address.Address

/** The recipient and address an order ships to; see buildNewShippingDetails. */
data class ShippingInfo(
  val firstName: String,
  val lastName: String,
  val address: Address
) : Parcelable {
  /**
   * Reads the fields in the same order writeToParcel writes them: first name, last name, address.
   * A null in any of them throws, since !! allows none.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readParcelable(ShippingInfo::class.java.classLoader)!!
  )

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeParcelable(address, flags)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ShippingInfo> = object : Parcelable.Creator<ShippingInfo> {
      override fun createFromParcel(parcel: Parcel) = ShippingInfo(parcel)

      override fun newArray(size: Int): Array<ShippingInfo?> = arrayOfNulls(size)
    }
  }
}
