/*
 * Turns each printer the hardware printer tracker reports as available into one
 * ConnectedPeripheralData entry for peripheral logging. The device type is always the name of
 * DeviceType.Printer, and the printer's connection type is translated to the peripheral enum.
 */
package com.squareup.connectedperipherals

import com.squareup.print.ConnectionType
import com.squareup.print.HardwarePrinterTracker
import javax.inject.Inject

/**
 * Used for logging information about connected hardwarePrinter printers from [HardwarePrinterTracker]
 */
class ConnectedPrintersLoggingProvider @Inject constructor(
  val hardwarePrinterTracker: HardwarePrinterTracker
) : ConnectedPeripheralsLoggingProvider {

  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> {
    return hardwarePrinterTracker.allAvailableHardwarePrinters.map { availableHardwarePrinter ->
      val hardwareInfo = availableHardwarePrinter.hardwareInfo
      ConnectedPeripheralData(
          hardwareInfo.id,
          DeviceType.Printer.name,
          hardwareInfo.model,
          hardwareInfo.connectionType.getConnectionType(),
          hardwareInfo.manufacturer
      )
    }
  }

  /**
   * Defined on a nullable receiver, so a null connection type, like any value other than BT, USB
   * or TCP, becomes UNKNOWN. The result is therefore never null.
   */
  private fun ConnectionType?.getConnectionType(): ConnectedPeripheralType {
    return when (this) {
      ConnectionType.BT -> ConnectedPeripheralType.BLUETOOTH
      ConnectionType.USB -> ConnectedPeripheralType.USB
      ConnectionType.TCP -> ConnectedPeripheralType.NETWORK
      else -> ConnectedPeripheralType.UNKNOWN
    }
  }
}
