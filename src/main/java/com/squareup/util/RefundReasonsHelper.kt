package com.squareup.util

import com.squareup.protos.client.bills.Refund.ReasonOption
import com.squareup.sdk.reader.api.R

/**
 * The name of a refund reason. An other reason is named by what the seller typed ([otherReason]);
 * where they typed nothing it is blank on screen, so the field shows its hint, and "Other Reason"
 * on a receipt ([forReceipt]). A refund without a reason option is named by [otherReason].
 */
fun getReasonName(
  reasonOption: ReasonOption?,
  otherReason: String?,
  res: Res,
  forReceipt: Boolean
): String = when (reasonOption) {
  ReasonOption.RETURNED_GOODS -> res.getString(R.string.refund_reason_returned_goods)
  ReasonOption.ACCIDENTAL_CHARGE -> res.getString(R.string.refund_reason_accidental_charge)
  ReasonOption.CANCELED_ORDER -> res.getString(R.string.refund_reason_canceled_order)
  ReasonOption.FRAUDULENT_CHARGE -> res.getString(R.string.refund_reason_fraudulent_charge)
  ReasonOption.OTHER_REASON -> when {
    !otherReason.isNullOrBlank() -> otherReason
    forReceipt -> res.getString(R.string.refund_reason_other_title)
    else -> ""
  }
  ReasonOption.UNKNOWN_REASON, null -> otherReason.orEmpty()
}
