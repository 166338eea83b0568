package com.squareup.refund

import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.protos.common.Money

/**
 * What a refund to a card that must be presented again asks for: the amount, the card the money
 * goes back to (brand, last four digits) and the account type chosen when it paid.
 */
data class CardPresentRefundProps(
  val refundMoney: Money,
  val cardBrand: String?,
  val cardLastFour: String?,
  val accountType: CrPaymentAccountType?
)
