/*
 * Holds a coupon's name, its token and the props for adding an eligible item, and flattens them
 * into an Android Parcel and back. writeToParcel and createFromParcel must keep the same order:
 * two strings, then the nested parcelable.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps

data class UnappliedSingleItemDiscount(
  val name: String,
  val couponToken: String,
  val addEligibleItemForCouponProps: AddEligibleItemForCouponProps
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<UnappliedSingleItemDiscount> {
    override fun createFromParcel(parcel: Parcel): UnappliedSingleItemDiscount {
      // Reads in the order writeToParcel wrote; each !! makes a null field throw
      // NullPointerException instead of producing a null property.
      return UnappliedSingleItemDiscount(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readParcelable(UnappliedSingleItemDiscount::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<UnappliedSingleItemDiscount?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(name)
    dest.writeString(couponToken)
    dest.writeParcelable(addEligibleItemForCouponProps, flags)
  }
}
