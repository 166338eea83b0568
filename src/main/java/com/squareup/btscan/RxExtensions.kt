package com.squareup.btscan

import io.reactivex.Observable

/**
 * Accumulate multiple [DiscoveredDevice] instances into a single [DiscoveredDevices] instance.
 */
internal fun Observable<DiscoveredDevice>.accumulateDevices(): Observable<DiscoveredDevices> {
  // Devices A then B emit [A] and then [A, B].
  return this.map { listOf(it) }
      .scan(listOf<DiscoveredDevice>()) { allDevices, aNewDevice ->
        allDevices + aNewDevice
      }
      // Drop the empty initial value emitted by scan
      .skip(1)
      .map { DiscoveredDevices(it) }
}
