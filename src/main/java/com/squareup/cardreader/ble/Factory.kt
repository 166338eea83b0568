/*
 * Builds a BLE connection state machine for one MAC address. Each instance gets its own
 * RealConnectionEvents that posts events through the given main thread. The test variant differs
 * only in dispatcher and timeouts.
 */
package com.squareup.cardreader.ble

import android.content.Context
import com.squareup.blecoroutines.Connectable
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.thread.executor.MainThread
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object Factory {
  /**
   * Runs the state machine on backgroundDispatcher and passes no Timeouts, so the constructor's
   * default applies.
   */
  @JvmStatic
  fun create(
    context: Context,
    macAddress: String,
    autoConnect: Boolean,
    mainThread: MainThread,
    mainDispatcher: CoroutineDispatcher,
    backgroundDispatcher: CoroutineDispatcher,
    connectable: Connectable,
    bleLock: BleLock
  ): StateMachineV2 = BleConnectionStateMachineV2(
    context,
    macAddress,
    RealConnectionEvents(mainThread),
    autoConnect,
    backgroundDispatcher,
    connectable,
    bleLock = bleLock
  )

  /**
   * Same wiring, but with the dispatcher fixed to Dispatchers.Default and with caller-supplied
   * Timeouts.
   */
  @JvmStatic
  fun createForTests(
    context: Context,
    macAddress: String,
    autoConnect: Boolean,
    mainThread: MainThread,
    timeouts: Timeouts,
    connectable: Connectable,
    bleLock: BleLock
  ): StateMachineV2 = BleConnectionStateMachineV2(
    context,
    macAddress,
    RealConnectionEvents(mainThread),
    autoConnect,
    Dispatchers.Default,
    connectable,
    timeouts,
    bleLock = bleLock
  )
}
