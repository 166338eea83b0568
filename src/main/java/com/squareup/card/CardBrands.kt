/*
 * Converts card brands both ways between the bills proto enum CardTender.Card.Brand and the shadow
 * Card.Brand, and turns a bills brand into user-facing text. The text lookup goes from bills brand
 * to Card.Brand, then to a string id from CardBrandResources, then through Android Resources or
 * the Res wrapper.
 */
@file:JvmName("CardBrands")

package com.squareup.card

import android.content.res.Resources
import com.squareup.protos.client.bills.CardTender
import com.squareup.text.CardBrandResources
import com.squareup.util.Res
import shadow.com.squareup.Card

/**
 * A null brand, EBT and UNKNOWN_BRAND all give UNKNOWN, so EBT does not round-trip: EBT becomes
 * UNKNOWN here, and toBillsBrand turns that into UNKNOWN_BRAND.
 */
fun CardTender.Card.Brand?.toCardBrand(): Card.Brand {
  // The when is the return value, so it must stay exhaustive; a new proto constant will not
  // compile until it gets a branch.
  return when (this) {
    null -> Card.Brand.UNKNOWN
    CardTender.Card.Brand.ALIPAY -> Card.Brand.ALIPAY
    CardTender.Card.Brand.AMERICAN_EXPRESS -> Card.Brand.AMERICAN_EXPRESS
    CardTender.Card.Brand.CASH_APP -> Card.Brand.CASH_APP
    // The two enums spell some brands differently, such as CHINA_UNIONPAY versus UNION_PAY and
    // MASTERCARD versus MASTER_CARD.
    CardTender.Card.Brand.CHINA_UNIONPAY -> Card.Brand.UNION_PAY
    CardTender.Card.Brand.DISCOVER -> Card.Brand.DISCOVER
    CardTender.Card.Brand.DISCOVER_DINERS -> Card.Brand.DISCOVER_DINERS
    CardTender.Card.Brand.EBT -> Card.Brand.UNKNOWN
    CardTender.Card.Brand.EFTPOS -> Card.Brand.EFTPOS
    CardTender.Card.Brand.FELICA -> Card.Brand.FELICA
    CardTender.Card.Brand.INTERAC -> Card.Brand.INTERAC
    CardTender.Card.Brand.JCB -> Card.Brand.JCB
    CardTender.Card.Brand.MASTERCARD -> Card.Brand.MASTER_CARD
    CardTender.Card.Brand.SQUARE_CAPITAL_CARD -> Card.Brand.SQUARE_CAPITAL_CARD
    CardTender.Card.Brand.SQUARE_GIFT_CARD_V2 -> Card.Brand.SQUARE_GIFT_CARD_V2
    CardTender.Card.Brand.UNKNOWN_BRAND -> Card.Brand.UNKNOWN
    CardTender.Card.Brand.VISA -> Card.Brand.VISA
  }
}

/**
 * A null brand and UNKNOWN both give UNKNOWN_BRAND.
 */
fun Card.Brand?.toBillsBrand(): CardTender.Card.Brand {
  return when (this) {
    null -> CardTender.Card.Brand.UNKNOWN_BRAND
    Card.Brand.ALIPAY -> CardTender.Card.Brand.ALIPAY
    Card.Brand.AMERICAN_EXPRESS -> CardTender.Card.Brand.AMERICAN_EXPRESS
    Card.Brand.CASH_APP -> CardTender.Card.Brand.CASH_APP
    Card.Brand.DISCOVER -> CardTender.Card.Brand.DISCOVER
    Card.Brand.DISCOVER_DINERS -> CardTender.Card.Brand.DISCOVER_DINERS
    Card.Brand.EFTPOS -> CardTender.Card.Brand.EFTPOS
    Card.Brand.FELICA -> CardTender.Card.Brand.FELICA
    Card.Brand.INTERAC -> CardTender.Card.Brand.INTERAC
    Card.Brand.JCB -> CardTender.Card.Brand.JCB
    Card.Brand.MASTER_CARD -> CardTender.Card.Brand.MASTERCARD
    Card.Brand.SQUARE_CAPITAL_CARD -> CardTender.Card.Brand.SQUARE_CAPITAL_CARD
    Card.Brand.SQUARE_GIFT_CARD_V2 -> CardTender.Card.Brand.SQUARE_GIFT_CARD_V2
    Card.Brand.UNKNOWN -> CardTender.Card.Brand.UNKNOWN_BRAND
    Card.Brand.UNION_PAY -> CardTender.Card.Brand.CHINA_UNIONPAY
    Card.Brand.VISA -> CardTender.Card.Brand.VISA
  }
}

/**
 * Because this goes through toCardBrand, null and EBT share the brand name id of
 * Card.Brand.UNKNOWN.
 */
fun CardTender.Card.Brand?.brandNameId() =
  CardBrandResources.forBrand(toCardBrand()).brandNameId

/** Convert a [CardTender.Card.Brand] into text to be displayed to the user. */
fun CardTender.Card.Brand?.toCharSequence(res: Resources): CharSequence =
  res.getText(brandNameId())

fun CardTender.Card.Brand?.toCharSequence(res: Res): CharSequence =
  res.getText(brandNameId())
