/*
 * Describes each card reader state as a peripheral event whose key, name, connection type and
 * battery level come from the reader itself. Each subclass fixes a priority, and only
 * UpdatingReader adds a property of its own, a progress value. The private extensions at the end
 * build the key and the base property list.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.EventPriority.CRITICAL
import com.squareup.features.connected.peripheral.monitoring.EventPriority.READY
import com.squareup.features.connected.peripheral.monitoring.EventPriority.WARNING
import com.squareup.features.connected.peripheral.monitoring.HardwareConnection
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.ui.model.resources.FixedText

/**
 * A card reader's state as the status bar shows it, keyed by the reader: equal readers (the same
 * Bluetooth address, or the one audio, internal or embedded reader) share a key.
 */
sealed class CardreaderPeripheralMonitorResult(
  val reader: Cardreader,
  priority: EventPriority,
  extraProperties: List<PeripheralEventProperty> = emptyList()
) : PeripheralEvent(
    key = reader.identifier.eventKey(),
    category = EventCategory.CARD_READER,
    priority = priority,
    properties = reader.properties() + extraProperties
) {
  /**
   * Equality of these data classes compares only their own fields: the reader, plus percent for
   * UpdatingReader. The key and priority set in the base are not compared.
   */
  data class ReaderReady(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, READY)

  /**
   * Carries priority READY but the same key as the reader's other results, so a consumer can find
   * that reader's entry by key.
   */
  data class ReaderRemoved(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, READY)

  data class ConnectingToReader(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, WARNING)

  data class PressButtonToReconnect(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, WARNING)

  data class TurnOnBluetooth(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, CRITICAL)

  data class ReaderBatteryLowOrDead(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, WARNING)

  data class ReaderDamaged(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, CRITICAL)

  data class UnableToEstablishSecureSession(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, CRITICAL)

  data class FirmwareUpdateFailed(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, CRITICAL)

  /** A blocking firmware update, [percent] done. */
  data class UpdatingReader(
    val cardreader: Cardreader,
    val percent: Int
  ) : CardreaderPeripheralMonitorResult(
      cardreader, WARNING, listOf(PeripheralEventProperty.HasProgress(percent))
  )

  /** Offline, and only swipes can be taken (and stored until the network is back). */
  data class OfflineModeEnabledSwipesOnly(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, WARNING)

  /** Offline, and no payment can be taken with the reader. */
  data class Unavailable(val cardreader: Cardreader) :
    CardreaderPeripheralMonitorResult(cardreader, CRITICAL)
}

/**
 * BLE readers are told apart by address: address AA:BB gives "CardReader:AA:BB". Any other
 * identifier is keyed by its class's simple name, so all audio readers share
 * "CardReader:AudioCardreaderIdentifier". A new identifier type falls into this else branch.
 */
private fun CardreaderIdentifier.eventKey(): String = when (this) {
  is CardreaderIdentifier.BleCardreaderIdentifier -> "CardReader:$address"
  else -> "CardReader:${javaClass.simpleName}"
}

/**
 * Battery level is added only for a ConnectedSmart reader whose battery state is HasBattery;
 * otherwise the null is dropped. The base list therefore has two or three items before any extras
 * are appended, so UpdatingReader at 40 percent ends with HasProgress(40). The inner when has no
 * else, so a new identifier subtype needs a branch here.
 */
private fun Cardreader.properties(): List<PeripheralEventProperty> = listOfNotNull(
    PeripheralEventProperty.HasDisplayableName(FixedText(identifier.name)),
    PeripheralEventProperty.HasHardwareConnection(
        when (identifier) {
          is CardreaderIdentifier.BleCardreaderIdentifier -> HardwareConnection.BLUETOOTH
          is CardreaderIdentifier.AudioCardreaderIdentifier -> HardwareConnection.AUDIO
          is CardreaderIdentifier.InternalCardreaderIdentifier -> HardwareConnection.INTERNAL
          is CardreaderIdentifier.EmbeddedCardreaderIdentifier -> HardwareConnection.EMBEDDED
        }
    ),
    ((this as? Cardreader.Connected.ConnectedSmart)?.batteryState as? BatteryState.HasBattery)
        ?.let { PeripheralEventProperty.HasBatteryLevel(it.batteryPercentage) }
)
