/*
 * Pairs a payment method with the net amount collected and an optional percentage, and makes them
 * a Parcelable. The enum is stored by its name and restored with valueOf. That call throws if the
 * stored name is not among the constants.
 */
package com.squareup.customreport.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.protos.common.Money
import com.squareup.util.Percentage

data class SalesPaymentMethod(
  val paymentMethod: PaymentMethod,
  val netCollected: Money,
  val percentage: Percentage?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(paymentMethod.name)
    out.writeSerializable(netCollected)
    // A null percentage is written as a null serializable, and the nullable cast on read turns it
    // back into null.
    out.writeSerializable(percentage)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SalesPaymentMethod> =
      object : Parcelable.Creator<SalesPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): SalesPaymentMethod =
          SalesPaymentMethod(
            PaymentMethod.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Money,
            parcel.readSerializable() as Percentage?
          )

        override fun newArray(size: Int): Array<SalesPaymentMethod?> = arrayOfNulls(size)
      }
  }
}
