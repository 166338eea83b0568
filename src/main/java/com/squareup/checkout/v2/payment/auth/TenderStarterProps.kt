package com.squareup.checkout.v2.payment.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * @param data The swipe data.
 */
data class TenderStarterProps(
  val data: TenderStarterSwipeData
) : Parcelable {

  /**
   * Wipes the swipe's PAN instead of writing anything to the parcel.
   */
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Nothing is written, so no swipe data reaches the parcel. The PAN is cleared on this instance
    // as a side effect.
    when (val swipeData = data) {
      is TenderStarterSwipeData.Swipe -> {
        val card = swipeData.successfulSwipe.cardSwipeData.card
        card.pan.clear()
      }
      TenderStarterSwipeData.ExpiredSwipe -> Unit
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /** Restored props always carry an [TenderStarterSwipeData.ExpiredSwipe]. */
    @JvmField
    val CREATOR: Parcelable.Creator<TenderStarterProps> =
      object : Parcelable.Creator<TenderStarterProps> {
        override fun createFromParcel(source: Parcel): TenderStarterProps {
          // Reads nothing, matching the empty write. The swipe cannot be rebuilt, so it comes back
          // expired.
          return TenderStarterProps(TenderStarterSwipeData.ExpiredSwipe)
        }

        override fun newArray(size: Int): Array<TenderStarterProps?> {
          return arrayOfNulls(size)
        }
      }
  }
}
