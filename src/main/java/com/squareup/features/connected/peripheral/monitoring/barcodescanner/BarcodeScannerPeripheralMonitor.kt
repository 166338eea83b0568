/*
 * Tracks barcode scanners and emits a ready or removed event whenever a scanner appears in or
 * leaves the tracked list.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner

import com.squareup.barcodescanners.BarcodeScanner
import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.features.connected.peripheral.monitoring.LifecycleHistory
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Given an [BarcodeScannerTracker], produces a stream of [BarcodeScannerPeripheralMonitorEvent]s
 * based on the barcode reader lifecycle events and current state.
 */
class BarcodeScannerPeripheralMonitor @Inject constructor(
  private val barcodeScannerTracker: BarcodeScannerTracker
) : PeripheralMonitor<BarcodeScannerPeripheralMonitorEvent> {
  override fun getPeripheralEventStream(): Observable<BarcodeScannerPeripheralMonitorEvent> {
    // scan emits the empty seed history first, then folds each new scanner list into the previous
    // history; flatMap turns every history into its finite burst of events.
    return barcodeScannerTracker.barcodeScanners()
        .scan(LifecycleHistory<BarcodeScanner>()) { lifecycle, current ->
          lifecycle.update(current.toSet())
        }
        .flatMap(BarcodeScannerLifecycleMapper::invoke)
  }
}
