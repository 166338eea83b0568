/*
 * Two parcelable singleton states, NoObjections and StaleDippedCard, forming a closed set that can
 * be saved in a Parcel.
 */
package com.squareup.checkout.v2.data.cardreader.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardreaderPaymentBlocker : Parcelable {
  @Parcelize
  object NoObjections : CardreaderPaymentBlocker()
  @Parcelize
  object StaleDippedCard : CardreaderPaymentBlocker()
}
