package com.squareup.usb

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager.EXTRA_DEVICE
import android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.hardware.usb.UsbManager
import com.squareup.thread.executor.MainThread
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * Follows the USB devices the app may use: those attached when a listener comes, and each one the
 * system tells of later (attached to the app's activity, or detached). A device is made available
 * once the app has the seller's permission to use it, which is asked for when it lacks it.
 * Listeners hear on the main thread.
 */
@SingleIn(AppScope::class)
class UsbDiscoverer @Inject constructor(
  private val application: Application,
  private val usbManager: UsbManager,
  private val mainThread: MainThread
) {
  interface DeviceListener {
    fun deviceAvailable(device: UsbDevice)

    fun deviceUnavailable(device: UsbDevice)
  }

  private val listeners = CopyOnWriteArraySet<DeviceListener>()
  private var permissionReceiverRegistered = false

  private val permissionReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val device = intent.getParcelableExtra<UsbDevice>(EXTRA_DEVICE) ?: return
      if (intent.getBooleanExtra(EXTRA_PERMISSION_GRANTED, false)) available(device)
    }
  }

  fun addDeviceListener(listener: DeviceListener) {
    listeners.add(listener)
    usbManager.deviceList.forEach { device ->
      if (usbManager.hasPermission(device)) mainThread.execute { listener.deviceAvailable(device) }
    }
  }

  fun removeDeviceListener(listener: DeviceListener) {
    listeners.remove(listener)
  }

  fun deviceAttached(device: UsbDevice) {
    if (usbManager.hasPermission(device)) {
      available(device)
      return
    }
    if (!permissionReceiverRegistered) {
      application.registerReceiver(permissionReceiver, IntentFilter(ACTION_USB_PERMISSION))
      permissionReceiverRegistered = true
    }
    val intent = Intent(ACTION_USB_PERMISSION).setPackage(application.packageName)
    usbManager.requestPermission(
      device, PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_MUTABLE)
    )
  }

  fun deviceDetached(device: UsbDevice) = mainThread.execute {
    listeners.forEach { it.deviceUnavailable(device) }
  }

  private fun available(device: UsbDevice) = mainThread.execute {
    listeners.forEach { it.deviceAvailable(device) }
  }

  companion object {
    const val ACTION_USB_PERMISSION = "com.squareup.usb.USB_PERMISSION"
  }
}
