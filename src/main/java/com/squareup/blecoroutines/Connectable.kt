package com.squareup.blecoroutines

import android.content.Context
import kotlinx.coroutines.Deferred

/** A BLE device that can be connected to over GATT, once. */
public interface Connectable {
  /** Completes with the GATT status when the device disconnects. */
  public val onDisconnection: Deferred<Int>

  @Throws(BleError::class)
  public suspend fun connectGatt(
    context: Context,
    autoConnect: Boolean
  ): Connection

  /** Disconnects and closes the GATT, waiting up to [timeoutMillis]; the GATT status, 0 if none came. */
  public suspend fun disconnectWithTimeout(timeoutMillis: Long): Int

  /** The signal strength, or null if it can't be read now. */
  public suspend fun readRssi(): Int?
}
