/*
 * Builds the refund flow's event-stream events, each an event-stream name (ACTION, VIEW or ERROR)
 * with a fixed value string. The companion factories pick the event from a refund mode or the
 * refund's data. Steps that carry no data are objects, while events that take a reason, tender
 * count, item names or error message are classes built on each call.
 */
package com.squareup.activity.refund

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An event of the refund flow, logged to the event stream. */
open class RefundEvent(
  name: EventStream.Name,
  value: String
) : EventStreamEvent(name, value) {
  companion object {
    @JvmStatic
    fun refundModeEvent(refundMode: RefundMode): RefundEvent = RefundEvent(
        EventStream.Name.ACTION,
        when (refundMode) {
          // The when covers every RefundMode with no else, so a new mode won't compile until it
          // gets its own value here.
          RefundMode.ITEMS -> "Itemized Refunds: Choose Items"
          RefundMode.AMOUNT -> "Itemized Refunds: Choose Amount"
        }
    )

    /** The refund sent: by amount with its amounts and tenders, by items with the items' names. */
    @JvmStatic
    fun issueRefundEvent(refundData: RefundData): RefundEvent = when (refundData.refundMode) {
      RefundMode.AMOUNT -> RefundIssueAmountRefundEvent.of(refundData)
      RefundMode.ITEMS -> RefundIssueItemsRefundEvent(refundData.getItemNames().toList())
    }

    /**
     * A null message is logged as an empty string, so error_message is never null.
     */
    @JvmStatic
    fun refundErrorEvent(message: String?): RefundEvent = RefundErrorEvent(message ?: "")
  }
}

class RefundIssueItemsRefundEvent(
  @Suppress("unused") val item_names: List<String>
) : RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Issue Itemized Refund")

class RefundErrorEvent(
  @Suppress("unused") val error_message: String
) : RefundEvent(EventStream.Name.ERROR, "Itemized Refunds: Refund Error")

class RefundReasonEvent(
  @Suppress("unused") val reason: String
) : RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Choose Reason")

class RefundSelectedTendersEvent(
  @Suppress("unused") val tender_count: Int
) : RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Issue Refund To Tenders")

/**
 * An object is one shared instance, so every use of this view event logs the same value.
 */
object RefundChooseRefundEvent :
  RefundEvent(EventStream.Name.VIEW, "Itemized Refunds: Choose Refund")

object RefundChooseTenderAndReasonEvent :
  RefundEvent(EventStream.Name.VIEW, "Itemized Refunds: Choose Tender And Reason")

object RefundProcessingEvent : RefundEvent(EventStream.Name.VIEW, "Itemized Refunds: Processing")

object RefundDoneEvent : RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Done")

object RefundCancelEvent : RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Cancel")

object RefundCancelAfterErrorEvent :
  RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Cancel After Error")

object RefundRetryEvent : RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Retry")

object RefundCrossLocationReturnEvent :
  RefundEvent(EventStream.Name.ACTION, "Itemized Refunds: Cross Location Return")
