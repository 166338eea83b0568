/*
 * Models how an order is fulfilled as a parcelable sealed type with two singletons and a curbside
 * variant carrying optional details. An extension property derives the variant from a fulfillment
 * creation proto. The singletons write a placeholder int, which their CREATOR reads back before
 * returning the same instance, so unparcelling never builds a second copy.
 */
package com.squareup.transaction.fulfillment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType.PICKUP
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType.SHIPMENT

sealed class OrderFulfillmentType : Parcelable {
  object Pickup : OrderFulfillmentType() {

    @Suppress("unused") // Required by Parcelable.
    @JvmField
    val CREATOR = object : Parcelable.Creator<Pickup> {
      override fun createFromParcel(parcel: Parcel): Pickup {
        // Consumes the placeholder written by writeToParcel so the parcel read position stays
        // aligned.
        parcel.readInt()
        return Pickup
      }

      override fun newArray(size: Int) = arrayOfNulls<Pickup?>(size)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  object Shipping : OrderFulfillmentType() {

    @Suppress("unused") // Required by Parcelable.
    @JvmField
    val CREATOR = object : Parcelable.Creator<Shipping> {
      override fun createFromParcel(parcel: Parcel): Shipping {
        parcel.readInt()
        return Shipping
      }

      override fun newArray(size: Int) = arrayOfNulls<Shipping?>(size)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  /**
   * details is null when no curbside text was given; writeString and readString carry that null
   * through the parcel.
   */
  data class Curbside(val details: String? = null) : OrderFulfillmentType() {

    @Suppress("unused") // Required by Parcelable.
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Curbside> {
        override fun createFromParcel(parcel: Parcel): Curbside {
          return Curbside(parcel.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Curbside?>(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeString(details)
    }
  }
}

val FulfillmentCreationDetails.orderFulfillmentType: OrderFulfillmentType
  get() = when {
    type == SHIPMENT -> OrderFulfillmentType.Shipping
    type == PICKUP && pickup_details?.is_curbside_pickup == true -> {
      // pickup_details is non-null here because the previous condition compared its flag to true.
      OrderFulfillmentType.Curbside(pickup_details.curbside_pickup_details?.curbside_details)
    }
    else -> OrderFulfillmentType.Pickup
  }
