/*
 * Keeps the latest peripheral event for each key and publishes a snapshot of all stored events
 * after each change. Every change runs under the map's lock, updates the map, then pushes a copied
 * list into the relay. tryAdd lets the caller decide, from the event already stored under the same
 * key, whether to replace it.
 */
package com.squareup.features.connected.peripheral.monitoring

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(scope = AppScope::class)
class RealPeripheralEventTable @Inject constructor() : PeripheralEventTable {
  private val eventMap = HashMap<String, PeripheralEvent>()
  /**
   * A BehaviorRelay replays its most recent snapshot, so a new subscriber gets the current table
   * at once.
   */
  private val relay: Relay<Collection<PeripheralEvent>> = BehaviorRelay.create()

  override val eventStateStream: Observable<Collection<PeripheralEvent>> = relay

  override fun add(event: PeripheralEvent) {
    synchronized(eventMap) {
      eventMap[event.key] = event
      // toList copies the values, so later map changes cannot alter a snapshot already delivered.
      relay.accept(eventMap.values.toList())
    }
  }

  override fun tryAdd(
    newEvent: PeripheralEvent,
    op: (PeripheralEvent?) -> Boolean
  ) {
    synchronized(eventMap) {
      // op receives null when no event has this key; add re-takes the same lock, which reentrant
      // JVM monitors allow.
      if (op(eventMap[newEvent.key])) {
        add(newEvent)
      }
    }
  }

  override fun remove(id: String) {
    synchronized(eventMap) {
      eventMap.remove(id)
      // A snapshot is pushed even when the id was absent.
      relay.accept(eventMap.values.toList())
    }
  }

  override fun remove(category: EventCategory) {
    synchronized(eventMap) {
      eventMap.values.removeIf { it.category == category }
      relay.accept(eventMap.values.toList())
    }
  }
}
