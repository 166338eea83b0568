/*
 * Holds the success message and timeout for the card-linked redemption success screen. It writes
 * them to an Android Parcel and rebuilds them from one, so the data can be saved and restored.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import android.os.Parcel
import android.os.Parcelable

data class CardLinkedRedemptionSuccessScreenData(
  val successMessage: String,
  val timeOutSeconds: Long
) : CardLinkedRedemptionScreen.CardLinkedRedemptionScreenData {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    with(dest) {
      // The string is written before the long, and createFromParcel must read them in the same
      // order or the values come back misaligned.
      writeString(successMessage)
      writeLong(timeOutSeconds)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CardLinkedRedemptionSuccessScreenData> =
      object : Parcelable.Creator<CardLinkedRedemptionSuccessScreenData> {
        override fun createFromParcel(parcel: Parcel): CardLinkedRedemptionSuccessScreenData {
          return CardLinkedRedemptionSuccessScreenData(
              successMessage = parcel.readString()!!,
              timeOutSeconds = parcel.readLong()
          )
        }

        override fun newArray(size: Int): Array<CardLinkedRedemptionSuccessScreenData?> {
          return arrayOfNulls(size)
        }
      }
  }
}
