/*
 * Turns one LifecycleHistory of barcode scanners into a short, finite burst of events: a ready
 * event for each added scanner, then a removed event for each removed one, then completion.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner

import com.squareup.barcodescanners.BarcodeScanner
import com.squareup.features.connected.peripheral.monitoring.LifecycleHistory
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitorEvent.BarcodeScannerReady
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitorEvent.BarcodeScannerRemoved
import io.reactivex.Observable

object BarcodeScannerLifecycleMapper {
  operator fun invoke(
    history: LifecycleHistory<BarcodeScanner>
  ): Observable<BarcodeScannerPeripheralMonitorEvent> {
    return Observable.create { emitter ->
      history.onAddedValues { addedValues ->
        addedValues.forEach { added ->
          emitter.onNext(BarcodeScannerReady(added))
        }
      }
      history.onRemovedValues { removedValues ->
        removedValues.forEach { removed ->
          emitter.onNext(BarcodeScannerRemoved(removed))
        }
      }
      // Completion follows registration at once, so only values handed over during the two calls
      // above are emitted.
      emitter.onComplete()
    }
  }
}
