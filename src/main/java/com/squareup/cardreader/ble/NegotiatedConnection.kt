package com.squareup.cardreader.ble

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.coroutines.channels.ReceiveChannel

/** A connection set up for the reader's traffic: its comms version and its notification channels. */
class NegotiatedConnection(
  val commsVersion: ByteArray,
  val mtuChannel: ReceiveChannel<BluetoothGattCharacteristic>,
  val dataChannel: ReceiveChannel<BluetoothGattCharacteristic>
)
