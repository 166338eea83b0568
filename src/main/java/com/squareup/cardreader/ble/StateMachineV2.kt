package com.squareup.cardreader.ble

import io.reactivex.Single

/** One reader's BLE connection: connects, carries its data both ways, and reports its events. */
interface StateMachineV2 {
  val events: ConnectionEvents

  fun connect()

  fun disconnect()

  fun writeData(data: ByteArray)

  fun readAckVector(): Single<Int>

  fun readMtu(): Single<Int>

  fun forgetBond()
}
