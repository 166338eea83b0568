/*
 * Describes a printer's condition as a peripheral event in the PRINTER category. Each subclass
 * fixes one priority. Every event takes its key, name, description and connection from the same
 * PrinterPeripheralInfoProvider, so all states of one printer share a key. Equality depends on the
 * subclass and the printer info, not on priority or properties. The private mapping at the end
 * turns the print connection type into the monitor's hardware connection.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.EventPriority.CRITICAL
import com.squareup.features.connected.peripheral.monitoring.EventPriority.READY
import com.squareup.features.connected.peripheral.monitoring.EventPriority.WARNING
import com.squareup.features.connected.peripheral.monitoring.HardwareConnection
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.print.ConnectionType

/**
 * A printer's state, keyed by the printer, with its name, the stations it prints for and how it is
 * attached.
 */
sealed class PrinterPeripheralMonitorEvent(
  internal val printerInfo: PrinterPeripheralInfoProvider,
  priority: EventPriority
) : PeripheralEvent(
    key = printerInfo.peripheralEventKey,
    category = EventCategory.PRINTER,
    priority = priority,
    properties = listOf(
        printerInfo.displayableName,
        printerInfo.description,
        PeripheralEventProperty.HasHardwareConnection(printerInfo.connectionType.toHardwareConnection())
    )
) {
  /**
   * Two events are equal only when they are the same subclass and have equal printer info, so
   * PrinterReady and OutOfPaper for one printer are not equal. equals and hashCode stay in
   * agreement only while equal printer info reports equal peripheralEventKey values.
   */
  override fun equals(other: Any?) =
    other != null && other.javaClass == javaClass &&
        (other as PrinterPeripheralMonitorEvent).printerInfo == printerInfo

  /**
   * Mixes the subclass into the key's hash as class hash times 31 plus key hash. Different states
   * of one printer therefore usually get different hashes.
   */
  override fun hashCode() = 31 * javaClass.hashCode() + key.hashCode()

  /**
   * Shows only the subclass's simple name and the key in parentheses, leaving out the name,
   * description and connection.
   */
  override fun toString() = "${javaClass.simpleName}($key)"

  /**
   * This is READY, like PrinterMaybeReady and PrinterRemoved. All constructors are internal, so
   * only this module builds printer events.
   */
  class PrinterReady internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, READY)

  /** Ready, unless the printer is still waiting to be set up. */
  class PrinterMaybeReady internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, READY)

  /**
   * This is WARNING, as are FailedPrintJob and Busy. Every printer fault from PrinterOffline on,
   * apart from those two, is CRITICAL.
   */
  class PrinterNotConfigured internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, WARNING)

  class PrinterOffline internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class PrinterRemoved internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, READY)

  class FailedPrintJob internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, WARNING)

  class Busy internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, WARNING)

  class CoverOpen internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class OutOfPaper internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class CutterError internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class MechanicalError internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class PaperJammed internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class MemoryError internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)

  class UnrecoverableError internal constructor(info: PrinterPeripheralInfoProvider) :
    PrinterPeripheralMonitorEvent(info, CRITICAL)
}

/**
 * This when over ConnectionType is exhaustive, so adding a connection type fails to compile until
 * it is mapped here. TCP is shown as ETHERNET, and INTERNAL and FAKE_INTERNAL both become
 * INTERNAL.
 */
private fun ConnectionType.toHardwareConnection() = when (this) {
  ConnectionType.USB -> HardwareConnection.USB
  ConnectionType.TCP -> HardwareConnection.ETHERNET
  ConnectionType.BT -> HardwareConnection.BLUETOOTH
  ConnectionType.INTERNAL, ConnectionType.FAKE_INTERNAL -> HardwareConnection.INTERNAL
}
