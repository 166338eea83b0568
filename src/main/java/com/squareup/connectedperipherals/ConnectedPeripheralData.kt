package com.squareup.connectedperipherals

/** A connected peripheral as logged: its id, kind, model, connection and maker. */
data class ConnectedPeripheralData(
  val uniqueId: String?,
  val deviceType: String?,
  val model: String?,
  val connectionType: ConnectedPeripheralType?,
  val manufacturer: String?
)

/** How a peripheral is connected to this device. */
enum class ConnectedPeripheralType {
  NETWORK,
  USB,
  BLUETOOTH,
  BLE,
  AUDIO,
  UNKNOWN
}

/** The kinds of peripherals logged, by name. */
enum class DeviceType {
  Printer,
  CardReader,
  CashDrawer,
  BarcodeScanner
}
