/*
 * Reader identity data; its one variant, Serial, holds a serial string.
 */
package com.squareup.cardreader.ble

sealed class DeviceInfo {
  data class Serial(val serial: String) : DeviceInfo()
}
