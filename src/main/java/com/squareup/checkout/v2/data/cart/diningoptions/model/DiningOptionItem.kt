/*
 * Carries a sale's dining option across a Parcel: writeToParcel writes the id and then the name,
 * and createFromParcel reads them back in that same order.
 */
package com.squareup.checkout.v2.data.cart.diningoptions.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.checkout.v2.data.common.model.BackingId

/** A dining option a sale can take (e.g. "For here", "To go"). */
data class DiningOptionItem(
  val id: BackingId,
  val name: String
) : Parcelable {
  override fun describeContents() = 0

  /**
   * The writes must stay in the order createFromParcel reads them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(id, flags)
    parcel.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<DiningOptionItem> {
    /**
     * The class loader lets the parceled id be rebuilt, and both reads use !!, so a missing id or
     * name throws instead of making an item.
     */
    override fun createFromParcel(parcel: Parcel) = DiningOptionItem(
        parcel.readParcelable(DiningOptionItem::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<DiningOptionItem?> = arrayOfNulls(size)
  }
}
