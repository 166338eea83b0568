/*
 * Represents an empty payment methods report as a Parcelable singleton; it writes one placeholder
 * int, and the creator consumes that int so the parcel stays aligned and returns the same
 * instance.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesPaymentMethodsReport : SalesPaymentMethodsReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesPaymentMethodsReport> = object : Parcelable.Creator<NoSalesPaymentMethodsReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesPaymentMethodsReport {
      parcel.readInt()
      return NoSalesPaymentMethodsReport
    }

    override fun newArray(size: Int): Array<NoSalesPaymentMethodsReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
