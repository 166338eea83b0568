/*
 * Supplies the set of peripheral logging providers. It fetches one card-reader, cash-drawer,
 * barcode-scanner and printer provider from their Dagger providers and hands them to
 * ConnectedPeripheralsModule, which builds the ordered set. get() runs through the static
 * provideConnectedPeripheralsLoggingProviders, and that method also rejects a null result.
 */
package com.squareup.connectedperipherals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

/** Dagger factory; every get() asks the module again. */
public final class ConnectedPeripheralsModule_ProvideConnectedPeripheralsLoggingProvidersFactory
    implements Factory<Set<ConnectedPeripheralsLoggingProvider>> {
  /**
   * There is one provider for each element of the set, and each is asked once per get().
   */
  private final Provider<ConnectedCardReadersLoggingProvider> cardReadersProvider;
  private final Provider<ConnectedCashDrawersLoggingProvider> cashDrawersProvider;
  private final Provider<ConnectedBarcodeScannersLoggingProvider> barcodeScannersProvider;
  private final Provider<ConnectedPrintersLoggingProvider> printersProvider;

  public ConnectedPeripheralsModule_ProvideConnectedPeripheralsLoggingProvidersFactory(
      Provider<ConnectedCardReadersLoggingProvider> cardReadersProvider,
      Provider<ConnectedCashDrawersLoggingProvider> cashDrawersProvider,
      Provider<ConnectedBarcodeScannersLoggingProvider> barcodeScannersProvider,
      Provider<ConnectedPrintersLoggingProvider> printersProvider) {
    this.cardReadersProvider = cardReadersProvider;
    this.cashDrawersProvider = cashDrawersProvider;
    this.barcodeScannersProvider = barcodeScannersProvider;
    this.printersProvider = printersProvider;
  }

  @Override
  public Set<ConnectedPeripheralsLoggingProvider> get() {
    // The four are fetched in card reader, cash drawer, barcode scanner, printer order, matching
    // the module's parameters. Every parameter has a distinct type, so a swap would not compile.
    return provideConnectedPeripheralsLoggingProviders(cardReadersProvider.get(),
        cashDrawersProvider.get(), barcodeScannersProvider.get(), printersProvider.get());
  }

  /**
   * create only stores the four providers, and nothing is fetched until get().
   */
  public static ConnectedPeripheralsModule_ProvideConnectedPeripheralsLoggingProvidersFactory create(
      Provider<ConnectedCardReadersLoggingProvider> cardReadersProvider,
      Provider<ConnectedCashDrawersLoggingProvider> cashDrawersProvider,
      Provider<ConnectedBarcodeScannersLoggingProvider> barcodeScannersProvider,
      Provider<ConnectedPrintersLoggingProvider> printersProvider) {
    return new ConnectedPeripheralsModule_ProvideConnectedPeripheralsLoggingProvidersFactory(
        cardReadersProvider, cashDrawersProvider, barcodeScannersProvider, printersProvider);
  }

  public static Set<ConnectedPeripheralsLoggingProvider> provideConnectedPeripheralsLoggingProviders(
      ConnectedCardReadersLoggingProvider cardReaders,
      ConnectedCashDrawersLoggingProvider cashDrawers,
      ConnectedBarcodeScannersLoggingProvider barcodeScanners,
      ConnectedPrintersLoggingProvider printers) {
    // The binding is not @Nullable, so a null from the module fails here with NullPointerException
    // and this message instead of reaching an injected field.
    return Preconditions.checkNotNull(ConnectedPeripheralsModule.provideConnectedPeripheralsLoggingProviders(
        cardReaders, cashDrawers, barcodeScanners, printers),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
