package com.squareup.activity.refund

import com.squareup.billhistory.model.TenderHistory
import com.squareup.money.MaxMoneyScrubber
import com.squareup.payment.SwedishRounding
import com.squareup.protos.common.Money

/**
 * Limits what the seller may type for [tenderDetail] to [maxMoney]; cash is limited to the amount
 * cash can pay (see [SwedishRounding]).
 */
fun MaxMoneyScrubber.setMaxForRefundTender(maxMoney: Money, tenderDetail: TenderDetails) =
  setMax(if (tenderDetail.type == TenderHistory.Type.CASH) SwedishRounding.apply(maxMoney) else maxMoney)
