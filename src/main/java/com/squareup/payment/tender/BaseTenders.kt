/*
 * Helpers over collections of tenders: one adds their totals into a Money, and the other tells
 * whether any cash or zero tender is present.
 */
package com.squareup.payment.tender

import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

fun Collection<BaseTender>.totalMoney(currencyCode: CurrencyCode): Money {
  var total = 0
  for (tender in this) {
    // Amounts are summed as Int, e.g. 250 and 1000 give 1250; an empty collection gives 0.
    total += tender.total.amount.toInt()
  }
  return MoneyBuilder.of(total, currencyCode)
}

/**
 * True if this collection contains any cash or zero tenders.
 */
fun Collection<BaseTender>.isSwedishRoundable(): Boolean {
  return this.any { (it is CashTender) || (it is ZeroTender) }
}
