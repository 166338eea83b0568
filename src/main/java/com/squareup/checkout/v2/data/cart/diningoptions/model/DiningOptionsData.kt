/*
 * Represents a sale's dining options either as a list with a selected item or as a singleton
 * meaning none, each parcelled by hand. HasDiningOptions writes the list size, then each item,
 * then the selected item, and its CREATOR reads them back in exactly that order, so both sides
 * must change together. NoDiningOptions writes one int that its CREATOR reads and discards.
 */
package com.squareup.checkout.v2.data.cart.diningoptions.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

sealed class DiningOptionsData : Parcelable {

  data class HasDiningOptions(
    val diningOptionItems: List<DiningOptionItem>,
    val selectedOptionItem: DiningOptionItem
  ) : DiningOptionsData() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The size prefix tells createFromParcel how many items to read before the selected item; an
      // empty list writes 0 and reads none back.
      parcel.writeInt(diningOptionItems.size)
      diningOptionItems.forEach { it.writeToParcel(parcel, flags) }
      selectedOptionItem.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<HasDiningOptions> {
      override fun createFromParcel(parcel: Parcel): HasDiningOptions {
        val listSize = parcel.readInt()
        val items = ArrayList<DiningOptionItem>(listSize)
        for (i in 0 until listSize) {
          items.add(DiningOptionItem.CREATOR.createFromParcel(parcel))
        }
        val selectedItem = DiningOptionItem.CREATOR.createFromParcel(parcel)
        return HasDiningOptions(items, selectedItem)
      }

      override fun newArray(size: Int): Array<HasDiningOptions?> {
        return arrayOfNulls(size)
      }
    }
  }

  object NoDiningOptions : DiningOptionsData() {
    override fun toString(): String {
      return NoDiningOptions::class.java.simpleName
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // createFromParcel reads and drops this int, so removing either side alone would shift the
      // read position of any data that follows.
      parcel.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<NoDiningOptions> {
      override fun createFromParcel(source: Parcel): NoDiningOptions {
        source.readInt()
        return NoDiningOptions
      }

      override fun newArray(size: Int): Array<NoDiningOptions?> = arrayOfNulls(size)
    }
  }

}
