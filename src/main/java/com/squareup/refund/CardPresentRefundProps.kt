package com.squareup.refund

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.protos.common.Money

/** A refund to a card that must be presented again: how much, and the card it goes back to. */
data class CardPresentRefundProps(
  val refundMoney: Money,
  val cardBrand: String?,
  val cardLastFour: String?,
  /** The account the card paid from, where the buyer chose one; null for the card's default. */
  val accountType: CrPaymentAccountType?
)
