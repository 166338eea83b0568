package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction

/**
 * The input the selected tender option's workflow starts with: the amount remaining on the bill,
 * whether the bill is split, and the bill's cart as it stands.
 */
fun TenderSelectedAction.getInput(props: TenderPaymentProps): TenderOptionInput = props.run {
  TenderOptionInput(
      amount = amountRemaining,
      isSplitTender = hasSplitTenderBillPayment,
      cart = order.getCartProto(billAmount, tip, billSwedishRoundingAdjustment, hasTicket, true)
  )
}
