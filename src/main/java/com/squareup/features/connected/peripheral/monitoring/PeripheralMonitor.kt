package com.squareup.features.connected.peripheral.monitoring

import io.reactivex.Observable

/**
 * Watches one kind of peripheral and reports each change of its state as a [PeripheralEvent].
 */
interface PeripheralMonitor<T : PeripheralEvent> {
  fun getPeripheralEventStream(): Observable<T>
}
