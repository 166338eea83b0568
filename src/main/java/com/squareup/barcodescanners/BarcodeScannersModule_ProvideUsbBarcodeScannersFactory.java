/*
 * Supplies UsbBarcodeScannerDiscoverer objects by collecting five dependencies from their
 * providers and handing them to BarcodeScannersModule.provideUsbBarcodeScanners. Both get and the
 * static provideUsbBarcodeScanners reach the module through the same null-checked call, so a null
 * from the module fails right there rather than reaching callers. The create method only builds
 * the factory and does not call any provider.
 */
package com.squareup.barcodescanners;

import com.squareup.analytics.Analytics;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeScannersModule_ProvideUsbBarcodeScannersFactory
    implements Factory<UsbBarcodeScannerDiscoverer> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<UsbDiscoverer> usbDiscovererProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<Res> resProvider;

  public BarcodeScannersModule_ProvideUsbBarcodeScannersFactory(
      Provider<Analytics> analyticsProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<Res> resProvider) {
    this.analyticsProvider = analyticsProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.usbDiscovererProvider = usbDiscovererProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public UsbBarcodeScannerDiscoverer get() {
    // The providers are asked for values on every call, and the module method runs again each
    // time. The result is a new discoverer with a new thread pool per call.
    return provideUsbBarcodeScanners(
        analyticsProvider.get(),
        barcodeScannerTrackerProvider.get(),
        usbDiscovererProvider.get(),
        usbManagerProvider.get(),
        resProvider.get());
  }

  public static BarcodeScannersModule_ProvideUsbBarcodeScannersFactory create(
      Provider<Analytics> analyticsProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<UsbDiscoverer> usbDiscovererProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<Res> resProvider) {
    return new BarcodeScannersModule_ProvideUsbBarcodeScannersFactory(
        analyticsProvider,
        barcodeScannerTrackerProvider,
        usbDiscovererProvider,
        usbManagerProvider,
        resProvider);
  }

  public static UsbBarcodeScannerDiscoverer provideUsbBarcodeScanners(
      Analytics analytics,
      BarcodeScannerTracker barcodeScannerTracker,
      UsbDiscoverer usbDiscoverer,
      UsbManager usbManager,
      Res res) {
    // checkNotNullFromProvides throws if the module method returns null. Otherwise it returns the
    // same discoverer unchanged.
    return Preconditions.checkNotNullFromProvides(
        BarcodeScannersModule.provideUsbBarcodeScanners(
            analytics, barcodeScannerTracker, usbDiscoverer, usbManager, res));
  }
}
