package com.squareup.transactionhistory

/** The brand of the card a tender was paid with, as the transaction history shows it. */
enum class CardBrand {
  UNKNOWN,
  VISA,
  MASTERCARD,
  AMERICAN_EXPRESS,
  DISCOVER,
  DISCOVER_DINERS,
  JCB,
  CHINA_UNIONPAY,
  SQUARE_GIFT_CARD_V2,
  INTERAC,
  SQUARE_CAPITAL_CARD,
  EFTPOS,
  FELICA,
  ALIPAY,
  CASH_APP,
  EBT
}
