/*
 * Input to the add-fulfillment workflow: one FulfillmentDetails, parcelled by handing both writing
 * and reading to that value's own parcel code.
 */
package com.squareup.transaction.fulfillment.addfulfillment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.transaction.fulfillment.FulfillmentDetails

data class AddFulfillmentProps(
  val fulfillmentDetails: FulfillmentDetails
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) = fulfillmentDetails.writeToParcel(out, flags)

  companion object CREATOR : Parcelable.Creator<AddFulfillmentProps> {
    // Reads exactly what writeToParcel wrote, since both sides use FulfillmentDetails alone.
    override fun createFromParcel(parcel: Parcel) =
      AddFulfillmentProps(
        FulfillmentDetails.CREATOR.createFromParcel(parcel)
      )

    override fun newArray(size: Int): Array<AddFulfillmentProps?> {
      return arrayOfNulls(size)
    }
  }
}
