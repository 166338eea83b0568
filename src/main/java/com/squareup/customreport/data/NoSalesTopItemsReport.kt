/*
 * Stands for an empty top items report as a Parcelable singleton; writeToParcel stores one
 * placeholder int, and the creator consumes it and returns the same instance after restore.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesTopItemsReport : SalesTopItemsReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesTopItemsReport> = object : Parcelable.Creator<NoSalesTopItemsReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesTopItemsReport {
      parcel.readInt()
      return NoSalesTopItemsReport
    }

    override fun newArray(size: Int): Array<NoSalesTopItemsReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
