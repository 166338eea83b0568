/*
 * Reports the Bluetooth scan lifecycle and discovered devices to analytics as event-stream events.
 * Each public log method builds one BluetoothEvent subtype that carries the scan type and, for
 * device events, the device name and address. Each of these events also gets a JSON snapshot of
 * the devices bonded at the moment of the call. All events share the event name "Bluetooth" and
 * take their event value from BluetoothEventValue.
 */
package com.squareup.logging

import com.google.gson.Gson
import com.squareup.analytics.Analytics
import com.squareup.analytics.NamedEvent
import com.squareup.cardreader.BluetoothUtils
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

class BtScanAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val bluetoothUtils: BluetoothUtils,
  private val gson: Gson
) {
  enum class ScanType {
    Classic, Epson
  }

  enum class StartFailureReason {
    BtDisabled, AlreadyRunning, BtNotSupported, NoPermission, Unknown
  }

  fun logScanStarted(scanType: ScanType) {
    analytics.logEvent(BluetoothEvent.ScanEvent(BluetoothEventValue.SCAN_STARTED, scanType, bondedDevicesString()))
  }

  fun logScanStartFailed(
    scanType: ScanType,
    startFailureReason: StartFailureReason
  ) {
    // The failure reason travels beside the scan type, so the single value SCAN_START_FAILED
    // covers every StartFailureReason.
    analytics.logEvent(
        BluetoothEvent.ScanFailedEvent(
            BluetoothEventValue.SCAN_START_FAILED, scanType, startFailureReason,
            bondedDevicesString()
        )
    )
  }

  fun logScanStopped(scanType: ScanType) {
    analytics.logEvent(BluetoothEvent.ScanEvent(BluetoothEventValue.SCAN_STOPPED, scanType, bondedDevicesString()))
  }

  /**
   * Supported and unsupported finds both use BluetoothDeviceEvent and differ only in their event
   * value.
   */
  fun logFoundDevice(
    name: String,
    address: String,
    scanType: ScanType
  ) {
    analytics.logEvent(
        BluetoothEvent.BluetoothDeviceEvent(
            BluetoothEventValue.FOUND_SUPPORTED_DEVICE, scanType, name, address, bondedDevicesString()
        )
    )
  }

  fun logFoundUnsupportedDevice(
    name: String,
    address: String,
    scanType: ScanType
  ) {
    analytics.logEvent(
        BluetoothEvent.BluetoothDeviceEvent(
            BluetoothEventValue.FOUND_UNSUPPORTED_DEVICE, scanType, name, address, bondedDevicesString()
        )
    )
  }

  /**
   * Every subtype reports es1EventName "Bluetooth" and its enum's display string as es1EventValue;
   * the extra constructor properties carry the payload.
   */
  sealed class BluetoothEvent(eventValue: BluetoothEventValue) : EventStreamEvent(
      es1EventName = "Bluetooth",
      es1EventValue = eventValue.value
  ) {
    class ScanEvent(
      eventValue: BluetoothEventValue,
      val scanType: ScanType,
      val bondedDevices: String
    ) : BluetoothEvent(eventValue)

    class ScanFailedEvent(
      eventValue: BluetoothEventValue,
      val scanType: ScanType,
      val startFailureReason: StartFailureReason,
      val bondedDevices: String
    ) : BluetoothEvent(eventValue)

    class BluetoothDeviceEvent(
      eventValue: BluetoothEventValue,
      val scanType: ScanType,
      val name: String,
      val address: String,
      val bondedDevices: String
    ) : BluetoothEvent(eventValue)

    /**
     * Unlike the scan events, BluetoothOn and BluetoothOff carry no bonded-devices snapshot, and
     * none of this class's log methods creates them.
     */
    data class BluetoothOn(
      val isLeExtendedAdvertisingSupported: Boolean,
      val isLe2MPhySupported: Boolean,
      val isLeCodedPhySupported: Boolean,
      val isLePeriodicAdvertisingSupported: Boolean,
      val isMultipleAdvertisementSupported: Boolean,
      val isOffloadedFilteringSupported: Boolean,
      val isOffloadedScanBatchingSupported: Boolean,
    ) : BluetoothEvent(BluetoothEventValue.BLUETOOTH_ON)

    object BluetoothOff : BluetoothEvent(BluetoothEventValue.BLUETOOTH_OFF)
  }

  /**
   * Serializes the bonded devices as a JSON array of name/address objects; for example, two bonded
   * devices give [{"name":"A","address":"X"},{"name":"B","address":"Y"}], and no bonded devices
   * give [].
   */
  private fun bondedDevicesString(): String {
    return gson.toJson(bluetoothUtils.bondedDevices().map {
      BluetoothDeviceData(
          name = it.name.orEmpty(),
          address = it.address.orEmpty()
      )
    })
  }

  private data class BluetoothDeviceData(
    val name: String,
    val address: String
  )

  enum class BluetoothEventValue(val value: String) : NamedEvent {
    SCAN_STARTED("Scan started"),
    SCAN_START_FAILED("Scan start failed"),
    SCAN_STOPPED("Scan stopped"),
    FOUND_UNSUPPORTED_DEVICE("Found unsupported device"),
    FOUND_SUPPORTED_DEVICE("Found supported device"),
    BLUETOOTH_ON("Bluetooth On"),
    BLUETOOTH_OFF("Bluetooth Off");

    /**
     * Uses the display string as the NamedEvent name, so the name matches es1EventValue.
     */
    override fun getName(): String = value
  }
}
