/*
 * Puts four peripheral monitor runners into the set of Scoped objects qualified with
 * ForScope(LoggedInScope), so whatever consumes that set receives all four together.
 */
package com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitorScopeRunner
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorScopeRunner
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitorScopeRunner
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitorScopeRunner
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import shadow.mortar.Scoped

/**
 * Runs the card reader, printer, point of sale and barcode scanner monitors for as long as a
 * seller is logged in, each filling the peripheral event table.
 */
@Module
internal abstract class CpmMonitorsLoggedInModule {
  @Binds @IntoSet @ForScope(LoggedInScope::class)
  abstract fun bindCardreaderMonitorAsScoped(runner: CardreaderPeripheralMonitorScopeRunner): Scoped

  @Binds @IntoSet @ForScope(LoggedInScope::class)
  abstract fun bindPrinterMonitorAsScoped(runner: PrinterPeripheralMonitorScopeRunner): Scoped

  @Binds @IntoSet @ForScope(LoggedInScope::class)
  abstract fun bindPosMonitorAsScoped(runner: PosPeripheralMonitorScopeRunner): Scoped

  /**
   * To add a monitor, add one more method like this. The abstract class needs no body, because
   * Dagger reads only the declarations.
   */
  @Binds @IntoSet @ForScope(LoggedInScope::class)
  abstract fun bindBarcodeScannerMonitorAsScoped(
    runner: BarcodeScannerPeripheralMonitorScopeRunner
  ): Scoped
}
