/*
 * Holds a named sales line with gross sales, a count and a tree of nested sub-items, so a whole
 * tree travels in one Parcel. Each item is written as name, money, count, then its number of
 * children, then each child written the same way, depth first.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.beemo.translation_types.NameOrTranslationType
import com.squareup.protos.common.Money

data class SalesItem(
  val name: NameOrTranslationType,
  val grossSales: Money,
  val count: Long,
  val subItems: List<SalesItem>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeSerializable(name)
    out.writeSerializable(grossSales)
    out.writeLong(count)
    out.writeInt(subItems.count())
    // Children write into the same parcel right after the count, so the reader must use this exact
    // order.
    subItems.forEach { item -> item.writeToParcel(out, flags) }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SalesItem> = object : Parcelable.Creator<SalesItem> {
      override fun createFromParcel(parcel: Parcel): SalesItem {
        val name = parcel.readSerializable() as NameOrTranslationType
        val grossSales = parcel.readSerializable() as Money
        val count = parcel.readLong()

        val subItemsCount = parcel.readInt()
        val subItems = ArrayList<SalesItem>(subItemsCount)
        repeat(subItemsCount) {
          // Recursion mirrors writeToParcel. For example, an item with two children, one with its
          // own child, reads three nested records after its own fields.
          subItems.add(createFromParcel(parcel))
        }

        return SalesItem(name, grossSales, count, subItems)
      }

      override fun newArray(size: Int): Array<SalesItem?> = arrayOfNulls(size)
    }
  }
}
