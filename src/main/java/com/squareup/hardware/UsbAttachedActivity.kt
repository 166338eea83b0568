package com.squareup.hardware

import android.app.Activity
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager.EXTRA_DEVICE
import android.os.Bundle
import com.squareup.badbus.BadEventSink
import com.squareup.dagger.Components
import com.squareup.usb.UsbDiscoverer
import javax.inject.Inject

/**
 * Started by the system when a USB device is plugged in: hands the device to the discoverer (which
 * asks the seller's permission to use it when the app lacks it), tells the bus, and finishes
 * without showing anything.
 */
class UsbAttachedActivity : Activity() {
  @Inject lateinit var usbDiscoverer: UsbDiscoverer
  @Inject lateinit var eventSink: BadEventSink

  /** Posted on the bus for each device plugged in. */
  data class DeviceAttached(val device: UsbDevice)

  interface Component {
    fun inject(activity: UsbAttachedActivity)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Components.component(applicationContext, Component::class.java).inject(this)
    intent.getParcelableExtra<UsbDevice>(EXTRA_DEVICE)?.let { device ->
      usbDiscoverer.deviceAttached(device)
      eventSink.post(DeviceAttached(device))
    }
    finish()
  }
}
