package com.squareup.connectedperipherals

/** Tells the peripherals of one kind that are connected to this device, for logging. */
interface ConnectedPeripheralsLoggingProvider {
  fun getConnectedPeripherals(): List<ConnectedPeripheralData>
}
