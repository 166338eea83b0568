/*
 * Keeps one BehaviorRelay per connection event stream and exposes each relay only as a read-only
 * Observable. The internal publish methods are therefore the only way to push values. Because
 * these are BehaviorRelays, a new subscriber first gets the latest value and then later ones.
 * Every publisher except publishData hands the accept to mainThread.execute, so those streams emit
 * from the main thread. publishLoggingState also stores the state synchronously in
 * lastLoggingState.
 */
package com.squareup.cardreader.ble

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.thread.executor.MainThread
import io.reactivex.Observable
import shadow.timber.log.Timber

class RealConnectionEvents(val mainThread: MainThread) : ConnectionEvents {
  private val connectionStateRelay = BehaviorRelay.create<ConnectionState>()
  private val dataRelay: BehaviorRelay<ByteArray> = BehaviorRelay.create()
  private val mtuRelay = BehaviorRelay.create<Int>()
  private val loggingStateRelay = BehaviorRelay.create<R12State>()
  private val deviceInfoRelay = BehaviorRelay.create<DeviceInfo>()
  private val rssiRelay = BehaviorRelay.create<Int>()
  private val connectionIntervalRelay = BehaviorRelay.create<Int>()

  /**
   * Typed as Observable, so consumers can subscribe but cannot push values into the relay.
   */
  override val connectionState: Observable<ConnectionState> = connectionStateRelay
  override val data: Observable<ByteArray> = dataRelay
  override val mtu: Observable<Int> = mtuRelay
  override val loggingState: Observable<R12State> = loggingStateRelay
  override val deviceInfo: Observable<DeviceInfo> = deviceInfoRelay
  override val rssi: Observable<Int> = rssiRelay
  override val connectionInterval: Observable<Int> = connectionIntervalRelay

  /**
   * Written on the caller's thread, so it can be read before the queued relay emission has run.
   */
  internal var lastLoggingState: R12State? = null

  internal fun publishState(state: ConnectionState) {
    mainThread.execute { connectionStateRelay.accept(state) }
  }

  internal fun publishData(data: ByteArray) {
    // Unlike the other publishers, this accepts on the calling thread with no hop to the main
    // thread.
    dataRelay.accept(data)
  }

  internal fun publishMtu(mtu: Int) {
    mainThread.execute { mtuRelay.accept(mtu) }
  }

  internal fun publishLoggingState(state: R12State) {
    Timber.tag("RealConnectionEvents").d("state: $state")
    // Stored before posting, so lastLoggingState already holds the new state while the emission is
    // still queued.
    lastLoggingState = state
    mainThread.execute { loggingStateRelay.accept(state) }
  }

  internal fun publishDeviceInfo(info: DeviceInfo) {
    mainThread.execute { deviceInfoRelay.accept(info) }
  }

  internal fun publishRssi(rssi: Int) {
    mainThread.execute { rssiRelay.accept(rssi) }
  }

  internal fun publishConnectionInterval(connectionInterval: Int) {
    mainThread.execute { connectionIntervalRelay.accept(connectionInterval) }
  }
}
