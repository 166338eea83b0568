/*
 * Translates the Connect v2 card brand enum into the shadow Card.Brand, following the same pattern
 * as the bills conversion in CardBrands.
 */
@file:JvmName("ConnectCardBrandConverter")

package com.squareup.card

import com.squareup.protos.connect.v2.resources.Card as ConnectCard
import shadow.com.squareup.Card

/**
 * A null brand and OTHER_BRAND both give UNKNOWN, and the exhaustive when will not compile if the
 * Connect enum gains an unhandled constant.
 */
fun ConnectCard.Brand?.toCardBrand(): Card.Brand {
  return when (this) {
    null -> Card.Brand.UNKNOWN
    ConnectCard.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    ConnectCard.Brand.CHINA_UNIONPAY -> Card.Brand.UNION_PAY
    ConnectCard.Brand.DISCOVER -> Card.Brand.DISCOVER
    ConnectCard.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    ConnectCard.Brand.EFTPOS -> Card.Brand.EFTPOS
    ConnectCard.Brand.FELICA -> Card.Brand.FELICA
    ConnectCard.Brand.INTERAC -> Card.Brand.INTERAC
    ConnectCard.Brand.JCB -> Card.Brand.JCB
    ConnectCard.Brand.MASTERCARD -> Card.Brand.MASTER_CARD
    ConnectCard.Brand.OTHER_BRAND -> Card.Brand.UNKNOWN
    ConnectCard.Brand.SQUARE_CAPITAL_CARD -> Card.Brand.SQUARE_CAPITAL_CARD
    // Connect's SQUARE_GIFT_CARD maps to the V2 gift card brand.
    ConnectCard.Brand.SQUARE_GIFT_CARD -> Card.Brand.SQUARE_GIFT_CARD_V2
    ConnectCard.Brand.VISA -> Card.Brand.VISA
  }
}
