/*
 * Holds the inputs for editing an order's fulfillment and converts them to and from an Android
 * Parcel. writeToParcel writes the seven fields in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must change together. shippingInfo is preceded by
 * a 0/1 presence flag, and the boolean is stored as an int.
 */
package com.squareup.transaction.fulfillment.editfulfillment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money
import com.squareup.transaction.fulfillment.OrderFulfillmentType
import com.squareup.transaction.fulfillment.ShippingInfo

data class EditFulfillmentProps constructor(
  val orderFulfillmentType: OrderFulfillmentType,
  val contact: Contact?,
  val locationName: String,
  val pickupTime: String?,
  val shippingInfo: ShippingInfo?,
  val shippingFee: Money?,
  val isAlternateAddressSelected: Boolean
) : Parcelable {

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(orderFulfillmentType, flags)
    parcel.writeParcelable(contact, flags)
    parcel.writeString(locationName)
    parcel.writeString(pickupTime)
    // A 0 stands for null; a 1 is followed by ShippingInfo's own fields, which createFromParcel
    // reads through ShippingInfo.CREATOR with no class name.
    if (shippingInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      shippingInfo.writeToParcel(parcel, flags)
    }
    // Money is written with Java serialization, so it is read back with readSerializable and a
    // cast.
    parcel.writeSerializable(shippingFee)
    parcel.writeInt(
        if (isAlternateAddressSelected) 1 else 0
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<EditFulfillmentProps> = object : Parcelable.Creator<EditFulfillmentProps> {

      override fun createFromParcel(parcel: Parcel): EditFulfillmentProps {
        // Reads follow the write order exactly; readString()!! throws if locationName comes back
        // null.
        return EditFulfillmentProps(
            parcel.readParcelable<Parcelable>(EditFulfillmentProps::class
                .java.classLoader) as OrderFulfillmentType, parcel.readParcelable<Parcelable>(
            EditFulfillmentProps::class.java.classLoader) as Contact?, parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else
              ShippingInfo.CREATOR.createFromParcel(parcel), parcel
                .readSerializable() as Money?, parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<EditFulfillmentProps?> {
        return arrayOfNulls(size)
      }
    }
  }
}
