/*
 * Three enums each pair one value across separate type families, so converting means finding the
 * constant whose field matches and reading another of its fields. Each constant holds exactly one
 * value per field, and the names can differ between families: MASTERCARD pairs the card model's
 * MASTER_CARD, and CHINA_UNIONPAY pairs UNION_PAY. Going by constant name alone would therefore
 * miss some pairs.
 */
package com.squareup.transactionhistory.mappings

import com.squareup.protos.client.bills.CardTender
import com.squareup.transactionhistory.CardBrand
import shadow.com.squareup.Card

/**
 * One card brand under its three names: the bills proto's, the card model's (null where it has
 * none) and the transaction history's.
 */
enum class CardBrandMapping(
  val protoCardBrand: CardTender.Card.Brand,
  val billsCardBrand: Card.Brand?,
  val transactionHistoryCardBrand: CardBrand
) {
  /**
   * The proto's fallback is named UNKNOWN_BRAND, while the card model and the history call theirs
   * UNKNOWN; this constant joins them.
   */
  UNKNOWN(CardTender.Card.Brand.UNKNOWN_BRAND, Card.Brand.UNKNOWN, CardBrand.UNKNOWN),
  VISA(CardTender.Card.Brand.VISA, Card.Brand.VISA, CardBrand.VISA),
  /**
   * The card model spells this brand MASTER_CARD, unlike the other two families.
   */
  MASTERCARD(CardTender.Card.Brand.MASTERCARD, Card.Brand.MASTER_CARD, CardBrand.MASTERCARD),
  AMERICAN_EXPRESS(
      CardTender.Card.Brand.AMERICAN_EXPRESS, Card.Brand.AMERICAN_EXPRESS,
      CardBrand.AMERICAN_EXPRESS
  ),
  DISCOVER(CardTender.Card.Brand.DISCOVER, Card.Brand.DISCOVER, CardBrand.DISCOVER),
  DISCOVER_DINERS(
      CardTender.Card.Brand.DISCOVER_DINERS, Card.Brand.DISCOVER_DINERS, CardBrand.DISCOVER_DINERS
  ),
  JCB(CardTender.Card.Brand.JCB, Card.Brand.JCB, CardBrand.JCB),
  /**
   * The card model names this brand UNION_PAY.
   */
  CHINA_UNIONPAY(CardTender.Card.Brand.CHINA_UNIONPAY, Card.Brand.UNION_PAY, CardBrand.CHINA_UNIONPAY),
  SQUARE_GIFT_CARD_V2(
      CardTender.Card.Brand.SQUARE_GIFT_CARD_V2, Card.Brand.SQUARE_GIFT_CARD_V2,
      CardBrand.SQUARE_GIFT_CARD_V2
  ),
  INTERAC(CardTender.Card.Brand.INTERAC, Card.Brand.INTERAC, CardBrand.INTERAC),
  SQUARE_CAPITAL_CARD(
      CardTender.Card.Brand.SQUARE_CAPITAL_CARD, Card.Brand.SQUARE_CAPITAL_CARD,
      CardBrand.SQUARE_CAPITAL_CARD
  ),
  EFTPOS(CardTender.Card.Brand.EFTPOS, Card.Brand.EFTPOS, CardBrand.EFTPOS),
  FELICA(CardTender.Card.Brand.FELICA, Card.Brand.FELICA, CardBrand.FELICA),
  ALIPAY(CardTender.Card.Brand.ALIPAY, Card.Brand.ALIPAY, CardBrand.ALIPAY),
  CASH_APP(CardTender.Card.Brand.CASH_APP, Card.Brand.CASH_APP, CardBrand.CASH_APP),
  /**
   * EBT has no card-model brand. A search by a non-null card-model brand never matches this
   * constant, and code that reads billsCardBrand must handle null here.
   */
  EBT(CardTender.Card.Brand.EBT, null, CardBrand.EBT)
}

/** One card entry method under the bills proto's and the transaction history's names. */
enum class CardEntryMapping(
  val protoEntryMethod: CardTender.Card.EntryMethod,
  val transactionEntryMethod: com.squareup.transactionhistory.CardEntryMethod
) {
  /**
   * The proto's fallback entry method is UNKNOWN_ENTRY_METHOD, paired with the history's UNKNOWN.
   */
  UNKNOWN(
      CardTender.Card.EntryMethod.UNKNOWN_ENTRY_METHOD,
      com.squareup.transactionhistory.CardEntryMethod.UNKNOWN
  ),
  KEYED(CardTender.Card.EntryMethod.KEYED, com.squareup.transactionhistory.CardEntryMethod.KEYED),
  SWIPED(CardTender.Card.EntryMethod.SWIPED, com.squareup.transactionhistory.CardEntryMethod.SWIPED),
  EMV(CardTender.Card.EntryMethod.EMV, com.squareup.transactionhistory.CardEntryMethod.EMV),
  CONTACTLESS(
      CardTender.Card.EntryMethod.CONTACTLESS,
      com.squareup.transactionhistory.CardEntryMethod.CONTACTLESS
  ),
  ON_FILE(CardTender.Card.EntryMethod.ON_FILE, com.squareup.transactionhistory.CardEntryMethod.ON_FILE)
}

/** One FeliCa brand under the bills proto's and the transaction history's names. */
enum class FelicaBrandMapping(
  val protoFelicaBrand: CardTender.Card.FelicaBrand,
  val transactionFelicaBrand: com.squareup.transactionhistory.FelicaBrand
) {
  /**
   * Only these three FeliCa brands are paired, and there is no fallback constant, so a proto value
   * outside them finds no mapping.
   */
  FELICA_TRANSPORTATION(
      CardTender.Card.FelicaBrand.FELICA_TRANSPORTATION,
      com.squareup.transactionhistory.FelicaBrand.FELICA_TRANSPORTATION
  ),
  FELICA_ID(CardTender.Card.FelicaBrand.FELICA_ID, com.squareup.transactionhistory.FelicaBrand.FELICA_ID),
  FELICA_QP(CardTender.Card.FelicaBrand.FELICA_QP, com.squareup.transactionhistory.FelicaBrand.FELICA_QP)
}
