package com.squareup.x2

import com.squareup.payment.ledger.DiagnosticsReporter
import dagger.Module
import dagger.Provides

/** What the app's root binds on devices that aren't the seller's terminal hardware. */
@Module
abstract class NonSquareDeviceRootModule {
  companion object {
    /** Such a device has no diagnostics to send. */
    @Provides @JvmStatic fun noDiagnosticsReporter(): DiagnosticsReporter = object : DiagnosticsReporter {}
  }
}
