package com.squareup.checkoutflow.core.tip

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the buyer picks one of the suggested tips; [tip_amount] is the tip as text. */
internal class SuggestedTipEvent(
  @Suppress("unused") private val tip_amount: String
) : EventStreamEvent(EventStream.Name.TAP, "Tip: Suggested Tip Selected")

/** Logged when the buyer enters a tip of their own; [tip_amount] is the tip as text. */
internal class CustomTipEvent(
  @Suppress("unused") private val tip_amount: String
) : EventStreamEvent(EventStream.Name.TAP, "Tip: Custom Tip Entered")
