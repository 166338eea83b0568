/*
 * Stands for an empty sales chart report as a Parcelable singleton; writeToParcel stores one
 * placeholder int, and the creator reads it back and returns the same shared instance.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesChartReport : SalesChartReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesChartReport> = object : Parcelable.Creator<NoSalesChartReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesChartReport {
      parcel.readInt()
      return NoSalesChartReport
    }

    override fun newArray(size: Int): Array<NoSalesChartReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
