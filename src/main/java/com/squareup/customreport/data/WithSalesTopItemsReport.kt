/*
 * Holds a list of top sales items as a Parcelable report; writeToParcel and CREATOR must read and
 * write the count and the items in the same order, or the items after it in the parcel get
 * misread.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable

data class WithSalesTopItemsReport(val topItems: List<SalesItem>) : SalesTopItemsReport() {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WithSalesTopItemsReport> =
      object : Parcelable.Creator<WithSalesTopItemsReport> {
        override fun createFromParcel(parcel: Parcel): WithSalesTopItemsReport {
          // Items are written as a count followed by each item's own parcel data.
          val size = parcel.readInt()
          // A negative count makes the ArrayList constructor throw before any item is read.
          val topItems = ArrayList<SalesItem>(size)
          var i = 0
          while (i != size) {
            topItems.add(SalesItem.CREATOR.createFromParcel(parcel))
            i++
          }
          return WithSalesTopItemsReport(topItems)
        }

        override fun newArray(size: Int): Array<WithSalesTopItemsReport?> = arrayOfNulls(size)
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(topItems.size)
    for (item in topItems) {
      item.writeToParcel(out, flags)
    }
  }

}
