/*
 * Parcelable props for the add-eligible-item flow. writeToParcel and CREATOR must keep the same
 * field order: the type's enum name, the id list, and then the two flags as ints.
 */
package com.squareup.redeemrewards.addeligible

import android.os.Parcel
import android.os.Parcelable

data class AddEligibleItemForCouponProps(
  val type: Type,
  val ids: List<String>,
  val includeConfirmDialog: Boolean = true,
  val includeItemImages: Boolean = true
) : Parcelable {
  enum class Type {
    Variation, Category
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The type is stored by enum name and read back with valueOf, which throws if the stored name
    // matches no constant.
    parcel.writeString(type.name)
    parcel.writeStringList(ids)
    // Booleans are written as 1 or 0, and reading treats any non-zero value as true.
    parcel.writeInt(if (includeConfirmDialog) 1 else 0)
    parcel.writeInt(if (includeItemImages) 1 else 0)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AddEligibleItemForCouponProps> {
      override fun createFromParcel(source: Parcel): AddEligibleItemForCouponProps =
        AddEligibleItemForCouponProps(
            type = AddEligibleItemForCouponProps.Type.valueOf(source.readString()!!),
            ids = source.createStringArrayList()!!,
            includeConfirmDialog = source.readInt() != 0,
            includeItemImages = source.readInt() != 0
        )

      // Returns an array of the requested size with every slot null.
      override fun newArray(size: Int): Array<AddEligibleItemForCouponProps?> =
        Array(size) {
          null
        }
    }
  }
}
