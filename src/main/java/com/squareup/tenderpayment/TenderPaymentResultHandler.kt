package com.squareup.tenderpayment

import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money

/**
 * Carries out a [TenderPaymentResult] on the legacy payment screens.
 */
interface TenderPaymentResultHandler {
  fun handlePaymentResult(result: TenderPaymentResult)

  /** Records an other tender of [type] for [amount]; returns what follows. */
  fun handlePayOther(
    amount: Money,
    type: OtherTender.OtherTenderType,
    note: String
  ): TenderPaymentResult

  /** Records [amount] of cash received; returns what follows. */
  fun handlePayCash(amount: Money): TenderPaymentResult
}
