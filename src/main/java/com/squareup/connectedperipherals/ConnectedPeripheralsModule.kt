/*
 * Gathers the card-reader, cash-drawer, barcode-scanner and printer logging providers into one set
 * for injection.
 */
package com.squareup.connectedperipherals

import dagger.Module
import dagger.Provides

/** The peripherals of every kind that [ConnectedPeripheralsLogger] lists. */
@Module
object ConnectedPeripheralsModule {
  /**
   * linkedSetOf keeps insertion order, so iterating visits card readers, cash drawers, barcode
   * scanners and then printers. Equal providers would collapse into one entry.
   */
  @Provides
  @JvmStatic
  fun provideConnectedPeripheralsLoggingProviders(
    cardReaders: ConnectedCardReadersLoggingProvider,
    cashDrawers: ConnectedCashDrawersLoggingProvider,
    barcodeScanners: ConnectedBarcodeScannersLoggingProvider,
    printers: ConnectedPrintersLoggingProvider
  ): Set<@JvmSuppressWildcards ConnectedPeripheralsLoggingProvider> =
    linkedSetOf(cardReaders, cashDrawers, barcodeScanners, printers)
}
