/*
 * Builds the analytics action event for an amount-based refund from RefundData, recording whether
 * the refund is full, the reason and the tender types.
 */
package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream
import kotlin.jvm.JvmStatic

data class RefundIssueAmountRefundEvent constructor(
  val is_full_refund: Boolean,
  val reason: String,
  val tender_types: String
) :
    RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Issue Amount Based Refund") {
  companion object {
    @JvmStatic
    fun of(refundData: RefundData): RefundIssueAmountRefundEvent {
      return RefundIssueAmountRefundEvent(
          refundData.refundMoney == refundData.refundableAmount,
          refundData.refundReason ?: "",
          // Only tenders that actually receive part of the refund are reported.
          refundData.tenderDetails
              .filter { it.refundMoney.amount > 0 }
              .joinToString(",") {
                it.type.name.lowercase()
              })
    }
  }
}
