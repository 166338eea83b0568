/*
 * Holds the bank name and account number suffix placed in the warning title. It is Parcelable, so
 * writeToParcel and CREATOR must write and read the two strings in the same order.
 */
package com.squareup.instantdeposit

import android.os.Parcel
import android.os.Parcelable

data class InstrumentChangedProps(
  val bankName: String,
  val accountNumberSuffix: String
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<InstrumentChangedProps> =
      object : Parcelable.Creator<InstrumentChangedProps> {
        override fun createFromParcel(parcel: Parcel) =
          InstrumentChangedProps(
            bankName = parcel.readString()!!,
            accountNumberSuffix = parcel.readString()!!
          )

        override fun newArray(size: Int): Array<InstrumentChangedProps?> = arrayOfNulls(size)
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(bankName)
    out.writeString(accountNumberSuffix)
  }
}
