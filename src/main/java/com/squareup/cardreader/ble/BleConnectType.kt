package com.squareup.cardreader.ble

/** How a BLE connection was asked for: by the system reconnecting on its own, or directly. */
enum class BleConnectType {
  AUTO_CONNECT,
  DIRECT;

  companion object {
    fun fromAutoConnect(autoConnect: Boolean): BleConnectType =
      if (autoConnect) AUTO_CONNECT else DIRECT
  }
}
