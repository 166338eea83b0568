package com.squareup.log

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the seller searches the transactions history for [search_query]. */
class TransactionsHistorySearchEvent(
  @Suppress("unused") private val search_query: String?
) : EventStreamEvent(EventStream.Name.ACTION, "Transactions History Search")
