package com.squareup.features.connected.peripheral.monitoring

import io.reactivex.Observable

/**
 * This holds the currently active events. Each add, tryAdd or remove should show up in
 * eventStateStream.
 */
interface PeripheralEventTable {

  /**
   * Stream of the currently active events
   */
  val eventStateStream: Observable<Collection<PeripheralEvent>>

  /**
   * Add the event to the active [eventStateStream]
   */
  fun add(event: PeripheralEvent)

  /**
   * Only add a new event if the predicate condition passes for any other occurrences of the same
   * [EventCategory]
   */
  fun tryAdd(newEvent: PeripheralEvent, op: (oldEvent: PeripheralEvent?) -> Boolean)

  /**
   * Remove the event from the active [eventStateStream]
   */
  fun remove(id: String)

  /**
   * Remove all events matching the [category] from the active [eventStateStream]
   */
  fun remove(category: EventCategory)
}
