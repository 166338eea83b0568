/*
 * Lists the connection methods that PeripheralEventProperty.HasHardwareConnection can report.
 */
package com.squareup.features.connected.peripheral.monitoring

enum class HardwareConnection {
  AUDIO,
  BLUETOOTH,
  ETHERNET,
  USB,
  INTERNAL,
  EMBEDDED,
}
