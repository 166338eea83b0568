package com.squareup.cardreader.ble.lock

import com.squareup.blecoroutines.Connectable
import com.squareup.cardreader.ble.RealConnectionEvents
import com.squareup.cardreader.ble.Timeouts
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps one app at a time connected to a reader: asks others holding it to let go before this app
 * connects, and lets go when another app asks.
 */
interface BleLock {
  suspend fun requestConnectToDevice(
    macAddress: String,
    events: RealConnectionEvents,
    connectable: Connectable,
    scope: CoroutineScope,
    executionEnv: Timeouts
  )
}
