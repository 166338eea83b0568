/*
 * Stands for an empty sales report as a Parcelable singleton whose parcel form is one placeholder
 * int; restoring reads that int and returns the existing object, so equality by reference holds.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesReport : SalesReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesReport> = object : Parcelable.Creator<NoSalesReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesReport {
      parcel.readInt()
      return NoSalesReport
    }

    override fun newArray(size: Int): Array<NoSalesReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
