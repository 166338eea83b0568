/*
 * Wires USB barcode scanner discovery into the injection graph. It builds the discoverer with its
 * own background thread pool, then adds that discoverer to the Scoped set qualified for AppScope.
 */
package com.squareup.barcodescanners;

import com.squareup.analytics.Analytics;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.ForScope;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.thread.Threads;
import com.squareup.thread.executor.Executors;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import shadow.mortar.Scoped;

@dagger.Module
public abstract class BarcodeScannersModule {
  @Provides
  static UsbBarcodeScannerDiscoverer provideUsbBarcodeScanners(
      Analytics analytics,
      BarcodeScannerTracker barcodeScannerTracker,
      UsbDiscoverer usbDiscoverer,
      UsbManager usbManager,
      Res res) {
    // Every provision creates a new pool, with threads from the background factory named
    // "usb_barcode_scanners".
    return new UsbBarcodeScannerDiscoverer(
        analytics, barcodeScannerTracker, usbDiscoverer, usbManager,
        Executors.newCachedThreadPool(Threads.backgroundThreadFactory("usb_barcode_scanners")), res);
  }

  /**
   * The discoverer comes from the graph, which means provideUsbBarcodeScanners above.
   */
  @Binds
  @IntoSet
  @ForScope(AppScope.class)
  abstract Scoped bindUsbBarcodeScannerDiscovererIntoAppScope(UsbBarcodeScannerDiscoverer d);
}
