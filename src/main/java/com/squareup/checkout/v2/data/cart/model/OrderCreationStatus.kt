/*
 * Represents whether the cart has an order yet. A created order carries an optional contact, its
 * location, an optional pickup time and a fulfillment type. Both states are Parcelable so they can
 * be saved in Android parcels.
 */
package com.squareup.checkout.v2.data.cart.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import kotlinx.parcelize.Parcelize

sealed class OrderCreationStatus : Parcelable {
  object NoOrder : OrderCreationStatus() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // This placeholder int is read back and discarded in createFromParcel.
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoOrder> = object : Parcelable.Creator<NoOrder> {
      override fun createFromParcel(parcel: Parcel): NoOrder {
        parcel.readInt()
        return NoOrder
      }

      override fun newArray(size: Int) = arrayOfNulls<NoOrder>(size)
    }
  }

  @Parcelize
  data class OrderCreated(
    val contact: Contact?,
    val locationToken: String,
    val locationName: String,
    val pickupTime: String?,
    val orderFulfillmentType: OrderFulfillmentType
  ) : OrderCreationStatus(), Parcelable
}
