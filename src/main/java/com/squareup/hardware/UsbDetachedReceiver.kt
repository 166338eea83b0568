package com.squareup.hardware

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager.ACTION_USB_DEVICE_DETACHED
import android.hardware.usb.UsbManager.EXTRA_DEVICE
import com.squareup.badbus.BadEventSink
import com.squareup.dagger.Components
import com.squareup.usb.UsbDiscoverer
import javax.inject.Inject

/** Hears a USB device unplugged: the discoverer's listeners lose it, and the bus is told. */
class UsbDetachedReceiver : BroadcastReceiver() {
  @Inject lateinit var usbDiscoverer: UsbDiscoverer
  @Inject lateinit var eventSink: BadEventSink

  /** Posted on the bus for each device unplugged. */
  data class DeviceDetached(val device: UsbDevice)

  interface Component {
    fun inject(receiver: UsbDetachedReceiver)
  }

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action != ACTION_USB_DEVICE_DETACHED) return
    val device = intent.getParcelableExtra<UsbDevice>(EXTRA_DEVICE) ?: return
    Components.component(context.applicationContext, Component::class.java).inject(this)
    usbDiscoverer.deviceDetached(device)
    eventSink.post(DeviceDetached(device))
  }
}
