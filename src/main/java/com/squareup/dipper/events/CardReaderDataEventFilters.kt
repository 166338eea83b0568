package com.squareup.dipper.events

import io.reactivex.Observable

object CardReaderDataEventFilters {
  /**
   * Provides an Observable of [AclEvent]s which are types of [CardReaderDataEvent]s
   */
  fun aclEventFilter(observable: Observable<CardReaderDataEvent>): Observable<AclEvent> {
    // ofType drops every event that is not an AclEvent and casts the rest.
    return observable.ofType(AclEvent::class.java)
  }
}
