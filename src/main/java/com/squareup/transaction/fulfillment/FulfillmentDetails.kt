/*
 * Bundles a fulfillment creation proto, an optional contact and a location name so they can travel
 * through an Android Parcel. The proto is written as a Serializable, the contact as a Parcelable
 * and the name as a string, and CREATOR reads them back in that same order.
 */
package com.squareup.transaction.fulfillment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.rolodex.Contact

data class FulfillmentDetails(
  val creationDetails: FulfillmentCreationDetails,
  val contact: Contact?,
  val locationName: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Write order must match the read order in createFromParcel; changing one without the other
    // misreads every field.
    out.apply {
      writeSerializable(creationDetails)
      writeParcelable(contact, flags)
      writeString(locationName)
    }
  }

  companion object {
    @Suppress("unused") // Required by Parcelable
    @JvmField
    val CREATOR: Parcelable.Creator<FulfillmentDetails> =
      object : Parcelable.Creator<FulfillmentDetails> {
        override fun createFromParcel(parcel: Parcel) =
          parcel.run {
            FulfillmentDetails(
                readSerializable() as FulfillmentCreationDetails,
                readParcelable<Contact>(FulfillmentDetails::class.java.classLoader),
                readString()
            )
          }

        override fun newArray(size: Int) = arrayOfNulls<FulfillmentDetails?>(size)
      }
  }
}
