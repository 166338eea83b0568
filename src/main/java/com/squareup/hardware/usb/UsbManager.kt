package com.squareup.hardware.usb

import android.app.PendingIntent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection

/** The device's USB host as the app's USB pieces use it; a device without one has no devices. */
class UsbManager(private val manager: android.hardware.usb.UsbManager?) {
  /** The devices attached now. */
  val deviceList: Collection<UsbDevice>
    get() = manager?.deviceList?.values.orEmpty()

  fun hasPermission(device: UsbDevice): Boolean = manager?.hasPermission(device) == true

  fun requestPermission(device: UsbDevice, permissionIntent: PendingIntent) {
    manager?.requestPermission(device, permissionIntent)
  }

  /** Null when the device can't be opened, as when it was just detached. */
  fun openDevice(device: UsbDevice): UsbDeviceConnection? = manager?.openDevice(device)
}
