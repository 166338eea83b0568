package com.squareup.refund

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.protos.common.Money
import shadow.com.squareup.Card

/** A refund to the card that paid: how much, and the card the buyer must present for it. */
data class CardPresentRefundProps(
  val refundAmount: Money,
  val cardBrand: Card.Brand?,
  val cardLastFour: String?,
  val accountType: CrPaymentAccountType?
)
