/*
 * Reports Bluetooth support, adapter state, permission and connection state, and enables, disables
 * or unpairs through an optional BluetoothManager plus the application's package manager. Most
 * queries treat a null manager or adapter as unsupported and answer false or empty.
 * bondedDevicesCount and getDevice instead require a non-null manager.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.WirelessConnection
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.systempermissions.SystemPermission
import javax.inject.Inject
import shadow.timber.log.Timber

@SingleIn(AppScope::class)
internal class RealBluetoothUtils @Inject constructor(
  private val application: Application,
  private val bluetoothManager: BluetoothManager?
) : BluetoothUtils {

  override fun isEnabled(): Boolean {
    // The safe call chain yields null when the manager or adapter is missing, and comparing with
    // true turns that null into false.
    return supportsBluetooth() && bluetoothManager?.adapter?.isEnabled == true
  }

  override fun hasPermission(): Boolean {
    // Bluetooth permission is judged solely by the location permission.
    return SystemPermission.LOCATION.hasPermission(application)
  }

  override fun supportsBle(): Boolean = supports(PackageManager.FEATURE_BLUETOOTH_LE)

  override fun supportsBluetooth(): Boolean = supports(PackageManager.FEATURE_BLUETOOTH)

  override fun enable(): Boolean {
    return supportsBluetooth() && bluetoothManager?.adapter?.enable() == true
  }

  override fun disable(): Boolean {
    return supportsBluetooth() && bluetoothManager?.adapter?.disable() == true
  }

  override fun isConnectedBle(device: BluetoothDevice): Boolean {
    // Any state above disconnected (0) counts, so connecting, connected and disconnecting all
    // return true; a null manager gives false.
    return bluetoothManager?.getConnectionState(device, BluetoothGatt.GATT)?.let { it > 0 } ?: false
  }

  override fun bondedDevicesCount(macAddressToExclude: String): Int {
    val bondedDevices = bluetoothManager!!.adapter.bondedDevices
    // Starts from the full count and subtracts at most once, by exact string match: 3 bonded with
    // one matching address gives 2, and no match keeps 3.
    var count = bondedDevices.size
    val iter = bondedDevices.iterator()
    while (iter.hasNext()) {
      val bluetoothDevice = iter.next()
      if (bluetoothDevice.address == macAddressToExclude) {
        // exclude it
        count--
        break
      }
    }
    return count
  }

  override fun bondedDevices(): Set<BluetoothDevice> {
    return bluetoothManager?.adapter?.bondedDevices ?: setOf()
  }

  override fun unpairDevice(macAddress: String) {
    val devices = bluetoothManager?.adapter?.bondedDevices
    if (isEnabled() && devices != null) {
      for (device in devices) {
        if (device.address != macAddress) {
          continue
        }
        try {
          // removeBond is reached by reflection, and any failure is only logged. The loop has no
          // break, so every bonded device with that address is tried.
          BluetoothDevice::class.java.getMethod("removeBond").invoke(device)
        } catch (e: Exception) {
          Timber.tag("RealBluetoothUtils").d("Warning: Could not unpair device: %s %s", device, e)
        }

      }
    }
  }

  override fun asWirelessConnection(
    name: String,
    address: String
  ): WirelessConnection {
    // The name argument is ignored; the device comes only from the address.
    return WirelessConnection.Factory.forBluetoothDevice(getDevice(address))
  }

  private fun getDevice(mac: String): BluetoothDevice {
    return bluetoothManager!!.adapter.getRemoteDevice(mac)
  }

  private fun supports(feature: String): Boolean {
    // Support needs both an adapter and the system feature flag.
    return bluetoothManager?.adapter != null &&
        application.packageManager.hasSystemFeature(feature)
  }
}
