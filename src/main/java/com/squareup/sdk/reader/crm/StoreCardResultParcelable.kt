/*
 * Carries a Card through an Intent extra by wrapping it in a Parcelable. writeStoredCardToIntent
 * stores the wrapper under a fixed key, Android rebuilds it through CREATOR, which calls
 * readStoredCardFromParcel, and readStoredCardFromIntent unwraps the card again. writeToParcel and
 * readStoredCardFromParcel must keep the same field order: brand name, last four digits, id,
 * cardholder name, month, year.
 */
package com.squareup.sdk.reader.crm

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.squareup.sdk.reader.checkout.Card

/**
 * Parcelable wrapper for the StoreCard object.
 */
@Suppress("unused")
class StoreCardResultParcelable private constructor(private val result: Card) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(result.brand.name)
    dest.writeString(result.lastFourDigits)
    dest.writeString(result.id)
    dest.writeString(result.cardholderName)
    val range = 1..12
    // check throws IllegalStateException unless the month is set and within 1..12; a month of 13
    // fails before any month or year is written.
    check(result.expirationMonth != null && range.contains(result.expirationMonth))
    dest.writeInt(result.expirationMonth!!)
    dest.writeInt(result.expirationYear!!)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    private const val STORE_CARD_RESULT_EXTRA_KEY =
        "com.squareup.sdk.reader.STORE_CARD_RESULT"

    /**
     * Writes the Card object into the given intent.
     * The result can be read using [.readStoredCardFromIntent] later.
     */
    @JvmStatic
    fun writeStoredCardToIntent(result: Card, intent: Intent) {
      intent.putExtra(STORE_CARD_RESULT_EXTRA_KEY, StoreCardResultParcelable(result))
    }

    /**
     * Retrieves the stored card that was set on an intent with [.writeStoredCardToIntent].
     */
    @JvmStatic
    fun readStoredCardFromIntent(intent: Intent): Card =
        intent.getParcelableExtra<StoreCardResultParcelable>(STORE_CARD_RESULT_EXTRA_KEY)!!.result

    @JvmField val CREATOR: Parcelable.Creator<StoreCardResultParcelable> =
        object : Parcelable.Creator<StoreCardResultParcelable> {
          override fun createFromParcel(source: Parcel): StoreCardResultParcelable =
              StoreCardResultParcelable(readStoredCardFromParcel(source))

          override fun newArray(size: Int): Array<StoreCardResultParcelable?> =
              arrayOfNulls(size)
        }

    private fun readStoredCardFromParcel(source: Parcel): Card {
      // valueOf throws IllegalArgumentException if the string is not the name of a Card.Brand
      // constant.
      val cardBrand = Card.Brand.valueOf(source.readString()!!)
      val pan = source.readString()!!
      val cardBuilder = Card.newCardBuilder(cardBrand, pan)
      val cardId = source.readString()!!
      // A null name becomes empty here and is then left unset on the builder.
      val cardholderName = source.readString().orEmpty()
      val expirationMonth = source.readInt()
      val expirationYear = source.readInt()

      if (cardId.isNotEmpty()) {
        cardBuilder.id(cardId)
      }
      if (cardholderName.isNotEmpty()) {
        cardBuilder.cardholderName(cardholderName)
      }
      // The month is set only when positive and the year only when zero or more; otherwise the
      // builder keeps its own value.
      if (expirationMonth > 0) {
        cardBuilder.expirationMonth(expirationMonth)
      }
      if (expirationYear >= 0) {
        cardBuilder.expirationYear(expirationYear)
      }

      return cardBuilder.build()
    }
  }
}
