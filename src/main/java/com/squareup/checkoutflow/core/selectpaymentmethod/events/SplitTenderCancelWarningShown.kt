package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when backing out of a split bill asks the seller to confirm canceling it. */
class SplitTenderCancelWarningShown :
  EventStreamEvent(EventStream.Name.VIEW, "Select Method: Split Tender Cancel Warning")
