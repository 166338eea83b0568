/*
 * Holds the title and subtitle for the card-linked redemption loading screen. It writes them to an
 * Android Parcel and reads them back in the same order.
 */
package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import android.os.Parcel
import android.os.Parcelable

data class CardLinkedRedemptionLoadingScreenData(
  val title: String,
  val subtitle: String
) : CardLinkedRedemptionScreen.CardLinkedRedemptionScreenData {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      // Both fields are strings, so swapping the order here or in createFromParcel would not fail;
      // the title and subtitle would just trade places.
      writeString(title)
      writeString(subtitle)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CardLinkedRedemptionLoadingScreenData> =
      object : Parcelable.Creator<CardLinkedRedemptionLoadingScreenData> {
        override fun createFromParcel(parcel: Parcel): CardLinkedRedemptionLoadingScreenData {
          return CardLinkedRedemptionLoadingScreenData(
              title = parcel.readString()!!,
              subtitle = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<CardLinkedRedemptionLoadingScreenData?> {
          return arrayOfNulls(size)
        }
      }
  }
}
