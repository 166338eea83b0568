package com.squareup.logging

/** Publishes the Bluetooth devices already connected when the app starts. */
interface BluetoothDevicesCountInitializer {
  fun setupInitialConnectedDevices()
}
