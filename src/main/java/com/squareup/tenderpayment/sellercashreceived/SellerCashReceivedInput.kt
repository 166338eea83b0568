/*
 * Carries the tendered amount and the cash received into the workflow and makes them Parcelable by
 * hand. Both Money values are written with writeSerializable, and CREATOR reads them back in the
 * same order, tenderAmount first.
 */
package com.squareup.tenderpayment.sellercashreceived

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money

/**
 * @property tenderAmount the amount of the order or "tendered" amount.
 * @property cashReceived the amount of cash received from the buyer.
 */
data class SellerCashReceivedInput(
  val tenderAmount: Money,
  val cashReceived: Money
) : Parcelable {
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // createFromParcel must read in this same order; both fields share one type, so a swapped
    // order would still cast without error.
    parcel.writeSerializable(tenderAmount)
    parcel.writeSerializable(cashReceived)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SellerCashReceivedInput> = object :
        Parcelable.Creator<SellerCashReceivedInput> {
      override fun createFromParcel(`in`: Parcel): SellerCashReceivedInput {
        return SellerCashReceivedInput(
            `in`.readSerializable() as Money,
            `in`.readSerializable() as Money
        )
      }

      override fun newArray(size: Int): Array<SellerCashReceivedInput?> {
        return arrayOfNulls(size)
      }
    }
  }
}
