/*
 * Represents an empty sales summary report as a Parcelable singleton; writeToParcel stores one
 * placeholder int, and the creator reads it back to keep the parcel aligned before returning the
 * same instance.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesSummaryReport : SalesSummaryReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesSummaryReport> = object : Parcelable.Creator<NoSalesSummaryReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesSummaryReport {
      parcel.readInt()
      return NoSalesSummaryReport
    }

    override fun newArray(size: Int): Array<NoSalesSummaryReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
