/*
 * Lists Star printers attached over USB. It keeps only devices with vendor id 0x0519 for which the
 * app already holds USB permission, and builds one printer per device through
 * StarMicronicsPrinter.Factory.
 */
package com.squareup.print

import android.app.Application
import com.squareup.hardware.usb.UsbManager
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.PRINTER_DEBUGGING
import com.squareup.thread.executor.MainThread
import com.squareup.thread.executor.StoppableSerialExecutor
import com.squareup.usb.UsbPortMapper
import shadow.timber.log.Timber

/** Finds the Star printers plugged into the device's USB port that the app may use. */
class StarMicronicsUsbScout(
  application: Application,
  executor: StoppableSerialExecutor,
  mainThread: MainThread,
  private val usbManager: UsbManager,
  private val features: Features,
  private val usbPortMapper: UsbPortMapper,
  private val printerFactory: StarMicronicsPrinter.Factory
) : PrinterScout(executor, mainThread) {
  override fun findPrinters(): List<HardwarePrinter> {
    // The model passed on is the product name, or the device name when that is null. Paper width
    // comes from this name, so a name matching no prefix gets MM_80. USB printers get no IP
    // address.
    val printers = usbManager.deviceList
        .filter { it.vendorId == STAR_VENDOR_ID && usbManager.hasPermission(it) }
        .map { device ->
          printerFactory.create(
              usbPortMapper.portName(device), device.productName ?: device.deviceName,
              ConnectionType.USB, device.serialNumber, null
          )
        }
    if (features.isEnabled(PRINTER_DEBUGGING)) Timber.d("Star USB printers: %d", printers.size)
    return printers
  }

  private companion object {
    const val STAR_VENDOR_ID = 0x0519
  }
}
