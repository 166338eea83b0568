/*
 * Describes a scale's condition as a peripheral event in the SCALE category, keyed by the scale's
 * id so that every state of one scale shares a key. Each data class fixes one priority and carries
 * only the scale, so its generated equality compares the subclass and the scale. Properties hold
 * the scale's name and, when the connection type maps, its hardware connection.
 */
package com.squareup.features.connected.peripheral.monitoring.scale

import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.EventPriority.CRITICAL
import com.squareup.features.connected.peripheral.monitoring.EventPriority.READY
import com.squareup.features.connected.peripheral.monitoring.EventPriority.WARNING
import com.squareup.features.connected.peripheral.monitoring.HardwareConnection
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.scales.ScaleTracker.ConnectionType
import com.squareup.scales.ScaleTracker.HardwareScale
import com.squareup.ui.model.resources.FixedText

/** A scale's state, keyed by the scale. */
sealed class ScalePeripheralMonitorEvent(
  hardwareScale: HardwareScale,
  priority: EventPriority
) : PeripheralEvent(
    key = hardwareScale.id,
    category = EventCategory.SCALE,
    priority = priority,
    properties = listOfNotNull(
        PeripheralEventProperty.HasDisplayableName(FixedText(hardwareScale.name)),
        hardwareScale.connectionType.toHardwareConnection()
            ?.let { PeripheralEventProperty.HasHardwareConnection(it) }
    )
) {
  // This is READY, as is ScaleRemoved. Only GenericError is CRITICAL.
  data class ScaleReady(val hardwareScale: HardwareScale) :
    ScalePeripheralMonitorEvent(hardwareScale, READY)

  data class ScaleRemoved(val hardwareScale: HardwareScale) :
    ScalePeripheralMonitorEvent(hardwareScale, READY)

  /** The weight is still settling. */
  data class Unstable(val hardwareScale: HardwareScale) :
    ScalePeripheralMonitorEvent(hardwareScale, WARNING)

  // This is WARNING, like Unstable and UnderCapacity.
  data class OverCapacity(val hardwareScale: HardwareScale) :
    ScalePeripheralMonitorEvent(hardwareScale, WARNING)

  data class UnderCapacity(val hardwareScale: HardwareScale) :
    ScalePeripheralMonitorEvent(hardwareScale, WARNING)

  data class GenericError(val hardwareScale: HardwareScale) :
    ScalePeripheralMonitorEvent(hardwareScale, CRITICAL)
}

/**
 * INVALID maps to null, and listOfNotNull then drops it. A scale with an INVALID connection
 * therefore carries one property, its name, instead of two.
 */
private fun ConnectionType.toHardwareConnection() = when (this) {
  ConnectionType.USB -> HardwareConnection.USB
  ConnectionType.BLUETOOTH -> HardwareConnection.BLUETOOTH
  ConnectionType.INVALID -> null
}
