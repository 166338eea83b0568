/*
 * Reports the bluetooth devices that are already connected when setup runs. It publishes an
 * AclConnectedEvent through the card reader listeners for each device, or an AclErrorEvent when
 * bluetooth is unsupported or a profile proxy request throws. setupInitialConnectedDevices
 * resolves the adapter first. It then requests A2DP, HEADSET and HEALTH profile proxies, whose
 * devices arrive later through the service listener callback, and reads GATT and GATT_SERVER
 * devices synchronously from the BluetoothManager. The adapter field must be assigned before any
 * proxy callback runs, because the listener uses it to close each proxy.
 */
package com.squareup.logging

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.RealCardReaderListeners
import com.squareup.cardreader.WirelessConnection
import com.squareup.dipper.events.AclConnectedEvent
import com.squareup.dipper.events.AclErrorEvent
import javax.inject.Inject
import javax.inject.Provider

class RealBluetoothDevicesCountInitializer @Inject constructor(
  private val context: Context,
  private val bluetoothManager: BluetoothManager,
  private val cardReaderListeners: RealCardReaderListeners,
  private val bluetoothAdapterProvider: Provider<BluetoothAdapter>,
  private val bluetoothUtils: BluetoothUtils
) : BluetoothDevicesCountInitializer {

  /**
   * Assigned only in setupInitialConnectedDevices after the support check; reading it before then
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var bluetoothAdapter: BluetoothAdapter

  /**
   * Set once requesting a profile proxy has failed, so that the error is only published once.
   * The flag is never reset.
   */
  private var shouldNotLog = false

  /**
   * Publishes an [AclConnectedEvent] for each initially connected bluetooth device.
   *
   * [BluetoothAdapter.getProfileProxy] returns connected devices for the profiles
   * [BluetoothProfile.A2DP], [BluetoothProfile.HEADSET] and [BluetoothProfile.HEALTH].
   * [BluetoothManager.getConnectedDevices] returns connected devices for
   * [BluetoothProfile.GATT] and [BluetoothProfile.GATT_SERVER].
   */
  override fun setupInitialConnectedDevices() {
    if (!bluetoothUtils.supportsBluetooth()) {
      cardReaderListeners.publishCardReaderDataEvent(
        AclErrorEvent("Bluetooth not supported")
      )
      return
    }
    // Fetched only after the support check passes, so the provider is never consulted on devices
    // without bluetooth.
    bluetoothAdapter = bluetoothAdapterProvider.get()
    logBluetoothProfile(BluetoothProfile.A2DP)
    logBluetoothProfile(BluetoothProfile.HEADSET)
    logBluetoothProfile(BluetoothProfile.HEALTH)

    val scoDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
    val serverDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER)
    // These are published before the proxy callbacks fire, so GATT and GATT_SERVER events can come
    // ahead of the A2DP, HEADSET and HEALTH ones.
    broadcastInitialConnectedDevices(scoDevices)
    broadcastInitialConnectedDevices(serverDevices)
  }

  private fun logBluetoothProfile(bluetoothProfile: Int) {
    // Once one request has thrown, the remaining profiles in this call and in every later call are
    // skipped, not just the error event.
    if (shouldNotLog) return
    try {
      bluetoothAdapter.getProfileProxy(context, serviceListener(), bluetoothProfile)
    } catch (e: Exception) {
      cardReaderListeners.publishCardReaderDataEvent(
        AclErrorEvent(e.message.toString())
      )
      shouldNotLog = true
    }
  }

  private fun serviceListener(): BluetoothProfile.ServiceListener {
    return object : BluetoothProfile.ServiceListener {
      override fun onServiceDisconnected(profile: Int) {
        // No-op.
      }

      override fun onServiceConnected(
        profile: Int,
        proxy: BluetoothProfile?
      ) {
        // A null proxy publishes nothing and leaves nothing to close.
        if (proxy != null) {
          broadcastInitialConnectedDevices(proxy.connectedDevices)
          // The proxy serves a single snapshot, so it is closed immediately after its devices are
          // read.
          bluetoothAdapter.closeProfileProxy(profile, proxy)
        }
      }
    }
  }

  private fun broadcastInitialConnectedDevices(
    connectedDevices: List<BluetoothDevice>
  ) {
    // Each device gives exactly one event with the flag true; an empty list publishes nothing, and
    // a device listed under several profiles is published once per list.
    connectedDevices
        .map { device ->
          WirelessConnection.Factory.forBluetoothDevice(device)
        }
        .forEach { wirelessConnection ->
          cardReaderListeners.publishCardReaderDataEvent(
              AclConnectedEvent(wirelessConnection, true)
          )
        }
  }
}
