package com.squareup.log.itemizedrefund

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when an itemized refund is submitted, with the names of the items refunded. */
class ItemizedRefundActionEvent(
  @Suppress("unused") private val item_names: Array<String>
) : EventStreamEvent(EventStream.Name.ACTION, "Itemized Refund")
