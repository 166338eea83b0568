/*
 * Holds a name, phone number and address for shipping a reader, parceled field by field in
 * declaration order.
 */
package com.squareup.onboardingv2.hardware

import android.os.Parcel
import android.os.Parcelable
import com.squareup.address.Address

data class ReaderShippingInfo(
  val firstName: String,
  val lastName: String,
  val phoneNumber: String,
  val address: Address
) : Parcelable {
  /**
   * Reads the fields in the order writeToParcel writes them; a null string or address in the
   * parcel throws at the !!.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readParcelable(ReaderShippingInfo::class.java.classLoader)!!)

  /**
   * Joins the names with a space and then trims, so ("Ann", "") gives "Ann", and two empty names
   * give "".
   */
  val fullName: String
    get() = "$firstName $lastName".trim()

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(phoneNumber)
    parcel.writeParcelable(address, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    val EMPTY = ReaderShippingInfo("", "", "", Address.EMPTY)

    @JvmField val CREATOR: Parcelable.Creator<ReaderShippingInfo> = object : Parcelable.Creator<ReaderShippingInfo> {
      override fun createFromParcel(parcel: Parcel): ReaderShippingInfo {
        return ReaderShippingInfo(parcel)
      }

      override fun newArray(size: Int): Array<ReaderShippingInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
