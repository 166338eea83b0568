/*
 * Marks an empty sales discounts report as a Parcelable singleton; one placeholder int is written
 * and then read and dropped on restore, which hands back the same object instead of a copy.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesDiscountsReport : SalesDiscountsReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesDiscountsReport> = object : Parcelable.Creator<NoSalesDiscountsReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesDiscountsReport {
      parcel.readInt()
      return NoSalesDiscountsReport
    }

    override fun newArray(size: Int): Array<NoSalesDiscountsReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
