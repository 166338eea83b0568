/*
 * Converts card reader card records into the payments Card type, mapping brands and replacing
 * missing expiry or name with defaults.
 */
package com.squareup.sdk.reader2.cardreader

import com.squareup.cardreader.CardDescription
import com.squareup.sdk.reader2.payment.Card

/**
 * CardDescription supplies no expiry here, so month and year are both -1; a null name becomes an
 * empty string.
 */
internal fun CardDescription.toCard(): Card {
  return Card.Builder(
      brand = brand.toPaymentsV2Brand(),
      lastFourDigits = last4,
      expirationMonth = -1,
      expirationYear = -1
    )
    .cardholderName(name ?: "")
    .build()
}

/**
 * A month such as "07" becomes "7" and then 7; a null or non-numeric month or year becomes -1.
 */
internal fun shadow.com.squareup.Card.toV2Card(): Card {
  return Card.Builder(
      brand = brand.toPaymentsV2Brand(),
      lastFourDigits = pan.unsafeUnmasked(4),
      expirationMonth = this.expirationMonth?.removePrefix("0")?.toIntOrNull() ?: -1,
      expirationYear = this.expirationYear?.toIntOrNull() ?: -1
    )
    .cardholderName(this.name ?: "")
    .build()
}

/**
 * Brands with no matching case fall through to OTHER_BRAND; MASTER_CARD, UNION_PAY and
 * SQUARE_GIFT_CARD_V2 map to differently named constants.
 */
private fun shadow.com.squareup.Card.Brand.toPaymentsV2Brand(): Card.Brand {
  return when (this) {
    shadow.com.squareup.Card.Brand.VISA -> Card.Brand.VISA
    shadow.com.squareup.Card.Brand.MASTER_CARD -> Card.Brand.MASTERCARD
    shadow.com.squareup.Card.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    shadow.com.squareup.Card.Brand.DISCOVER -> Card.Brand.DISCOVER
    shadow.com.squareup.Card.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    shadow.com.squareup.Card.Brand.JCB -> Card.Brand.JCB
    shadow.com.squareup.Card.Brand.UNION_PAY -> Card.Brand.CHINA_UNIONPAY
    shadow.com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD
    else -> Card.Brand.OTHER_BRAND
  }
}
