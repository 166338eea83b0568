package com.squareup.usb

import android.hardware.usb.UsbDevice
import javax.inject.Inject

/**
 * Names the printer port of a USB device as the printer's SDK opens it: by its serial number when
 * the device gives one, else by the system's name for it.
 */
class UsbPortMapper @Inject constructor() {
  fun portName(device: UsbDevice): String =
    device.serialNumber?.let { "USB:SN:$it" } ?: "USB:${device.deviceName}"
}
