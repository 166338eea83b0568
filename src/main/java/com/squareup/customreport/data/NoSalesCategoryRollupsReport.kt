/*
 * Represents an empty sales category rollups report as a Parcelable singleton that writes one
 * placeholder int; its creator reads and discards that int and returns the same object, so
 * identity survives parceling.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

object NoSalesCategoryRollupsReport : SalesCategoryRollupsReport() {
  @JvmField
  val CREATOR: Parcelable.Creator<NoSalesCategoryRollupsReport> = object : Parcelable.Creator<NoSalesCategoryRollupsReport> {
    override fun createFromParcel(parcel: Parcel): NoSalesCategoryRollupsReport {
      parcel.readInt()
      return NoSalesCategoryRollupsReport
    }

    override fun newArray(size: Int): Array<NoSalesCategoryRollupsReport?> =
        arrayOfNulls(size)
  }
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeInt(1)
}
