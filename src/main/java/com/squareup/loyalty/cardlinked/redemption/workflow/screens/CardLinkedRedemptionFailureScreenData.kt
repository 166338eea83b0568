/*
 * Holds the error text and timeout for the card-linked redemption failure screen. It writes them
 * to an Android Parcel and rebuilds them from one, so the screen data can be saved and restored.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import android.os.Parcel
import android.os.Parcelable

data class CardLinkedRedemptionFailureScreenData(
  val errorMessage: String,
  val timeOutSeconds: Long
) : CardLinkedRedemptionScreen.CardLinkedRedemptionScreenData {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      // The string is written before the long, and createFromParcel reads them in that same order;
      // if either side changes order, the values are read back from the wrong positions.
      writeString(errorMessage)
      writeLong(timeOutSeconds)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CardLinkedRedemptionFailureScreenData> =
      object : Parcelable.Creator<CardLinkedRedemptionFailureScreenData> {
        override fun createFromParcel(parcel: Parcel): CardLinkedRedemptionFailureScreenData {
          return CardLinkedRedemptionFailureScreenData(
              errorMessage = parcel.readString()!!,
              timeOutSeconds = parcel.readLong()
          )
        }

        override fun newArray(size: Int): Array<CardLinkedRedemptionFailureScreenData?> {
          return arrayOfNulls(size)
        }
      }
  }
}
