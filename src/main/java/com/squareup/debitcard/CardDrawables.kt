/*
 * Maps a card brand, and optionally a currency, to a 24dp payment-card drawable resource. The
 * proto Brand overload converts its argument with toCardBrand and delegates, so both brand types
 * share one lookup table; brands without their own icon fall back to a generic card chosen by
 * currency.
 */
package com.squareup.debitcard

import androidx.annotation.DrawableRes
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.sdk.reader.api.R
import shadow.com.squareup.Card

@DrawableRes
fun cardDrawable(
  brand: Card.Brand? = null,
  currencyCode: CurrencyCode? = null
): Int {
  // A null brand, or any brand not listed here (UNKNOWN, for example), falls through to the
  // currency-based generic icon.
  return when (brand) {
    Card.Brand.VISA -> R.drawable.payment_card_visa_24
    Card.Brand.MASTER_CARD -> R.drawable.payment_card_mastercard_24
    Card.Brand.AMERICAN_EXPRESS -> R.drawable.payment_card_amex_24
    Card.Brand.DISCOVER -> R.drawable.payment_card_discover_24
    Card.Brand.DISCOVER_DINERS -> R.drawable.payment_card_diners_club_24
    Card.Brand.INTERAC -> R.drawable.payment_card_interac_24
    Card.Brand.JCB -> R.drawable.payment_card_jcb_24
    Card.Brand.UNION_PAY -> R.drawable.payment_card_union_pay_24
    Card.Brand.SQUARE_GIFT_CARD_V2 -> R.drawable.payment_card_gift_card_24
    else -> unbrandedCardDrawable(currencyCode)
  }
}

@DrawableRes
fun cardDrawable(
  brand: Brand,
  currencyCode: CurrencyCode? = null
): Int = cardDrawable(brand.toCardBrand(), currencyCode)

/**
 * Proto brands with no case here become UNKNOWN, which cardDrawable then draws as an unbranded
 * card.
 */
fun Brand.toCardBrand(): Card.Brand = when (this) {
  Brand.VISA -> Card.Brand.VISA
  Brand.MASTERCARD -> Card.Brand.MASTER_CARD
  Brand.AMEX -> Card.Brand.AMERICAN_EXPRESS
  Brand.DISCOVER -> Card.Brand.DISCOVER
  Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
  Brand.JCB -> Card.Brand.JCB
  Brand.UNION_PAY -> Card.Brand.UNION_PAY
  Brand.SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD_V2
  Brand.INTERAC -> Card.Brand.INTERAC
  else -> Card.Brand.UNKNOWN
}

@DrawableRes
private fun unbrandedCardDrawable(currencyCode: CurrencyCode?): Int {
  return when (currencyCode) {
    // AUD or GBP get the chip icon; any other currency, including null, gets the swipe icon.
    CurrencyCode.AUD, CurrencyCode.GBP -> R.drawable.payment_card_chip_24
    else -> R.drawable.payment_card_swipe_24
  }
}
