/*
 * Carries the amount, tender type and title that start the pay-other flow, and writes them to and
 * rebuilds them from an Android Parcel.
 */
package com.squareup.checkoutflow.payother

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.bills.OtherTender.OtherTenderType
import com.squareup.protos.common.Money

data class PayOtherInput(
  val amount: Money,
  val type: OtherTenderType,
  val title: String
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The write order here must match the read order in createFromParcel: amount as a
    // Serializable, then the enum by name, then the title.
    out.writeSerializable(amount)
    out.writeString(type.name)
    out.writeString(title)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PayOtherInput> {
      override fun createFromParcel(parcel: Parcel): PayOtherInput {
        return PayOtherInput(
            parcel.readSerializable() as Money,
            OtherTenderType.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<PayOtherInput?> {
        return arrayOfNulls(size)
      }
    }
  }
}
