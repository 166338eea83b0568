package com.squareup.tickets

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Holds the latest open ticket counts, all employees' together, for the screens that show them. */
@SingleIn(LoggedInScope::class)
class TicketCountsCache @Inject constructor(
  private val tickets: Tickets
) {
  private val counts = BehaviorRelay.create<TicketCounter>()

  /** The latest counts: the last loaded at once, then each new load. */
  fun ticketCounts(): Observable<TicketCounter> = counts

  /** Asks the tickets store for the counts and posts them when they come. */
  fun loadAndPost() {
    tickets.getTicketCounts(null) { result -> counts.accept(result.get()) }
  }
}
