package com.squareup.dipper.events

/** A BLE card reader as the dipper events name it. */
data class BleDevice(
  val name: String?,
  val address: String
)
