package com.squareup.checkoutflow.separatetender

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the seller splits the bill into [number_of_splits] even tenders. */
internal class SplitTenderEvenSplitEvent(
  @Suppress("unused") private val number_of_splits: Long
) : EventStreamEvent(EventStream.Name.ACTION, "Split Tender Even Split")
