package com.squareup.cardreader.ble

import io.reactivex.Observable

/** What happens on a reader's BLE connection, each stream replaying its latest value. */
interface ConnectionEvents {
  val connectionState: Observable<ConnectionState>
  val data: Observable<ByteArray>
  val mtu: Observable<Int>
  val loggingState: Observable<R12State>
  val deviceInfo: Observable<DeviceInfo>
  val rssi: Observable<Int>
  val connectionInterval: Observable<Int>
}
