/*
 * Marks an empty top categories report as a Parcelable singleton; one placeholder int is written
 * and later read and discarded, and the creator returns the shared object rather than building a
 * new one.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesTopCategoriesReport : SalesTopCategoriesReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesTopCategoriesReport> = object : Parcelable.Creator<NoSalesTopCategoriesReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesTopCategoriesReport {
      parcel.readInt()
      return NoSalesTopCategoriesReport
    }

    override fun newArray(size: Int): Array<NoSalesTopCategoriesReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
